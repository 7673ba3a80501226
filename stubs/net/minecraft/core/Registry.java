package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

// Stand-in for Minecraft's Registry: hands out the holder of an entry by its key.
public class Registry<T> {
    public Holder<T> m_246971_(ResourceKey<T> key) {
        return new Holder<>(key);
    }
}
