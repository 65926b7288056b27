/*
 * Enumerates four award-mode constants with codes 0 to 3 matching their slots; construction order
 * fills the static array from slot 0 upward.
 */
package com.duowan.HUYA;

public final class EOnTVAwardMode
{
    private static EOnTVAwardMode[] __values = new EOnTVAwardMode[4];
    public static final EOnTVAwardMode MANUAL = new EOnTVAwardMode(0, 0, "ETV_AWARD_MODE_MANUAL");
    public static final EOnTVAwardMode AUTO = new EOnTVAwardMode(1, 1, "ETV_AWARD_MODE_AUTO");
    public static final EOnTVAwardMode SENT_ITEM = new EOnTVAwardMode(2, 2, "ETV_AWARD_MODE_SENTITEM");
    public static final EOnTVAwardMode ACCOMPANY = new EOnTVAwardMode(3, 3, "ETV_AWARD_MODE_ACCOMPANY");

    @Override
    public String toString()
    {
        return this.__T;
    }

    /**
     * Each call overwrites whatever already sits at the given slot, so every constant needs a
     * distinct index.
     */
    private EOnTVAwardMode(int index, int val, String s)
    {
        this.__T = new String();
        this.__T = s;
        this.__value = val;
        __values[index] = this;
    }

    private int __value;
    private String __T;
}
