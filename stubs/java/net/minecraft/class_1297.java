// Stand-in for Minecraft 1.20.1's Entity (class_1297); the game is not served here.
package net.minecraft;

public abstract class class_1297 {
    private final class_1937 level;
    private final class_243 position = new class_243(0.5, 64, 0.5);

    protected class_1297(class_1937 level) { this.level = level; }

    public class_1937 method_37908() { return level; }

    public class_243 method_19538() { return position; }
}
