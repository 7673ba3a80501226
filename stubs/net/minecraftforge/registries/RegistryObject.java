package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.util.LazyLoadedValue;

// Stand-in for Forge's RegistryObject: the entry, made on first use and then kept.
public class RegistryObject<T> implements Supplier<T> {
    private final LazyLoadedValue<T> value;

    RegistryObject(Supplier<? extends T> factory) {
        value = new LazyLoadedValue<>(factory::get);
    }

    @Override
    public T get() {
        return value.m_13971_();
    }
}
