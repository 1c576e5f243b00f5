// Stand-in for Architectury API 9's EventResult; it is not served here.
package dev.architectury.event;

public final class EventResult {
    private static final EventResult PASS = new EventResult();

    public static EventResult pass() { return PASS; }
}
