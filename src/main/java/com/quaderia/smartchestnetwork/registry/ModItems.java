/*
 * Registers the mod's items and its creative tab through two deferred registers. The items are a
 * block item for the network controller and three UpgradeItem instances, each carrying its own
 * tooltip translation key. The tab uses the controller as its icon and lists all four items. The
 * tab reads each item through its supplier inside lambdas, so no item is looked up when the fields
 * are initialised.
 */
package com.quaderia.smartchestnetwork.registry;

import com.quaderia.smartchestnetwork.item.UpgradeItem;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_7924;

public class ModItems {
    public static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create("smartchestnetwork", class_7924.field_41197);
    public static final DeferredRegister<class_1761> TABS = DeferredRegister.create("smartchestnetwork", class_7924.field_44688);

    /**
     * Wraps the ModBlocks controller in a class_1747, so the block has to be registered before
     * this supplier runs.
     */
    public static final RegistrySupplier<class_1792> NETWORK_CONTROLLER = ITEMS.register("network_controller",
            () -> new class_1747(ModBlocks.NETWORK_CONTROLLER.get(), new class_1792.class_1793()));

    /**
     * The range upgrade passes 4 to method_7889, while the other two upgrades pass 1.
     */
    public static final RegistrySupplier<class_1792> RANGE_UPGRADE = ITEMS.register("range_upgrade",
            () -> new UpgradeItem(new class_1792.class_1793().method_7889(4), "item.smartchestnetwork.range_upgrade.tooltip"));

    public static final RegistrySupplier<class_1792> INTERDIMENSIONAL_LINK_UPGRADE = ITEMS.register("interdimensional_link_upgrade",
            () -> new UpgradeItem(new class_1792.class_1793().method_7889(1), "item.smartchestnetwork.interdimensional_link_upgrade.tooltip"));

    public static final RegistrySupplier<class_1792> SMART_SORTER_UPGRADE = ITEMS.register("smart_sorter_upgrade",
            () -> new UpgradeItem(new class_1792.class_1793().method_7889(1), "item.smartchestnetwork.smart_sorter_upgrade.tooltip"));

    /**
     * The icon and entry lambdas call get() only when the tab builds them, not when this field is
     * set.
     */
    public static final RegistrySupplier<class_1761> TAB = TABS.register("tab",
            () -> class_1761.method_47307(class_1761.class_7915.field_41049, 0)
                    .method_47320(() -> new class_1799(NETWORK_CONTROLLER.get()))
                    .method_47321(class_2561.method_43471("itemGroup.smartchestnetwork.main"))
                    .method_47317((params, output) -> {
                        // Entries appear in the tab in the order they are added here.
                        output.method_45421(NETWORK_CONTROLLER.get());
                        output.method_45421(RANGE_UPGRADE.get());
                        output.method_45421(INTERDIMENSIONAL_LINK_UPGRADE.get());
                        output.method_45421(SMART_SORTER_UPGRADE.get());
                    }).method_47324());

    /**
     * Runs both deferred registers; until this runs, none of the suppliers above is bound to a
     * registered entry.
     */
    public static void register() {
        ITEMS.register();
        TABS.register();
    }
}
