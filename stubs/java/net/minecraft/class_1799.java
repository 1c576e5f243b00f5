// Stand-in for Minecraft 1.20.1's ItemStack (class_1799); the game is not served here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stacks here hold only an item and a count, with no NBT tag, so copying, saving and loading keep
 * nothing more, unlike Minecraft's ItemStack.
 */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    /**
     * An empty stack gives null here, where Minecraft gives the air item.
     */
    public class_1792 method_7909() { return method_7960() ? null : item; }

    public int method_7947() { return method_7960() ? 0 : count; }

    public void method_7939(int count) { this.count = count; }

    public boolean method_7960() { return item == null || count <= 0; }

    public class_1799 method_7972() { return method_7960() ? field_8037 : new class_1799(item, count); }

    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 part = taken <= 0 ? field_8037 : new class_1799(item, taken);
        if (taken > 0) count -= taken;
        return part;
    }

    public void method_7933(int amount) { count += amount; }

    public void method_7934(int amount) { count -= amount; }

    public int method_7914() { return method_7960() ? 64 : item.method_7882(); }

    public boolean method_31574(class_1792 other) { return method_7909() == other; }

    public static boolean method_31577(class_1799 a, class_1799 b) { return a.method_7909() == b.method_7909(); }

    public class_2487 method_7953(class_2487 tag) {
        tag.putString("id", class_7923.field_41178.method_10221(item).toString());
        tag.putInt("Count", count);
        return tag;
    }

    public static class_1799 method_7915(class_2487 tag) {
        class_1792 item = class_7923.field_41178.method_10223(new class_2960(tag.getString("id")));
        return item == null ? field_8037 : new class_1799(item, tag.getInt("Count"));
    }

    public List<class_2561> method_7950(class_1657 player, class_1836 flag) {
        List<class_2561> lines = new ArrayList<>(List.of(item.method_7848()));
        item.method_7851(this, player == null ? null : player.method_37908(), lines, flag);
        return lines;
    }

    @Override public String toString() { return method_7960() ? "empty" : count + " " + item.method_7848().getString(); }
}
