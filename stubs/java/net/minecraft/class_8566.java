// Stand-in for Minecraft 1.20.1's CraftingContainer (class_8566); the game is not served here.
package net.minecraft;

public interface class_8566 extends class_1263 {
}
