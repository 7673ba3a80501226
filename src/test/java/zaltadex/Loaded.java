package zaltadex;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.util.thread.EffectiveSide;
import zaltadex.example.Launch;

/** The mod, loaded once as the example loads it; reset() puts the settings and loaded mods back. */
final class Loaded {
    static {
        Launch.load();
    }

    static void reset() {
        ArteriesConfig.settings().forEach(Loaded::restore);
        restore(ArteriesConfig.ORBS);
        ConfigSync.clear();
        ModList.get().mods.add("botania");
        ModList.get().mods.remove("evilcraft");
    }

    static Item item(final String name) {
        return ZaltaDex.CONTENT.get(name).get();
    }

    /** Runs work on a thread of the logical server and hands back what it returned. */
    static <T> T onServer(final Supplier<T> work) throws InterruptedException {
        final var result = new AtomicReference<T>();
        final var thread = new Thread(EffectiveSide.SERVER_THREADS, () -> result.set(work.get()));
        thread.start();
        thread.join();
        return result.get();
    }

    private static <T> void restore(final ForgeConfigSpec.ConfigValue<T> setting) {
        setting.set(setting.getDefault());
    }
}
