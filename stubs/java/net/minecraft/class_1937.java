// Stand-in for Minecraft 1.20.1's Level (class_1937): blocks and block entities by position; the game is not served here.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public final boolean field_9236;
    private final String dimension;
    private final class_1863 recipes;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();

    protected class_1937(String dimension, boolean clientSide, class_1863 recipes) {
        this.dimension = dimension;
        this.field_9236 = clientSide;
        this.recipes = recipes;
    }

    public String dimension() { return dimension; }

    public boolean method_8608() { return field_9236; }

    public MinecraftServer method_8503() { return null; }

    public class_1863 method_8433() { return recipes; }

    public class_5455 method_30349() { return class_5455.INSTANCE; }

    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    public class_2680 method_8320(class_2338 pos) { return blocks.get(pos); }

    public List<class_2586> blockEntities() { return new ArrayList<>(blockEntities.values()); }

    /** Sets the block (null for air), removing the old block entity and creating the new one. */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        pos = pos.method_10062();
        class_2586 old = blockEntities.remove(pos);
        if (old != null) old.method_11012();
        if (state == null) {
            blocks.remove(pos);
            return true;
        }
        blocks.put(pos, state);
        if (state.method_26204() instanceof class_2343 entityBlock) {
            class_2586 be = entityBlock.method_10123(pos, state);
            if (be != null) add(be);
        }
        return true;
    }

    public boolean method_8650(class_2338 pos, boolean isMoving) { return method_8501(pos, null); }

    /** Saves the block entity at pos to a tag and loads a new one from it, as unloading and loading its chunk does. */
    public class_2586 reloadBlockEntity(class_2338 pos) {
        class_2586 old = blockEntities.get(pos);
        class_2487 tag = old.method_38244();
        old.method_11012();
        class_2586 be = old.method_11017().method_11032(pos, old.method_11010());
        be.method_11014(tag);
        return add(be);
    }

    private class_2586 add(class_2586 be) {
        be.method_31662(this);
        blockEntities.put(be.method_11016(), be);
        return be;
    }
}
