/*
 * Declares four location-kind constants, each built once in the static block and stored at its
 * index in the shared __values table, with toString giving back its stored name.
 */
package com.duowan.HUYA;

public final class UserLocationType
{
    public static UserLocationType[] __values = new UserLocationType[4];
    public String __name;

    static
    {
        new UserLocationType(0, 0, "USER_LOC_NONE");
        new UserLocationType(1, 1, "USER_LOC_GPS");
        new UserLocationType(2, 2, "USER_LOC_CITY");
        new UserLocationType(3, 3, "USER_LOC_IP");
    }

    public UserLocationType(int index, int value, String name)
    {
        this.__name = new String();

        this.__name = name;
        __values[index] = this;
    }
    public String toString()
    {
        return this.__name;
    }
}
