/*
 * Turns the network controller into a block that owns a NetworkControllerBlockEntity, runs that
 * entity's static tick method and, when a player uses it, opens the controller menu from the
 * server side with the block position attached. Rendering is set to the plain model shape.
 */
package com.quaderia.smartchestnetwork.block;

import com.quaderia.smartchestnetwork.block.entity.NetworkControllerBlockEntity;
import com.quaderia.smartchestnetwork.registry.ModBlockEntities;

import dev.architectury.registry.menu.MenuRegistry;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_5558;

public class NetworkControllerBlock extends class_2237 {
    public NetworkControllerBlock(class_2251 properties) {
        super(properties);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new NetworkControllerBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // Both the requested type and the registered controller type go to the helper, so the tick
        // method is attached only when they match.
        return method_31618(type, ModBlockEntities.NETWORK_CONTROLLER.get(), NetworkControllerBlockEntity::tick);
    }

    /**
     * Opens the controller's menu on the server. The buffer carries the position that
     * NetworkControllerMenu's client constructor reads.
     */
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The side flag is false on the server, so the menu opens there only, and only when the
        // entity at this position is a controller; openExtendedMenu takes a server player, which
        // the cast relies on.
        if (!level.field_9236 && level.method_8321(pos) instanceof NetworkControllerBlockEntity blockEntity) {
            MenuRegistry.openExtendedMenu((class_3222) player, blockEntity, buf -> buf.method_10807(pos));
        }
        return class_1269.method_29236(level.field_9236);
    }

    // BaseEntityBlock draws nothing unless the shape is MODEL.
    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }
}
