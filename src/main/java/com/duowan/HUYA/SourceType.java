/*
 * Five source-type constants, each registering itself in a static array; unlike the other constant
 * classes, the array index and the value differ.
 */
package com.duowan.HUYA;

public final class SourceType {

    private static SourceType[] values = new SourceType[5];

    /**
     * Index runs 0 to 4 while value runs 1 to 5, so FPMTVQ_U sits in slot 0 but carries value 1;
     * the array size of 5 equals the highest index plus one.
     */
    public static final SourceType FPMTVQ_U = new SourceType(0, 1, "FPMTVQ_U");
    public static final SourceType FPMTVQ_A = new SourceType(1, 2, "FPMTVQ_A");
    public static final SourceType HEART_BEAT_U = new SourceType(2, 3, "HEART_BEAT_U");
    public static final SourceType HEART_BEAT_A = new SourceType(3, 4, "HEART_BEAT_A");
    public static final SourceType HEART_BEAT_O = new SourceType(4, 5, "HEART_BEAT_O");

    public String toString() {
        return this.name;
    }

    private SourceType(int index, int value, String n) {
        this.name = n;
        this.value = value;
        values[index] = this;
    }

    private String name = new String();
    private int value;
}
