/*
 * Distinguishes an original media stream from a mixed one, using two constants built once and
 * recorded in a static table.
 */
package com.duowan.HUYA;

public final class EMediaStreamProperty
{
    /**
     * Has two slots at indices 0 and 1, while the codes are 1 and 2.
     */
    private static EMediaStreamProperty[] __values = new EMediaStreamProperty[2];
    // 原始媒体流
    public static final EMediaStreamProperty ORIGINAL_STREAM = new EMediaStreamProperty(0, 1, "EOriginalStream");
    // 混合媒体流
    public static final EMediaStreamProperty MIX_STREAM = new EMediaStreamProperty(1, 2, "EMixStream");

    private String __T = new String();
    private int __value;
    public String toString()
    {
        return __T;
    }
    /**
     * Stores the toString name and the code, then registers the instance at its index.
     */
    private EMediaStreamProperty(int index, int val, String s)
    {
        __T = s;
        __value = val;
        __values[index] = this;
    }
}
