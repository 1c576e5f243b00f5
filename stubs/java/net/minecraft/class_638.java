// Stand-in for Minecraft 1.20.1's ClientLevel (class_638); the game is not served here.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(String dimension, class_1863 recipes) { super(dimension, true, recipes); }
}
