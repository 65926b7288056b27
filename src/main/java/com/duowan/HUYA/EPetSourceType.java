/*
 * Declares two pet-source constants, ADMIN and NOBLE, coded 1 and 2 yet stored in slots 0 and 1.
 */
package com.duowan.HUYA;

public final class EPetSourceType
{
    private static EPetSourceType[] __values = new EPetSourceType[2];
    public static final EPetSourceType ADMIN = new EPetSourceType(0, 1, "Pet_ADMIN");
    public static final EPetSourceType NOBLE = new EPetSourceType(1, 2, "Pet_NOBLE");

    @Override
    public String toString()
    {
        return this.__T;
    }

    /**
     * The slot index is offset by one from the code: NOBLE uses slot 1 and code 2.
     */
    private EPetSourceType(int index, int val, String s)
    {
        this.__T = new String();
        this.__T = s;
        this.__value = val;
        __values[index] = this;
    }

    private int __value;
    private String __T;
}
