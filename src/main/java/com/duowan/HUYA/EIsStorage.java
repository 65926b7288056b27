/*
 * Storage filter with three values: ALL is -1, NOTSTORAGE is 0 and ISSTORAGE is 2, so no constant
 * uses 1.
 */
package com.duowan.HUYA;

public final class EIsStorage
{
    private static EIsStorage[] instances = new EIsStorage[3];
    public static final EIsStorage ALL = new EIsStorage(0, -1, "IS_ALL");
    public static final EIsStorage NOTSTORAGE = new EIsStorage(1, 0, "IS_NOTSTORAGE");
    public static final EIsStorage ISSTORAGE = new EIsStorage(2, 2, "IS_ISSTORAGE");

    public String toString()
    {
        return name;
    }

    /**
     * Slots run 0 to 2 even though the values do not, since -1 cannot index an array.
     */
    private EIsStorage(int index, int value, String name)
    {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    private String name = new String();
    private int value = 0;
}
