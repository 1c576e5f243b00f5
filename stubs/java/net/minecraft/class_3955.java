// Stand-in for Minecraft 1.20.1's CraftingRecipe (class_3955); the game is not served here.
package net.minecraft;

public interface class_3955 extends class_1860<class_8566> {
}
