// Stand-in for Minecraft 1.20.1's BuiltInRegistries (class_7923); the game is not served here.
package net.minecraft;

import java.util.Map;

public final class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>();
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>();
    public static final class_2378<class_1761> field_44687 = new class_2378<>();
    /**
     * Only these five registries exist here, so byKey gives null for any other key; the real class
     * holds every built-in registry.
     */
    private static final Map<class_5321<?>, class_2378<?>> BY_KEY = Map.of(class_7924.field_41254, field_41175,
            class_7924.field_41197, field_41178, class_7924.field_41255, field_41181, class_7924.field_41207, field_41187,
            class_7924.field_44688, field_44687);

    @SuppressWarnings("unchecked")
    public static <T> class_2378<T> byKey(class_5321<class_2378<T>> key) { return (class_2378<T>) BY_KEY.get(key); }
}
