package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.CreativeModeTab;

// Stand-in for Minecraft's registry keys: creative tabs and damage types.
public final class Registries {
    /**
     * Unlike Minecraft's keys, these carry no parent registry name.
     */
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ =
            new ResourceKey<>(new ResourceLocation("minecraft", "creative_mode_tab"));
    public static final ResourceKey<Registry<DamageType>> f_268580_ =
            new ResourceKey<>(new ResourceLocation("minecraft", "damage_type"));
}
