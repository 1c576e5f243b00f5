// Stand-in for Minecraft 1.20.1's Screen (class_437); the game is not served here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_364, class_4068 {
    /** The shift key's state, set by whoever drives the screen. */
    public static boolean shiftDown;
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected final class_327 field_22793 = new class_327();
    public int field_22789;
    public int field_22790;
    private final List<class_4068> renderables = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) { this.field_22785 = title; }

    public final void method_25423(class_310 minecraft, int width, int height) {
        field_22787 = minecraft;
        field_22789 = width;
        field_22790 = height;
        renderables.clear();
        method_25426();
    }

    protected void method_25426() {}

    public void method_25393() {}

    @Override public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        for (class_4068 renderable : renderables) renderable.method_25394(graphics, mouseX, mouseY, partialTick);
    }

    /**
     * Draws nothing in this stub, where the game darkens the screen behind it.
     */
    public void method_25420(class_332 graphics) {}

    protected <T extends class_364 & class_4068> T method_37063(T widget) {
        renderables.add(widget);
        return widget;
    }

    public void method_25395(class_364 listener) {
        if (focused != null) focused.method_25365(false);
        focused = listener;
        if (listener != null) listener.method_25365(true);
    }

    @Override public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Only Escape (256) is handled here, where the game also moves focus with Tab.
        if (keyCode != 256) return false;
        method_25419();
        return true;
    }

    public void method_25419() { field_22787.method_1507(null); }

    /**
     * Reads the static flag, where the game asks the keyboard itself.
     */
    public static boolean method_25442() { return shiftDown; }
}
