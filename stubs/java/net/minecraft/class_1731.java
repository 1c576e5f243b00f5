// Stand-in for Minecraft 1.20.1's ResultContainer (class_1731): one stack, whatever index it is given; the game is not served here.
package net.minecraft;

public class class_1731 implements class_1263 {
    private class_1799 item = class_1799.field_8037;

    @Override public int method_5439() { return 1; }

    @Override public class_1799 method_5438(int slot) { return item; }

    @Override public class_1799 method_5434(int slot, int amount) {
        class_1799 taken = item;
        item = class_1799.field_8037;
        return taken;
    }

    @Override public void method_5447(int slot, class_1799 stack) { item = stack; }

    @Override public void method_5431() {}

    @Override public boolean method_5443(class_1657 player) { return true; }
}
