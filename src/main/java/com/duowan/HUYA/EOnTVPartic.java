/*
 * Lists four participation constants coded 0 to 3, stored by slot in a static array and printed by
 * label.
 */
package com.duowan.HUYA;

public final class EOnTVPartic
{
    /**
     * Sized 4 for slots 0 to 3.
     */
    private static EOnTVPartic[] __values = new EOnTVPartic[4];
    public static final EOnTVPartic ALL = new EOnTVPartic(0, 0, "ETV_PARTIC_ALL");
    public static final EOnTVPartic FANS = new EOnTVPartic(1, 1, "ETV_PARTIC_FANS");
    public static final EOnTVPartic SUB = new EOnTVPartic(2, 2, "ETV_PARTIC_SUB");
    public static final EOnTVPartic SFANS = new EOnTVPartic(3, 3, "ETV_PARTIC_SFANS");

    @Override
    public String toString()
    {
        return this.__T;
    }

    private EOnTVPartic(int index, int val, String s)
    {
        this.__T = new String();
        this.__T = s;
        this.__value = val;
        __values[index] = this;
    }

    /**
     * Integer code set once in the constructor; for SFANS it is 3.
     */
    private int __value;
    private String __T;
}
