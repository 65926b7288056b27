/*
 * Holds a single constant, EVALUATE_INFO, which prints as its stored name.
 */
package com.duowan.HUYA;

public final class EAC_EXT_TYPE {
    private static EAC_EXT_TYPE[] VALUES = new EAC_EXT_TYPE[1];
    /**
     * Index and value differ here: the constant sits at VALUES[0] but carries the value 1000.
     */
    public static final EAC_EXT_TYPE EVALUATE_INFO = new EAC_EXT_TYPE(0, 1000, "AC_EVALUATE_INFO");
    private String name;
    private int value;

    private EAC_EXT_TYPE(int index, int value, String name) {
        this.name = new String();
        this.name = name;
        this.value = value;
        VALUES[index] = this;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
