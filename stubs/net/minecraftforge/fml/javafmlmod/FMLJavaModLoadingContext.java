package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

// Stand-in for Forge's FMLJavaModLoadingContext: the mod's own event bus, made on first use.
public final class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext CONTEXT = new FMLJavaModLoadingContext();
    private final IEventBus modEventBus = new IEventBus();

    public static FMLJavaModLoadingContext get() {
        return CONTEXT;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
