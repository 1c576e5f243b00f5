// Stand-in for Architectury API 9's NetworkManager: each packet reaches the other side's receiver at once, through its bytes; it is not served here.
package dev.architectury.networking;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

public final class NetworkManager {
    private static final Map<Side, Map<class_2960, NetworkReceiver>> RECEIVERS = new EnumMap<>(Map.of(Side.S2C, new HashMap<>(), Side.C2S, new HashMap<>()));

    public static void registerReceiver(Side side, class_2960 id, NetworkReceiver receiver) { RECEIVERS.get(side).put(id, receiver); }

    /**
     * The player argument is ignored, so every packet reaches the one local client player;
     * Architectury sends to that player's own connection.
     */
    public static void sendToPlayer(class_3222 player, class_2960 id, class_2540 buf) { deliver(Side.S2C, id, buf, class_310.method_1551().field_1724); }

    public static void sendToServer(class_2960 id, class_2540 buf) {
        deliver(Side.C2S, id, buf, class_310.method_1551().server.player);
        class_310.method_1551().server.syncClient();
    }

    private static void deliver(Side side, class_2960 id, class_2540 buf, class_1657 player) {
        NetworkReceiver receiver = RECEIVERS.get(side).get(id);
        if (receiver == null) throw new IllegalStateException("No receiver for " + id + " on " + side);
        receiver.receive(buf.copy(), new PacketContext() {
            @Override public class_1657 getPlayer() { return player; }

            // The task runs at once on the caller's thread; Architectury's queue passes it to the
            // game thread.
            @Override public void queue(Runnable runnable) { runnable.run(); }
        });
    }

    public enum Side {
        S2C, C2S
    }

    @FunctionalInterface
    public interface NetworkReceiver {
        void receive(class_2540 buf, PacketContext context);
    }

    public interface PacketContext {
        class_1657 getPlayer();

        void queue(Runnable runnable);
    }
}
