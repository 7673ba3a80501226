package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

// Stand-in for Forge's FMLClientSetupEvent: keeps the work enqueued for the main thread.
public class FMLClientSetupEvent extends Event {
    public final List<Runnable> work = new ArrayList<>();

    public void enqueueWork(Runnable work) {
        this.work.add(work);
    }
}
