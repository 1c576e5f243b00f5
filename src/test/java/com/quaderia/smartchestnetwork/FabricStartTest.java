/*
 * Starts the mod through Fabric and checks the registry entries for the controller and the three
 * upgrades, the default config file, the creative tab's order and title, and that using the
 * controller opens its screen. The config test also shows that a key absent from the file keeps
 * its value and that a file which fails to parse changes no setting.
 */
package com.quaderia.smartchestnetwork;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quaderia.smartchestnetwork.block.NetworkControllerBlock;
import com.quaderia.smartchestnetwork.client.screen.NetworkControllerScreen;
import com.quaderia.smartchestnetwork.config.ModConfig;
import com.quaderia.smartchestnetwork.registry.ModItems;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class FabricStartTest extends GameTest {
    static final Path CONFIG = Path.of("config/smartchestnetwork.json");

    @Test
    void fabricStartRegistersEverythingAndTheScreenOpens() throws Exception {
        class_2960 id = new class_2960("smartchestnetwork", "network_controller");
        assertInstanceOf(NetworkControllerBlock.class, class_7923.field_41175.method_10223(id));
        assertTrue(class_7923.field_41181.method_10223(id) != null && class_7923.field_41187.method_10223(id) != null);
        for (String item : List.of("network_controller", "range_upgrade", "interdimensional_link_upgrade", "smart_sorter_upgrade")) {
            assertTrue(class_7923.field_41178.method_10223(new class_2960("smartchestnetwork", item)) != null, item);
        }
        assertTrue(Files.readString(CONFIG).contains("\"scanRadius\": 16"));
        assertInstanceOf(NetworkControllerScreen.class, open());
    }

    @Test
    void configKeepsDefaultsForAbsentKeysAndUnreadableFiles() throws Exception {
        try {
            Files.writeString(CONFIG, "{\"scanRadius\": 20}");
            ModConfig.load();
            assertEquals(20, controller().getScanRadius());
            assertEquals("#FFA500", ModConfig.espColorHex);
            // "wide" is not a number, so parsing fails; espColorHex staying "#FFA500" instead of
            // "#00FF00" shows neither value was applied.
            Files.writeString(CONFIG, "{\"scanRadius\": \"wide\", \"espColorHex\": \"#00FF00\"}");
            ModConfig.load();
            assertEquals(20, ModConfig.scanRadius);
            assertEquals("#FFA500", ModConfig.espColorHex);
        } finally {
            Files.delete(CONFIG);
            // ModConfig.Values takes its defaults from the current settings, so scanRadius must be
            // back at 16 before load rewrites the deleted file, or the file would be written with
            // 20.
            ModConfig.scanRadius = 16;
            ModConfig.load();
        }
        assertTrue(Files.readString(CONFIG).contains("\"espColorHex\": \"#FFA500\""));
    }

    @Test
    void creativeTabListsControllerThenUpgrades() {
        List<String> names = ModItems.TAB.get().displayItems().stream().map(class_1799::toString).toList();
        assertEquals(List.of("1 Network Controller", "1 Range Upgrade", "1 Interdimensional Link Upgrade", "1 Smart Sorter Upgrade"), names);
        assertEquals("Smart Chest Network", ModItems.TAB.get().title().getString());
    }
}
