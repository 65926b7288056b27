/*
 * Defines four fixed stage constants, each with a label returned by toString and a value from 0 to
 * 3 that equals its slot in __values.
 */
package com.duowan.HUYA;

public final class PlayStage {
    /**
     * This must stay above the constants because static initializers run in textual order.
     * Otherwise each constructor would find __values still null.
     */
    private static PlayStage[] __values = new PlayStage[4];
    public static final PlayStage READY = new PlayStage(0, 0, "ESTAGE_READY");
    public static final PlayStage PLAYING = new PlayStage(1, 1, "ESTAGE_PLAYING");
    public static final PlayStage RESULT = new PlayStage(2, 2, "ESTAGE_RESULT");
    public static final PlayStage END = new PlayStage(3, 3, "ESTAGE_END");
    private String __T = new String();
    private int __value;

    public String toString() {
        return this.__T;
    }

    private PlayStage(int paramInt1, int paramInt2, String paramString) {
        this.__T = paramString;
        this.__value = paramInt2;
        __values[paramInt1] = this;
    }
}
