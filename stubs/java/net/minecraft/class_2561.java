// Stand-in for Minecraft 1.20.1's Component (class_2561); the game is not served here.
package net.minecraft;

import net.minecraft.network.chat.Component;

public interface class_2561 {
    String getString();

    static Component method_43471(String key) { return new Component(key); }
}
