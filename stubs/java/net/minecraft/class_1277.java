// Stand-in for Minecraft 1.20.1's SimpleContainer (class_1277), with its tag round trip; the game is not served here.
package net.minecraft;

import java.util.Arrays;

public class class_1277 implements class_1263 {
    private final class_1799[] items;

    public class_1277(int size) {
        items = new class_1799[size];
        Arrays.fill(items, class_1799.field_8037);
    }

    @Override public int method_5439() { return items.length; }

    @Override public class_1799 method_5438(int slot) { return slot >= 0 && slot < items.length ? items[slot] : class_1799.field_8037; }

    @Override public class_1799 method_5434(int slot, int amount) {
        class_1799 part = method_5438(slot).method_7971(amount);
        if (!part.method_7960()) method_5431();
        return part;
    }

    @Override public void method_5447(int slot, class_1799 stack) {
        items[slot] = stack;
        if (stack.method_7947() > method_5444()) stack.method_7939(method_5444());
        method_5431();
    }

    /**
     * This does nothing here; the game's SimpleContainer calls its listeners on each change.
     */
    @Override public void method_5431() {}

    @Override public boolean method_5443(class_1657 player) { return true; }

    /** Tops up stacks of the same item, then fills empty slots; returns what didn't fit. */
    public class_1799 method_5491(class_1799 stack) {
        class_1799 rest = stack.method_7972();
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < items.length && !rest.method_7960(); i++) {
                class_1799 existing = items[i];
                int max = Math.min(method_5444(), rest.method_7914());
                if (pass == 0 && class_1799.method_31577(existing, rest) && !existing.method_7960()) {
                    int moved = Math.min(rest.method_7947(), max - existing.method_7947());
                    if (moved > 0) {
                        existing.method_7933(moved);
                        rest.method_7934(moved);
                        method_5431();
                    }
                } else if (pass == 1 && existing.method_7960()) {
                    method_5447(i, rest.method_7971(max));
                }
            }
        }
        return rest.method_7960() ? class_1799.field_8037 : rest;
    }

    /** As in the game: the saved stacks are added back in order, so their slot numbers are not kept. */
    public void method_7659(class_2499 list) {
        Arrays.fill(items, class_1799.field_8037);
        for (int i = 0; i < list.size(); i++) {
            class_1799 stack = class_1799.method_7915(list.method_10602(i));
            if (!stack.method_7960()) method_5491(stack);
        }
    }

    public class_2499 method_7660() {
        class_2499 list = new class_2499();
        for (class_1799 stack : items) {
            if (!stack.method_7960()) list.add(stack.method_7953(new class_2487()));
        }
        return list;
    }
}
