// Stand-in for Minecraft 1.20.1's ResultSlot (class_1734); the game is not served here.
package net.minecraft;

public class class_1734 extends class_1735 {
    public class_1734(class_1657 player, class_8566 craftSlots, class_1263 container, int slot, int x, int y) {
        super(container, slot, x, y);
    }

    @Override public boolean method_7680(class_1799 stack) { return false; }
}
