// Stand-in for Minecraft 1.20.1's ChestBlockEntity (class_2595): 27 slots; the game is not served here.
package net.minecraft;

public class class_2595 extends class_2586 implements class_1263 {
    private final class_1277 items = new class_1277(27);

    public class_2595(class_2338 pos, class_2680 state) { super(class_2966.CHEST_ENTITY, pos, state); }

    @Override public int method_5439() { return items.method_5439(); }

    @Override public class_1799 method_5438(int slot) { return items.method_5438(slot); }

    @Override public class_1799 method_5434(int slot, int amount) { return items.method_5434(slot, amount); }

    @Override public void method_5447(int slot, class_1799 stack) { items.method_5447(slot, stack); }

    /**
     * Always true here; Minecraft's requires the player near a chest that is still in place.
     */
    @Override public boolean method_5443(class_1657 player) { return true; }
}
