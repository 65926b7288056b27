package com.dallevex.mtp.pushsvc;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the push service's binary messages. A message reads its body from a little-endian
 * buffer with the pop methods; strings and byte arrays carry a 16-bit length, maps a 32-bit count.
 * The constructor of each message sets its length field with {@link #setLength(int)}.
 */
public class Marshallable {

    protected int length;
    protected ByteBuffer buffer;

    public void setLength(int length) {
        this.length = length;
    }

    public void setBytes(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        setBuffer(buffer);
    }

    public void setBuffer(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public boolean hasRemaining() {
        return buffer != null && buffer.hasRemaining();
    }

    public boolean popBoolean() {
        return buffer.get() != 0;
    }

    public short popShort() {
        return buffer.getShort();
    }

    public int popInt() {
        return buffer.getInt();
    }

    public long popLong() {
        return buffer.getLong();
    }

    public byte[] popShortBytes() {
        int len = buffer.getShort() & 0xffff;
        byte[] bytes = new byte[len];
        buffer.get(bytes);
        return bytes;
    }

    public String popShortLenString(String charset) {
        return new String(popShortBytes(), Charset.forName(charset));
    }

    public String popString() {
        return new String(popShortBytes(), StandardCharsets.ISO_8859_1);
    }

    public String popUtf8String() {
        return new String(popShortBytes(), StandardCharsets.UTF_8);
    }

    /** A 32-bit count, then that many keys and values of the given types. */
    public <K, V> Map<K, V> popMap(Class<K> keyType, Class<V> valueType) {
        int count = buffer.getInt();
        Map<K, V> map = new HashMap<>();
        for (int i = 0; i < count; i++) {
            K key = pop(keyType);
            map.put(key, pop(valueType));
        }
        return map;
    }

    private <T> T pop(Class<T> type) {
        Object value;
        if (type == String.class) {
            value = popUtf8String();
        } else if (type == Integer.class) {
            value = popInt();
        } else if (type == Long.class) {
            value = popLong();
        } else if (type == Short.class) {
            value = popShort();
        } else if (type == Boolean.class) {
            value = popBoolean();
        } else if (type == byte[].class) {
            value = popShortBytes();
        } else {
            throw new IllegalArgumentException("can't pop " + type);
        }
        return type.cast(value);
    }
}
