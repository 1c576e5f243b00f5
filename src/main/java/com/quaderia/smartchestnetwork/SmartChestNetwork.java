/*
 * Sets up the mod: it loads config, registers content and networking, then hooks block place and
 * break events on the server. Each place or break flags every registered controller in the same
 * level whose scan radius covers that position, so its container list is rebuilt on its next tick.
 */
package com.quaderia.smartchestnetwork;

import com.quaderia.smartchestnetwork.block.entity.NetworkControllerBlockEntity;
import com.quaderia.smartchestnetwork.config.ModConfig;
import com.quaderia.smartchestnetwork.networking.ModNetworking;
import com.quaderia.smartchestnetwork.registry.ModBlockEntities;
import com.quaderia.smartchestnetwork.registry.ModBlocks;
import com.quaderia.smartchestnetwork.registry.ModItems;
import com.quaderia.smartchestnetwork.registry.ModMenuTypes;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.BlockEvent;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmartChestNetwork {
    public static final String MOD_ID = "smartchestnetwork";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static void init() {
        LOGGER.info("Initializing Smart Chest Network Mod...");
        
        ModConfig.load();

        // Register Content
        ModBlocks.register();
        ModItems.register();
        ModBlockEntities.register();
        ModMenuTypes.register();
        ModNetworking.register();

        // Register Real-Time Rescan Events
        BlockEvent.PLACE.register((level, pos, state, entity) -> {
            if (!level.method_8608()) {
                triggerNearbyRescans(level, pos);
            }
            return EventResult.pass();
        });
        BlockEvent.BREAK.register((level, pos, state, player, exp) -> {
            if (!level.method_8608()) {
                triggerNearbyRescans(level, pos);
            }
            return EventResult.pass();
        });

        LOGGER.info("Smart Chest Network Mod Initialized successfully!");
    }

    /**
     * Compares squared distances, so no square root is needed: with radius 16 the limit is 256, so
     * a block 10 east and 12 up (100 + 144 = 244) triggers a rescan, while one 16 east and 1 up
     * (256 + 1 = 257) does not.
     */
    private static void triggerNearbyRescans(class_1937 level, class_2338 pos) {
        for (NetworkControllerBlockEntity controller : NetworkControllerBlockEntity.ACTIVE_CONTROLLERS) {
            if (controller.method_10997() == level) {
                double distanceSq = controller.method_11016().method_10262(pos);
                int radius = controller.getScanRadius();
                if (distanceSq <= radius * radius) {
                    controller.markNeedsRescan();
                }
            }
        }
    }
}
