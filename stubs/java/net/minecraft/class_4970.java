// Stand-in for Minecraft 1.20.1's BlockBehaviour (class_4970) and its Properties (class_2251); the game is not served here.
package net.minecraft;

public abstract class class_4970 {
    protected class_4970(class_2251 properties) {}

    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    public static class class_2251 {
        public static class_2251 method_9637() { return new class_2251(); }

        public class_2251 method_31710(class_3620 color) { return this; }

        public class_2251 method_29292() { return this; }

        public class_2251 method_9629(float destroyTime, float explosionResistance) { return this; }
    }
}
