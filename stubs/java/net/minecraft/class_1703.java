// Stand-in for Minecraft 1.20.1's AbstractContainerMenu (class_1703): slots, the carried stack and slot clicks; the game is not served here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    public final int field_7763;
    private final class_3917<?> type;
    private class_1799 carried = class_1799.field_8037;

    protected class_1703(class_3917<?> type, int containerId) {
        this.type = type;
        this.field_7763 = containerId;
    }

    public class_3917<?> method_17358() { return type; }

    public class_1799 method_34255() { return carried; }

    public void method_34254(class_1799 stack) { carried = stack; }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    public abstract class_1799 method_7601(class_1657 player, int index);

    public abstract boolean method_7597(class_1657 player);

    /**
     * This does nothing here; the game's menu broadcasts its changes.
     */
    public void method_7609(class_1263 container) {}

    public void method_7595(class_1657 player) {
        if (!carried.method_7960() && !player.method_31548().method_7394(carried)) player.method_7328(carried, false);
        carried = class_1799.field_8037;
    }

    /** Each stack of the container goes into the player's inventory; what doesn't fit is dropped. */
    protected void method_7607(class_1657 player, class_1263 container) {
        for (int i = 0; i < container.method_5439(); i++) {
            class_1799 stack = container.method_5438(i);
            container.method_5447(i, class_1799.field_8037);
            if (!player.method_31548().method_7394(stack)) player.method_7328(stack, false);
        }
    }

    /** Tops up stacks of the same item in [start, end), then fills the first empty slot that takes the rest. */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int n = 0; n < end - start && !stack.method_7960(); n++) {
                class_1735 slot = field_7761.get(reverse ? end - 1 - n : start + n);
                class_1799 existing = slot.method_7677();
                int max = slot.method_7676(stack);
                if (pass == 0 && !existing.method_7960() && class_1799.method_31577(existing, stack) && existing.method_7947() < max) {
                    int add = Math.min(max - existing.method_7947(), stack.method_7947());
                    existing.method_7933(add);
                    stack.method_7934(add);
                    slot.method_7668();
                    moved = true;
                } else if (pass == 1 && existing.method_7960() && slot.method_7680(stack)) {
                    slot.method_7673(stack.method_7971(max));
                    return true;
                }
            }
        }
        return moved;
    }

    /** PICKUP takes, places, merges or swaps with the carried stack; QUICK_MOVE repeats quickMoveStack while it returns the slot's item. */
    public void method_7593(int slotId, int button, class_1713 clickType, class_1657 player) {
        // The slot id must index the list and only two click types exist here; the game also takes
        // -999 for a click outside the window and handles other click types.
        class_1735 slot = field_7761.get(slotId);
        if (clickType == class_1713.QUICK_MOVE) {
            class_1799 moved = method_7601(player, slotId);
            while (!moved.method_7960() && slot.method_7677().method_31574(moved.method_7909())) moved = method_7601(player, slotId);
            return;
        }
        class_1799 inSlot = slot.method_7677();
        if (carried.method_7960()) {
            if (inSlot.method_7960()) return;
            carried = slot.method_7671(button == 0 ? inSlot.method_7947() : (inSlot.method_7947() + 1) / 2);
            slot.method_7667(player, carried);
        } else if (slot.method_7680(carried) && (inSlot.method_7960() || class_1799.method_31577(inSlot, carried))) {
            int add = Math.min(button == 0 ? carried.method_7947() : 1, slot.method_7676(carried) - inSlot.method_7947());
            if (inSlot.method_7960()) slot.method_7673(carried.method_7971(add));
            else {
                inSlot.method_7933(add);
                carried.method_7934(add);
                slot.method_7668();
            }
        } else if (!slot.method_7680(carried) && class_1799.method_31577(inSlot, carried) && !inSlot.method_7960()
                && carried.method_7947() + inSlot.method_7947() <= carried.method_7914()) {
            // In this stub, taking from a slot that refuses placement needs the whole slot stack
            // to fit onto the carried one; the game takes as many as still fit.
            carried.method_7933(slot.method_7671(inSlot.method_7947()).method_7947());
            slot.method_7667(player, inSlot);
        } else if (slot.method_7680(carried) && carried.method_7947() <= slot.method_7676(carried)) {
            slot.method_7673(carried);
            carried = inSlot;
        }
    }
}
