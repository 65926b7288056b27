/*
 * Wraps android.util.Base64, encoding with NO_WRAP so the string has no newline, and decoding with
 * the DEFAULT flags.
 */
package com.dallevex.mtp.utils;

/**
 * Standard Base64 without line breaks.
 */
public final class Base64 {

    private Base64() {
    }

    public static String encodeToString(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decodeString(String data) {
        return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }
}
