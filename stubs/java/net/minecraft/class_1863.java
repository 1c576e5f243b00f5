// Stand-in for Minecraft 1.20.1's RecipeManager (class_1863); the game is not served here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_1863 {
    private final List<class_1860<?>> crafting = new ArrayList<>();

    public void add(class_3955 recipe) { crafting.add(recipe); }

    @SuppressWarnings("unchecked")
    public <C extends class_1263, T extends class_1860<C>> Optional<T> method_8132(class_3956<T> type, C container, class_1937 level) {
        // Only crafting recipes are kept, so any other type finds nothing.
        if (type != class_3956.field_17545) return Optional.empty();
        return crafting.stream().map(recipe -> (T) recipe).filter(recipe -> recipe.method_8115(container, level)).findFirst();
    }
}
