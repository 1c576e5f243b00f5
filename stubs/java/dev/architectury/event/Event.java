// Stand-in for Architectury API 9's Event; it is not served here.
package dev.architectury.event;

import java.util.ArrayList;
import java.util.List;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) { listeners.add(listener); }

    public List<T> listeners() { return listeners; }
}
