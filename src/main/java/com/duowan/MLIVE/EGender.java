/*
 * Three gender constants whose slot and value coincide (0 unknown, 1 male, 2 female); toString
 * returns the upper-case name, and the registry array is declared first so the constructors can
 * fill it.
 */
package com.duowan.MLIVE;

public final class EGender {

    private static EGender[] __values = new EGender[3];

    private EGender(int index, int _value, String __name) {
        __T = __name;
        value = _value;
        __values[index] = this;
    }

    @Override
    public String toString() {
        return __T;
    }

    public static final EGender EGENDER_UNKNOWN = new EGender(0, 0, "EGENDER_UNKNOWN");

    public static final EGender EGENDER_MALE = new EGender(1, 1, "EGENDER_MALE");

    public static final EGender EGENDER_FEMALE = new EGender(2, 2, "EGENDER_FEMALE");

    private int value;
    private String __T = new String();
}
