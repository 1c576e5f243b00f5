// Stand-in for Minecraft 1.20.1's BaseEntityBlock (class_2237); the game is not served here.
package net.minecraft;

public abstract class class_2237 extends class_2248 implements class_2343 {
    protected class_2237(class_2251 properties) { super(properties); }

    public class_2464 method_9604(class_2680 state) { return class_2464.field_11455; }

    @SuppressWarnings("unchecked")
    protected static <E extends class_2586, A extends class_2586> class_5558<A> method_31618(class_2591<A> type, class_2591<E> expected, class_5558<? super E> ticker) {
        return expected == type ? (class_5558<A>) ticker : null;
    }
}
