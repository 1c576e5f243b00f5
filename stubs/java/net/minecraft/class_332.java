// Stand-in for Minecraft 1.20.1's GuiGraphics (class_332): keeps the text, items and tooltips drawn, with their positions; the game is not served here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    /** One drawn thing: a text, or an item with the text drawn over it (null when none). */
    public record Drawn(int x, int y, String text, class_1799 item) {}

    public final List<Drawn> drawn = new ArrayList<>();
    public final List<String> tooltip = new ArrayList<>();
    private int offsetX;
    private int offsetY;

    public void translate(int x, int y) {
        offsetX += x;
        offsetY += y;
    }

    /**
     * Fill draws nothing in this stub, where the game's GuiGraphics fills the rectangle with the
     * colour.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {}

    /**
     * Blit draws nothing here, where the game draws that texture region.
     */
    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {}

    public void method_51445(class_1799 stack, int x, int y) { drawn.add(new Drawn(x + offsetX, y + offsetY, null, stack)); }

    public void method_51432(class_327 font, class_1799 stack, int x, int y, String text) {
        drawn.removeIf(d -> d.item() == stack);
        drawn.add(new Drawn(x + offsetX, y + offsetY, text, stack));
    }

    public int method_51433(class_327 font, String text, int x, int y, int color, boolean dropShadow) {
        drawn.add(new Drawn(x + offsetX, y + offsetY, text, null));
        // Width is taken as six per character here, where the game measures the text with the
        // font.
        return x + text.length() * 6;
    }

    public int method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean dropShadow) {
        return method_51433(font, text.getString(), x, y, color, dropShadow);
    }

    /**
     * Font and position are ignored and the lines are only kept, where the game draws the tooltip
     * box at the mouse.
     */
    public void method_51446(class_327 font, class_1799 stack, int x, int y) {
        tooltip.clear();
        stack.method_7950(class_310.method_1551().field_1724, class_1836.NORMAL).forEach(line -> tooltip.add(line.getString()));
    }

    public List<String> texts() { return drawn.stream().map(d -> d.item() == null ? d.text() : d.item().method_7909().method_7848().getString() + (d.text() == null ? "" : " " + d.text())).toList(); }

    @Override public String toString() {
        StringBuilder out = new StringBuilder();
        List<String> texts = texts();
        for (int i = 0; i < drawn.size(); i++) out.append(String.format("  (%3d,%3d) %s%n", drawn.get(i).x(), drawn.get(i).y(), texts.get(i)));
        if (!tooltip.isEmpty()) out.append("  tooltip: ").append(String.join(" | ", tooltip)).append('\n');
        return out.toString();
    }
}
