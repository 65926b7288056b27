/*
 * Static helpers that feed one primitive, string or byte range into a Guava Hasher. Each returns
 * whatever the hasher's put method returns, which Guava types as Hasher, so calls can be chained.
 */
package app.defaults;

import com.google.common.hash.Hasher;
import com.google.common.hash.PrimitiveSink;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Default method implementations for Guava Hasher.
 */
public final class HasherDefaults {

    public static PrimitiveSink putBoolean(Hasher hasher, boolean value) {
        return hasher.putBoolean(value);
    }

    public static PrimitiveSink putByte(Hasher hasher, byte value) {
        return hasher.putByte(value);
    }

    public static PrimitiveSink putBytes(Hasher hasher, ByteBuffer buffer) {
        return hasher.putBytes(buffer);
    }

    public static PrimitiveSink putChar(Hasher hasher, char value) {
        return hasher.putChar(value);
    }

    public static PrimitiveSink putDouble(Hasher hasher, double value) {
        return hasher.putDouble(value);
    }

    public static PrimitiveSink putFloat(Hasher hasher, float value) {
        return hasher.putFloat(value);
    }

    public static PrimitiveSink putInt(Hasher hasher, int value) {
        return hasher.putInt(value);
    }

    public static PrimitiveSink putLong(Hasher hasher, long value) {
        return hasher.putLong(value);
    }

    public static PrimitiveSink putShort(Hasher hasher, short value) {
        return hasher.putShort(value);
    }

    /**
     * The charset decides the byte encoding, so the same text hashed with different charsets gives
     * different input bytes. putUnencodedChars below feeds the raw chars instead.
     */
    public static PrimitiveSink putString(Hasher hasher, CharSequence charSequence, Charset charset) {
        return hasher.putString(charSequence, charset);
    }

    public static PrimitiveSink putUnencodedChars(Hasher hasher, CharSequence charSequence) {
        return hasher.putUnencodedChars(charSequence);
    }

    public static PrimitiveSink putBytes(Hasher hasher, byte[] bytes) {
        return hasher.putBytes(bytes);
    }

    /**
     * Only bytes[offset] through bytes[offset + length - 1] are fed. For example, offset 2 and
     * length 3 on a 10-byte array feed indexes 2, 3 and 4.
     */
    public static PrimitiveSink putBytes(Hasher hasher, byte[] bytes, int offset, int length) {
        return hasher.putBytes(bytes, offset, length);
    }
}
