// Stand-in for Minecraft 1.20.1's MinecraftServer: an overworld, a nether, one player and the recipes both sides share; the game is not served here.
package net.minecraft.server;

import java.util.List;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1863;
import net.minecraft.class_2966;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MinecraftServer {
    public final class_1863 recipes = new class_1863();
    public final class_3218 overworld;
    public final class_3218 nether;
    public final class_3222 player;

    /** A new world, joined at once by the client. */
    public MinecraftServer() {
        class_2966.addRecipes(recipes);
        overworld = new class_3218(this, "overworld");
        nether = new class_3218(this, "the_nether");
        player = new class_3222(this, overworld);
        class_310.method_1551().join(this);
    }

    public Iterable<class_3218> method_3738() { return List.of(overworld, nether); }

    public void tick() {
        overworld.tick();
        nether.tick();
        syncClient();
    }

    /** The game's slot sync: the client's inventory and open menu take the server's stacks. */
    public void syncClient() {
        class_1703 server = player.field_7512;
        class_1703 client = class_310.method_1551().field_1724.field_7512;
        for (int i = 0; i < player.inventory.method_5439(); i++) {
            class_310.method_1551().field_1724.inventory.method_5447(i, player.inventory.method_5438(i).method_7972());
        }
        if (server.field_7763 != client.field_7763) return;
        for (int i = 0; i < server.field_7761.size(); i++) {
            class_1799 stack = server.field_7761.get(i).method_7677();
            class_1799 mirror = client.field_7761.get(i).method_7677();
            if (stack.method_7947() != mirror.method_7947() || !class_1799.method_31577(stack, mirror)) {
                client.field_7761.get(i).method_7673(stack.method_7972());
            }
        }
        client.method_34254(server.method_34255().method_7972());
    }
}
