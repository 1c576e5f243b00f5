// Stand-in for Minecraft 1.20.1's client Main: the example start. It loads the mod through Fabric or Forge,
// builds a small world, lets the controller tick, uses it and prints what the screen shows.
package net.minecraft.client.main;

import net.fabricmc.loader.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_2960;
import net.minecraft.class_2966;
import net.minecraft.class_310;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.ModLoader;

public class Main {
    public static void main(String[] args) throws Exception {
        // The first argument only picks the loader (forge, else Fabric), where the game's Main
        // parses option flags.
        String loader = args.length > 0 ? args[0] : "fabric";
        if (loader.equals("forge")) ModLoader.launch();
        else FabricLoader.launch();

        MinecraftServer server = new MinecraftServer();
        class_2248 controller = class_7923.field_41175.method_10223(new class_2960("smartchestnetwork", "network_controller"));
        class_2338 pos = new class_2338(0, 64, 0);
        server.player.placeBlock(pos, controller.method_9564());
        server.player.placeBlock(new class_2338(3, 64, 0), class_2966.CHEST.method_9564());
        server.player.placeBlock(new class_2338(0, 62, -5), class_2966.CHEST.method_9564());
        class_2595 first = (class_2595) server.overworld.method_8321(new class_2338(3, 64, 0));
        class_2595 second = (class_2595) server.overworld.method_8321(new class_2338(0, 62, -5));
        first.method_5447(0, new class_1799(class_2966.DIAMOND, 12));
        for (int i = 0, left = 1500; left > 0; i++, left -= 64) second.method_5447(i, new class_1799(class_2966.COBBLESTONE, Math.min(64, left)));

        class_310 client = class_310.method_1551();
        client.tick();
        client.useBlock(pos);
        System.out.println("Started with " + loader + "; the controller's screen shows:");
        System.out.print(client.render(0, 0));
    }
}
