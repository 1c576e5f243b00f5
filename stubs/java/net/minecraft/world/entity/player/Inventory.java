// Stand-in for Minecraft 1.20.1's Inventory under its Mojang name, the type of every player's inventory; the game is not served here.
package net.minecraft.world.entity.player;

import net.minecraft.class_1657;
import net.minecraft.class_1661;

public class Inventory extends class_1661 {
    public Inventory(class_1657 player) { super(player); }
}
