/*
 * Tests moving items between the player, the screen and the indexed containers. It covers taking
 * from the grid by click and shift-click, dropping what the inventory can't hold, storing by
 * shift-click, how insertion picks slots and containers, and all-or-nothing extraction of several
 * items. It also covers the upgrade slots and crafting in the screen's grid, where taking the
 * result pays ingredients from the inventory or the network before the grid.
 */
package com.quaderia.smartchestnetwork;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quaderia.smartchestnetwork.registry.ModItems;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1277;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2966;
import net.minecraft.class_4970;

import org.junit.jupiter.api.Test;

class StorageTest extends GameTest {
    void give(int index, class_1799 stack) {
        // Sets the slot on the server and then syncs, so the client shows the stack before the
        // next click.
        server.player.inventory.method_5447(index, stack);
        server.syncClient();
    }

    /** Clicks the menu slot with this index, e.g. 0 for the range upgrade slot or 12 for the result. */
    void clickSlot(int index, boolean shift) {
        class_1735 slot = client.field_1724.field_7512.field_7761.get(index);
        click(LEFT + slot.field_7873 + 8, TOP + slot.field_7872 + 8, shift);
    }

    @Test
    void clickingAGridItemTakesOneAndShiftClickingUpToSixtyFour() {
        chest(3, 64, 0, new class_1799(class_2966.DIAMOND, 40), new class_1799(class_2966.DIAMOND, 40));
        open();
        // 80 diamonds in two stacks show as one entry. A plain click takes 1, leaving 79; a
        // shift-click then takes 64, so the inventory holds 65 and 15 remain.
        click(GRID_X + 1, GRID_Y + 1, false);
        assertEquals(1, count(client.field_1724.inventory, class_2966.DIAMOND));
        assertEquals(List.of("Diamond 79"), grid());
        click(GRID_X + 1, GRID_Y + 1, true);
        assertEquals(65, count(server.player.inventory, class_2966.DIAMOND));
        assertEquals(List.of("Diamond 15"), grid());
    }

    @Test
    void extractionTakesAcrossChestsAndDropsWhatTheInventoryCannotHold() {
        class_2595 first = chest(3, 64, 0, new class_1799(class_2966.DIAMOND, 30));
        class_2595 second = chest(0, 64, 3, new class_1799(class_2966.DIAMOND, 30));
        // Slots 0 to 34 are full of cobblestone and slot 35 has room for 4 diamonds.
        // Shift-clicking takes all 60 diamonds from both chests: 4 bring slot 35 to 64 and the
        // other 56 are dropped.
        for (int i = 0; i < 35; i++) give(i, new class_1799(class_2966.COBBLESTONE, 64));
        give(35, new class_1799(class_2966.DIAMOND, 60));
        open();
        click(GRID_X + 1, GRID_Y + 1, true);
        assertEquals(0, count(first, class_2966.DIAMOND) + count(second, class_2966.DIAMOND));
        assertEquals(64, count(server.player.inventory, class_2966.DIAMOND));
        assertEquals(56, server.player.dropped.stream().mapToInt(class_1799::method_7947).sum());
    }

    @Test
    void shiftClickingAnInventoryStackStoresItAndLeavesWhatDoesNotFit() {
        class_2595 chest = chest(3, 64, 0);
        // Only slot 26 has room, for 4 sticks up to 64, so 6 of the 10 stay in inventory slot 9.
        for (int i = 0; i < 26; i++) chest.method_5447(i, new class_1799(class_2966.COBBLESTONE, 64));
        chest.method_5447(26, new class_1799(class_2966.STICK, 60));
        give(9, new class_1799(class_2966.STICK, 10));
        open();
        clickInventory(9, true);
        assertEquals(64, count(chest, class_2966.STICK));
        assertEquals(6, client.field_1724.inventory.method_5438(9).method_7947());
    }

    @Test
    void insertionTopsUpBeforeEmptySlotsWithinTheItemsStackLimit() {
        class_2595 chest = chest(3, 64, 0);
        chest.method_5447(5, new class_1799(class_2966.STICK, 60));
        chest.method_5447(7, new class_1799(ModItems.RANGE_UPGRADE.get(), 3));
        server.tick();
        // Ten sticks first top up slot 5 from 60 to 64, and the other 6 go to the first empty
        // slot, 0.
        assertTrue(controller().insertItem(new class_1799(class_2966.STICK, 10)).method_7960());
        // The expected counts show a stack limit of 4 for the upgrade. Slot 7 goes from 3 to 4,
        // then the other 5 fill slot 1 with 4 and slot 2 with 1, since slot 0 already holds
        // sticks.
        assertTrue(controller().insertItem(new class_1799(ModItems.RANGE_UPGRADE.get(), 6)).method_7960());
        assertEquals(List.of("64 Stick", "6 Stick", "4 Range Upgrade", "4 Range Upgrade", "1 Range Upgrade"),
                List.of(chest.method_5438(5).toString(), chest.method_5438(0).toString(), chest.method_5438(7).toString(),
                        chest.method_5438(1).toString(), chest.method_5438(2).toString()));
    }

    @Test
    void insertionSkipsSlotsThatRefuseTheItem() {
        // Like a furnace's output slot, slot 0 of this container takes nothing.
        server.overworld.method_8501(new class_2338(3, 64, 0), new class_2237(class_4970.class_2251.method_9637()) {
            @Override public class_2586 method_10123(class_2338 pos, class_2680 state) {
                return new class_2595(pos, state) {
                    // Slot 0 refuses every stack, so the five sticks must skip it and land in slot
                    // 1; the first scan still finds this container, though it was set directly.
                    @Override public boolean method_5437(int slot, class_1799 stack) { return slot != 0; }
                };
            }
        }.method_9564());
        class_2595 refusing = (class_2595) server.overworld.method_8321(new class_2338(3, 64, 0));
        server.tick();
        assertTrue(controller().insertItem(new class_1799(class_2966.STICK, 5)).method_7960());
        assertEquals(List.of("empty", "5 Stick"), List.of(refusing.method_5438(0).toString(), refusing.method_5438(1).toString()));
    }

    @Test
    void smartSorterFillsContainersHoldingTheItemFirst() {
        class_2595 empty = chest(0, 64, 3);
        class_2595 holding = chest(3, 64, 0, new class_1799(class_2966.STICK, 1), new class_1799(class_2966.DIAMOND, 1));
        server.tick();
        // Without the sorter, all five sticks go to the empty chest, which is tried first, even
        // though the other chest holds a stick stack with room. Topping up works only inside one
        // container.
        controller().insertItem(new class_1799(class_2966.STICK, 5));
        assertEquals(List.of(5, 1), List.of(count(empty, class_2966.STICK), count(holding, class_2966.STICK)));
        controller().getUpgradesInventory().method_5447(2, new class_1799(ModItems.SMART_SORTER_UPGRADE.get(), 1));
        server.tick();
        // With the sorter in slot 2, the diamonds go to the chest that already holds one, making
        // 6.
        controller().insertItem(new class_1799(class_2966.DIAMOND, 5));
        assertEquals(List.of(0, 6), List.of(count(empty, class_2966.DIAMOND), count(holding, class_2966.DIAMOND)));
    }

    @Test
    void hasAndExtractItemsTakesNothingWhenOneCountIsShort() {
        class_2595 chest = chest(3, 64, 0, new class_1799(class_2966.DIAMOND, 2), new class_1799(class_2966.STICK, 4));
        server.tick();
        // Asking for 5 sticks when only 4 are stored fails before anything is taken, so the 2
        // diamonds stay too; the exact counts then take everything.
        assertFalse(controller().hasAndExtractItems(Map.of(class_2966.DIAMOND, 2, class_2966.STICK, 5), false));
        assertEquals(List.of(2, 4), List.of(count(chest, class_2966.DIAMOND), count(chest, class_2966.STICK)));
        assertTrue(controller().hasAndExtractItems(Map.of(class_2966.DIAMOND, 2, class_2966.STICK, 4), false));
        assertEquals(List.of(0, 0), List.of(count(chest, class_2966.DIAMOND), count(chest, class_2966.STICK)));
    }

    @Test
    void shiftClickRoutesEachUpgradeToItsSlotAndBack() {
        give(9, new class_1799(ModItems.SMART_SORTER_UPGRADE.get(), 1));
        give(10, new class_1799(ModItems.RANGE_UPGRADE.get(), 4));
        give(0, new class_1799(ModItems.INTERDIMENSIONAL_LINK_UPGRADE.get(), 1));
        open();
        // Shift-clicks send each upgrade to its own slot: range to 0, link to 1, sorter to 2. Four
        // range upgrades give 16 + 4 × 32 = 144.
        clickInventory(9, true);
        clickInventory(10, true);
        clickInventory(0, true);
        class_1277 upgrades = controller().getUpgradesInventory();
        assertEquals(List.of("4 Range Upgrade", "1 Interdimensional Link Upgrade", "1 Smart Sorter Upgrade"),
                List.of(upgrades.method_5438(0).toString(), upgrades.method_5438(1).toString(), upgrades.method_5438(2).toString()));
        assertEquals(144, controller().getScanRadius());
        // Shift-clicking the link slot moves the link back to the inventory and switches it off.
        clickSlot(1, true);
        assertEquals(1, count(server.player.inventory, ModItems.INTERDIMENSIONAL_LINK_UPGRADE.get()));
        assertFalse(controller().hasInterdimensionalUpgrade());
    }

    @Test
    void upgradeSlotsRefuseOtherItemsAndUpgradesShowTheirTooltip() {
        give(9, new class_1799(class_2966.DIAMOND, 1));
        give(10, new class_1799(ModItems.SMART_SORTER_UPGRADE.get(), 1));
        open();
        // A plain click picks up the diamond, which all three upgrade slots refuse. Clicking slot
        // 10 with it swaps it for the sorter, which slots 0 and 1 refuse and slot 2 takes.
        clickInventory(9, false);
        for (int slot = 0; slot < 3; slot++) clickSlot(slot, false);
        clickInventory(10, false);
        clickSlot(0, false);
        clickSlot(1, false);
        class_1277 upgrades = controller().getUpgradesInventory();
        assertTrue(upgrades.method_5438(0).method_7960() && upgrades.method_5438(1).method_7960() && upgrades.method_5438(2).method_7960());
        clickSlot(2, false);
        assertTrue(controller().hasSmartSorterUpgrade());
        // The point over slot 2 shows the item name followed by the line UpgradeItem adds from its
        // tooltip key.
        assertEquals(List.of("Smart Sorter Upgrade", "Inserted items go first to the containers that already hold them"),
                client.render(LEFT + 8 + 8, TOP + 58 + 8).tooltip);
    }

    /** Opens the screen and moves two stacks of 2 planks from the inventory into grid slots 3 and 4. */
    void twoStacksOfTwoPlanksInTheGrid() {
        give(9, new class_1799(class_2966.OAK_PLANKS, 2));
        give(10, new class_1799(class_2966.OAK_PLANKS, 2));
        open();
        for (int i = 0; i < 2; i++) {
            clickInventory(9 + i, false);
            clickSlot(3 + i, false);
        }
    }

    @Test
    void gridShowsTheRecipeResultAndTakingItCraftsFromTheReducedGrid() {
        twoStacksOfTwoPlanksInTheGrid();
        class_1703 menu = client.field_1724.field_7512;
        // Two planks in slots 3 and 4 make 4 sticks in result slot 12.
        assertEquals("4 Stick", menu.field_7761.get(12).method_7677().toString());
        // Taking the result uses one plank from each slot, leaving 1 and 1, which still match the
        // recipe, so the result shows 4 sticks again.
        clickSlot(12, false);
        assertEquals("4 Stick", menu.method_34255().toString());
        assertEquals(List.of("1 Oak Planks", "1 Oak Planks", "4 Stick"),
                List.of(menu.field_7761.get(3).method_7677().toString(), menu.field_7761.get(4).method_7677().toString(), menu.field_7761.get(12).method_7677().toString()));
        // Shift-clicking crafts the last planks into the inventory, which then holds 4 sticks and
        // no planks, and leaves the grid and the result empty.
        clickSlot(12, true);
        assertEquals(List.of(4, 0), List.of(count(server.player.inventory, class_2966.STICK), count(server.player.inventory, class_2966.OAK_PLANKS)));
        assertTrue(menu.field_7761.get(12).method_7677().method_7960() && menu.field_7761.get(3).method_7677().method_7960());
        // The cursor still holds the first 4 sticks, so clicking slot 9 swaps them for the 5
        // planks, which go into slot 5. Closing with Escape hands them back, 5 in the inventory.
        give(9, new class_1799(class_2966.OAK_PLANKS, 5));
        clickInventory(9, false);
        clickSlot(5, false);
        client.field_1755.method_25404(256, 0, 0);
        assertEquals(5, count(server.player.inventory, class_2966.OAK_PLANKS));
    }

    @Test
    void takingTheResultPaysEachIngredientOnceFromTheInventoryTheNetworkOrElseTheGrid() {
        class_2595 chest = chest(3, 64, 0, new class_1799(class_2966.OAK_PLANKS, 1));
        twoStacksOfTwoPlanksInTheGrid();
        give(11, new class_1799(class_2966.OAK_PLANKS, 1));
        class_1703 menu = server.player.field_7512;
        // The recipe needs two planks: one is paid from inventory slot 11 and one from the chest,
        // so both reach 0 and the grid keeps 2 and 2.
        clickSlot(12, false);
        assertEquals(List.of(0, 0, 2, 2), List.of(count(server.player.inventory, class_2966.OAK_PLANKS), count(chest, class_2966.OAK_PLANKS),
                menu.field_7761.get(3).method_7677().method_7947(), menu.field_7761.get(4).method_7677().method_7947()));
        // Totals that miss a change made behind the controller's back don't pay: the grid does.
        chest.method_5447(0, new class_1799(class_2966.OAK_PLANKS, 2));
        // Indexing while the chest holds 2 planks and then emptying it leaves totals that claim 2
        // planks which are gone.
        controller().updateIndexedItems();
        chest.method_5447(0, class_1799.field_8037);
        // The second craft adds 4 to the 4 sticks on the cursor, and each grid slot drops from 2
        // to 1.
        clickSlot(12, false);
        assertEquals(List.of("8 Stick", "1 Oak Planks", "1 Oak Planks"), List.of(menu.method_34255().toString(),
                menu.field_7761.get(3).method_7677().toString(), menu.field_7761.get(4).method_7677().toString()));
    }

    @Test
    void aContainerLeftByAnIngredientTakesItsEmptiedGridSlotOrGoesToTheInventory() {
        give(9, new class_1799(class_2966.HONEY_BOTTLE, 2));
        open();
        clickInventory(9, false);
        clickSlot(5, false);
        // The first craft turns one of the two honey bottles into 3 sugar. Its glass bottle cannot
        // go into slot 5, which still holds a honey bottle, so it goes to the inventory.
        clickSlot(12, false);
        // Counting the whole container behind slot 5 shows that no glass bottle went anywhere in
        // the grid.
        assertEquals(List.of(1, 0), List.of(count(server.player.inventory, class_2966.GLASS_BOTTLE), count(server.player.field_7512.field_7761.get(5).field_7871, class_2966.GLASS_BOTTLE)));
        // The second craft uses the last honey bottle, so the emptied slot 5 takes the glass
        // bottle and the cursor holds 3 + 3 = 6 sugar.
        clickSlot(12, false);
        assertEquals(List.of("6 Sugar", "1 Glass Bottle"), List.of(server.player.field_7512.method_34255().toString(), server.player.field_7512.field_7761.get(5).method_7677().toString()));
    }

    @Test
    void shiftClickFromTheGridGoesBackToTheInventory() {
        give(9, new class_1799(class_2966.DIAMOND, 3));
        open();
        clickInventory(9, false);
        clickSlot(7, false);
        // A shift-click on grid slot 7 returns all 3 diamonds to the inventory.
        clickSlot(7, true);
        assertEquals(3, count(server.player.inventory, class_2966.DIAMOND));
    }
}
