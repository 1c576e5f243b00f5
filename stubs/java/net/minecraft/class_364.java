// Stand-in for Minecraft 1.20.1's GuiEventListener (class_364); the game is not served here.
package net.minecraft;

public interface class_364 {
    default boolean method_25402(double mouseX, double mouseY, int button) { return false; }

    default boolean method_25406(double mouseX, double mouseY, int button) { return false; }

    default boolean method_25403(double mouseX, double mouseY, int button, double dragX, double dragY) { return false; }

    default boolean method_25401(double mouseX, double mouseY, double delta) { return false; }

    default boolean method_25404(int keyCode, int scanCode, int modifiers) { return false; }

    default boolean method_25400(char codePoint, int modifiers) { return false; }

    default void method_25365(boolean focused) {}

    default boolean method_25370() { return false; }
}
