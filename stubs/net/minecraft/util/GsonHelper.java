package net.minecraft.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

// Stand-in for Minecraft's GsonHelper: a required string and an optional boolean.
public final class GsonHelper {
    public static String m_13906_(JsonObject json, String key) {
        if (!json.has(key)) throw new JsonSyntaxException("Missing " + key + ", expected to find a string");
        // Non-primitive values skip Minecraft's JsonSyntaxException check here.
        return json.get(key).getAsString();
    }

    public static boolean m_13855_(JsonObject json, String key, boolean fallback) {
        return json.has(key) ? json.get(key).getAsBoolean() : fallback;
    }
}
