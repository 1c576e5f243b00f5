// Stand-in for Minecraft 1.20.1's BlockItem (class_1747); the game is not served here.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1793 properties) {
        super(properties);
        this.block = block;
    }

    @Override public String method_7876() {
        class_2960 key = class_7923.field_41175.method_10221(block);
        return "block." + key.method_12836() + "." + key.method_12832();
    }
}
