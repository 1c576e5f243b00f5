// Stand-in for Architectury API 9's BlockEvent; it is not served here.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;
import dev.architectury.utils.value.IntValue;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

public interface BlockEvent {
    /**
     * Here these are plain Events that only store listeners; Architectury creates them through
     * EventFactory, which supplies an invoker.
     */
    Event<Place> PLACE = new Event<>();
    Event<Break> BREAK = new Event<>();

    interface Place {
        EventResult placeBlock(class_1937 level, class_2338 pos, class_2680 state, class_1297 placer);
    }

    interface Break {
        EventResult breakBlock(class_1937 level, class_2338 pos, class_2680 state, class_3222 player, IntValue xp);
    }
}
