/*
 * Splits an int into four bytes, least significant first: 0x01020304 becomes {0x04, 0x03, 0x02,
 * 0x01}.
 */
package app.defaults;

public final class IntToBytes {

    public static byte[] toBytes(int value) {
        final byte[] dest = new byte[4];
        dest[3] = (byte) ((value >> 24) & 0xFF);
        dest[2] = (byte) ((value >> 16) & 0xFF);
        dest[1] = (byte) ((value >> 8) & 0xFF);
        dest[0] = (byte) (value & 0xFF);
        return dest;
    }
}
