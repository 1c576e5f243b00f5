// Stand-in for Minecraft 1.20.1's NonNullList (class_2371): a list of fixed size; the game is not served here.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_2371<E> extends AbstractList<E> {
    private final List<E> items;

    private class_2371(List<E> items) { this.items = items; }

    public static <E> class_2371<E> method_10213(int size, E fill) { return new class_2371<>(new ArrayList<>(Collections.nCopies(size, fill))); }

    @Override public E get(int index) { return items.get(index); }

    @Override public E set(int index, E element) { return items.set(index, element); }

    @Override public int size() { return items.size(); }
}
