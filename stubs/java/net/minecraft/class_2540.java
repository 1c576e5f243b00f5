// Stand-in for Minecraft 1.20.1's FriendlyByteBuf (class_2540): VarInt, BlockPos and UTF over a netty ByteBuf; the game is not served here.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteBuf source;

    public class_2540(ByteBuf source) { this.source = source; }

    /** A new buffer holding the bytes still to be read, as they travel between the sides. */
    public class_2540 copy() { return new class_2540(Unpooled.wrappedBuffer(ByteBufUtil.getBytes(source))); }

    public ByteBuf writeInt(int value) { return source.writeInt(value); }

    public int readInt() { return source.readInt(); }

    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            source.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        source.writeByte(value);
        return this;
    }

    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new IllegalStateException("VarInt too big");
            byte b = source.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    public class_2540 method_10807(class_2338 pos) {
        source.writeLong(pos.method_10063());
        return this;
    }

    public class_2338 method_10811() { return class_2338.method_10092(source.readLong()); }

    /**
     * No length limit is checked here; Minecraft refuses a string over 32767 characters with an
     * EncoderException.
     */
    public class_2540 method_10814(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    public String method_19772() {
        int length = method_10816();
        // Minecraft throws a DecoderException here and also checks the decoded character count.
        if (length > 32767 * 3) throw new IllegalStateException("String too long: " + length);
        byte[] bytes = new byte[length];
        source.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
