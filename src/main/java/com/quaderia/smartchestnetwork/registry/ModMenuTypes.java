/*
 * Registers the network controller's menu type as an Architectury extended menu, whose factory
 * also receives a buffer of extra data sent when the menu opens.
 */
package com.quaderia.smartchestnetwork.registry;

import com.quaderia.smartchestnetwork.menu.NetworkControllerMenu;

import dev.architectury.registry.menu.MenuRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_3917;
import net.minecraft.class_7924;

public class ModMenuTypes {
    public static final DeferredRegister<class_3917<?>> MENU_TYPES = DeferredRegister.create("smartchestnetwork", class_7924.field_41207);

    /**
     * NetworkControllerMenu::new must fit the extended factory's arguments, including that
     * extra-data buffer, or this line will not compile.
     */
    public static final RegistrySupplier<class_3917<NetworkControllerMenu>> NETWORK_CONTROLLER = MENU_TYPES.register("network_controller",
            () -> MenuRegistry.ofExtended(NetworkControllerMenu::new));

    public static void register() {
        MENU_TYPES.register();
    }
}
