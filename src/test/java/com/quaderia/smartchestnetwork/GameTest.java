/*
 * Gives every game test a fresh world with a controller at (0, 64, 0), placed by the player. It
 * adds helpers that place filled chests, open the controller screen, read the drawn grid and click
 * the screen. Clicks are screen pixels built from the layout constants below; the helpers read
 * state from the server's world, while clicks go through the client screen.
 */
package com.quaderia.smartchestnetwork;

import com.quaderia.smartchestnetwork.block.entity.NetworkControllerBlockEntity;
import com.quaderia.smartchestnetwork.client.render.ClientChestHighlightManager;
import com.quaderia.smartchestnetwork.client.screen.NetworkControllerScreen;
import com.quaderia.smartchestnetwork.registry.ModBlocks;

import java.util.List;

import net.fabricmc.loader.FabricLoader;
import net.minecraft.class_1263;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_2966;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3218;
import net.minecraft.class_437;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/** Starts the game with the mod through Fabric once per class, and a new world with a controller per test. */
abstract class GameTest {
    static final class_2338 CONTROLLER = new class_2338(0, 64, 0);
    // The screen is 256 x 204 in a 427 x 240 window: its corner is at (85, 18), the grid's first item at (226, 37).
    static final int LEFT = 85, TOP = 18, GRID_X = 226, GRID_Y = 37;
    final class_310 client = class_310.method_1551();
    MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
        FabricLoader.launch();
    }

    @BeforeEach
    void newWorld() {
        server = new MinecraftServer();
        // Highlights are set through a static manager, so they are emptied here to keep one test's
        // highlights out of the next.
        ClientChestHighlightManager.setHighlights(List.of());
        server.player.placeBlock(CONTROLLER, ModBlocks.NETWORK_CONTROLLER.get().method_9564());
    }

    NetworkControllerBlockEntity controller() {
        return (NetworkControllerBlockEntity) server.overworld.method_8321(CONTROLLER);
    }

    class_2595 chest(class_3218 level, int x, int y, int z, class_1799... stacks) {
        class_2338 pos = new class_2338(x, y, z);
        // Placing through the player lets the controller notice the new chest; levels other than
        // the overworld get the block set directly.
        if (level == server.overworld) server.player.placeBlock(pos, class_2966.CHEST.method_9564());
        else level.method_8501(pos, class_2966.CHEST.method_9564());
        class_2595 chest = (class_2595) level.method_8321(pos);
        // Stacks fill slots 0, 1, 2 and on, in order.
        for (int i = 0; i < stacks.length; i++) chest.method_5447(i, stacks[i]);
        return chest;
    }

    class_2595 chest(int x, int y, int z, class_1799... stacks) {
        return chest(server.overworld, x, y, z, stacks);
    }

    NetworkControllerScreen open() {
        client.tick();
        client.useBlock(CONTROLLER);
        return (NetworkControllerScreen) client.field_1755;
    }

    /** The grid's entries as drawn after a client tick, e.g. "Diamond 12". */
    List<String> grid() {
        client.tick();
        class_332 frame = client.render(0, 0);
        // Only item drawings from the grid's first column rightward and within 90 pixels below its
        // top count, which is five rows of 18. Each becomes the item's name and its drawn count.
        return frame.drawn.stream().filter(d -> d.item() != null && d.x() >= GRID_X && d.y() >= GRID_Y && d.y() < GRID_Y + 90)
                .map(d -> d.item().method_7909().method_7848().getString() + " " + d.text()).toList();
    }

    void click(double x, double y, boolean shift) {
        // The shift flag is static, so it is reset right after the click to keep later clicks
        // plain.
        class_437.shiftDown = shift;
        client.field_1755.method_25402(x, y, 0);
        class_437.shiftDown = false;
    }

    /** Clicks the player's inventory slot with this container index (0 to 8: the hotbar). */
    void clickInventory(int index, boolean shift) {
        // Hotbar indices 0 to 8 use the row at y 180; index 9 and up fill rows from y 122, 18
        // apart. For index 9: row 0, x = 85 + 47 + 8 = 140, y = 18 + 122 + 8 = 148.
        int row = index < 9 ? 0 : index / 9 - 1, y = index < 9 ? 180 : 122 + row * 18;
        click(LEFT + 47 + index % 9 * 18 + 8, TOP + y + 8, shift);
    }

    static int count(class_1263 container, class_1792 item) {
        return container.method_18861(item);
    }
}
