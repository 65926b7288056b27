/*
 * Wraps reads and writes on byte, int, long, float, String and object arrays in try blocks. Any
 * exception from an access is passed to ArkUtils.crashIfDebug with the tag "ArrayEx" instead of
 * propagating. Getters then return the caller's fallback, and setters return without writing. The
 * generic get and set overloads only forward to the typed methods, so each element type has one
 * place that handles failures.
 */
package com.raldavex.collections;

import com.duowan.ark.ArkUtils;

public class ArrayEx {
    /**
     * The third parameter is the value to store, not a fallback. An out-of-range index or a null
     * array throws inside the try, so nothing is written.
     */
    public static void setByte(byte[] array, int index, byte defaultReturn) {
        try {
            array[index] = defaultReturn;
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ArrayEx", e);
        }
    }

    /**
     * Example: getByte(new byte[]{3, 9}, 2, (byte) -1) reads past the end, the
     * ArrayIndexOutOfBoundsException is caught, and -1 is returned. A negative index or a null
     * array takes the same path.
     */
    public static byte getByte(byte[] array, int index, byte defaultReturn) {
        try {
            return array[index];
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ArrayEx", e);
        }
        return defaultReturn;
    }

    public static void setFloat(float[] array, int index, float defaultReturn) {
        try {
            array[index] = defaultReturn;
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ArrayEx", e);
        }
    }

    public static float getFloat(float[] array, int index, float defaultReturn) {
        try {
            return array[index];
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ArrayEx", e);
        }
        return defaultReturn;
    }

    public static void setInt(int[] array, int index, int defaultReturn) {
        try {
            array[index] = defaultReturn;
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ArrayEx", e);
        }
    }

    public static int getInt(int[] array, int index, int defaultReturn) {
        try {
            return array[index];
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ArrayEx", e);
        }
        return defaultReturn;
    }

    /**
     * For object arrays the catch also covers ArrayStoreException. It is thrown when the value's
     * runtime type does not fit the array's actual component type, such as an Integer stored into
     * an Object[] that is really a String[].
     */
    public static <T> void  setObject(T[] array, int index, T defaultReturn) {
        try {
            array[index] = defaultReturn;
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ArrayEx", e);
        }
    }

    /**
     * A null result can mean either a stored null or a failed read whose fallback was null. Pass a
     * non-null fallback to tell the two apart.
     */
    public static <T> T getObject(T[] array, int index, T defaultReturn) {
        try {
            return array[index];
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ArrayEx", e);
        }
        return defaultReturn;
    }

    public static void setLong(long[] array, int index, long defaultReturn) {
        try {
            array[index] = defaultReturn;
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ArrayEx", e);
        }
    }

    public static long getLong(long[] array, int index, long defaultReturn) {
        try {
            return array[index];
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ArrayEx", e);
        }
        return defaultReturn;
    }

    /**
     * Behaves like getObject for String arrays. Note that the generic get overload binds a
     * String[] argument to getObject, not to this method.
     */
    public static String getString(String[] array, int index, String defaultReturn) {
        try {
            return array[index];
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ArrayEx", e);
        }
        return defaultReturn;
    }

    // The overloads below pick the typed access from the array's type.

    public static byte get(byte[] array, int index, byte defaultReturn) {
        return getByte(array, index, defaultReturn);
    }

    public static int get(int[] array, int index, int defaultReturn) {
        return getInt(array, index, defaultReturn);
    }

    public static long get(long[] array, int index, long defaultReturn) {
        return getLong(array, index, defaultReturn);
    }

    public static float get(float[] array, int index, float defaultReturn) {
        return getFloat(array, index, defaultReturn);
    }

    /**
     * Reference arrays such as String[] bind here. Primitive arrays bind to the typed overloads
     * above, because a primitive array is never a T[].
     */
    public static <T> T get(T[] array, int index, T defaultReturn) {
        return getObject(array, index, defaultReturn);
    }

    public static void set(byte[] array, int index, byte value) {
        setByte(array, index, value);
    }

    public static void set(int[] array, int index, int value) {
        setInt(array, index, value);
    }

    public static void set(long[] array, int index, long value) {
        setLong(array, index, value);
    }

    public static void set(float[] array, int index, float value) {
        setFloat(array, index, value);
    }

    public static <T> void set(T[] array, int index, T value) {
        setObject(array, index, value);
    }
}
