/*
 * Lists the four ways a live-room ad can be closed, as constants that a private constructor builds
 * once and registers in a static table by index.
 */
package com.duowan.HUYA;

public final class ELiveRoomAdvertiseCloseMethod
{
    /**
     * Holds one slot per constant. Here index and code coincide, 0 to 3, and the array length must
     * grow whenever a constant is added.
     */
    private static ELiveRoomAdvertiseCloseMethod[] __values = new ELiveRoomAdvertiseCloseMethod[4];
    public static final ELiveRoomAdvertiseCloseMethod CLOSE_BY_COUNTDOWN = new ELiveRoomAdvertiseCloseMethod(0, 0, "eAdsCloseByCountDown");
    public static final ELiveRoomAdvertiseCloseMethod CLOSE_BY_CLICK = new ELiveRoomAdvertiseCloseMethod(1, 1, "eAdsCloseByClick");
    public static final ELiveRoomAdvertiseCloseMethod CLOSE_DISABLED = new ELiveRoomAdvertiseCloseMethod(2, 2, "eAdsCloseDisabled");
    public static final ELiveRoomAdvertiseCloseMethod CLOSE_BY_COUNTDOWN_CLICKABLE = new ELiveRoomAdvertiseCloseMethod(3, 3, "eAdsCloseByCountDownClickable");

    private String __T = new String();
    private int __value;
    public String toString()
    {
        return __T;
    }
    /**
     * Runs once per constant during class initialization. It stores the toString name and the
     * code, then files the instance at its index.
     */
    private ELiveRoomAdvertiseCloseMethod(int index, int val, String s)
    {
        __T = s;
        __value = val;
        __values[index] = this;
    }
}
