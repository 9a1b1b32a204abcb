// Stand-in for Minecraft's FriendlyByteBuf on a Netty buffer.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    public final ByteBuf source;

    public class_2540(ByteBuf source) { this.source = source; }

    public class_2540 method_10804(int value) {
        for (; (value & -128) != 0; value >>>= 7) source.writeByte(value & 127 | 128);
        source.writeByte(value);
        return this;
    }

    public int method_10816() {
        int value = 0;
        // No five-byte limit, unlike Minecraft's.
        for (int shift = 0, b = 128; (b & 128) != 0; shift += 7) value |= ((b = source.readByte()) & 127) << shift;
        return value;
    }

    public class_2540 method_10812(class_2960 location) {
        byte[] bytes = location.toString().getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length).source.writeBytes(bytes);
        return this;
    }

    public class_2960 method_10810() {
        // Text without a colon throws here; Minecraft's uses the minecraft namespace.
        String[] location = source.readCharSequence(method_10816(), StandardCharsets.UTF_8).toString().split(":");
        return new class_2960(location[0], location[1]);
    }
    public ByteBuf writeBoolean(boolean value) { return source.writeBoolean(value); }
    public boolean readBoolean() { return source.readBoolean(); }
}
