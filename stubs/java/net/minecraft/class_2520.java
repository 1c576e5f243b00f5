// Stand-in for Minecraft 1.20.1's Tag (class_2520); the game is not served here.
package net.minecraft;

public interface class_2520 {
    byte method_10711();
}
