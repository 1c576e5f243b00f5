/*
 * Runs the start-up through Forge's loader instead of Fabric and builds its own world rather than
 * using GameTest. It checks that a controller next to one chest opens a screen whose drawn text
 * holds the chest's item and the totals.
 */
package com.quaderia.smartchestnetwork;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.quaderia.smartchestnetwork.client.screen.NetworkControllerScreen;
import com.quaderia.smartchestnetwork.registry.ModBlocks;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_2966;
import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

class ForgeStartTest {
    @Test
    void forgeStartRegistersAndClientSetupOpensTheSyncedScreen() throws Exception {
        ModLoader.launch();
        MinecraftServer server = new MinecraftServer();
        class_2338 pos = new class_2338(0, 64, 0);
        server.player.placeBlock(pos, ModBlocks.NETWORK_CONTROLLER.get().method_9564());
        server.player.placeBlock(new class_2338(1, 64, 0), class_2966.CHEST.method_9564());
        ((class_2595) server.overworld.method_8321(new class_2338(1, 64, 0))).method_5447(0, new class_1799(class_2966.DIAMOND, 3));
        // The chest at (1, 64, 0) is within the default radius of 16, so its 3 diamonds are what
        // the screen must show after the client has ticked.
        class_310 client = class_310.method_1551();
        client.tick();
        client.useBlock(pos);
        assertInstanceOf(NetworkControllerScreen.class, client.field_1755);
        List<String> texts = client.render(0, 0).texts();
        // Keeping only texts with "Diamond" or a colon leaves the grid entry and the two summary
        // lines, in the order they were drawn.
        assertEquals(List.of("Diamond 3", "Chests: 1", "Total: 3"), texts.stream().filter(t -> t.contains("Diamond") || t.contains(":")).toList());
    }
}
