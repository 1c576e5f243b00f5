// Stand-in for Minecraft 1.20.1's ListTag (class_2499); the game is not served here.
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    @Override public byte method_10711() { return 9; }

    public class_2487 method_10602(int index) { return get(index) instanceof class_2487 tag ? tag : new class_2487(); }
}
