// Stand-in for Forge's FMLJavaModLoadingContext: the mod event bus (Minecraft 1.20.1); Forge is not served here.
package net.minecraftforge.fml.javafmlmod;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
    private final List<Consumer<Event>> listeners = new ArrayList<>();
    /** Every listener gets every event: the one event posted here is FMLClientSetupEvent. */
    private final IEventBus bus = new IEventBus() {
        @SuppressWarnings("unchecked")
        @Override public <T extends Event> void addListener(Consumer<T> listener) { listeners.add((Consumer<Event>) listener); }

        @Override public boolean post(Event event) {
            listeners.forEach(listener -> listener.accept(event));
            return false;
        }
    };

    public static FMLJavaModLoadingContext get() { return INSTANCE; }

    public IEventBus getModEventBus() { return bus; }
}
