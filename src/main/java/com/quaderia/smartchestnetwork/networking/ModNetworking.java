/*
 * Defines the chest network's five packet ids and both sides of its traffic. On the client,
 * sendExtractionRequest, sendSearchQuery and sendSyncRequest send requests to the server receivers
 * set up in register. Those receivers act on the NetworkControllerBlockEntity behind the player's
 * open NetworkControllerMenu. The server's replies go out through sendItemSync and
 * sendHighlightChests to the receivers set up in registerClient. Each receiver decodes its buffer
 * in the handler and then hands the work to context.queue, so menus, worlds and client state are
 * only touched on the game thread. Every reader must read fields in the same order and types that
 * its matching send method writes them.
 */
package com.quaderia.smartchestnetwork.networking;

import com.quaderia.smartchestnetwork.block.entity.NetworkControllerBlockEntity;
import com.quaderia.smartchestnetwork.client.render.ClientChestHighlightManager;
import com.quaderia.smartchestnetwork.menu.NetworkControllerMenu;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1263;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public class ModNetworking {

    /**
     * Ids under the smartchestnetwork namespace: S2C ones travel from server to client and C2S
     * ones from client to server.
     */
    public static final class_2960 S2C_ITEM_SYNC = new class_2960("smartchestnetwork", "item_sync");
    public static final class_2960 S2C_HIGHLIGHT_CHESTS = new class_2960("smartchestnetwork", "highlight_chests");
    public static final class_2960 C2S_EXTRACTION_REQUEST = new class_2960("smartchestnetwork", "extraction_request");
    public static final class_2960 C2S_SEARCH_QUERY = new class_2960("smartchestnetwork", "search_query");
    public static final class_2960 C2S_SYNC_REQUEST = new class_2960("smartchestnetwork", "sync_request");

    /**
     * Server-side registration. Each receiver acts only when the sender's open menu is a
     * NetworkControllerMenu with a non-null block entity; otherwise the packet is dropped without
     * a reply.
     */
    public static void register() {
        // Server Receivers
        NetworkManager.registerReceiver(NetworkManager.Side.C2S, C2S_EXTRACTION_REQUEST, (buf, context) -> {
            // The item id and amount are read here, before queueing, so the queued task only uses
            // decoded values; the read order matches sendExtractionRequest.
            class_1792 item = class_7923.field_41178.method_10200(buf.method_10816());
            int amount = buf.readInt();
            
            context.queue(() -> {
                class_3222 player = (class_3222) context.getPlayer();
                class_1703 menu = player.field_7512;
                if (menu instanceof NetworkControllerMenu controllerMenu) {
                    NetworkControllerBlockEntity be = controllerMenu.getBlockEntity();
                    if (be != null) {
                        // The amount is passed to extractItem unchanged, as the client sent it.
                        be.extractItem(player, item, amount);
                    }
                }
            });
        });

        NetworkManager.registerReceiver(NetworkManager.Side.C2S, C2S_SEARCH_QUERY, (buf, context) -> {
            // The query is read before queueing, in the string form that sendSearchQuery writes.
            String query = buf.method_19772();
            context.queue(() -> {
                class_3222 player = (class_3222) context.getPlayer();
                class_1703 menu = player.field_7512;
                if (menu instanceof NetworkControllerMenu controllerMenu) {
                    NetworkControllerBlockEntity be = controllerMenu.getBlockEntity();
                    if (be != null) {
                        List<class_2338> matchingChests = new ArrayList<>();
                        // An empty query skips the scan entirely, so an empty list is still sent
                        // back.
                        if (!query.isEmpty()) {
                            for (class_2338 pos : be.getStoragePositions()) {
                                class_2586 targetBe = player.method_37908().method_8321(pos);
                                // Positions whose block entity is missing or is not a class_1263
                                // are skipped instead of failing the search.
                                if (targetBe instanceof class_1263 container) {
                                    boolean match = false;
                                    for (int i=0; i<container.method_5439(); i++) {
                                        class_1799 stack = container.method_5438(i);
                                        // Both sides are lowercased, so the match is a
                                        // case-insensitive substring test on the string from
                                        // method_7848 of each non-empty stack's item. For example,
                                        // the query "Iron" matches a string containing "iron". The
                                        // break stops at the first matching slot, so each chest is
                                        // added at most once.
                                        if (!stack.method_7960() && stack.method_7909().method_7848().getString().toLowerCase().contains(query.toLowerCase())) {
                                            match = true;
                                            break;
                                        }
                                    }
                                    if (match) {
                                        matchingChests.add(pos);
                                    }
                                }
                            }
                        }
                        // The reply is sent whether or not anything matched, so an empty result
                        // still gives the client an empty list.
                        sendHighlightChests(player, matchingChests);
                    }
                }
            });
        });

        // The payload is empty; the packet only triggers updateIndexedItems(true) on the
        // controller.
        NetworkManager.registerReceiver(NetworkManager.Side.C2S, C2S_SYNC_REQUEST, (buf, context) -> {
            context.queue(() -> {
                class_3222 player = (class_3222) context.getPlayer();
                class_1703 menu = player.field_7512;
                if (menu instanceof NetworkControllerMenu controllerMenu) {
                    NetworkControllerBlockEntity be = controllerMenu.getBlockEntity();
                    if (be != null) {
                        be.updateIndexedItems(true);
                    }
                }
            });
        });
    }

    /**
     * Client-side counterpart of register; it must run on the client for S2C packets to have
     * receivers.
     */
    public static void registerClient() {
        NetworkManager.registerReceiver(NetworkManager.Side.S2C, S2C_ITEM_SYNC, (buf, context) -> {
            // Decoding mirrors sendItemSync: a count, then that many item-id and count pairs, then
            // a count and that many positions.
            int cacheSize = buf.readInt();
            Map<class_1792, Integer> cache = new HashMap<>();
            for(int i = 0; i < cacheSize; i++) {
                class_1792 item = class_7923.field_41178.method_10200(buf.method_10816());
                int count = buf.readInt();
                cache.put(item, count);
            }

            int posSize = buf.readInt();
            List<class_2338> positions = new ArrayList<>();
            for(int i = 0; i < posSize; i++) {
                positions.add(buf.method_10811());
            }

            context.queue(() -> {
                class_310 mc = class_310.method_1551();
                // If there is no player, or the open menu is no longer a NetworkControllerMenu,
                // the decoded cache is discarded.
                if (mc.field_1724 != null) {
                    class_1703 currentMenu = mc.field_1724.field_7512;
                    if (currentMenu instanceof NetworkControllerMenu menu) {
                        menu.setClientItemCache(cache, positions);
                    }
                }
            });
        });

        NetworkManager.registerReceiver(NetworkManager.Side.S2C, S2C_HIGHLIGHT_CHESTS, (buf, context) -> {
            // Layout mirrors sendHighlightChests: a size int followed by that many positions.
            int size = buf.readInt();
            List<class_2338> highlights = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                highlights.add(buf.method_10811());
            }
            context.queue(() -> ClientChestHighlightManager.setHighlights(highlights));
        });
    }

    /**
     * Writes the cache size and its entries, then the positions, in the order the S2C_ITEM_SYNC
     * receiver reads them. HashMap iteration order does not matter because the receiver rebuilds a
     * map.
     */
    public static void sendItemSync(class_3222 player, Map<class_1792, Integer> cache, List<class_2338> positions) {
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.writeInt(cache.size());
        for(Map.Entry<class_1792, Integer> entry : cache.entrySet()) {
            // Items travel as their numeric id in field_41178, so both sides need matching ids for
            // an entry to map back to the same item.
            buf.method_10804(class_7923.field_41178.method_10206(entry.getKey()));
            buf.writeInt(entry.getValue());
        }
        buf.writeInt(positions.size());
        for(class_2338 pos : positions) {
            buf.method_10807(pos);
        }
        NetworkManager.sendToPlayer(player, S2C_ITEM_SYNC, buf);
    }

    public static void sendHighlightChests(class_3222 player, List<class_2338> highlights) {
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.writeInt(highlights.size());
        for (class_2338 pos : highlights) {
            buf.method_10807(pos);
        }
        NetworkManager.sendToPlayer(player, S2C_HIGHLIGHT_CHESTS, buf);
    }

    /**
     * Called on the client; the server applies the request to whatever controller menu the player
     * has open when the packet is handled.
     */
    public static void sendExtractionRequest(class_1792 item, int amount) {
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.method_10804(class_7923.field_41178.method_10206(item));
        buf.writeInt(amount);
        NetworkManager.sendToServer(C2S_EXTRACTION_REQUEST, buf);
    }

    public static void sendSearchQuery(String query) {
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.method_10814(query);
        NetworkManager.sendToServer(C2S_SEARCH_QUERY, buf);
    }

    /**
     * Sends an empty buffer, because the packet id alone carries the request.
     */
    public static void sendSyncRequest() {
        class_2540 buf = new class_2540(Unpooled.buffer());
        NetworkManager.sendToServer(C2S_SYNC_REQUEST, buf);
    }
}
