// Stand-in for Minecraft 1.20.1's Bootstrap (class_2966): registers the vanilla blocks, items and the recipe the runs use; the game is not served here.
package net.minecraft;

public final class class_2966 {
    public static class_2248 CHEST;
    public static class_2591<class_2595> CHEST_ENTITY;
    public static class_1792 OAK_PLANKS;
    public static class_1792 STICK;
    public static class_1792 DIAMOND;
    public static class_1792 COBBLESTONE;
    public static class_1792 CHEST_ITEM;
    public static class_1792 GLASS_BOTTLE;
    public static class_1792 HONEY_BOTTLE;
    public static class_1792 SUGAR;

    /**
     * Registers only these few entries, once; Minecraft's bootstrap loads every vanilla registry
     * entry and no recipes.
     */
    public static synchronized void method_12851() {
        if (CHEST != null) return;
        CHEST = class_7923.field_41175.register(new class_2960("chest"), new class_2237(class_4970.class_2251.method_9637()) {
            @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2595(pos, state); }
        });
        CHEST_ENTITY = class_7923.field_41181.register(new class_2960("chest"), class_2591.class_2592.method_20528(class_2595::new, CHEST).method_11034(null));
        OAK_PLANKS = item("oak_planks", new class_1792(new class_1792.class_1793()));
        STICK = item("stick", new class_1792(new class_1792.class_1793()));
        DIAMOND = item("diamond", new class_1792(new class_1792.class_1793()));
        COBBLESTONE = item("cobblestone", new class_1792(new class_1792.class_1793()));
        CHEST_ITEM = item("chest", new class_1747(CHEST, new class_1792.class_1793()));
        GLASS_BOTTLE = item("glass_bottle", new class_1792(new class_1792.class_1793()));
        HONEY_BOTTLE = item("honey_bottle", new class_1792(new class_1792.class_1793().method_7896(GLASS_BOTTLE).method_7889(16)));
        SUGAR = item("sugar", new class_1792(new class_1792.class_1793()));
    }

    private static class_1792 item(String name, class_1792 item) { return class_7923.field_41178.register(new class_2960(name), item); }

    /** Two oak planks make four sticks; a honey bottle makes three sugar and leaves its bottle. */
    public static void addRecipes(class_1863 recipes) {
        // Shapeless here and oak planks only; Minecraft's stick recipe is shaped, two planks
        // stacked, and takes any plank.
        recipes.add(new class_1867(new class_1799(STICK, 4), java.util.List.of(class_1856.method_8091(OAK_PLANKS), class_1856.method_8091(OAK_PLANKS))));
        recipes.add(new class_1867(new class_1799(SUGAR, 3), java.util.List.of(class_1856.method_8091(HONEY_BOTTLE))));
    }
}
