/*
 * Fixed set of four stage constants with values 0 to 3; a private constructor means no other
 * instances can exist.
 */
package com.duowan.HUYA;

/**
 * 猜输赢当前阶段
 */
public final class ShowStage {

    /**
     * Must be declared before the constants, because static initializers run top to bottom and
     * each constructor stores into this array.
     */
    private static ShowStage[] values = new ShowStage[4];

    public static final ShowStage BETA_VOTE = new ShowStage(0, 0, "ESTAGE_BETA_VOTE");
    public static final ShowStage BETA_PLAYING = new ShowStage(1, 1, "ESTAGE_BETA_PLAYING");
    public static final ShowStage BETA_RESULT = new ShowStage(2, 2, "ESTAGE_BETA_RESULT");
    public static final ShowStage BETA_END = new ShowStage(3, 3, "ESTAGE_BETA_END");

    public String toString() {
        return this.name;
    }

    private ShowStage(int index, int value, String n) {
        this.name = n;
        this.value = value;
        values[index] = this;
    }

    private String name = new String();
    private int value;
}
