package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

// Stand-in for Forge's DeferredRegister: its entries go into the registry when it is hooked to the mod bus.
public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modId;
    private final Map<ResourceLocation, RegistryObject<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modId) {
        return new DeferredRegister<>(registry, modId);
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modId) {
        // Ignores the key and makes a fresh registry; Forge uses the registry the key names.
        return new DeferredRegister<>(new IForgeRegistry<>(), modId);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> factory) {
        final var entry = new RegistryObject<I>(factory);
        entries.put(new ResourceLocation(modId, name), entry);
        return entry;
    }

    public void register(IEventBus bus) {
        // Registers at once; Forge waits for the bus to fire RegisterEvent.
        entries.forEach((id, entry) -> registry.register(id, entry.get()));
    }
}
