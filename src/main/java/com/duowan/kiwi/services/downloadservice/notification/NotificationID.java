/*
 * Turns a string key into an int id by hashing its characters with FNV-1a and then mixing the
 * bits, so the same key gives the same id on every call.
 */
package com.duowan.kiwi.services.downloadservice.notification;

public class NotificationID {

    /**
     * FNV-1a offset basis and prime
     */
    private static final int FNV_INCEPTION = 0x811c9dc5;
    private static final int FNV_PRIME = 16777619;

    public static int getHashId(String key) {
        int h = FNV_INCEPTION;
        for (int i = 0, len = key.length(); i < len; i++) {
            // Each UTF-16 char is XORed in and then multiplied by the prime; int overflow wraps,
            // and the hash depends on that wrapping.
            h = (h ^ key.charAt(i)) * FNV_PRIME;
        }
        // Final avalanche mix
        h += (h << 13);
        h ^= (h >> 7);
        h += (h << 3);
        h ^= (h >> 17);
        h += (h << 5);
        // Ensure value is positive
        if (h < 0) {
            // Negative results are flipped with Math.abs so the id comes out positive.
            h = Math.abs(h);
        }

        new StringBuilder().append("gethashid:").append(h);
        return h;
    }

}
