// Stand-in for Minecraft 1.20.1's Minecraft (class_310), the client: its level, player, screen and frames; the game is not served here.
package net.minecraft;

import net.minecraft.server.MinecraftServer;
import org.joml.Matrix4f;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final class_761 field_1769 = new class_761();
    public MinecraftServer server;
    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 field_1755;

    public static class_310 method_1551() { return INSTANCE; }

    public void join(MinecraftServer server) {
        this.server = server;
        field_1755 = null;
        field_1687 = new class_638(server.overworld.dimension(), server.recipes);
        field_1724 = new class_746(field_1687);
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, 427, 240);
    }

    /** The player uses the block at pos: first on the client, then on the server. */
    public void useBlock(class_2338 pos) {
        for (class_1937 level : new class_1937[] {field_1687, server.overworld}) {
            class_2680 state = level.method_8320(pos);
            class_1657 player = level == field_1687 ? field_1724 : server.player;
            if (state != null) state.method_26204().method_9534(state, level, pos, player, class_1268.field_5808, new class_3965());
        }
    }

    /** One game tick: the server's, then the open screen's. */
    public void tick() {
        server.tick();
        if (field_1755 != null) field_1755.method_25393();
    }

    /** Renders the level from a camera at the player, then the screen; returns what was drawn. */
    public class_332 render(int mouseX, int mouseY) {
        field_1769.method_22710(new class_4587(), 0, 0, false, new class_4184(field_1724.method_19538()), new class_757(), new class_765(), new Matrix4f());
        class_332 graphics = new class_332();
        if (field_1755 != null) field_1755.method_25394(graphics, mouseX, mouseY, 0);
        return graphics;
    }
}
