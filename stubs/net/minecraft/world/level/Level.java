package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;

// Stand-in for Minecraft's Level: its side and its registries.
public class Level {
    public final boolean f_46443_;

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    public RegistryAccess m_9598_() {
        return new RegistryAccess();
    }
}
