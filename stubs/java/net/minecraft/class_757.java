// Stand-in for Minecraft 1.20.1's GameRenderer (class_757); no shaders here; the game is not served here.
package net.minecraft;

public class class_757 {
    public static Object method_34540() { return null; }
}
