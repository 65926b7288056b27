/*
 * Enumerates nine payment-type constants coded 0 to 8, each equal to its slot in a static array;
 * toString exposes the label rather than the code.
 */
package com.duowan.HUYA;

public final class EPayType
{
    /**
     * Nine slots for FREE through LOTTERY; a tenth constant would need this size raised or class
     * initialization fails.
     */
    private static EPayType[] __values = new EPayType[9];
    public static final EPayType FREE = new EPayType(0, 0, "PAY_BY_FREE");
    public static final EPayType YB = new EPayType(1, 1, "PAY_BY_YB");
    public static final EPayType GREENBEAN = new EPayType(2, 2, "PAY_BY_GREENBEAN");
    public static final EPayType WHITEBEAN = new EPayType(3, 3, "PAY_BY_WHITEBEAN");
    public static final EPayType GOLDTICKE = new EPayType(4, 4, "PAY_BY_GOLDTICKE");
    public static final EPayType MIBI = new EPayType(5, 5, "PAY_BY_MIBI");
    public static final EPayType VBI = new EPayType(6, 6, "PAY_BY_VBI");
    public static final EPayType HUYABI = new EPayType(7, 7, "PAY_BY_HUYABI");
    public static final EPayType LOTTERY = new EPayType(8, 8, "PAY_BY_LOTTERY");

    @Override
    public String toString()
    {
        return this.__T;
    }

    private EPayType(int index, int val, String s)
    {
        this.__T = new String();
        this.__T = s;
        this.__value = val;
        __values[index] = this;
    }

    /**
     * For example HUYABI stores code 7 here and sits in slot 7.
     */
    private int __value;
    private String __T;
}
