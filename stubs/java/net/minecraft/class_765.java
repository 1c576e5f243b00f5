// Stand-in for Minecraft 1.20.1's LightTexture (class_765); the game is not served here.
package net.minecraft;

public class class_765 {
}
