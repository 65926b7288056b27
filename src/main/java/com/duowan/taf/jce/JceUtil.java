/*
 * Gives generated structs one consistent equality, ordering and hash for each field type: an
 * overload per primitive, plus Object, List and array versions. Float and double compare through
 * Float.compare and Double.compare rather than ==. Each hash except a plain object's own hashCode
 * starts from the seed 37 × 17 = 629 and adds the value or its bits. No state is kept, so each
 * call stands alone.
 */
package com.duowan.taf.jce;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * equals, hashCode and compareTo for struct fields. Arrays compare and hash by content, so a struct
 * read back from its bytes equals the one written.
 */
public final class JceUtil {
    /**
     * Together with iTotal this gives the 629 seed, so changing either shifts every seeded hash
     * these overloads return.
     */
    private static final int iConstant = 37;
    private static final int iTotal = 17;

    private JceUtil() {
    }

    public static boolean equals(boolean l, boolean r) {
        return l == r;
    }

    public static boolean equals(byte l, byte r) {
        return l == r;
    }

    public static boolean equals(char l, char r) {
        return l == r;
    }

    public static boolean equals(short l, short r) {
        return l == r;
    }

    public static boolean equals(int l, int r) {
        return l == r;
    }

    public static boolean equals(long l, long r) {
        return l == r;
    }

    /**
     * NaN equals NaN and 0.0f differs from -0.0f here, which matches hashCode(float) hashing the
     * raw bits.
     */
    public static boolean equals(float l, float r) {
        return Float.compare(l, r) == 0;
    }

    public static boolean equals(double l, double r) {
        return Double.compare(l, r) == 0;
    }

    public static boolean equals(Object l, Object r) {
        if (l == r) {
            return true;
        }
        if (l == null || r == null) {
            return false;
        }
        // Each side is wrapped in a one-element Object[] so that Arrays.deepEquals picks the
        // matching primitive-array comparison and recurses into nested arrays. An int[] against a
        // long[] holding the same values is false.
        if (l.getClass().isArray() && r.getClass().isArray()) {
            return Arrays.deepEquals(new Object[]{l}, new Object[]{r});
        }
        return l.equals(r);
    }

    public static int compareTo(boolean l, boolean r) {
        return Boolean.compare(l, r);
    }

    public static int compareTo(byte l, byte r) {
        return Byte.compare(l, r);
    }

    public static int compareTo(char l, char r) {
        return Character.compare(l, r);
    }

    public static int compareTo(short l, short r) {
        return Short.compare(l, r);
    }

    public static int compareTo(int l, int r) {
        return Integer.compare(l, r);
    }

    public static int compareTo(long l, long r) {
        return Long.compare(l, r);
    }

    public static int compareTo(float l, float r) {
        return Float.compare(l, r);
    }

    public static int compareTo(double l, double r) {
        return Double.compare(l, r);
    }

    public static <T extends Comparable<T>> int compareTo(T l, T r) {
        return l.compareTo(r);
    }

    /**
     * Elements are compared pairwise, and the first difference decides. If one list runs out
     * first, Boolean.compare on the leftover flags puts the shorter list first, so [1, 2] against
     * [1, 2, 3] gives compare(false, true) = -1.
     */
    public static <T extends Comparable<T>> int compareTo(List<T> l, List<T> r) {
        Iterator<T> li = l.iterator();
        Iterator<T> ri = r.iterator();
        while (li.hasNext() && ri.hasNext()) {
            int n = li.next().compareTo(ri.next());
            if (n != 0) {
                return n;
            }
        }
        return Boolean.compare(li.hasNext(), ri.hasNext());
    }

    /**
     * Uses the same rule as the List version, with the length compare settling a shared prefix, so
     * {a} against {a, b} gives -1.
     */
    public static <T extends Comparable<T>> int compareTo(T[] l, T[] r) {
        for (int i = 0; i < l.length && i < r.length; ++i) {
            int n = l[i].compareTo(r[i]);
            if (n != 0) {
                return n;
            }
        }
        return Integer.compare(l.length, r.length);
    }

    public static int hashCode(boolean o) {
        // true hashes to 629 and false to 630.
        return iConstant * iTotal + (o ? 0 : 1);
    }

    public static int hashCode(byte o) {
        return iConstant * iTotal + o;
    }

    public static int hashCode(char o) {
        return iConstant * iTotal + o;
    }

    public static int hashCode(short o) {
        return iConstant * iTotal + o;
    }

    public static int hashCode(int o) {
        return iConstant * iTotal + o;
    }

    public static int hashCode(long o) {
        // The high 32 bits are folded into the low ones, so 1L << 32 becomes 1 and hashes to 630.
        return iConstant * iTotal + (int) (o ^ (o >>> 32));
    }

    public static int hashCode(float o) {
        return iConstant * iTotal + Float.floatToIntBits(o);
    }

    public static int hashCode(double o) {
        return hashCode(Double.doubleToLongBits(o));
    }

    public static int hashCode(Object o) {
        if (o == null) {
            return iConstant * iTotal;
        }
        if (o.getClass().isArray()) {
            // The wrapper makes deepHashCode hash the array's contents, so arrays that are equal
            // by content also hash equally.
            return iConstant * iTotal + Arrays.deepHashCode(new Object[]{o});
        }
        return o.hashCode();
    }

    /** The bytes between the buffer's start and its position. */
    public static byte[] getJceBufArray(ByteBuffer buffer) {
        // Copies from index 0 of the backing array, so the buffer must be array-backed. A position
        // of 5 yields 5 bytes, and anything past the position is left out.
        byte[] bytes = new byte[buffer.position()];
        System.arraycopy(buffer.array(), 0, bytes, 0, bytes.length);
        return bytes;
    }
}
