/*
 * Defines three heartbeat-type constants in an enum-like pattern. Each constant stores itself in
 * __values at its index 0 to 2, keeps a separate code 1 to 3 in __value, and returns its label
 * from toString.
 */
package com.duowan.HUYA;

public final class HeartBeatType
{
    /**
     * Declared above the constants so the array already exists when their constructors store into
     * it.
     */
    private static HeartBeatType[] __values = new HeartBeatType[3];
    public static final HeartBeatType USER = new HeartBeatType(0, 1, "ENUM_HB_TYPE_USER");
    public static final HeartBeatType ANCHOR = new HeartBeatType(1, 2, "ENUM_HB_TYPE_ANCHOR");
    public static final HeartBeatType NONE = new HeartBeatType(2, 3, "ENUM_HB_TYPE_NONE");
    private String __T = new String();
    private int __value;

    private HeartBeatType(int paramInt1, int paramInt2, String paramString)
    {
        this.__T = paramString;
        this.__value = paramInt2;
        __values[paramInt1] = this;
    }

    public String toString()
    {
        return this.__T;
    }
}
