// Stand-in for Minecraft 1.20.1's PoseStack (class_4587) and its Pose (class_4665); the game is not served here.
package net.minecraft;

import org.joml.Matrix4f;

public class class_4587 {
    private final class_4665 last = new class_4665();

    public class_4665 method_23760() { return last; }

    public static final class class_4665 {
        private final Matrix4f pose = new Matrix4f();

        public Matrix4f method_23761() { return pose; }
    }
}
