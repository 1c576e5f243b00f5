// Stand-in for Minecraft 1.20.1's ServerLevel (class_3218); the game is not served here.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server, String dimension) {
        super(dimension, false, server.recipes);
        this.server = server;
    }

    @Override public MinecraftServer method_8503() { return server; }

    /** The client level showing this dimension gets the same block, with a block entity of its own. */
    @Override public boolean method_8501(class_2338 pos, class_2680 state) {
        class_638 client = class_310.method_1551().field_1687;
        if (client != null && class_310.method_1551().server == server && client.dimension().equals(dimension())) {
            client.method_8501(pos, state);
        }
        return super.method_8501(pos, state);
    }

    /** Ticks each block entity through its block's ticker. */
    @SuppressWarnings("unchecked")
    public void tick() {
        for (class_2586 be : blockEntities()) {
            class_2680 state = be.method_11010();
            if (!be.method_11015() && state.method_26204() instanceof class_2343 entityBlock) {
                class_5558<class_2586> ticker = entityBlock.method_31645(this, state, (class_2591<class_2586>) be.method_11017());
                if (ticker != null) ticker.tick(this, be.method_11016(), state, be);
            }
        }
    }
}
