// Stand-in for Minecraft 1.20.1's VertexFormat (class_293) and its Mode (class_5596); the game is not served here.
package net.minecraft;

public class class_293 {
    public enum class_5596 {
        field_29344
    }
}
