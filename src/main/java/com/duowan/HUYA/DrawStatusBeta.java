/*
 * Mirrors DrawStatus with its own two constants, each printing the name passed at construction.
 */
package com.duowan.HUYA;

public final class DrawStatusBeta {
    private static DrawStatusBeta[] VALUES = new DrawStatusBeta[2];
    public static final DrawStatusBeta NONE = new DrawStatusBeta(0, 0, "EDRAW_BETA_NONE");
    public static final DrawStatusBeta SUCC = new DrawStatusBeta(1, 1, "EDRAW_BETA_SUCC");
    private String name;
    private int value;

    /**
     * Each constant stores itself in VALUES at its index: NONE at 0, SUCC at 1.
     */
    private DrawStatusBeta(int index, int value, String name) {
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
