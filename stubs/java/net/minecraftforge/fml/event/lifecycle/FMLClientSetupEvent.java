// Stand-in for Forge's FMLClientSetupEvent (Minecraft 1.20.1); Forge is not served here.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        work.add(runnable);
        return new CompletableFuture<>();
    }

    /** Runs the enqueued work on the main thread, as the loader does after the event. */
    public void runEnqueuedWork() { work.forEach(Runnable::run); }
}
