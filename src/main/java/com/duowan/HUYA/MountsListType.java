/*
 * Enum-style constants, each with a name and an int value, registered by index in VALUES.
 */
package com.duowan.HUYA;

public final class MountsListType
{

    /**
     * Must come before the constants, whose constructors fill it; its length of 2 caps the number
     * of constants.
     */
    private static MountsListType[] VALUES = new MountsListType[2];

    public static final MountsListType ALL_MOUNTS = new MountsListType(0, 0, "E_AllMounts");

    public static final MountsListType ENABLE_MOUNTS = new MountsListType(1, 1, "E_EnableMounts");

    public String toString()
    {
        return _enumerator;
    }

    private MountsListType(int index, int value, String s)
    {
        _enumerator = new String();
        _enumerator = s;
        _value = value;
        VALUES[index] = this;
    }

    private String _enumerator;
    private int _value;
}
