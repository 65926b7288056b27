/*
 * Supplies three type constants, coded 1 to 3, kept in slots 0 to 2 of a static array and printed
 * by their label strings.
 */
package com.duowan.HUYA;

public final class EMomType
{
    private static EMomType[] __values = new EMomType[3];
    public static final EMomType VIDEO = new EMomType(0, 1, "E_VIDEO_MOMENT");
    public static final EMomType COM_BLOCK = new EMomType(1, 2, "E_COM_BLOCK");
    public static final EMomType COMPLEX = new EMomType(2, 3, "E_COMPLEX_MOMENT");

    @Override
    public String toString()
    {
        return this.__T;
    }

    /**
     * Example: COMPLEX goes to slot 2 and holds code 3.
     */
    private EMomType(int index, int val, String s)
    {
        this.__T = new String();
        this.__T = s;
        this.__value = val;
        __values[index] = this;
    }

    private int __value;
    private String __T;
}
