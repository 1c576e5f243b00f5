// Stand-in for Forge's Event (Minecraft 1.20.1); Forge is not served here.
package net.minecraftforge.eventbus.api;

public class Event {
}
