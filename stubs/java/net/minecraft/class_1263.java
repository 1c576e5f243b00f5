// Stand-in for Minecraft 1.20.1's Container (class_1263); the game is not served here.
package net.minecraft;

public interface class_1263 {
    int method_5439();

    class_1799 method_5438(int slot);

    class_1799 method_5434(int slot, int amount);

    void method_5447(int slot, class_1799 stack);

    void method_5431();

    default int method_5444() { return 64; }

    boolean method_5443(class_1657 player);
}
