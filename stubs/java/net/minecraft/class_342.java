// Stand-in for Minecraft 1.20.1's EditBox (class_342): focus by click, typing, backspace, max length and a responder; the game is not served here.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 implements class_364, class_4068 {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private String value = "";
    private int maxLength = 32;
    private boolean visible = true;
    private boolean focused;
    private class_2561 hint;
    private Consumer<String> responder;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void method_1880(int maxLength) { this.maxLength = maxLength; }

    /**
     * Ignored in this stub, where the game toggles the box's border.
     */
    public void method_1858(boolean bordered) {}

    public void method_1862(boolean visible) { this.visible = visible; }

    public void method_1868(int color) {}

    public void method_47404(class_2561 hint) { this.hint = hint; }

    public void method_1863(Consumer<String> responder) { this.responder = responder; }

    public void method_1852(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (responder != null) responder.accept(value);
    }

    @Override public boolean method_25402(double mouseX, double mouseY, int button) {
        focused = visible && mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
        return focused;
    }

    @Override public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Only backspace (259) is handled here; the game's EditBox also moves the cursor, deletes
        // forward and takes shortcuts.
        if (!focused || keyCode != 259 || value.isEmpty()) return false;
        method_1852(value.substring(0, value.length() - 1));
        return true;
    }

    @Override public boolean method_25400(char codePoint, int modifiers) {
        if (!focused || codePoint < ' ') return false;
        // Characters are always appended at the end, where the game inserts them at the cursor.
        if (value.length() < maxLength) method_1852(value + codePoint);
        return true;
    }

    @Override public void method_25365(boolean focused) { this.focused = focused; }

    @Override public boolean method_25370() { return focused; }

    @Override public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        if (visible) graphics.method_51433(null, value.isEmpty() && !focused && hint != null ? hint.getString() : value, x + 4, y + 2, 0xFFFFFF, true);
    }
}
