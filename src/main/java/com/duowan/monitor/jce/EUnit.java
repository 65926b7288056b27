/*
 * JCE enum EUnit: each constant has its value, in the order listed, and its name.
 */
package com.duowan.monitor.jce;

public final class EUnit {
    /**
     * Filled by each constructor as the constants below are built in order; convert walks every
     * slot, so the length matches the number of constants.
     */
    private static EUnit[] instances = new EUnit[4];
    public static final EUnit EUnit_Milliseconds = new EUnit(0, 0, "EUnit_Milliseconds");
    public static final EUnit EUnit_Percent = new EUnit(1, 1, "EUnit_Percent");
    public static final EUnit EUnit_CountPerSecond = new EUnit(2, 2, "EUnit_CountPerSecond");
    public static final EUnit EUnit_BytesPerSecond = new EUnit(3, 3, "EUnit_BytesPerSecond");

    private final int value;
    private final String name;

    /**
     * index is the slot in instances; for every constant here it equals value.
     */
    private EUnit(int index, int value, String name) {
        this.value = value;
        this.name = name;
        instances[index] = this;
    }

    public int value() {
        return value;
    }

    public String toString() {
        return name;
    }

    /**
     * Linear search by value: convert(2) gives EUnit_CountPerSecond, and an unknown value such as
     * 7 gives null.
     */
    public static EUnit convert(int val) {
        for (EUnit e : instances) {
            if (e.value == val) {
                return e;
            }
        }
        return null;
    }
}
