package net.minecraft.client.renderer.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

// Stand-in for Minecraft's ItemProperties: keeps the properties registered per item.
public final class ItemProperties {
    /**
     * Public and insertion-ordered here, unlike the game's private map.
     */
    public static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPERTIES = new LinkedHashMap<>();

    public static void register(Item item, ResourceLocation name, ClampedItemPropertyFunction property) {
        PROPERTIES.computeIfAbsent(item, key -> new LinkedHashMap<>()).put(name, property);
    }
}
