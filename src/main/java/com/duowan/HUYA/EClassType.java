/*
 * Three class-tier constants with values -2, -1 and 0. The negative values are stored as given,
 * while the array slots stay 0 to 2.
 */
package com.duowan.HUYA;

public final class EClassType
{
    private static EClassType[] instances = new EClassType[3];
    public static final EClassType TOP_CLASS = new EClassType(0, -2, "EL_TOP_CLASS");
    public static final EClassType FIRST_CLASS = new EClassType(1, -1, "EL_FIRST_CLASS");
    public static final EClassType OTHER_CLASS = new EClassType(2, 0, "EL_OTHER_CLASS");

    public String toString()
    {
        return name;
    }

    /**
     * Index and value are kept apart because a value can be negative, which cannot serve as an
     * array position.
     */
    private EClassType(int index, int value, String name)
    {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    private String name = new String();
    private int value = 0;
}
