// Stand-in for Minecraft 1.20.1's BufferUploader (class_286): keeps the last buffer drawn; the game is not served here.
package net.minecraft;

public class class_286 {
    public static class_287.class_7433 lastDrawn;

    public static void method_43433(class_287.class_7433 buffer) { lastDrawn = buffer; }
}
