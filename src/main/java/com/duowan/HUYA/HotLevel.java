/*
 * Same enum-like pattern as the heartbeat types, for three levels. Here each index equals its
 * code, 0 to 2, so __values[n] holds the constant whose code is n.
 */
package com.duowan.HUYA;

public final class HotLevel
{
    private static HotLevel[] __values = new HotLevel[3];
    public static final HotLevel LOWER = new HotLevel(0, 0, "EHOT_LV_LOWER");
    public static final HotLevel RECOMMEND = new HotLevel(1, 1, "EHOT_LV_RECOMMEND");
    public static final HotLevel BURSTLIGHT = new HotLevel(2, 2, "EHOT_LV_BURSTLIGHT");
    private String __T = new String();
    private int __value;

    private HotLevel(int paramInt1, int paramInt2, String paramString)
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
