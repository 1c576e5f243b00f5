// Stand-in for Minecraft 1.20.1's MenuType (class_3917); the game is not served here.
package net.minecraft;

public class class_3917<T extends class_1703> {
}
