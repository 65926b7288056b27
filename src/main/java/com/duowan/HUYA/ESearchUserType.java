/*
 * Lists six user-type constants for search, coded 0 to 5 to match their slots, each registered in
 * a static array and printed by label.
 */
package com.duowan.HUYA;

public final class ESearchUserType
{
    /**
     * Sized 6; a seventh constant with index 6 would throw during class initialization.
     */
    private static ESearchUserType[] __values = new ESearchUserType[6];
    public static final ESearchUserType ALL_PRESENTER = new ESearchUserType(0, 0, "ESUT_ALL_PRESENTER");
    public static final ESearchUserType LIVING = new ESearchUserType(1, 1, "ESUT_LIVING");
    public static final ESearchUserType LIVESTOP = new ESearchUserType(2, 2, "ESUT_LIVESTOP");
    public static final ESearchUserType NORMALUSER = new ESearchUserType(3, 3, "ESUT_NORMALUSER");
    public static final ESearchUserType ALL_USER = new ESearchUserType(4, 4, "ESUT_ALL_USER");
    public static final ESearchUserType MASTER = new ESearchUserType(5, 5, "ESUT_MASTER");

    @Override
    public String toString()
    {
        return this.__T;
    }

    /**
     * MASTER, built last, fills slot 5 with code 5.
     */
    private ESearchUserType(int index, int val, String s)
    {
        this.__T = new String();
        this.__T = s;
        this.__value = val;
        __values[index] = this;
    }

    private int __value;
    private String __T;
}
