// Stand-in for Architectury API 9's MenuRegistry: extended menu types, screen factories and opening a menu on both sides; it is not served here.
package dev.architectury.registry.menu;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.class_1703;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_3917;
import net.minecraft.class_437;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public final class MenuRegistry {
    private static final Map<class_3917<?>, ExtendedMenuTypeFactory<?>> MENUS = new HashMap<>();
    private static final Map<class_3917<?>, ScreenFactory<?, ?>> SCREENS = new HashMap<>();

    public static <T extends class_1703> class_3917<T> ofExtended(ExtendedMenuTypeFactory<T> factory) {
        class_3917<T> type = new class_3917<>();
        MENUS.put(type, factory);
        return type;
    }

    public static <H extends class_1703, S extends class_437> void registerScreenFactory(class_3917<? extends H> type, ScreenFactory<H, S> factory) {
        SCREENS.put(type, factory);
    }

    /** Opens the menu on the server, then on the client through the menu type's factory with the written bytes, then its screen. */
    @SuppressWarnings("unchecked")
    public static void openExtendedMenu(class_3222 player, class_3908 provider, Consumer<class_2540> bufWriter) {
        if (player.field_7512 != player.field_7498) player.method_7346();
        int id = player.nextContainerCounter();
        class_1703 menu = provider.createMenu(id, player.method_31548(), player);
        player.field_7512 = menu;
        // These bytes stay in the process and feed the client menu directly; Architectury sends
        // them to the client in a packet.
        class_2540 buf = new class_2540(Unpooled.buffer());
        bufWriter.accept(buf);
        class_310 client = class_310.method_1551();
        Inventory inventory = client.field_1724.inventory;
        class_1703 clientMenu = MENUS.get(menu.method_17358()).create(id, inventory, buf.copy());
        client.field_1724.field_7512 = clientMenu;
        ScreenFactory<class_1703, ?> screens = (ScreenFactory<class_1703, ?>) SCREENS.get(menu.method_17358());
        // The client screen opens within this call, whereas with Architectury it opens when the
        // packet arrives.
        client.method_1507(screens.create(clientMenu, inventory, (Component) provider.method_5476()));
        player.server.syncClient();
    }

    @FunctionalInterface
    public interface ExtendedMenuTypeFactory<T extends class_1703> {
        T create(int id, Inventory inventory, class_2540 buf);
    }

    @FunctionalInterface
    public interface ScreenFactory<H extends class_1703, S extends class_437> {
        S create(H containerMenu, Inventory inventory, Component component);
    }
}
