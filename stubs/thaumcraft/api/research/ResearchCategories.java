package thaumcraft.api.research;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

// Replacement for Thaumcraft's research registry: keeps the check that enables each research key.
public final class ResearchCategories {
    public static final Map<String, BooleanSupplier> ENABLEMENTS = new LinkedHashMap<>();

    public static void registerEnablement(String key, BooleanSupplier enabled) {
        ENABLEMENTS.put(key, enabled);
    }
}
