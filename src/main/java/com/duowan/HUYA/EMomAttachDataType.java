/*
 * Holds three attachment-type constants whose integer codes start at 1 while their array slots
 * start at 0.
 */
package com.duowan.HUYA;

public final class EMomAttachDataType
{
    private static EMomAttachDataType[] __values = new EMomAttachDataType[3];
    public static final EMomAttachDataType USERSKILL = new EMomAttachDataType(0, 1, "E_MOMENT_USERSKILL_ATTACH");
    public static final EMomAttachDataType VIDEOTOPIC = new EMomAttachDataType(1, 2, "E_MOMENT_VIDEOTOPIC_ATTACH");
    public static final EMomAttachDataType BADGE = new EMomAttachDataType(2, 3, "E_MOMENT_BADGE_ATTACH");

    @Override
    public String toString()
    {
        return this.__T;
    }

    /**
     * Slot and code differ here: USERSKILL lands in slot 0 but keeps code 1, and BADGE takes slot
     * 2 with code 3.
     */
    private EMomAttachDataType(int index, int val, String s)
    {
        this.__T = new String();
        this.__T = s;
        this.__value = val;
        __values[index] = this;
    }

    private int __value;
    private String __T;
}
