// Stand-in for Minecraft 1.20.1's ClickType (class_1713); the game is not served here.
package net.minecraft;

public enum class_1713 {
    PICKUP, QUICK_MOVE
}
