/*
 * Defines one support constant, SENTITEM_MODE, with code 1 stored at slot 0 of a one-element
 * array.
 */
package com.duowan.HUYA;

public final class EOnTVSupport
{
    private static EOnTVSupport[] __values = new EOnTVSupport[1];
    /**
     * Its code is 1 although it occupies slot 0.
     */
    public static final EOnTVSupport SENTITEM_MODE = new EOnTVSupport(0, 1, "ETV_SUPPORT_SENTITEM_MODE");

    @Override
    public String toString()
    {
        return this.__T;
    }

    private EOnTVSupport(int index, int val, String s)
    {
        this.__T = new String();
        this.__T = s;
        this.__value = val;
        __values[index] = this;
    }

    private int __value;
    private String __T;
}
