/*
 * Defines three fixed play-type constants whose slot in __values (0 to 2) is one less than their
 * stored value (1 to 3), and toString gives the label.
 */
package com.duowan.HUYA;

public final class PlayType {
    /**
     * This must stay above the constants, because each constructor writes into it during class
     * initialization.
     */
    private static PlayType[] __values = new PlayType[3];
    public static final PlayType HOT_DANCE = new PlayType(0, 1, "EPLAY_HOT_DANCE");
    public static final PlayType HIGH_SING = new PlayType(1, 2, "EPLAY_HIGH_SING");
    public static final PlayType HOT_CHAT = new PlayType(2, 3, "EPLAY_HOT_CHAT");
    private String __T = new String();
    private int __value;

    public String toString() {
        return this.__T;
    }

    private PlayType(int paramInt1, int paramInt2, String paramString) {
        this.__T = paramString;
        this.__value = paramInt2;
        __values[paramInt1] = this;
    }
}
