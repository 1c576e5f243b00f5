// Stand-in for Minecraft 1.20.1's CreativeModeTab (class_1761): its builder, row, output and display items; the game is not served here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 title;
    private final class_7914 displayItems;

    private class_1761(class_2561 title, class_7914 displayItems) {
        this.title = title;
        this.displayItems = displayItems;
    }

    /**
     * Row and column are ignored here; the game's builder uses them to place the tab.
     */
    public static class_7913 method_47307(class_7915 row, int column) { return new class_7913(); }

    public class_2561 title() { return title; }

    /** The tab's entries, in the order its generator gives them. */
    public List<class_1799> displayItems() {
        List<class_1799> items = new ArrayList<>();
        displayItems.accept(new class_8128(), item -> items.add(new class_1799(item)));
        return items;
    }

    public enum class_7915 {
        field_41049
    }

    public static final class class_8128 {
    }

    @FunctionalInterface
    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 parameters, class_7704 output);
    }

    public static class class_7913 {
        private class_2561 title;
        private class_7914 displayItems;

        /**
         * The icon is dropped, while the game's builder keeps it for the tab button.
         */
        public class_7913 method_47320(Supplier<class_1799> icon) { return this; }

        public class_7913 method_47321(class_2561 title) {
            this.title = title;
            return this;
        }

        public class_7913 method_47317(class_7914 displayItems) {
            this.displayItems = displayItems;
            return this;
        }

        public class_1761 method_47324() { return new class_1761(title, displayItems); }
    }
}
