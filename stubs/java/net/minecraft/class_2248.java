// Stand-in for Minecraft 1.20.1's Block (class_2248); the game is not served here.
package net.minecraft;

public class class_2248 extends class_4970 {
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(class_2251 properties) { super(properties); }

    public class_2680 method_9564() { return defaultState; }
}
