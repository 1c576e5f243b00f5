// Stand-in for Minecraft 1.20.1's Container (class_1263); the game is not served here.
package net.minecraft;

public interface class_1263 {
    int method_5439();

    class_1799 method_5438(int slot);

    class_1799 method_5434(int slot, int amount);

    void method_5447(int slot, class_1799 stack);

    void method_5431();

    default int method_5444() { return 64; }

    default boolean method_5437(int slot, class_1799 stack) { return true; }

    default int method_18861(class_1792 item) {
        int total = 0;
        for (int i = 0; i < method_5439(); i++) total += method_5438(i).method_31574(item) ? method_5438(i).method_7947() : 0;
        return total;
    }

    boolean method_5443(class_1657 player);
}
