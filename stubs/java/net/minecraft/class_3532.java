// Stand-in for Minecraft 1.20.1's Mth (class_3532); the game is not served here.
package net.minecraft;

public final class class_3532 {
    public static float method_15363(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
}
