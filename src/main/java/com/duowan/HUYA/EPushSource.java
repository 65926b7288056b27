/*
 * Provides two push-source constants coded 1 and 2, registered in slots 0 and 1 and printed by
 * their labels.
 */
package com.duowan.HUYA;

public final class EPushSource
{
    private static EPushSource[] __values = new EPushSource[2];
    public static final EPushSource SUBSCRIBE_NOTIFY = new EPushSource(0, 1, "kSubscribeNotify");
    public static final EPushSource GAMBLE_NOTIFY = new EPushSource(1, 2, "kGambleNotify");

    @Override
    public String toString()
    {
        return this.__T;
    }

    /**
     * Example: GAMBLE_NOTIFY fills slot 1 with code 2.
     */
    private EPushSource(int index, int val, String s)
    {
        this.__T = new String();
        this.__T = s;
        this.__value = val;
        __values[index] = this;
    }

    private int __value;
    private String __T;
}
