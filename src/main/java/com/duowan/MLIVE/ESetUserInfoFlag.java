/*
 * Three user-info flags with values 0 to 2 (all, base and location); the constructor stores each
 * in its slot of a three-entry array, and toString returns the name string given at construction.
 */
package com.duowan.MLIVE;

public final class ESetUserInfoFlag {

    private static ESetUserInfoFlag[] __values = new ESetUserInfoFlag[3];

    private ESetUserInfoFlag(int index, int _value, String __name) {
        __T = __name;
        value = _value;
        __values[index] = this;
    }

    @Override
    public String toString() {
        return __T;
    }

    public static final ESetUserInfoFlag ESETUSER_ALL = new ESetUserInfoFlag(0, 0, "ESETUSER_ALL");

    public static final ESetUserInfoFlag ESETUSER_BASE = new ESetUserInfoFlag(1, 1, "ESETUSER_BASE");

    public static final ESetUserInfoFlag ESETUSER_LOCATION = new ESetUserInfoFlag(2, 2, "ESETUSER_LOCATION");

    private int value;
    private String __T = new String();
}
