package com.quaderia.smartchestnetwork.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quaderia.smartchestnetwork.SmartChestNetwork;

import dev.architectury.platform.Platform;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Settings read from smartchestnetwork.json in the config folder. A key the file lacks keeps its
 * default, and a missing file is written with the defaults.
 */
public class ModConfig {
    public static int scanRadius = 16;
    public static String espColorHex = "#FFA500";

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static void load() {
        Path file = Platform.getConfigFolder().resolve("smartchestnetwork.json");
        try {
            if (Files.notExists(file)) {
                Files.createDirectories(file.getParent());
                Files.writeString(file, GSON.toJson(new Values()));
                return;
            }
            // Both values are read before either is set, so a file that fails to parse changes nothing.
            Values values = GSON.fromJson(Files.readString(file), Values.class);
            scanRadius = values.scanRadius;
            espColorHex = values.espColorHex;
        } catch (IOException | RuntimeException e) {
            SmartChestNetwork.LOGGER.warn("Could not read {}, keeping the defaults", file, e);
        }
    }

    /**
     * Gson fills only the keys present, so the others keep the current values.
     */
    private static class Values {
        int scanRadius = ModConfig.scanRadius;
        String espColorHex = ModConfig.espColorHex;
    }
}
