/*
 * Represents four state constants, NONE through RESULT, coded 0 to 3 in declaration order and
 * registered by slot in a static array.
 */
package com.duowan.HUYA;

public final class EOnTVState
{
    private static EOnTVState[] __values = new EOnTVState[4];
    public static final EOnTVState NONE = new EOnTVState(0, 0, "ETV_STATE_NONE");
    public static final EOnTVState START = new EOnTVState(1, 1, "ETV_STATE_START");
    public static final EOnTVState SETTLE = new EOnTVState(2, 2, "ETV_STATE_SETTLE");
    public static final EOnTVState RESULT = new EOnTVState(3, 3, "ETV_STATE_RESULT");

    @Override
    public String toString()
    {
        return this.__T;
    }

    /**
     * Runs once per constant during class initialization; the slot index must be below 4.
     */
    private EOnTVState(int index, int val, String s)
    {
        this.__T = new String();
        this.__T = s;
        this.__value = val;
        __values[index] = this;
    }

    private int __value;
    private String __T;
}
