/*
 * Lists live-room ad content types as three constants whose private constructor records a numeric
 * code and a name and registers each instance.
 */
package com.duowan.HUYA;

public final class ELiveRoomAdvertiseType
{
    // must be created before the constants, whose constructors fill it
    private static ELiveRoomAdvertiseType[] __values = new ELiveRoomAdvertiseType[3];
    /**
     * Codes are sparse: IMAGE is 1, BLANK is 5 and PROGRAM is 6, while indices run 0 to 2. Using
     * code 5 as a position would overrun the three-slot table.
     */
    public static final ELiveRoomAdvertiseType IMAGE = new ELiveRoomAdvertiseType(0, 1, "eAdsTypeImage");
    public static final ELiveRoomAdvertiseType BLANK = new ELiveRoomAdvertiseType(1, 5, "eAdsTypeBlank");
    public static final ELiveRoomAdvertiseType PROGRAM = new ELiveRoomAdvertiseType(2, 6, "eAdsTypeProgram");

    private String __T = new String();
    private int __value;
    public String toString()
    {
        return __T;
    }
    private ELiveRoomAdvertiseType(int index, int val, String s)
    {
        __T = s;
        __value = val;
        __values[index] = this;
    }
}
