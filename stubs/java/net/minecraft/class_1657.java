// Stand-in for Minecraft 1.20.1's Player (class_1657); the game is not served here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Inventory;

public abstract class class_1657 extends class_1297 {
    public final Inventory inventory = new Inventory(this);
    /** What the player dropped, for a run to read. */
    public final List<class_1799> dropped = new ArrayList<>();
    public final class_1703 field_7498 = new class_1703(null, 0) {
        @Override public class_1799 method_7601(class_1657 player, int index) { return class_1799.field_8037; }

        @Override public boolean method_7597(class_1657 player) { return true; }
    };
    public class_1703 field_7512 = field_7498;

    protected class_1657(class_1937 level) { super(level); }

    public class_1661 method_31548() { return inventory; }

    public void method_7328(class_1799 stack, boolean includeThrowerName) {
        if (!stack.method_7960()) dropped.add(stack.method_7972());
    }

    public void method_7346() {
        field_7512.method_7595(this);
        field_7512 = field_7498;
    }
}
