/*
 * Declares a single flag constant, NOTIFY, with code 1, held in slot 0 of a one-element static
 * array.
 */
package com.duowan.HUYA;

public final class EMsgFlagType
{
    /**
     * One element only; any second constant needs the size raised.
     */
    private static EMsgFlagType[] __values = new EMsgFlagType[1];
    public static final EMsgFlagType NOTIFY = new EMsgFlagType(0, 1, "EMSGFLAGTYPE_NOTIFY");

    @Override
    public String toString()
    {
        return this.__T;
    }

    private EMsgFlagType(int index, int val, String s)
    {
        this.__T = new String();
        this.__T = s;
        this.__value = val;
        __values[index] = this;
    }

    private int __value;
    private String __T;
}
