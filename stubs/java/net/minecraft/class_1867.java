// Stand-in for Minecraft 1.20.1's ShapelessRecipe (class_1867); the game is not served here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1867 implements class_3955 {
    private final class_1799 result;
    private final List<class_1856> ingredients;

    public class_1867(class_1799 result, List<class_1856> ingredients) {
        this.result = result;
        this.ingredients = ingredients;
    }

    /** Every ingredient takes one distinct grid stack, and no stack is left over. */
    @Override public boolean method_8115(class_8566 container, class_1937 level) {
        List<class_1799> stacks = new ArrayList<>();
        for (int i = 0; i < container.method_5439(); i++) {
            if (!container.method_5438(i).method_7960()) stacks.add(container.method_5438(i));
        }
        for (class_1856 ingredient : ingredients) {
            int i = 0;
            while (i < stacks.size() && !ingredient.test(stacks.get(i))) i++;
            if (i == stacks.size()) return false;
            stacks.remove(i);
        }
        return stacks.isEmpty();
    }

    @Override public class_1799 method_8116(class_8566 container, class_5455 registryAccess) { return result.method_7972(); }

    @Override public List<class_1856> method_8117() { return ingredients; }
}
