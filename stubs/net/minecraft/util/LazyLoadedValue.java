package net.minecraft.util;

import java.util.function.Supplier;

// Stand-in for Minecraft's LazyLoadedValue: made on the first get, then kept.
public class LazyLoadedValue<T> {
    private Supplier<T> factory;
    private T value;

    public LazyLoadedValue(Supplier<T> factory) {
        this.factory = factory;
    }

    public synchronized T m_13971_() {
        if (factory != null) {
            value = factory.get();
            factory = null;
        }
        return value;
    }
}
