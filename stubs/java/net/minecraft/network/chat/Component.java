// Stand-in for Minecraft 1.20.1's Component under its Mojang name: a translatable text read from assets/*/lang/en_us.json; the game is not served here.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.class_2561;

public class Component implements class_2561 {
    private static Map<String, String> language;
    private final String key;

    public Component(String key) { this.key = key; }

    /**
     * Texts come always from en_us in every assets folder on the class path, where the game uses
     * the chosen language from resource packs; an unknown key shows itself in both.
     */
    @Override public String getString() { return language().getOrDefault(key, key); }

    @Override public String toString() { return getString(); }

    @SuppressWarnings("unchecked")
    private static synchronized Map<String, String> language() {
        if (language != null) return language;
        language = new HashMap<>();
        try {
            Enumeration<URL> roots = Component.class.getClassLoader().getResources("assets");
            while (roots.hasMoreElements()) {
                try (Stream<Path> namespaces = Files.list(Path.of(roots.nextElement().toURI()))) {
                    for (Path file : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
                        try (Reader reader = Files.newBufferedReader(file)) {
                            language.putAll(new Gson().fromJson(reader, Map.class));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Language files could not be read", e);
        }
        return language;
    }
}
