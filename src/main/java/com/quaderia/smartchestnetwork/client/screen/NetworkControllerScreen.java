/*
 * Shows the network's stored items in a scrollable 6x5 grid next to a crafting layout and the
 * player inventory, filtered by a search box. The menu's client item cache is the source.
 * updateFilteredItems copies its entries that match the query into filteredItems, sorted by name,
 * and runs on open, on every query change, on scroll and from method_37432. Drawing, tooltips and
 * clicks each work out the visible page from filteredItems and scrollOffset with the same row
 * arithmetic, so those three copies must change together. Query changes and item clicks go to the
 * server through ModNetworking, and opening sends a sync request.
 */
package com.quaderia.smartchestnetwork.client.screen;

import com.quaderia.smartchestnetwork.menu.NetworkControllerMenu;
import com.quaderia.smartchestnetwork.networking.ModNetworking;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3532;
import net.minecraft.class_465;

public class NetworkControllerScreen extends class_465<NetworkControllerMenu> {

    private static final class_2960 GENERIC_54_TEXTURE = new class_2960("textures/gui/container/generic_54.png");
    private static final class_2960 CRAFTING_TABLE_TEXTURE = new class_2960("textures/gui/container/crafting_table.png");

    private class_342 searchBox;
    /**
     * Survives a rebuild of the widgets, because method_25426 writes it back into the new search
     * box.
     */
    private String searchQuery = "";
    /**
     * Fraction of the scrollable rows, always clamped to 0..1. A value of 0 shows the first row,
     * and 1 puts the last row at the bottom of the grid.
     */
    private float scrollOffset = 0;
    /**
     * Set only by a press on the scrollbar track and cleared by method_25406. While it is true,
     * method_25403 moves the thumb.
     */
    private boolean isScrolling = false;

    /**
     * The sorted and filtered view that paging indexes into. It is rebuilt from the cache, never
     * edited in place.
     */
    private final List<Map.Entry<class_1792, Integer>> filteredItems = new ArrayList<>();

    public NetworkControllerScreen(NetworkControllerMenu menu, class_1661 playerInv, class_2561 title) {
        super(menu, playerInv, title);
        // The background drawing uses these two values as panel width and height. The label fields
        // below hold panel-relative positions that method_2388 reads.
        this.field_2792 = 256;
        this.field_2779 = 204;

        // Setup inventory text labels coordinates
        this.field_25267 = 8;
        this.field_25268 = 6;
        this.field_25269 = 47;
        this.field_25270 = 110;
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // Add search EditBox at (x + 140, y + 4) with width 108
        this.searchBox = new class_342(this.field_22793, this.field_2776 + 140, this.field_2800 + 4, 108, 12, class_2561.method_43471("gui.smartchestnetwork.search"));
        this.searchBox.method_1880(30);
        this.searchBox.method_1858(true);
        this.searchBox.method_1862(true);
        this.searchBox.method_1868(0xFFFFFF);
        this.searchBox.method_1852(this.searchQuery);
        // Passes every text change to onSearchQueryChanged, which filters locally and also sends
        // the query to the server.
        this.searchBox.method_1863(this::onSearchQueryChanged);
        this.searchBox.method_47404(class_2561.method_43471("gui.smartchestnetwork.search"));
        this.method_37063(this.searchBox);

        // Request item sync
        ModNetworking.sendSyncRequest();
        // Filters whatever the cache already holds. Entries that arrive with the sync reply appear
        // at the next tick refresh.
        updateFilteredItems();
    }

    private void onSearchQueryChanged(String query) {
        this.searchQuery = query;
        updateFilteredItems();
        ModNetworking.sendSearchQuery(query);
    }

    private void updateFilteredItems() {
        filteredItems.clear();
        Map<class_1792, Integer> itemCache = this.field_2797.getClientItemCache();

        for (Map.Entry<class_1792, Integer> entry : itemCache.entrySet()) {
            String name = entry.getKey().method_7848().getString().toLowerCase();
            // Case-insensitive substring match on the display name. An empty query keeps every
            // entry.
            if (searchQuery.isEmpty() || name.contains(searchQuery.toLowerCase())) {
                filteredItems.add(entry);
            }
        }

        // Sort items by name
        filteredItems.sort((e1, e2) -> e1.getKey().method_7848().getString().compareToIgnoreCase(e2.getKey().method_7848().getString()));
        
        // Clamp scroll offset
        scrollOffset = class_3532.method_15363(scrollOffset, 0.0f, 1.0f);
    }

    @Override
    public void method_37432() {
        super.method_37432();
        // Refresh the filtered list every tick
        updateFilteredItems();
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.method_25420(guiGraphics);

        super.method_25394(guiGraphics, mouseX, mouseY, partialTicks);

        // Render tooltip
        this.method_2380(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void method_2389(class_332 guiGraphics, float partialTicks, int mouseX, int mouseY) {
        int x = this.field_2776;
        int y = this.field_2800;

        // Draw raised vanilla-style GUI border background
        guiGraphics.method_25294(x, y, x + this.field_2792, y + this.field_2779, 0xFFC6C6C6);
        guiGraphics.method_25294(x, y, x + this.field_2792, y + 1, 0xFF000000);
        guiGraphics.method_25294(x, y + this.field_2779 - 1, x + this.field_2792, y + this.field_2779, 0xFF000000);
        guiGraphics.method_25294(x, y, x + 1, y + this.field_2779, 0xFF000000);
        guiGraphics.method_25294(x + this.field_2792 - 1, y, x + this.field_2792, y + this.field_2779, 0xFF000000);
        guiGraphics.method_25294(x + 1, y + 1, x + this.field_2792 - 1, y + 2, 0xFFFFFFFF);
        guiGraphics.method_25294(x + 1, y + 1, x + 2, y + this.field_2779 - 1, 0xFFFFFFFF);
        guiGraphics.method_25294(x + 1, y + this.field_2779 - 2, x + this.field_2792 - 1, y + this.field_2779 - 1, 0xFF555555);
        guiGraphics.method_25294(x + this.field_2792 - 2, y + 1, x + this.field_2792 - 1, y + this.field_2779 - 1, 0xFF555555);

        // Draw Crafting Area (3 input slots)
        for (int i = 0; i < 3; i++) {
            drawVanillaSlot(guiGraphics, x + 7, y + 17 + i * 20);
        }

        // Draw Crafting Grid (3x3 slots)
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                drawVanillaSlot(guiGraphics, x + 29 + col * 18, y + 17 + row * 18);
            }
        }

        // Draw Crafting Arrow & Output Slot
        guiGraphics.method_25302(CRAFTING_TABLE_TEXTURE, x + 89, y + 36, 90, 35, 22, 15);
        guiGraphics.method_25302(CRAFTING_TABLE_TEXTURE, x + 114, y + 30, 119, 30, 26, 26);

        // Draw Network Grid (6x5 = 30 virtual slots)
        int cols = 6;
        int rows = 5;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                drawVanillaSlot(guiGraphics, x + 140 + col * 18, y + 18 + row * 18);
            }
        }

        // Draw custom inventory grid scrollbar on the right side
        int sbX = x + 248;
        int sbY = y + 18;
        int sbHeight = 90;
        guiGraphics.method_25294(sbX, sbY, sbX + 6, sbY + sbHeight, 0xFF8B8B8B);
        guiGraphics.method_25294(sbX, sbY, sbX + 1, sbY + sbHeight, 0xFF373737);
        guiGraphics.method_25294(sbX + 5, sbY, sbX + 6, sbY + sbHeight, 0xFFFFFFFF);

        int thumbHeight = 15;
        int maxScrollY = sbHeight - thumbHeight;
        // The thumb travels 75 px (90 minus 15), so an offset of 0.5 puts its top 37 px below the
        // track top.
        int thumbY = sbY + (int) (scrollOffset * maxScrollY);
        guiGraphics.method_25294(sbX, thumbY, sbX + 6, thumbY + thumbHeight, 0xFFC6C6C6);
        guiGraphics.method_25294(sbX, thumbY, sbX + 6, thumbY + 1, 0xFFFFFFFF);
        guiGraphics.method_25294(sbX, thumbY, sbX + 1, thumbY + thumbHeight, 0xFFFFFFFF);
        guiGraphics.method_25294(sbX, thumbY + thumbHeight - 1, sbX + 6, thumbY + thumbHeight, 0xFF555555);
        guiGraphics.method_25294(sbX + 5, thumbY, sbX + 6, thumbY + thumbHeight, 0xFF555555);

        // Draw Player Inventory slots
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                drawVanillaSlot(guiGraphics, x + 46 + col * 18, y + 121 + row * 18);
            }
        }
        // Draw Player Hotbar slots
        for (int col = 0; col < 9; col++) {
            drawVanillaSlot(guiGraphics, x + 46 + col * 18, y + 179);
        }

        // Render network items inside the virtual 6x5 grid
        renderNetworkItems(guiGraphics, x + 141, y + 19, mouseX, mouseY);
    }

    private void drawVanillaSlot(class_332 guiGraphics, int x, int y) {
        guiGraphics.method_25302(GENERIC_54_TEXTURE, x, y, 7, 17, 18, 18);
    }

    private void renderNetworkItems(class_332 guiGraphics, int startX, int startY, int mouseX, int mouseY) {
        int cols = 6;
        int rows = 5;
        int itemsPerPage = cols * rows;
        // Paging example: 47 items give ceil(47/6)=8 rows. An offset of 0.5 gives startRow
        // (int)(0.5*3)=1, so indices 6 to 35 are shown. With 30 or fewer items, totalRows-rows is
        // 0 or less and startRow stays 0.
        int totalRows = (int) Math.ceil((double) filteredItems.size() / cols);
        int startRow = Math.max(0, (int) (scrollOffset * (totalRows - rows)));
        int startIndex = startRow * cols;

        for (int i = 0; i < itemsPerPage; i++) {
            int idx = startIndex + i;
            // A partly filled last page stops early, which leaves the remaining slots empty.
            if (idx >= filteredItems.size()) break;

            int col = i % cols;
            int row = i / cols;
            int slotX = startX + col * 18;
            int slotY = startY + row * 18;

            Map.Entry<class_1792, Integer> entry = filteredItems.get(idx);
            class_1792 item = entry.getKey();
            int count = entry.getValue();

            // Render item icon
            class_1799 stack = new class_1799(item);
            guiGraphics.method_51445(stack, slotX, slotY);

            // Render formatted quantity overlay
            String countText = formatCount(count);
            guiGraphics.method_51432(this.field_22793, stack, slotX, slotY, countText);

            // Hover highlighting
            if (mouseX >= slotX && mouseX < slotX + 18 && mouseY >= slotY && mouseY < slotY + 18) {
                guiGraphics.method_25294(slotX, slotY, slotX + 18, slotY + 18, 0x80FFFFFF);
            }
        }
    }

    /**
     * Shows one decimal above a thousand: 1500 gives "1.5k", 2500000 gives "2.5M", and 999 is
     * shown unchanged. String.format uses the default locale, so the decimal mark can be a comma.
     */
    private String formatCount(int count) {
        if (count >= 1000000) {
            return String.format("%.1fM", count / 1000000.0);
        }
        if (count >= 1000) {
            return String.format("%.1fk", count / 1000.0);
        }
        return String.valueOf(count);
    }

    @Override
    protected void method_2388(class_332 guiGraphics, int mouseX, int mouseY) {
        // Draw text labels
        guiGraphics.method_51439(this.field_22793, this.field_22785, this.field_25267, this.field_25268, 0x404040, false);
        guiGraphics.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, 0x404040, false);

        // Draw Network status footer (e.g. Storage count)
        int totalChests = this.field_2797.getClientStoragePositions().size();
        // The footer sums the counts of all cached entries and ignores the search filter. The
        // chest count is the size of the client storage position list.
        int totalItems = this.field_2797.getClientItemCache().values().stream().mapToInt(Integer::intValue).sum();
        guiGraphics.method_51433(this.field_22793, String.format("Chests: %d", totalChests), 8, 80, 0x606060, false);
        guiGraphics.method_51433(this.field_22793, String.format("Total: %d", totalItems), 8, 90, 0x606060, false);
    }

    @Override
    protected void method_2380(class_332 guiGraphics, int mouseX, int mouseY) {
        // Tooltips for real slots come first. The loop below adds one for the grid cell under the
        // mouse, and at most one cell can match because the 18 px cells do not overlap.
        super.method_2380(guiGraphics, mouseX, mouseY);

        int x = this.field_2776;
        int y = this.field_2800;

        // Tooltips for virtual network grid items
        int startX = x + 141;
        int startY = y + 19;
        int cols = 6;
        int rows = 5;
        int itemsPerPage = cols * rows;
        int totalRows = (int) Math.ceil((double) filteredItems.size() / cols);
        int startRow = Math.max(0, (int) (scrollOffset * (totalRows - rows)));
        int startIndex = startRow * cols;

        for (int i = 0; i < itemsPerPage; i++) {
            int idx = startIndex + i;
            if (idx >= filteredItems.size()) break;

            int col = i % cols;
            int row = i / cols;
            int slotX = startX + col * 18;
            int slotY = startY + row * 18;

            if (mouseX >= slotX && mouseX < slotX + 18 && mouseY >= slotY && mouseY < slotY + 18) {
                Map.Entry<class_1792, Integer> entry = filteredItems.get(idx);
                class_1799 stack = new class_1799(entry.getKey());
                guiGraphics.method_51446(this.field_22793, stack, mouseX, mouseY);
            }
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Custom widget click handling order: Search box first, then scrollbar, then items grid, then vanilla controls
        if (this.searchBox.method_25402(mouseX, mouseY, button)) {
            this.method_25395(this.searchBox);
            return true;
        }

        // Scrollbar click
        int sbX = this.field_2776 + 248;
        int sbY = this.field_2800 + 18;
        // A press on the track only starts dragging. The thumb does not jump until method_25403
        // sees mouse movement.
        if (mouseX >= sbX && mouseX < sbX + 6 && mouseY >= sbY && mouseY < sbY + 90) {
            this.isScrolling = true;
            return true;
        }

        // Grid item click to extract
        int startX = this.field_2776 + 141;
        int startY = this.field_2800 + 19;
        int cols = 6;
        int rows = 5;
        int itemsPerPage = cols * rows;
        int totalRows = (int) Math.ceil((double) filteredItems.size() / cols);
        int startRow = Math.max(0, (int) (scrollOffset * (totalRows - rows)));
        int startIndex = startRow * cols;

        for (int i = 0; i < itemsPerPage; i++) {
            int idx = startIndex + i;
            if (idx >= filteredItems.size()) break;

            int col = i % cols;
            int row = i / cols;
            int slotX = startX + col * 18;
            int slotY = startY + row * 18;

            // The button number is not checked, so every button that reaches here sends the same
            // extraction request. Returning true keeps the base class from also handling the
            // press.
            if (mouseX >= slotX && mouseX < slotX + 18 && mouseY >= slotY && mouseY < slotY + 18) {
                Map.Entry<class_1792, Integer> entry = filteredItems.get(idx);
                // Click extraction request packet
                int amount = method_25442() ? 64 : 1; // shift-click requests 64 items
                ModNetworking.sendExtractionRequest(entry.getKey(), amount);
                return true;
            }
        }

        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (this.isScrolling) {
            int sbY = this.field_2800 + 18;
            int scrollHeight = 90;
            // The thumb top follows the cursor over the 75 px travel. A cursor 30 px below the
            // track top gives 30/75 = 0.4, and positions above or below the track clamp to 0 or 1.
            this.scrollOffset = (float) (mouseY - sbY) / (scrollHeight - 15);
            this.scrollOffset = class_3532.method_15363(scrollOffset, 0.0f, 1.0f);
            // Rebuilding re-clamps the offset and brings in any cache changes before the next
            // draw.
            updateFilteredItems();
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // Cleared on every release, whatever the button, so a drag cannot outlive the press that
        // started it.
        this.isScrolling = false;
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double delta) {
        int cols = 6;
        int rows = 5;
        int totalRows = (int) Math.ceil((double) filteredItems.size() / cols);
        if (totalRows > rows) {
            // One unit of delta moves the offset by one scrollable row's share. With 8 rows this
            // share is 1/3, and a positive delta scrolls toward the top. When everything fits in 5
            // rows, false is returned and the offset is left alone.
            float rowShare = (float) (1.0 / (totalRows - rows));
            this.scrollOffset = class_3532.method_15363(scrollOffset - (float) delta * rowShare, 0.0f, 1.0f);
            updateFilteredItems();
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Search box text entry key capture
        if (this.searchBox.method_25404(keyCode, scanCode, modifiers)) {
            return true;
        }
        if (this.searchBox.method_25370() && keyCode != 256) { // 256 is ESC
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char codePoint, int modifiers) {
        // Typed characters go to the search box before the base class, and the base class only
        // gets those the box rejects.
        if (this.searchBox.method_25400(codePoint, modifiers)) {
            return true;
        }
        return super.method_25400(codePoint, modifiers);
    }

    @Override
    public void method_25419() {
        // Reset search query on close. It is sent while the menu is still open, since the server
        // drops a query once the player's menu is no longer the controller's.
        ModNetworking.sendSearchQuery("");
        super.method_25419();
    }
}
