package net.minecraftforge.fml;

import java.util.HashSet;
import java.util.Set;

// Stand-in for Forge's ModList: the ids of the mods loaded.
public final class ModList {
    private static final ModList LIST = new ModList();
    public final Set<String> mods = new HashSet<>();

    public static ModList get() {
        return LIST;
    }

    public boolean isLoaded(String modId) {
        return mods.contains(modId);
    }
}
