/*
 * Registers the network controller block through a deferred register under the smartchestnetwork
 * namespace, building it as a NetworkControllerBlock from a settings chain.
 */
package com.quaderia.smartchestnetwork.registry;

import com.quaderia.smartchestnetwork.block.NetworkControllerBlock;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_2248;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7924;

public class ModBlocks {
    public static final DeferredRegister<class_2248> BLOCKS = DeferredRegister.create("smartchestnetwork", class_7924.field_41254);

    /**
     * Other registries reach this block through the supplier's get(), which only works once
     * register has run.
     */
    public static final RegistrySupplier<class_2248> NETWORK_CONTROLLER = BLOCKS.register("network_controller",
            () -> new NetworkControllerBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_16005).method_29292().method_9629(5.0f, 6.0f)));

    public static void register() {
        BLOCKS.register();
    }
}
