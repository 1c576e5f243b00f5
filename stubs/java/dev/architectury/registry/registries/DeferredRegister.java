// Stand-in for Architectury API 9's DeferredRegister: entries go into the registry, by name and id, when register() runs; it is not served here.
package dev.architectury.registry.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public class DeferredRegister<T> {
    private final String modId;
    private final class_5321<class_2378<T>> key;
    private final List<Entry<? extends T>> entries = new ArrayList<>();

    private DeferredRegister(String modId, class_5321<class_2378<T>> key) {
        this.modId = modId;
        this.key = key;
    }

    public static <T> DeferredRegister<T> create(String modId, class_5321<class_2378<T>> key) { return new DeferredRegister<>(modId, key); }

    public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> supplier) {
        Entry<R> entry = new Entry<>(new class_2960(modId, id), supplier);
        entries.add(entry);
        return entry;
    }

    public void register() {
        for (Entry<? extends T> entry : entries) entry.register(class_7923.byKey(key));
    }

    /**
     * Entry offers only get(); Architectury's RegistrySupplier also has getId() and isPresent().
     */
    private static final class Entry<R> implements RegistrySupplier<R> {
        private final class_2960 id;
        private final Supplier<? extends R> supplier;
        private R value;

        private Entry(class_2960 id, Supplier<? extends R> supplier) {
            this.id = id;
            this.supplier = supplier;
        }

        private <T> void register(class_2378<T> registry) {
            value = supplier.get();
            @SuppressWarnings("unchecked") T registered = (T) value;
            registry.register(id, registered);
        }

        @Override public R get() {
            if (value == null) throw new IllegalStateException("Registry entry not present: " + id);
            return value;
        }
    }
}
