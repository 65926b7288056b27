/*
 * Holds three status constants, GOING, FINISH and GIFTSEND, coded 0 to 2 and registered by slot in
 * a static array.
 */
package com.duowan.HUYA;

public final class ERedPacketStatus
{
    private static ERedPacketStatus[] __values = new ERedPacketStatus[3];
    public static final ERedPacketStatus GOING = new ERedPacketStatus(0, 0, "E_GOING");
    public static final ERedPacketStatus FINISH = new ERedPacketStatus(1, 1, "E_FINISH");
    public static final ERedPacketStatus GIFTSEND = new ERedPacketStatus(2, 2, "E_GIFTSEND");

    @Override
    public String toString()
    {
        return this.__T;
    }

    /**
     * Index and code are equal for each constant here, e.g. FINISH at slot 1 with code 1.
     */
    private ERedPacketStatus(int index, int val, String s)
    {
        this.__T = new String();
        this.__T = s;
        this.__value = val;
        __values[index] = this;
    }

    private int __value;
    private String __T;
}
