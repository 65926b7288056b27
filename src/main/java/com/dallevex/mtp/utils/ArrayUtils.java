package com.dallevex.mtp.utils;

/**
 * Byte-array helpers.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** Copies the parts into dest back to back, from its start; dest must hold them all. */
    public static void union(byte[] dest, byte[]... parts) {
        int offset = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, dest, offset, part.length);
            offset += part.length;
        }
    }
}
