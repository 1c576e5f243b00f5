// Stand-in for Minecraft 1.20.1's MenuProvider (class_3908); the game is not served here.
package net.minecraft;

public interface class_3908 {
    class_2561 method_5476();

    class_1703 createMenu(int id, class_1661 inventory, class_1657 player);
}
