/*
 * Forge entry point: it passes the mod event bus to Architectury, runs the shared init, and
 * registers a client-only setup hook. At client setup it registers client networking and binds the
 * network controller menu type to its screen.
 */
package com.quaderia.smartchestnetwork.forge;

import com.quaderia.smartchestnetwork.SmartChestNetwork;
import com.quaderia.smartchestnetwork.client.screen.NetworkControllerScreen;
import com.quaderia.smartchestnetwork.menu.NetworkControllerMenu;
import com.quaderia.smartchestnetwork.networking.ModNetworking;
import com.quaderia.smartchestnetwork.registry.ModMenuTypes;

import dev.architectury.platform.forge.EventBuses;
import dev.architectury.registry.menu.MenuRegistry;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The id here and the one given to EventBuses are the same string, so keep them in step.
 */
@Mod("smartchestnetwork")
public class SmartChestNetworkForge {
    public SmartChestNetworkForge() {
        // Submit our event bus to let Architectury API register our handlers
        EventBuses.registerModEventBus("smartchestnetwork", FMLJavaModLoadingContext.get().getModEventBus());

        // Run our common setup.
        SmartChestNetwork.init();

        // Client-only setup lifecycle handle
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onClientSetup);
    }

    private void onClientSetup(final FMLClientSetupEvent event) {
        // Client setup can run off the main thread, so enqueueWork defers these registrations to
        // the main thread.
        event.enqueueWork(() -> {
            ModNetworking.registerClient();
            // The menu type is registered by this point, so get() resolves. The factory builds a
            // fresh NetworkControllerScreen each time the client opens that menu.
            MenuRegistry.registerScreenFactory(ModMenuTypes.NETWORK_CONTROLLER.get(),
                    (NetworkControllerMenu menu, Inventory inventory, Component title) -> new NetworkControllerScreen(menu,
                            inventory, title));
        });
    }
}
