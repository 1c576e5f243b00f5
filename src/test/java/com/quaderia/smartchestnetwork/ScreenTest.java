/*
 * Drives the controller screen on the client. It covers the sorted grid with shortened counts, the
 * chest and item totals, and search filtering with chest highlights. It also covers which keys
 * close the screen, the highlight cubes drawn in the world and their colour, scrolling by wheel
 * and scrollbar, and the round trip of the sync and highlight packets.
 */
package com.quaderia.smartchestnetwork;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quaderia.smartchestnetwork.client.render.ClientChestHighlightManager;
import com.quaderia.smartchestnetwork.client.screen.NetworkControllerScreen;
import com.quaderia.smartchestnetwork.config.ModConfig;
import com.quaderia.smartchestnetwork.menu.NetworkControllerMenu;
import com.quaderia.smartchestnetwork.networking.ModNetworking;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_286;
import net.minecraft.class_2960;
import net.minecraft.class_2966;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ScreenTest extends GameTest {
    static final class_2338 DIAMONDS = new class_2338(3, 64, 0), STICKS = new class_2338(0, 64, 3);
    /**
     * Forty-seven items with zero-padded numbers, so sorting by name keeps their number order;
     * without translations they show as their keys, like "item.test.item_00".
     */
    static final List<class_1792> NUMBERED = new ArrayList<>();

    static {
        for (int i = 0; i < 47; i++) {
            NUMBERED.add(class_7923.field_41178.register(new class_2960("test", String.format("item_%02d", i)), new class_1792(new class_1792.class_1793())));
        }
    }

    NetworkControllerScreen openWithTwoChests() {
        chest(3, 64, 0, new class_1799(class_2966.DIAMOND, 12));
        chest(0, 64, 3, new class_1799(class_2966.STICK, 5), new class_1799(class_2966.COBBLESTONE, 64));
        return open();
    }

    void type(NetworkControllerScreen screen, String text) {
        // The click lands on the search box at the top, so the characters go into it.
        click(LEFT + 150, TOP + 8, false);
        for (char c : text.toCharArray()) screen.method_25400(c, 0);
    }

    @Test
    void openingShowsItemsByNameWithTotalsChestsAndTotal() {
        class_2595 cobble = chest(0, 64, -5);
        // 23 full stacks plus 28 make 1500 cobblestone, shown as 1.5k; the total line adds 12
        // diamonds and 7 sticks for 1519.
        for (int i = 0; i < 24; i++) cobble.method_5447(i, new class_1799(class_2966.COBBLESTONE, i < 23 ? 64 : 28));
        chest(3, 64, 0, new class_1799(class_2966.STICK, 7), new class_1799(class_2966.DIAMOND, 12));
        open();
        assertEquals(List.of("Cobblestone 1.5k", "Diamond 12", "Stick 7"), grid());
        List<String> texts = client.render(0, 0).texts();
        assertTrue(texts.contains("Chests: 2") && texts.contains("Total: 1519"), texts.toString());
    }

    @Test
    void countsAreShortenedFromAThousandAndAMillion() {
        class_2595 chest = chest(3, 64, 0, new class_1799(class_2966.DIAMOND, 1), new class_1799(class_2966.STICK, 1), new class_1799(class_2966.COBBLESTONE, 1));
        // Growing each single item gives 999, 1000 and 1,000,000: 999 stays as it is, 1000 reads
        // 1.0k and 1,000,000 reads 1.0M.
        chest.method_5438(0).method_7933(998);
        chest.method_5438(1).method_7933(999);
        chest.method_5438(2).method_7933(999_999);
        open();
        assertEquals(List.of("Cobblestone 1.0M", "Diamond 999", "Stick 1.0k"), grid());
    }

    @Test
    void searchFiltersAndHighlightsAndAnEmptyOrUnmatchedQueryClears() {
        NetworkControllerScreen screen = openWithTwoChests();
        type(screen, "sTIq");
        assertEquals(List.of(), grid());
        assertEquals(List.of(), ClientChestHighlightManager.getHighlights());
        // 259 is Backspace in GLFW. Removing the q leaves "sTI", which matches Stick despite the
        // case, so the stick chest at (0, 64, 3) is highlighted.
        screen.method_25404(259, 0, 0);
        assertEquals(List.of("Stick 5"), grid());
        assertEquals(List.of(STICKS), ClientChestHighlightManager.getHighlights());
        // Three more Backspaces empty the query, which brings back every entry and clears the
        // highlights.
        for (int i = 0; i < 3; i++) screen.method_25404(259, 0, 0);
        assertEquals(List.of("Cobblestone 64", "Diamond 12", "Stick 5"), grid());
        assertFalse(ClientChestHighlightManager.hasHighlights());
    }

    @Test
    void whileTypingOnlyEscapeClosesAndClosingClearsHighlights() {
        NetworkControllerScreen screen = openWithTwoChests();
        type(screen, "dia");
        assertEquals(List.of(DIAMONDS), ClientChestHighlightManager.getHighlights());
        // With the search box holding text, 69 (the E key) is reported as handled and the screen
        // stays. 256, Escape, closes it, and the player's open menu goes back to the inventory
        // menu.
        assertTrue(screen.method_25404(69, 0, 0));
        assertSame(screen, client.field_1755);
        screen.method_25404(256, 0, 0);
        assertNull(client.field_1755);
        assertSame(server.player.field_7498, server.player.field_7512);
        assertFalse(ClientChestHighlightManager.hasHighlights());
    }

    @Test
    void eachHighlightIsATwelveEdgeCubeAroundTheCameraInTheConfiguredColour() {
        type(openWithTwoChests(), "diamond");
        // lastDrawn is static, so it is cleared to be sure the vertices read next come from this
        // render.
        class_286.lastDrawn = null;
        client.render(0, 0);
        List<float[]> vertices = class_286.lastDrawn.vertices();
        // 12 edges with two ends each make 24 vertices. The first is the diamond chest's corner
        // (3, 64, 0) less a camera at (0.5, 64, 0.5), then the colour #FFA500 as 1, 165/255, 0
        // with alpha 0.8.
        assertEquals(24, vertices.size());
        assertArrayEquals(new float[] {2.5f, 0, -0.5f, 1, 165 / 255f, 0, 0.8f}, vertices.get(0));
        for (float[] v : vertices) assertTrue(v[0] >= 2.5f && v[0] <= 3.5f && v[1] >= 0 && v[1] <= 1 && v[2] >= -0.5f && v[2] <= 0.5f);
    }

    @Test
    void nothingIsDrawnWithoutHighlightsAndAnUnparsableColourFallsBackToOrange() {
        class_286.lastDrawn = null;
        client.render(0, 0);
        assertNull(class_286.lastDrawn);
        // The unparsable colour is restored in finally so it cannot leak into later tests.
        ModConfig.espColorHex = "#orange";
        try {
            ClientChestHighlightManager.setHighlights(List.of(DIAMONDS, STICKS));
            client.render(0, 0);
        } finally {
            ModConfig.espColorHex = "#FFA500";
        }
        // Two cubes give 48 vertices. The fallback green is exactly 0.65, not the 165/255 parsed
        // from #FFA500, and the exact array comparison depends on that.
        assertEquals(48, class_286.lastDrawn.vertices().size());
        assertArrayEquals(new float[] {1, 0.65f, 0, 0.8f}, java.util.Arrays.copyOfRange(class_286.lastDrawn.vertices().get(47), 3, 7));
    }

    @Test
    void wheelAndScrollbarMoveTheRowsAndClicksAndTooltipsFollowTheDrawing() {
        for (int c = 0; c < 2; c++) {
            class_2595 chest = chest(3 + c, 64, 0);
            // Items 0 to 26 go into the first chest and 27 to 46 into the second: 47 entries at
            // six to a row make eight rows, of which five show.
            for (int i = c * 27; i < Math.min(47, c * 27 + 27); i++) chest.method_5447(i - c * 27, new class_1799(NUMBERED.get(i), 1));
        }
        NetworkControllerScreen screen = open();
        assertEquals("item.test.item_00 1", grid().get(0));
        // One notch down moves one row of six, so the grid starts at item 06.
        assertTrue(screen.method_25401(GRID_X, GRID_Y, -1));
        assertEquals("item.test.item_06 1", grid().get(0));
        click(LEFT + 250, TOP + 20, false);
        // Dragging the scrollbar 78 pixels down reaches the bottom. Eight rows less the five
        // visible leaves 3, so the grid starts at item 18 and its 29th entry is item 46.
        screen.method_25403(LEFT + 250, TOP + 18 + 80, 0, 0, 78);
        screen.method_25406(LEFT + 250, TOP + 18 + 80, 0);
        assertEquals(List.of("item.test.item_18 1", "item.test.item_46 1"), List.of(grid().get(0), grid().get(28)));
        // The tooltip and the click at the second column of the top row both hit item 19, the item
        // drawn there after scrolling.
        assertEquals(List.of("item.test.item_19"), client.render(GRID_X + 20, GRID_Y + 1).tooltip);
        click(GRID_X + 20, GRID_Y + 1, false);
        assertEquals(1, count(server.player.inventory, NUMBERED.get(19)));
    }

    @Test
    void thirtyItemsFitSoTheWheelDoesNothing() {
        class_2595 chest = chest(3, 64, 0);
        for (int i = 0; i < 27; i++) chest.method_5447(i, new class_1799(NUMBERED.get(i), 1));
        chest(4, 64, 0, new class_1799(NUMBERED.get(27), 1), new class_1799(NUMBERED.get(28), 1), new class_1799(NUMBERED.get(29), 1));
        NetworkControllerScreen screen = open();
        // 30 items fill exactly five rows of six, so there is nothing to scroll and the wheel
        // reports it did nothing.
        assertFalse(screen.method_25401(GRID_X, GRID_Y, -1));
        assertEquals(30, grid().size());
        assertEquals("item.test.item_00 1", grid().get(0));
    }

    @Test
    void syncAndHighlightPacketsReadBackAsWritten() {
        open();
        // Far negative and large coordinates and a count of 300,000 check that the packets read
        // back the full values they were written with.
        List<class_2338> positions = List.of(new class_2338(-30_000_000, -64, 29_999_999), new class_2338(7, 319, -1));
        ModNetworking.sendItemSync(server.player, Map.of(class_2966.DIAMOND, 10, NUMBERED.get(46), 300_000), positions);
        NetworkControllerMenu menu = (NetworkControllerMenu) client.field_1724.field_7512;
        assertEquals(Map.of(class_2966.DIAMOND, 10, NUMBERED.get(46), 300_000), menu.getClientItemCache());
        assertEquals(positions, menu.getClientStoragePositions());
        ModNetworking.sendHighlightChests(server.player, positions);
        assertEquals(positions, ClientChestHighlightManager.getHighlights());
    }
}
