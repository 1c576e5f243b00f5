/*
 * Creates the deferred register for block entity types and adds the network controller's type,
 * which builds NetworkControllerBlockEntity::new and ties it to the controller block from
 * ModBlocks.
 */
package com.quaderia.smartchestnetwork.registry;

import com.quaderia.smartchestnetwork.block.entity.NetworkControllerBlockEntity;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_2591;
import net.minecraft.class_7924;

public class ModBlockEntities {
    public static final DeferredRegister<class_2591<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create("smartchestnetwork", class_7924.field_41255);

    /**
     * ModBlocks.NETWORK_CONTROLLER.get() sits inside the supplier, so it is resolved only when
     * these entries are registered, and the block must already be registered by then.
     */
    public static final RegistrySupplier<class_2591<NetworkControllerBlockEntity>> NETWORK_CONTROLLER = BLOCK_ENTITY_TYPES.register("network_controller",
            () -> class_2591.class_2592.method_20528(NetworkControllerBlockEntity::new, ModBlocks.NETWORK_CONTROLLER.get()).method_11034(null));

    /**
     * Entries are only added to the game registry when this runs.
     */
    public static void register() {
        BLOCK_ENTITY_TYPES.register();
    }
}
