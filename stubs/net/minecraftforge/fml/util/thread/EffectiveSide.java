package net.minecraftforge.fml.util.thread;

import net.minecraftforge.fml.LogicalSide;

// Stand-in for Forge's EffectiveSide: threads in SERVER_THREADS run the logical server, all others the client.
public final class EffectiveSide {
    public static final ThreadGroup SERVER_THREADS = new ThreadGroup("SERVER");

    public static LogicalSide get() {
        return Thread.currentThread().getThreadGroup() == SERVER_THREADS ? LogicalSide.SERVER : LogicalSide.CLIENT;
    }
}
