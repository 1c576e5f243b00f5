// Stand-in for Minecraft 1.20.1's CompoundTag (class_2487); the game is not served here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new HashMap<>();

    @Override public byte method_10711() { return 10; }

    public boolean method_10545(String key) { return values.containsKey(key); }

    public class_2520 method_10566(String key, class_2520 tag) { return (class_2520) values.put(key, tag); }

    public class_2499 method_10554(String key, int type) {
        if (values.get(key) instanceof class_2499 list && (list.isEmpty() || list.get(0).method_10711() == type)) return list;
        return new class_2499();
    }

    public void putString(String key, String value) { values.put(key, value); }

    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }

    public void putInt(String key, int value) { values.put(key, value); }

    /**
     * Only a value stored by putInt counts here; Minecraft's also reads other number tags, such as
     * bytes.
     */
    public int getInt(String key) { return values.get(key) instanceof Integer i ? i : 0; }
}
