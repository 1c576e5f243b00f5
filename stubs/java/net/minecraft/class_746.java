// Stand-in for Minecraft 1.20.1's LocalPlayer (class_746), the client's player; the game is not served here.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_638 level) { super(level); }

    /** Tells the server the container closed, then closes it here, as the game does. */
    @Override public void method_7346() {
        class_310.method_1551().server.player.method_7346();
        field_7512 = field_7498;
        class_310.method_1551().method_1507(null);
    }
}
