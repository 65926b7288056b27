/*
 * Lists the screen orientations in which a live-room ad may be shown, as three constants built and
 * registered by a private constructor.
 */
package com.duowan.HUYA;

public final class ELiveRoomAdvertiseDisplayOrientation
{
    /**
     * Declared before the constants so it is non-null when their constructors fill it. Index and
     * code are both 0 to 2.
     */
    private static ELiveRoomAdvertiseDisplayOrientation[] __values = new ELiveRoomAdvertiseDisplayOrientation[3];
    public static final ELiveRoomAdvertiseDisplayOrientation WHEN_ANY = new ELiveRoomAdvertiseDisplayOrientation(0, 0, "eAdsWhenAny");
    public static final ELiveRoomAdvertiseDisplayOrientation WHEN_LANDSCAPE = new ELiveRoomAdvertiseDisplayOrientation(1, 1, "eAdsWhenLandscape");
    public static final ELiveRoomAdvertiseDisplayOrientation WHEN_PORTRAIT = new ELiveRoomAdvertiseDisplayOrientation(2, 2, "eAdsWhenPortrait");

    private String __T = new String();
    private int __value;
    public String toString()
    {
        return __T;
    }
    /**
     * Stores the name for toString and the code, then fills the table slot. Because the
     * constructor is private, only the three constants exist.
     */
    private ELiveRoomAdvertiseDisplayOrientation(int index, int val, String s)
    {
        __T = s;
        __value = val;
        __values[index] = this;
    }
}
