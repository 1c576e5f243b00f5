// Stand-in for Minecraft 1.20.1's Inventory (class_1661): a player's 36 slots; the game is not served here.
package net.minecraft;

public class class_1661 extends class_1277 {
    public final class_1657 field_7546;

    public class_1661(class_1657 player) {
        super(36);
        this.field_7546 = player;
    }

    /** Shrinks the stack by what was stored; true when all of it went in. */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        stack.method_7939(method_5491(stack).method_7947());
        return stack.method_7960();
    }
}
