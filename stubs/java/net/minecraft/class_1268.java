// Stand-in for Minecraft 1.20.1's InteractionHand (class_1268); the game is not served here.
package net.minecraft;

public enum class_1268 {
    field_5808
}
