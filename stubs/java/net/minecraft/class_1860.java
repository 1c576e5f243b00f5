// Stand-in for Minecraft 1.20.1's Recipe (class_1860); the game is not served here.
package net.minecraft;

import java.util.List;

public interface class_1860<C extends class_1263> {
    boolean method_8115(C container, class_1937 level);

    class_1799 method_8116(C container, class_5455 registryAccess);

    List<class_1856> method_8117();

    /** Per grid slot, the container its item leaves behind, or an empty stack. */
    default class_2371<class_1799> method_8111(C container) {
        class_2371<class_1799> remainders = class_2371.method_10213(container.method_5439(), class_1799.field_8037);
        for (int i = 0; i < remainders.size(); i++) {
            class_1799 stack = container.method_5438(i);
            if (!stack.method_7960() && stack.method_7909().method_7858() != null) remainders.set(i, new class_1799(stack.method_7909().method_7858()));
        }
        return remainders;
    }
}
