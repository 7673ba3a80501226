package net.minecraftforge.common.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.util.GsonHelper;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

// Stand-in for Forge's CraftingHelper: condition serializers by id, and a condition read by its "type".
public final class CraftingHelper {
    public static final Map<String, IConditionSerializer<?>> CONDITIONS = new LinkedHashMap<>();

    public static <T extends ICondition> IConditionSerializer<T> register(IConditionSerializer<T> serializer) {
        // A repeated id replaces the old serializer here; Forge throws.
        CONDITIONS.put(serializer.getID().toString(), serializer);
        return serializer;
    }

    public static ICondition getCondition(JsonObject json) {
        final var type = GsonHelper.m_13906_(json, "type");
        // Matched verbatim; Forge parses the type as a ResourceLocation first.
        final var serializer = CONDITIONS.get(type);
        if (serializer == null) throw new JsonSyntaxException("Unknown condition type: " + type);
        return serializer.read(json);
    }
}
