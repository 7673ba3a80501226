package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

// Stand-in for Minecraft's RegistryAccess: hands out a registry for a registry key.
public class RegistryAccess {
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        return new Registry<>();
    }
}
