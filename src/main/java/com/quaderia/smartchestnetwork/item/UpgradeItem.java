/*
 * An item whose tooltip gains one line translated from the key it was built with, so each upgrade
 * can share the class with its own text.
 */
package com.quaderia.smartchestnetwork.item;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

public class UpgradeItem extends class_1792 {
    private final String tooltipKey;

    public UpgradeItem(class_1793 properties, String tooltipKey) {
        super(properties);
        this.tooltipKey = tooltipKey;
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 level, List<class_2561> tooltip, class_1836 flag) {
        // The line is added after what the list already holds, so it shows below the item name.
        tooltip.add(class_2561.method_43471(tooltipKey));
    }
}
