/*
 * Defines two draw-type constants, ALL and SUBSCRIBE, whose integer codes equal their array slots,
 * 0 and 1.
 */
package com.duowan.HUYA;

public final class EMomentDrawType
{
    /**
     * Filled by the constructors; declaring it after the constants would leave it null then and
     * throw NullPointerException.
     */
    private static EMomentDrawType[] __values = new EMomentDrawType[2];
    public static final EMomentDrawType ALL = new EMomentDrawType(0, 0, "E_MOMENTDRAWTYPE_ALL");
    public static final EMomentDrawType SUBSCRIBE = new EMomentDrawType(1, 1, "E_MOMENTDRAWTYPE_SUBSCRIBE");

    @Override
    public String toString()
    {
        return this.__T;
    }

    private EMomentDrawType(int index, int val, String s)
    {
        this.__T = new String();
        this.__T = s;
        this.__value = val;
        __values[index] = this;
    }

    private int __value;
    private String __T;
}
