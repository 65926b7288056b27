/*
 * Three relation constants (not related 0, follow 1, fans 2), each storing itself in the array at
 * its slot as the class initializes, with toString giving the E_ name.
 */
package com.duowan.MLIVE;

public final class ERelationType {

    private static ERelationType[] __values = new ERelationType[3];

    private ERelationType(int index, int _value, String __name) {
        __T = __name;
        value = _value;
        __values[index] = this;
    }

    @Override
    public String toString() {
        return __T;
    }

    public static final ERelationType E_NOTRELATED = new ERelationType(0, 0, "E_NOTRELATED");

    public static final ERelationType E_FOLLOW = new ERelationType(1, 1, "E_FOLLOW");

    public static final ERelationType E_FANS = new ERelationType(2, 2, "E_FANS");

    private int value;
    private String __T = new String();
}
