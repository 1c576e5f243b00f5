// Stand-in for Fabric Loader's start: reads each fabric.mod.json, notes its mixin configs, runs the main then the client entrypoints; it is not served here.
package net.fabricmc.loader;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2966;
import net.minecraft.class_761;

public final class FabricLoader {
    public static void launch() throws Exception {
        class_2966.method_12851();
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (InputStreamReader reader = new InputStreamReader(url.openStream())) {
                mods.add(new Gson().fromJson(reader, JsonObject.class));
            }
        }
        for (JsonObject mod : mods) {
            if (mod.has("mixins")) mod.getAsJsonArray("mixins").forEach(config -> class_761.addMixinConfig(config.getAsString()));
        }
        for (String entrypoint : new String[] {"main", "client"}) {
            for (JsonObject mod : mods) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(entrypoint)) continue;
                for (JsonElement name : entrypoints.getAsJsonArray(entrypoint)) {
                    // Each entry must be a plain class name with a no-argument constructor; Fabric
                    // Loader also accepts objects with an adapter and value, and Class::member
                    // references.
                    Object instance = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                    if (entrypoint.equals("main")) ((ModInitializer) instance).onInitialize();
                    else ((ClientModInitializer) instance).onInitializeClient();
                }
            }
        }
    }
}
