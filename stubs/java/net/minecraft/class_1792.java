// Stand-in for Minecraft 1.20.1's Item (class_1792) and its Properties (class_1793); the game is not served here.
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
    private final int maxStackSize;
    private final class_1792 craftingRemainingItem;

    public class_1792(class_1793 properties) {
        this.maxStackSize = properties.maxStackSize;
        this.craftingRemainingItem = properties.craftingRemainingItem;
    }

    @Override public class_1792 method_8389() { return this; }

    public int method_7882() { return maxStackSize; }

    /** What a crafting grid keeps of this item once it is used, such as an empty bottle; null for nothing. */
    public class_1792 method_7858() { return craftingRemainingItem; }

    public String method_7876() {
        class_2960 key = class_7923.field_41178.method_10221(this);
        return "item." + key.method_12836() + "." + key.method_12832();
    }

    public class_2561 method_7848() { return class_2561.method_43471(method_7876()); }

    public void method_7851(class_1799 stack, class_1937 level, List<class_2561> tooltip, class_1836 flag) {}

    public static class class_1793 {
        private int maxStackSize = 64;
        private class_1792 craftingRemainingItem;

        public class_1793 method_7896(class_1792 craftingRemainingItem) {
            this.craftingRemainingItem = craftingRemainingItem;
            return this;
        }

        public class_1793 method_7889(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
