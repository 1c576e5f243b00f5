// Stand-in for Minecraft 1.20.1's Font (class_327); the game is not served here.
package net.minecraft;

public class class_327 {
}
