// Stand-in for Minecraft 1.20.1's ServerPlayer (class_3222); the game is not served here.
package net.minecraft;

import dev.architectury.event.events.common.BlockEvent;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer server;
    private int containerCounter;

    public class_3222(MinecraftServer server, class_3218 level) {
        super(level);
        this.server = server;
    }

    public int nextContainerCounter() { return containerCounter = containerCounter % 100 + 1; }

    /** A block placed by this player: placed, then announced to BlockEvent.PLACE. */
    public void placeBlock(class_2338 pos, class_2680 state) {
        method_37908().method_8501(pos, state);
        for (BlockEvent.Place listener : BlockEvent.PLACE.listeners()) listener.placeBlock(method_37908(), pos, state, this);
    }

    /** A block broken by this player: announced to BlockEvent.BREAK, then removed. */
    public void breakBlock(class_2338 pos) {
        class_2680 state = method_37908().method_8320(pos);
        for (BlockEvent.Break listener : BlockEvent.BREAK.listeners()) listener.breakBlock(method_37908(), pos, state, this, null);
        method_37908().method_8650(pos, false);
    }
}
