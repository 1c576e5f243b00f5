// Stand-in for Minecraft 1.20.1's BufferBuilder (class_287): keeps the vertices and their colours; the game is not served here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_287 {
    /** x, y, z, r, g, b, a of one vertex. */
    private final List<float[]> vertices = new ArrayList<>();
    private float[] current;
    private class_293.class_5596 mode;

    public void method_1328(class_293.class_5596 mode, class_293 format) {
        this.mode = mode;
        vertices.clear();
    }

    public class_287 method_22912(double x, double y, double z) {
        current = new float[] {(float) x, (float) y, (float) z, 1, 1, 1, 1};
        return this;
    }

    public class_287 method_22915(float r, float g, float b, float a) {
        System.arraycopy(new float[] {r, g, b, a}, 0, current, 3, 4);
        return this;
    }

    public void method_1344() { vertices.add(current); }

    public class_7433 method_1326() { return new class_7433(mode, List.copyOf(vertices)); }

    public record class_7433(class_293.class_5596 mode, List<float[]> vertices) {}
}
