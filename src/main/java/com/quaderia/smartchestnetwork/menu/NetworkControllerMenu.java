/*
 * Server and client each build this menu for a network controller block entity. It has three
 * upgrade slots that accept only their own upgrade item, a 3x3 crafting grid with a result slot,
 * and the player's inventory and hotbar. Any grid change recomputes the result, and taking the
 * result runs craftItemOnServer, which takes ingredients from the player, then the network, then
 * the grid. The server adds the player as a viewer on open and removes them on close, and
 * shift-clicked ordinary items go straight into network storage.
 */
package com.quaderia.smartchestnetwork.menu;

import com.quaderia.smartchestnetwork.block.entity.NetworkControllerBlockEntity;
import com.quaderia.smartchestnetwork.registry.ModItems;
import com.quaderia.smartchestnetwork.registry.ModMenuTypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1715;
import net.minecraft.class_1731;
import net.minecraft.class_1734;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1863;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_8566;

public class NetworkControllerMenu extends class_1703 {
    private final NetworkControllerBlockEntity blockEntity;
    private final class_1263 upgradesInventory;
    
    /**
     * The grid is built with this menu as its listener, so edits to any of its nine slots reach
     * method_7609 and refresh the result.
     */
    private final class_8566 craftMatrix = new class_1715(this, 3, 3);
    /**
     * Holds a single stack at index 0: the assembled output shown in menu slot 12.
     */
    private final class_1731 craftResult = new class_1731();

    /**
     * Client-side copies of the network's item counts and storage positions. They start empty and
     * only setClientItemCache replaces them.
     */
    private Map<class_1792, Integer> clientItemCache = new HashMap<>();
    private List<class_2338> clientStoragePositions = new ArrayList<>();

    /**
     * Client path: reads the controller position from the buffer and looks up the block entity at
     * that position in the player's level. That position must hold a NetworkControllerBlockEntity,
     * because both the cast and the next constructor depend on it.
     */
    public NetworkControllerMenu(int windowId, class_1661 playerInv, class_2540 buf) {
        this(windowId, playerInv, (NetworkControllerBlockEntity) playerInv.field_7546.method_37908().method_8321(buf.method_10811()));
    }

    public NetworkControllerMenu(int windowId, class_1661 playerInv, NetworkControllerBlockEntity blockEntity) {
        super(ModMenuTypes.NETWORK_CONTROLLER.get(), windowId);
        this.blockEntity = blockEntity;
        this.upgradesInventory = blockEntity.getUpgradesInventory();

        // Only the server tracks viewers, and method_7595 uses the same check to remove them, so
        // each server-side open is paired with one close.
        if (blockEntity.method_10997() != null && !blockEntity.method_10997().field_9236) {
            blockEntity.addViewer((class_3222) playerInv.field_7546);
        }

        // Upgrades Slots
        method_7621(new class_1735(upgradesInventory, 0, 8, 18) {
            // Slot order fixes the menu indices: upgrades 0-2, grid 3-11, result 12, main
            // inventory 13-39, hotbar 40-48. Each upgrade slot accepts only its own item, and
            // method_7601 routes upgrades to the same indices.
            @Override public boolean method_7680(class_1799 stack) { return stack.method_31574(ModItems.RANGE_UPGRADE.get()); }
        });
        method_7621(new class_1735(upgradesInventory, 1, 8, 38) {
            @Override public boolean method_7680(class_1799 stack) { return stack.method_31574(ModItems.INTERDIMENSIONAL_LINK_UPGRADE.get()); }
        });
        method_7621(new class_1735(upgradesInventory, 2, 8, 58) {
            @Override public boolean method_7680(class_1799 stack) { return stack.method_31574(ModItems.SMART_SORTER_UPGRADE.get()); }
        });

        // Crafting Grid Slots
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 3; ++col) {
                // The grid index col + row * 3 runs left to right, then top to bottom. For
                // example, row 1, col 2 is grid slot 5, drawn at x 66, y 36, and is menu slot 8.
                method_7621(new class_1735(craftMatrix, col + row * 3, 30 + col * 18, 18 + row * 18));
            }
        }

        // Crafting Result Slot
        method_7621(new class_1734(playerInv.field_7546, craftMatrix, craftResult, 12, 119, 35) {
            // Overrides the take handler without calling super, so the default grid consumption
            // never runs. On the server craftItemOnServer consumes the ingredients, and on the
            // client nothing happens.
            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                if (player.method_37908().field_9236) return; // Server-only handles it
                craftItemOnServer((class_3222) player, stack);
            }
        });

        // Player Inventory
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Container slots 9-35 are the main inventory. Thirteen menu slots come before
                // them, so container slot 9 becomes menu slot 13.
                method_7621(new class_1735(playerInv, col + row * 9 + 9, 47 + col * 18, 122 + row * 18));
            }
        }

        // Player Hotbar
        for (int col = 0; col < 9; ++col) {
            // Hotbar container slots 0-8 are added last, as menu slots 40-48.
            method_7621(new class_1735(playerInv, col, 47 + col * 18, 180));
        }
    }

    public NetworkControllerBlockEntity getBlockEntity() {
        return blockEntity;
    }

    @Override
    public void method_7609(class_1263 container) {
        super.method_7609(container);
        // Only grid changes recompute the output. Changes to the upgrade or player slots leave it
        // as it is.
        if (container == craftMatrix) {
            updateCraftingResult();
        }
    }

    private void updateCraftingResult() {
        if (blockEntity.method_10997() == null) return;
        class_1937 level = blockEntity.method_10997();
        class_1863 recipeManager = level.method_8433();
        // Looks up a crafting-type recipe that matches the nine grid stacks. With no match, the
        // result slot is set to the empty stack.
        Optional<class_3955> recipeOpt = recipeManager.method_8132(class_3956.field_17545, craftMatrix, level);

        if (recipeOpt.isPresent()) {
            class_3955 recipe = recipeOpt.get();
            class_1799 result = recipe.method_8116(craftMatrix, level.method_30349());
            craftResult.method_5447(0, result);
        } else {
            craftResult.method_5447(0, class_1799.field_8037);
        }
    }

    /**
     * Looks the recipe up again against the current grid. Each ingredient is planned from the
     * player's inventory if it holds more of a matching item than is already planned from it.
     * Otherwise it is planned from a network item whose cached count still exceeds what is already
     * planned for it. Ingredients with no match anywhere are taken from the grid, as are the
     * network's if it falls short.
     */
    private void craftItemOnServer(class_3222 player, class_1799 resultStack) {
        class_1937 level = blockEntity.method_10997();
        if (level == null) return;

        // Looks the recipe up again instead of trusting the result that was shown. If the grid no
        // longer matches, it returns without consuming anything.
        Optional<class_3955> recipeOpt = level.method_8433().method_8132(class_3956.field_17545, craftMatrix, level);
        if (recipeOpt.isEmpty()) return;

        class_3955 recipe = recipeOpt.get();
        List<class_1856> ingredients = recipe.method_8117();

        // The maps count the units of each item planned per source. The lists hold the ingredients
        // assigned to the network and to the grid, so a network shortfall can move its whole list
        // over to the grid.
        Map<class_1792, Integer> neededFromNetwork = new HashMap<>();
        Map<class_1792, Integer> neededFromPlayer = new HashMap<>();
        List<class_1856> fromNetwork = new ArrayList<>();
        List<class_1856> fromGrid = new ArrayList<>();

        for (class_1856 ingredient : ingredients) {
            // Blank recipe cells, and ingredients with no matching stacks, need nothing.
            if (ingredient.method_8103()) continue;
            class_1792 matchingItem = null;
            class_1799[] matchingStacks = ingredient.method_8105();
            if (matchingStacks.length == 0) continue;

            boolean found = false;
            // Check player first
            for (class_1799 match : matchingStacks) {
                // Compares the player's total count of the item against the units already planned
                // from them. Example: two plank ingredients, a player holding one plank and a
                // cached network count of five. The first goes to the player (1 > 0). The second
                // fails there (1 > 1) and goes to the network (5 - 0 > 0).
                if (player.method_31548().method_18861(match.method_7909()) > neededFromPlayer.getOrDefault(match.method_7909(), 0)) {
                    matchingItem = match.method_7909();
                    neededFromPlayer.put(matchingItem, neededFromPlayer.getOrDefault(matchingItem, 0) + 1);
                    found = true;
                    break;
                }
            }
            if (!found) {
                // Check network
                for (class_1799 match : matchingStacks) {
                    // Availability comes from the block entity's item cache, and an item missing
                    // from the cache counts as zero.
                    int available = blockEntity.getItemCache().getOrDefault(match.method_7909(), 0);
                    
                    // Subtract items already planned for extraction from previous slots for the same matching options
                    int alreadyPlanned = neededFromNetwork.getOrDefault(match.method_7909(), 0);
                    if (available - alreadyPlanned > 0) {
                        matchingItem = match.method_7909();
                        neededFromNetwork.put(matchingItem, neededFromNetwork.getOrDefault(matchingItem, 0) + 1);
                        fromNetwork.add(ingredient);
                        found = true;
                        break;
                    }
                }
            }
            // An ingredient with neither a player nor a network source is paid by one item in the
            // grid.
            if (!found) fromGrid.add(ingredient);
        }

        // Perform player extractions
        for (Map.Entry<class_1792, Integer> entry : neededFromPlayer.entrySet()) {
            class_1792 item = entry.getKey();
            int toTake = entry.getValue();
            // Walks the inventory slots in index order and shrinks matching stacks until the
            // planned count is taken or the slots run out.
            for (int i = 0; i < player.method_31548().method_5439(); i++) {
                class_1799 stack = player.method_31548().method_5438(i);
                if (stack.method_31574(item)) {
                    int taken = Math.min(stack.method_7947(), toTake);
                    stack.method_7934(taken);
                    toTake -= taken;
                    if (toTake <= 0) break;
                }
            }
        }

        // Perform network extractions
        if (!neededFromNetwork.isEmpty()) {
            // Called only when at least one ingredient was planned from the network. If it takes
            // nothing, the grid pays for those ingredients too.
            if (!blockEntity.hasAndExtractItems(neededFromNetwork, false)) fromGrid.addAll(fromNetwork);
        }

        // Consume crafting grid, one item for each ingredient left to it. Containers such as an
        // empty bottle take their emptied grid slot, or else go to the player.
        class_2371<class_1799> remainders = recipe.method_8111(craftMatrix);
        // For each grid slot, the first grid-paid ingredient that the stack satisfies is removed
        // from fromGrid, so it pays only once, and the stack shrinks by one. A slot that matches
        // no remaining grid ingredient keeps its items.
        for (int i = 0; i < craftMatrix.method_5439(); i++) {
            class_1799 stack = craftMatrix.method_5438(i);
            Optional<class_1856> paid = fromGrid.stream().filter(ingredient -> ingredient.test(stack)).findFirst();
            if (!stack.method_7960() && paid.isPresent()) {
                fromGrid.remove(paid.get());
                stack.method_7934(1);
            }
            // Remainders were taken per grid slot before any shrinking, so they reflect the grid
            // as it was matched.
            class_1799 remainder = remainders.get(i);
            if (remainder.method_7960()) continue;
            // A slot emptied by this craft receives its remainder. Otherwise the remainder goes
            // into the player's inventory, or is dropped at the player if it does not fit.
            if (stack.method_7960()) craftMatrix.method_5447(i, remainder);
            else if (!player.method_31548().method_7394(remainder)) player.method_7328(remainder, false);
        }

        // Recomputes the result from what is left in the grid, clearing it if the recipe no longer
        // matches.
        updateCraftingResult();
    }

    /**
     * Replaces both client-side views together. The given map and list are stored as they are.
     */
    public void setClientItemCache(Map<class_1792, Integer> cache, List<class_2338> storagePositions) {
        this.clientItemCache = cache;
        this.clientStoragePositions = storagePositions;
    }

    public Map<class_1792, Integer> getClientItemCache() {
        return clientItemCache;
    }

    public List<class_2338> getClientStoragePositions() {
        return clientStoragePositions;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // The menu stays usable for as long as the upgrades inventory reports it usable by this
        // player.
        return upgradesInventory.method_5443(player);
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        if (blockEntity.method_10997() != null && !blockEntity.method_10997().field_9236) {
            blockEntity.removeViewer((class_3222) player);
            // On close, the server hands the grid contents back to the player so that no items
            // stay in the crafting container.
            method_7607(player, craftMatrix);
        }
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 originalStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(index);
        if (slot != null && slot.method_7681()) {
            class_1799 slotStack = slot.method_7677();
            originalStack = slotStack.method_7972();
            // Slots: 0, 1, 2 are upgrades. 3-11 are crafting grid. 12 is result. 13-39 are player inventory. 40-48 are hotbar.
            if (index >= 13) { // Player inventory & hotbar to upgrades OR to network
                // Upgrade items go only to their own slot, and if that slot is full the move stops
                // with nothing moved.
                if (slotStack.method_31574(ModItems.RANGE_UPGRADE.get())) {
                    if (!this.method_7616(slotStack, 0, 1, false)) return class_1799.field_8037;
                } else if (slotStack.method_31574(ModItems.INTERDIMENSIONAL_LINK_UPGRADE.get())) {
                    if (!this.method_7616(slotStack, 1, 2, false)) return class_1799.field_8037;
                } else if (slotStack.method_31574(ModItems.SMART_SORTER_UPGRADE.get())) {
                    if (!this.method_7616(slotStack, 2, 3, false)) return class_1799.field_8037;
                } else {
                    // Insert into network server-side
                    if (!player.method_37908().field_9236) {
                        class_1799 remaining = blockEntity.insertItem(slotStack);
                        slot.method_7673(remaining);
                        return class_1799.field_8037; // We interact directly with BE instead of moving slot
                    }
                }
            } else {
                // Upgrades, grid and result move into player slots 13-48, trying the hotbar end
                // first.
                if (!this.method_7616(slotStack, 13, 49, true)) {
                    return class_1799.field_8037;
                }
            }

            if (slotStack.method_7960()) {
                slot.method_7673(class_1799.field_8037);
            } else {
                slot.method_7668();
            }

            // An unchanged count means nothing moved, so empty is returned.
            if (slotStack.method_7947() == originalStack.method_7947()) {
                return class_1799.field_8037;
            }

            // Runs the slot's take handler. For the result slot on the server, this is where the
            // craft is performed.
            slot.method_7667(player, slotStack);
        }
        return originalStack;
    }
}
