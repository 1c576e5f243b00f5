/*
 * Checks which containers the controller indexes and when. It covers the scan radius, rescans
 * after the player places or breaks a block, the recount while the screen is open, and the range,
 * link and sorter upgrades in their slots. It also checks that the upgrades survive a save and
 * reload and that the link reaches a chest in the nether.
 */
package com.quaderia.smartchestnetwork;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quaderia.smartchestnetwork.block.entity.NetworkControllerBlockEntity;
import com.quaderia.smartchestnetwork.registry.ModItems;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_2966;

import org.junit.jupiter.api.Test;

class IndexingTest extends GameTest {
    @Test
    void tickIndexesContainersInsideTheRadiusOnly() {
        // The radius is checked per axis and includes its end: (16, 64, -16) and (0, 48, 3) are in
        // at 16, while (17, 64, 0) is out. Its 50 diamonds therefore never join the 5 + 2 = 7
        // counted.
        chest(16, 64, -16, new class_1799(class_2966.DIAMOND, 5));
        chest(0, 48, 3, new class_1799(class_2966.DIAMOND, 2), new class_1799(class_2966.STICK, 7));
        chest(17, 64, 0, new class_1799(class_2966.DIAMOND, 50));
        server.tick();
        assertEquals(List.of(new class_2338(0, 48, 3), new class_2338(16, 64, -16)), controller().getStoragePositions().stream()
                .sorted((a, b) -> a.method_10263() - b.method_10263()).toList());
        assertEquals(Map.of(class_2966.DIAMOND, 7, class_2966.STICK, 7), controller().getItemCache());
    }

    @Test
    void playerPlacingOrBreakingNearbyRescansAtTheNextTick() {
        server.tick();
        // A chest set directly, not placed by the player, is not picked up, which the empty list
        // after the next tick shows.
        server.overworld.method_8501(new class_2338(2, 64, 0), class_2966.CHEST.method_9564());
        server.tick();
        assertEquals(List.of(), controller().getStoragePositions());
        chest(4, 64, 0, new class_1799(class_2966.STICK, 3));
        server.tick();
        // The player's placement triggers a rescan that also finds the chest set earlier at x = 2.
        assertEquals(List.of(new class_2338(2, 64, 0), new class_2338(4, 64, 0)), controller().getStoragePositions());
        server.player.breakBlock(new class_2338(2, 64, 0));
        server.tick();
        assertEquals(List.of(new class_2338(4, 64, 0)), controller().getStoragePositions());
    }

    @Test
    void openScreenRecountsEveryTwentyTicks() {
        class_2595 chest = chest(3, 64, 0, new class_1799(class_2966.STICK, 3));
        server.tick();
        for (int round = 0; round < 3; round++) {
            if (round == 1) open();
            // Each round adds one stick without telling the controller. With the screen closed the
            // count stays 3 after 20 ticks; once the screen is open, rounds 1 and 2 see 5 and 6,
            // which is 4 + round.
            chest.method_5438(0).method_7933(1);
            for (int i = 0; i < 20; i++) server.tick();
            assertEquals(round == 0 ? 3 : 4 + round, controller().getItemCache().get(class_2966.STICK));
        }
    }

    @Test
    void rangeUpgradesAddThirtyTwoEachAndSurviveSaveAndLoad() {
        chest(40, 64, 0, new class_1799(class_2966.DIAMOND, 1));
        controller().getUpgradesInventory().method_5447(0, new class_1799(ModItems.RANGE_UPGRADE.get(), 1));
        server.tick();
        // One range upgrade gives 16 + 32 = 48, which reaches the chest at x = 40.
        assertEquals(48, controller().getScanRadius());
        assertEquals(1, controller().getStoragePositions().size());
        // Reading the entity back from its saved data must keep the radius of 48, and its next
        // tick finds the chest again.
        NetworkControllerBlockEntity loaded = (NetworkControllerBlockEntity) server.overworld.reloadBlockEntity(CONTROLLER);
        assertEquals(48, loaded.getScanRadius());
        server.tick();
        assertEquals(List.of(new class_2338(40, 64, 0)), loaded.getStoragePositions());
    }

    @Test
    void linkAndSorterSurviveSaveAndLoadInTheirOwnSlots() {
        controller().getUpgradesInventory().method_5447(2, new class_1799(ModItems.SMART_SORTER_UPGRADE.get(), 1));
        // Slot 2 holds the sorter; reading it back must not count it as the link, which uses slot
        // 1.
        NetworkControllerBlockEntity loaded = (NetworkControllerBlockEntity) server.overworld.reloadBlockEntity(CONTROLLER);
        assertTrue(loaded.hasSmartSorterUpgrade());
        assertFalse(loaded.hasInterdimensionalUpgrade());
    }

    @Test
    void interdimensionalLinkIndexesExtractsAndInsertsInTheOtherLevel() {
        class_2595 nether = chest(server.nether, 5, 64, 5, new class_1799(class_2966.DIAMOND, 4));
        server.tick();
        assertEquals(List.of(), controller().getStoragePositions());
        controller().getUpgradesInventory().method_5447(1, new class_1799(ModItems.INTERDIMENSIONAL_LINK_UPGRADE.get(), 1));
        server.tick();
        assertEquals(Map.of(class_2966.DIAMOND, 4), controller().getItemCache());
        // Taking 3 of the 4 diamonds leaves 1 in the nether chest, and the nine sticks all land
        // there because it is the only indexed container.
        controller().extractItem(server.player, class_2966.DIAMOND, 3);
        assertEquals(1, count(nether, class_2966.DIAMOND));
        assertTrue(controller().insertItem(new class_1799(class_2966.STICK, 9)).method_7960());
        assertEquals(9, count(nether, class_2966.STICK));
        // A chest at the same coordinates in the own level is a container of its own.
        chest(5, 64, 5, new class_1799(class_2966.COBBLESTONE, 1));
        server.tick();
        assertEquals(Map.of(class_2966.DIAMOND, 1, class_2966.STICK, 9, class_2966.COBBLESTONE, 1), controller().getItemCache());
    }
}
