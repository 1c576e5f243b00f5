// Stand-in for Forge's IEventBus (Minecraft 1.20.1); Forge is not served here.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    boolean post(Event event);
}
