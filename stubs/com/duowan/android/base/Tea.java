package com.duowan.android.base;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Stand-in for the maker's base library cipher (not served): plain TEA (32 rounds, big-endian
 * 8-byte blocks, the key's first 16 UTF-8 bytes, zero padded) that LoginInterceptor uses to read
 * the passport and pass hash a login link carries. Trailing zero padding is dropped.
 */
public final class Tea {
    private static final int DELTA = 0x9E3779B9;

    private Tea() {
    }

    public static String decrypt(String key, byte[] data) {
        if (key == null || data == null || data.length % 8 != 0) {
            return null;
        }
        int[] k = keyWords(key);
        byte[] out = new byte[data.length];
        for (int off = 0; off < data.length; off += 8) {
            int v0 = word(data, off);
            int v1 = word(data, off + 4);
            int sum = DELTA * 32;
            for (int i = 0; i < 32; i++) {
                v1 -= ((v0 << 4) + k[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + k[3]);
                v0 -= ((v1 << 4) + k[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + k[1]);
                sum -= DELTA;
            }
            put(out, off, v0);
            put(out, off + 4, v1);
        }
        int end = out.length;
        while (end > 0 && out[end - 1] == 0) {
            end--;
        }
        return new String(out, 0, end, StandardCharsets.UTF_8);
    }

    private static int[] keyWords(String key) {
        byte[] bytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
        return new int[]{word(bytes, 0), word(bytes, 4), word(bytes, 8), word(bytes, 12)};
    }

    private static int word(byte[] b, int off) {
        return ((b[off] & 0xff) << 24) | ((b[off + 1] & 0xff) << 16) | ((b[off + 2] & 0xff) << 8) | (b[off + 3] & 0xff);
    }

    private static void put(byte[] b, int off, int v) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }
}
