/*
 * Keeps the block positions to highlight on the client and turns the configured hex colour into
 * red, green and blue floats. setHighlights replaces the list as a whole behind synchronized
 * accessors. Each colour getter parses ModConfig.espColorHex again.
 */
package com.quaderia.smartchestnetwork.client.render;

import com.quaderia.smartchestnetwork.config.ModConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2338;

public class ClientChestHighlightManager {

    private static final List<class_2338> HIGHLIGHTS = new ArrayList<>();

    /**
     * Replaces the list rather than merging, so an empty list clears every highlight.
     */
    public static synchronized void setHighlights(List<class_2338> posList) {
        HIGHLIGHTS.clear();
        HIGHLIGHTS.addAll(posList);
    }

    public static synchronized List<class_2338> getHighlights() {
        return HIGHLIGHTS;
    }

    public static synchronized boolean hasHighlights() {
        return !HIGHLIGHTS.isEmpty();
    }

    public static float getEspColorRed() {
        return parseColor(0);
    }

    public static float getEspColorGreen() {
        return parseColor(1);
    }

    public static float getEspColorBlue() {
        return parseColor(2);
    }

    /**
     * For "#FF8000" color is 0xFF8000, so red=255 gives 1.0, green=128 about 0.502 and blue 0.0.
     * Text that is not hex or is too large for an int throws, and the fallback below is used.
     */
    private static float parseColor(int index) {
        try {
            String hex = ModConfig.espColorHex.replace("#", "");
            int color = Integer.parseInt(hex, 16);
            int r = (color >> 16) & 0xFF;
            int g = (color >> 8) & 0xFF;
            int b = color & 0xFF;
            switch (index) {
                case 0: return r / 255.0f;
                case 1: return g / 255.0f;
                case 2: return b / 255.0f;
                default: return 1.0f;
            }
        } catch (Exception ignored) {}
        // Fallback colour when the configured hex value cannot be parsed
        return (index == 0) ? 1.0f : (index == 1 ? 0.65f : (index == 2 ? 0.0f : 1.0f));
    }
}
