// Stand-in for Minecraft 1.20.1's Ingredient (class_1856); the game is not served here.
package net.minecraft;

public class class_1856 {
    private final class_1799[] items;

    private class_1856(class_1799[] items) { this.items = items; }

    public static class_1856 method_8091(class_1935... items) {
        class_1799[] stacks = new class_1799[items.length];
        for (int i = 0; i < items.length; i++) stacks[i] = new class_1799(items[i]);
        return new class_1856(stacks);
    }

    public boolean method_8103() { return items.length == 0; }

    public class_1799[] method_8105() { return items; }

    /**
     * With no items this never matches; Minecraft's matches an empty stack.
     */
    public boolean test(class_1799 stack) {
        for (class_1799 item : items) {
            if (!stack.method_7960() && stack.method_31574(item.method_7909())) return true;
        }
        return false;
    }
}
