/*
 * Holds two draw status constants, NONE and SUCC, and toString returns each one's stored name.
 */
package com.duowan.HUYA;

public final class DrawStatus {
    /**
     * Declared before the constants so the array already exists when their constructors store into
     * it.
     */
    private static DrawStatus[] VALUES = new DrawStatus[2];
    public static final DrawStatus NONE = new DrawStatus(0, 0, "EDRAW_NONE");
    public static final DrawStatus SUCC = new DrawStatus(1, 1, "EDRAW_SUCC");
    private String name;
    private int value;

    private DrawStatus(int index, int value, String name) {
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
