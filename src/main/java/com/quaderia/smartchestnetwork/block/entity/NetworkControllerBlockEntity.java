/*
 * Runs a server-side storage controller that finds container block entities in a cube around
 * itself, totals their contents per item and sends those totals to players viewing its menu. Block
 * events flag rescans through the shared controller set. Each tick then rebuilds the container
 * list before recounting, and recounts every 20 ticks while someone is watching. Extraction,
 * insertion and bulk removal all walk the index-aligned position and level lists and end with a
 * recount. Three upgrade slots widen the radius, add other server levels to the scan and send
 * inserts first to containers already holding the item.
 */
package com.quaderia.smartchestnetwork.block.entity;

import com.quaderia.smartchestnetwork.config.ModConfig;
import com.quaderia.smartchestnetwork.menu.NetworkControllerMenu;
import com.quaderia.smartchestnetwork.networking.ModNetworking;
import com.quaderia.smartchestnetwork.registry.ModBlockEntities;
import com.quaderia.smartchestnetwork.registry.ModItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3908;

public class NetworkControllerBlockEntity extends class_2586 implements class_3908 {
    /**
     * Holds controllers that have ticked on the server and not been removed; SmartChestNetwork
     * reads it to decide which controllers a block change should flag.
     */
    public static final Set<NetworkControllerBlockEntity> ACTIVE_CONTROLLERS = Collections.synchronizedSet(new HashSet<>());

    /**
     * Slot 0 holds range upgrades, slot 1 the interdimensional link and slot 2 the smart sorter.
     * Any change to these slots forces a rescan, since the radius and the levels covered depend on
     * them.
     */
    private final class_1277 upgradesInventory = new class_1277(3) {
        @Override
        public void method_5431() {
            super.method_5431();
            NetworkControllerBlockEntity.this.markNeedsRescan();
        }
    };
    
    /**
     * Positions of found containers, kept index-aligned with storageLevels; every add and remove
     * is done on both lists together.
     */
    private final List<class_2338> storagePositions = new ArrayList<>();
    /**
     * The level each entry of storagePositions was found in, at the same index.
     */
    private final List<class_1937> storageLevels = new ArrayList<>();
    /**
     * Total count per item across all tracked containers: 40 stone in one chest and 30 in another
     * gives stone to 70. It is updated in place, so references returned by getItemCache see new
     * totals.
     */
    private final Map<class_1792, Integer> itemCache = new HashMap<>();
    
    private boolean needsRescan = true;
    private final Set<class_3222> activeViewers = Collections.synchronizedSet(new HashSet<>());
    /**
     * Counts server ticks for the 20-tick refresh period.
     */
    private int tickCounter = 0;

    public NetworkControllerBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.NETWORK_CONTROLLER.get(), pos, state);
    }

    public class_1277 getUpgradesInventory() {
        return upgradesInventory;
    }

    /**
     * Registers a viewer and sends the current totals at once, so a newly opened menu does not
     * wait for the next change or the 20-tick refresh.
     */
    public void addViewer(class_3222 player) {
        activeViewers.add(player);
        syncToPlayer(player);
    }

    public void removeViewer(class_3222 player) {
        activeViewers.remove(player);
    }

    public void markNeedsRescan() {
        this.needsRescan = true;
    }

    /**
     * On removal on the server, drops this controller from the shared set so block events stop
     * reaching it.
     */
    @Override
    public void method_11012() {
        if (field_11863 != null && !field_11863.field_9236) {
            ACTIVE_CONTROLLERS.remove(this);
        }
        super.method_11012();
    }

    public static void tick(class_1937 level, class_2338 pos, class_2680 state, NetworkControllerBlockEntity be) {
        if (level.field_9236) return;
        
        // Registration happens on the first server tick rather than at construction, so only
        // controllers that actually tick on the server join the set, and joining forces a first
        // scan.
        if (!ACTIVE_CONTROLLERS.contains(be)) {
            ACTIVE_CONTROLLERS.add(be);
            be.markNeedsRescan();
        }

        be.tickCounter++;
        
        // The rescan must come before the recount, because updateIndexedItems reads
        // storagePositions; counting first would total the old container list. The flag is cleared
        // only after both steps.
        if (be.needsRescan) {
            be.scanNetwork();
            be.updateIndexedItems();
            be.needsRescan = false;
        } else if (be.tickCounter % 20 == 0 && !be.activeViewers.isEmpty()) {
            // Periodic refresh only while someone is viewing
            be.updateIndexedItems();
        }
    }

    /**
     * The base radius comes from config, and each range upgrade in slot 0 adds 32, so a configured
     * 16 with a stack of 2 gives 80. Any other item in slot 0 adds nothing.
     */
    public int getScanRadius() {
        int radius = ModConfig.scanRadius;
        class_1799 rangeStack = upgradesInventory.method_5438(0);
        if (rangeStack.method_31574(ModItems.RANGE_UPGRADE.get())) {
            radius += (rangeStack.method_7947() * 32); // Each range upgrade adds 32 blocks
        }
        return radius;
    }

    public boolean hasInterdimensionalUpgrade() {
        return upgradesInventory.method_5438(1).method_31574(ModItems.INTERDIMENSIONAL_LINK_UPGRADE.get());
    }

    public boolean hasSmartSorterUpgrade() {
        return upgradesInventory.method_5438(2).method_31574(ModItems.SMART_SORTER_UPGRADE.get());
    }

    /**
     * Clears both lists together to keep them index-aligned. It then scans the home level and,
     * with the link upgrade, every other server level at the same coordinates, one cube each.
     */
    private void scanNetwork() {
        if (field_11863 == null || field_11863.field_9236) return;

        storagePositions.clear();
        storageLevels.clear();
        int radius = getScanRadius();

        // Scan current dimension
        scanDimension((class_3218) field_11863, field_11867, radius);

        // Scan other dimensions if Interdimensional Link is installed
        if (hasInterdimensionalUpgrade() && field_11863.method_8503() != null) {
            for (class_3218 otherLevel : field_11863.method_8503().method_3738()) {
                if (otherLevel != field_11863) {
                    scanDimension(otherLevel, field_11867, radius); // Centered on controller coordinates
                }
            }
        }
    }

    /**
     * Checks every position of a cube with side 2r+1, so radius 16 means 33³ = 35,937 lookups per
     * level. Any block entity that is a container, other than this controller, is recorded.
     */
    private void scanDimension(class_3218 targetLevel, class_2338 center, int radius) {
        class_2338.class_2339 mutablePos = new class_2338.class_2339();
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    mutablePos.method_10103(
                        center.method_10263() + x,
                        center.method_10264() + y,
                        center.method_10260() + z
                    );
                    
                    class_2586 be = targetLevel.method_8321(mutablePos);
                    if (be instanceof class_1263 && be != this) {
                        // The mutable position is reused for every step, so an immutable copy is
                        // stored; storing mutablePos itself would leave every entry at the last
                        // coordinates.
                        storagePositions.add(mutablePos.method_10062());
                        storageLevels.add(targetLevel);
                    }
                }
            }
        }
    }

    public synchronized void updateIndexedItems() {
        updateIndexedItems(false);
    }

    /**
     * Builds a fresh total map instead of adjusting the old one, so items taken out of all
     * containers disappear from the cache. Entries whose container is gone are pruned. Viewers are
     * synced only when the totals change, unless forceSync asks for it.
     */
    public synchronized void updateIndexedItems(boolean forceSync) {
        if (field_11863 == null || field_11863.field_9236) return;

        Map<class_1792, Integer> newCache = new HashMap<>();

        List<Integer> invalidPositions = new ArrayList<>();
        for (int index = 0; index < storagePositions.size(); index++) {
            class_2338 pos = storagePositions.get(index);
            class_1937 targetLevel = getLevelForPos(index);
            if (targetLevel == null) continue;
            
            class_2586 be = targetLevel.method_8321(pos);
            if (be instanceof class_1263 container) {
                for (int i = 0; i < container.method_5439(); i++) {
                    class_1799 stack = container.method_5438(i);
                    if (!stack.method_7960()) {
                        newCache.put(stack.method_7909(), newCache.getOrDefault(stack.method_7909(), 0) + stack.method_7947());
                    }
                }
            } else {
                invalidPositions.add(index);
            }
        }
        
        // By index, highest first, since the same coordinates can stand for a container in another
        // level; each level goes with its position.
        if (!invalidPositions.isEmpty()) {
            // Removing from the end keeps smaller indices valid: removing 2 and then 5 in
            // ascending order would shift the old entry 5 to index 4 and delete the wrong one.
            for (int i = invalidPositions.size() - 1; i >= 0; i--) {
                storagePositions.remove((int) invalidPositions.get(i));
                storageLevels.remove((int) invalidPositions.get(i));
            }
        }

        // Map equality compares every item and count, so swapping 5 stone for 5 dirt still counts
        // as a change.
        boolean changed = !itemCache.equals(newCache);
        if (changed) {
            itemCache.clear();
            itemCache.putAll(newCache);
            syncToViewers();
        } else if (forceSync) {
            syncToViewers();
        }
    }

    /**
     * The level the scan found the container at this index of storagePositions in, so that the same
     * coordinates in two levels stay two containers.
     */
    private class_1937 getLevelForPos(int index) {
        return storageLevels.get(index);
    }

    public Map<class_1792, Integer> getItemCache() {
        return itemCache;
    }
    
    public List<class_2338> getStoragePositions() {
        return storagePositions;
    }

    private void syncToViewers() {
        for (class_3222 player : activeViewers) {
            syncToPlayer(player);
        }
    }

    /**
     * Sends the live itemCache and storagePositions to one player through ModNetworking.
     */
    public void syncToPlayer(class_3222 player) {
        ModNetworking.sendItemSync(player, itemCache, storagePositions);
    }

    /**
     * Takes up to amount of the item from containers in scan order. Each taken part goes to the
     * player's inventory, or is dropped at the player if the inventory cannot take it. Asking for
     * 100 from stacks of 64 and 64 takes 64, then 36; if fewer exist, all of them are taken and no
     * error is reported.
     */
    public synchronized void extractItem(class_3222 player, class_1792 item, int amount) {
        if (field_11863 == null || field_11863.field_9236) return;

        int remaining = amount;
        for (int index = 0; index < storagePositions.size(); index++) {
            class_2338 pos = storagePositions.get(index);
            class_1937 targetLevel = getLevelForPos(index);
            if (targetLevel == null) continue;
            
            class_2586 be = targetLevel.method_8321(pos);
            if (be instanceof class_1263 container) {
                for (int i = 0; i < container.method_5439(); i++) {
                    class_1799 stack = container.method_5438(i);
                    if (stack.method_31574(item)) {
                        int toTake = Math.min(stack.method_7947(), remaining);
                        class_1799 extracted = container.method_5434(i, toTake);
                        if (!player.method_31548().method_7394(extracted)) {
                            player.method_7328(extracted, false);
                        }
                        remaining -= toTake;
                        container.method_5431();
                        if (remaining <= 0) break;
                    }
                }
                if (remaining <= 0) break;
            }
        }
        
        updateIndexedItems(); // update cache after extraction
    }

    /**
     * Works on a copy, so the caller's stack is left unchanged, and returns what could not be
     * stored, which is empty when everything fit.
     */
    public synchronized class_1799 insertItem(class_1799 stack) {
        if (field_11863 == null || field_11863.field_9236 || stack.method_7960()) return stack;
        
        class_1799 remaining = stack.method_7972();
        boolean smartSort = hasSmartSorterUpgrade();

        // Pass 1: Smart Sort
        if (smartSort) {
            for (int index = 0; index < storagePositions.size(); index++) {
                class_2338 pos = storagePositions.get(index);
                class_1937 targetLevel = getLevelForPos(index);
                if (targetLevel == null) continue;
                
                class_2586 be = targetLevel.method_8321(pos);
                if (be instanceof class_1263 container) {
                    if (containerContainsItem(container, remaining.method_7909())) {
                        remaining = insertIntoContainer(container, remaining);
                        if (remaining.method_7960()) break;
                    }
                }
            }
        }

        // Pass 2: Normal Sort
        if (!remaining.method_7960()) {
            for (int index = 0; index < storagePositions.size(); index++) {
                class_2338 pos = storagePositions.get(index);
                class_1937 targetLevel = getLevelForPos(index);
                if (targetLevel == null) continue;
                
                class_2586 be = targetLevel.method_8321(pos);
                if (be instanceof class_1263 container) {
                    remaining = insertIntoContainer(container, remaining);
                    if (remaining.method_7960()) break;
                }
            }
        }
        
        updateIndexedItems(); // update cache after insertion
        return remaining;
    }
    
    private boolean containerContainsItem(class_1263 container, class_1792 item) {
        for (int i = 0; i < container.method_5439(); i++) {
            if (container.method_5438(i).method_31574(item)) return true;
        }
        return false;
    }

    /**
     * Tops up matching stacks first, then fills empty slots, using only slots that accept the item.
     * The limit is the lower of the container and item maxima: 100 items with limit 64 into two
     * empty slots gives 64, then 36.
     */
    private class_1799 insertIntoContainer(class_1263 container, class_1799 stack) {
        class_1799 remaining = stack.method_7972();
        for (int i = 0; i < container.method_5439(); i++) {
            class_1799 existing = container.method_5438(i);
            // Topping up needs the same item and components as the incoming stack, and the slot
            // must accept it.
            if (!existing.method_7960() && class_1799.method_31577(existing, remaining) && container.method_5437(i, remaining)) {
                int maxStack = Math.min(container.method_5444(), existing.method_7914());
                int toAdd = Math.min(maxStack - existing.method_7947(), remaining.method_7947());
                if (toAdd > 0) {
                    existing.method_7933(toAdd);
                    remaining.method_7934(toAdd);
                    container.method_5431();
                }
            }
            if (remaining.method_7960()) return remaining;
        }

        for (int i = 0; i < container.method_5439(); i++) {
            class_1799 existing = container.method_5438(i);
            if (existing.method_7960() && container.method_5437(i, remaining)) {
                int maxStack = Math.min(container.method_5444(), remaining.method_7914());
                // If the whole remainder fits under the limit, it is placed in the slot as it is
                // and an empty stack is returned. Otherwise the limit's worth is split off into
                // the slot and the loop goes on.
                if (remaining.method_7947() <= maxStack) {
                    container.method_5447(i, remaining);
                    return class_1799.field_8037;
                } else {
                    container.method_5447(i, remaining.method_7971(maxStack));
                    container.method_5431();
                }
            }
        }
        return remaining;
    }

    /**
     * All-or-nothing check against itemCache, recounted from the containers first. It returns
     * false, taking nothing, if any requested count exceeds the total. With simulate only the
     * check runs, and taken items go to no one.
     */
    public synchronized boolean hasAndExtractItems(Map<class_1792, Integer> itemsToTake, boolean simulate) {
        if (field_11863 == null || field_11863.field_9236) return false;
        updateIndexedItems();

        // Every request is checked before anything is taken: asking for 10 iron and 3 gold with 12
        // iron and 2 gold stored returns false at gold, with the iron untouched.
        for (var entry : itemsToTake.entrySet()) {
            int cachedCount = itemCache.getOrDefault(entry.getKey(), 0);
            if (cachedCount < entry.getValue()) return false;
        }

        if (simulate) return true;

        for (var entry : itemsToTake.entrySet()) {
            class_1792 item = entry.getKey();
            int amountToTake = entry.getValue();

            // Removal follows scan order for each item: requesting 20 when the containers hold 8
            // and 15 takes 8 from the first and 12 from the second.
            for (int index = 0; index < storagePositions.size(); index++) {
                class_2338 pos = storagePositions.get(index);
                class_1937 targetLevel = getLevelForPos(index);
                if (targetLevel == null) continue;
                
                class_2586 be = targetLevel.method_8321(pos);
                if (be instanceof class_1263 container) {
                    for (int i = 0; i < container.method_5439(); i++) {
                        class_1799 stack = container.method_5438(i);
                        if (stack.method_31574(item)) {
                            int toTake = Math.min(stack.method_7947(), amountToTake);
                            container.method_5434(i, toTake);
                            amountToTake -= toTake;
                            container.method_5431();
                            if (amountToTake <= 0) break;
                        }
                    }
                    if (amountToTake <= 0) break;
                }
            }
        }
        // Recounts so that itemCache and the viewers reflect the removal.
        updateIndexedItems();
        return true;
    }

    // MenuProvider implementation
    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("gui.smartchestnetwork.network_controller");
    }

    @Override
    public class_1703 createMenu(int id, class_1661 inventory, class_1657 player) {
        // The menu is built around this block entity.
        return new NetworkControllerMenu(id, inventory, this);
    }

    @Override
    public void method_11014(class_2487 tag) {
        super.method_11014(tag);
        if (tag.method_10545("upgrades")) {
            // Only the upgrade slots are read back; positions and totals are rebuilt by the rescan
            // flagged at the end.
            upgradesInventory.method_7659(tag.method_10554("upgrades", 10));
            // method_7659 fills the slots in order, whichever slot each stack was saved from, so
            // each upgrade is moved back to its own slot.
            List<class_1799> saved = List.of(upgradesInventory.method_5438(0), upgradesInventory.method_5438(1), upgradesInventory.method_5438(2));
            List<class_1792> slotItems = List.of(ModItems.RANGE_UPGRADE.get(), ModItems.INTERDIMENSIONAL_LINK_UPGRADE.get(), ModItems.SMART_SORTER_UPGRADE.get());
            for (int i = 0; i < slotItems.size(); i++) {
                upgradesInventory.method_5447(i, class_1799.field_8037);
            }
            for (class_1799 stack : saved) {
                if (!stack.method_7960()) upgradesInventory.method_5447(slotItems.indexOf(stack.method_7909()), stack);
            }
        }
        // Positions and totals are not saved, so a load always forces a rescan on the next server
        // tick.
        this.markNeedsRescan();
    }

    @Override
    protected void method_11007(class_2487 tag) {
        super.method_11007(tag);
        // Writes only the upgrade slots, under the same key the load reads.
        tag.method_10566("upgrades", upgradesInventory.method_7660());
    }
}
