// Stand-in for Minecraft 1.20.1's Recipe (class_1860); the game is not served here.
package net.minecraft;

import java.util.List;

public interface class_1860<C extends class_1263> {
    boolean method_8115(C container, class_1937 level);

    class_1799 method_8116(C container, class_5455 registryAccess);

    List<class_1856> method_8117();
}
