// Stand-in for Minecraft 1.20.1's BlockPos (class_2338) and MutableBlockPos (class_2339); the game is not served here.
package net.minecraft;

public class class_2338 {
    protected int x;
    protected int y;
    protected int z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() { return x; }

    public int method_10264() { return y; }

    public int method_10260() { return z; }

    public class_2338 method_10062() { return this; }

    public double method_10262(class_2338 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** x in the top 26 bits, z in the next 26, y in the low 12. */
    public long method_10063() { return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF); }

    public static class_2338 method_10092(long packed) {
        return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    @Override public boolean equals(Object o) { return o instanceof class_2338 p && p.x == x && p.y == y && p.z == z; }

    @Override public int hashCode() { return (y + z * 31) * 31 + x; }

    /**
     * Prints (x, y, z) here, not Minecraft's BlockPos{x=…, y=…, z=…} form.
     */
    @Override public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }

    public static class class_2339 extends class_2338 {
        public class_2339() { super(0, 0, 0); }

        public class_2339 method_10103(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        @Override public class_2338 method_10062() { return new class_2338(x, y, z); }
    }
}
