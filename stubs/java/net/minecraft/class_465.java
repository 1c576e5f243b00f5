// Stand-in for Minecraft 1.20.1's AbstractContainerScreen (class_465): slots drawn and clicked, labels and closing; the game is not served here.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_25267;
    protected int field_25268;
    protected int field_25269;
    protected int field_25270;
    protected int field_2776;
    protected int field_2800;
    protected final T field_2797;
    protected final class_2561 field_29347;

    public class_465(T menu, class_1661 playerInventory, class_2561 title) {
        super(title);
        this.field_2797 = menu;
        this.field_29347 = class_2561.method_43471("container.inventory");
        this.field_25267 = 8;
        this.field_25268 = 6;
        this.field_25269 = 8;
        this.field_25270 = field_2779 - 94;
    }

    @Override protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    @Override public void method_25393() { method_37432(); }

    protected void method_37432() {}

    /**
     * Neither the hovered slot's highlight nor the stack carried at the mouse is drawn here,
     * unlike the game.
     */
    @Override public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        method_2389(graphics, partialTick, mouseX, mouseY);
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        graphics.translate(field_2776, field_2800);
        for (class_1735 slot : field_2797.field_7761) {
            class_1799 stack = slot.method_7677();
            if (stack.method_7960()) continue;
            graphics.method_51445(stack, slot.field_7873, slot.field_7872);
            graphics.method_51432(field_22793, stack, slot.field_7873, slot.field_7872, stack.method_7947() > 1 ? String.valueOf(stack.method_7947()) : null);
        }
        method_2388(graphics, mouseX, mouseY);
        graphics.translate(-field_2776, -field_2800);
    }

    protected abstract void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY);

    protected void method_2388(class_332 graphics, int mouseX, int mouseY) {
        graphics.method_51439(field_22793, field_22785, field_25267, field_25268, 0x404040, false);
        graphics.method_51439(field_22793, field_29347, field_25269, field_25270, 0x404040, false);
    }

    protected void method_2380(class_332 graphics, int mouseX, int mouseY) {
        class_1735 slot = slotAt(mouseX, mouseY);
        if (slot != null && slot.method_7681() && field_2797.method_34255().method_7960()) {
            graphics.method_51446(field_22793, slot.method_7677(), mouseX, mouseY);
        }
    }

    /** A click on a slot goes to the server's menu (shift: QUICK_MOVE, else PICKUP); the client's follows. */
    @Override public boolean method_25402(double mouseX, double mouseY, int button) {
        class_1735 slot = slotAt(mouseX, mouseY);
        // A click outside every slot just returns false here, where the game drops the carried
        // stack when the click is outside the window.
        if (slot == null) return false;
        class_3222 player = field_22787.server.player;
        if (player.field_7512.field_7763 == field_2797.field_7763) {
            player.field_7512.method_7593(slot.field_7874, button, method_25442() ? class_1713.QUICK_MOVE : class_1713.PICKUP, player);
        }
        field_22787.server.syncClient();
        return true;
    }

    @Override public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (super.method_25404(keyCode, scanCode, modifiers)) return true;
        // E (69) is fixed here, where the game checks the inventory key binding, which players can
        // rebind.
        if (keyCode != 69) return false;
        method_25419();
        return true;
    }

    @Override public void method_25419() {
        field_22787.field_1724.method_7346();
        super.method_25419();
    }

    private class_1735 slotAt(double mouseX, double mouseY) {
        for (class_1735 slot : field_2797.field_7761) {
            double x = mouseX - field_2776 - slot.field_7873, y = mouseY - field_2800 - slot.field_7872;
            if (x >= -1 && x < 17 && y >= -1 && y < 17) return slot;
        }
        return null;
    }
}
