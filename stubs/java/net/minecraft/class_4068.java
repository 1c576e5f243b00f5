// Stand-in for Minecraft 1.20.1's Renderable (class_4068); the game is not served here.
package net.minecraft;

public interface class_4068 {
    void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick);
}
