// Stand-in for Minecraft 1.20.1's Registry (class_2378), with names and int ids; the game is not served here.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2378<T> {
    private final List<T> byId = new ArrayList<>();
    private final Map<class_2960, T> byName = new HashMap<>();
    private final Map<T, class_2960> keys = new HashMap<>();

    public <V extends T> V register(class_2960 name, V value) {
        if (byName.containsKey(name)) throw new IllegalStateException("Duplicate registration " + name);
        byId.add(value);
        byName.put(name, value);
        keys.put(value, name);
        return value;
    }

    public T method_10200(int id) { return id >= 0 && id < byId.size() ? byId.get(id) : null; }

    public int method_10206(T value) { return byId.indexOf(value); }

    public class_2960 method_10221(T value) { return keys.get(value); }

    /**
     * Unknown names give null in this stub, while vanilla's defaulted block and item registries
     * give their default entry instead.
     */
    public T method_10223(class_2960 name) { return byName.get(name); }
}
