// Stand-in for Minecraft 1.20.1's RegistryAccess (class_5455); the game is not served here.
package net.minecraft;

public interface class_5455 {
    class_5455 INSTANCE = new class_5455() {};
}
