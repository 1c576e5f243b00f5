// Stand-in for Minecraft 1.20.1's BlockEntity (class_2586); the game is not served here.
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    private final class_2680 blockState;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private boolean removed;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos.method_10062();
        this.blockState = state;
    }

    public class_1937 method_10997() { return field_11863; }

    public void method_31662(class_1937 level) { field_11863 = level; }

    public class_2338 method_11016() { return field_11867; }

    public class_2680 method_11010() { return blockState; }

    public class_2591<?> method_11017() { return type; }

    /**
     * Does nothing here; Minecraft's marks the chunk for saving and updates comparator neighbours.
     */
    public void method_5431() {}

    public boolean method_11015() { return removed; }

    public void method_11012() { removed = true; }

    public void method_11014(class_2487 tag) {}

    protected void method_11007(class_2487 tag) {}

    public class_2487 method_38244() {
        class_2487 tag = new class_2487();
        method_11007(tag);
        return tag;
    }
}
