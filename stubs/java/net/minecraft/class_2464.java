// Stand-in for Minecraft 1.20.1's RenderShape (class_2464); the game is not served here.
package net.minecraft;

public enum class_2464 {
    field_11455, field_11458
}
