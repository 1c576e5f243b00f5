package com.quaderia.smartchestnetwork.fabric.client;

import com.quaderia.smartchestnetwork.client.screen.NetworkControllerScreen;
import com.quaderia.smartchestnetwork.networking.ModNetworking;
import com.quaderia.smartchestnetwork.registry.ModMenuTypes;

import dev.architectury.registry.menu.MenuRegistry;

import net.fabricmc.api.ClientModInitializer;

public class SmartChestNetworkFabricClient implements ClientModInitializer {
    /**
     * Packet receivers are registered before the screen factory.
     */
    @Override
    public void onInitializeClient() {
        // Register custom packet receivers for the client
        ModNetworking.registerClient();

        // Register custom screens for Fabric Client
        MenuRegistry.registerScreenFactory(ModMenuTypes.NETWORK_CONTROLLER.get(), 
            (menu, playerInventory, title) -> new NetworkControllerScreen(menu, playerInventory, title));
    }
}
