/*
 * Lists the positions where a live-room ad may appear, as three constants created once during
 * class initialization and recorded in a static table.
 */
package com.duowan.HUYA;

public final class ELiveRoomAdvertiseDisplayPosition
{
    /**
     * Has exactly three slots; a fourth constant at index 3 would abort class initialization.
     */
    private static ELiveRoomAdvertiseDisplayPosition[] __values = new ELiveRoomAdvertiseDisplayPosition[3];
    public static final ELiveRoomAdvertiseDisplayPosition ANYWHERE = new ELiveRoomAdvertiseDisplayPosition(0, 0, "eAdsPosAnywhere");
    public static final ELiveRoomAdvertiseDisplayPosition TOP = new ELiveRoomAdvertiseDisplayPosition(1, 1, "eAdsPosTop");
    public static final ELiveRoomAdvertiseDisplayPosition APP_TOP_RIGHT = new ELiveRoomAdvertiseDisplayPosition(2, 2, "eAdsPosAppTopRight");

    private String __T = new String();
    private int __value;
    public String toString()
    {
        return __T;
    }
    /**
     * Stores the toString name and the code, then files the instance at its index. Index and code
     * match here, 0 to 2.
     */
    private ELiveRoomAdvertiseDisplayPosition(int index, int val, String s)
    {
        __T = s;
        __value = val;
        __values[index] = this;
    }
}
