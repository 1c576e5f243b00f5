// Stand-in for Minecraft 1.20.1's TransientCraftingContainer (class_1715): tells its menu of each change; the game is not served here.
package net.minecraft;

public class class_1715 extends class_1277 implements class_8566 {
    private final class_1703 menu;

    public class_1715(class_1703 menu, int width, int height) {
        super(width * height);
        this.menu = menu;
    }

    @Override public class_1799 method_5434(int slot, int amount) {
        class_1799 part = super.method_5434(slot, amount);
        if (!part.method_7960()) menu.method_7609(this);
        return part;
    }

    @Override public void method_5447(int slot, class_1799 stack) {
        super.method_5447(slot, stack);
        menu.method_7609(this);
    }
}
