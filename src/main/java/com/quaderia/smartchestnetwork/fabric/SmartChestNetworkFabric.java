package com.quaderia.smartchestnetwork.fabric;

import com.quaderia.smartchestnetwork.SmartChestNetwork;

import net.fabricmc.api.ModInitializer;

// Main entrypoint ModInitializer for Fabric
public class SmartChestNetworkFabric implements ModInitializer {
    /**
     * Shared setup lives in SmartChestNetwork.init, so this Fabric entrypoint only delegates to
     * it.
     */
    @Override
    public void onInitialize() {
        // Run common initialization
        SmartChestNetwork.init();
    }
}
