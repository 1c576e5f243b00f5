// Stand-in for Minecraft 1.20.1's DefaultVertexFormat (class_290); the game is not served here.
package net.minecraft;

public class class_290 {
    public static final class_293 field_1576 = new class_293();
}
