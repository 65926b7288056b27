/*
 * Names three mute actions, each a singleton carrying code 0, 1 or 2 equal to its slot, plus a
 * label.
 */
package com.duowan.HUYA;

public final class EMutedAction
{
    private static EMutedAction[] __values = new EMutedAction[3];
    public static final EMutedAction MUTE_SPEAK = new EMutedAction(0, 0, "EMA_MuteSpeak");
    public static final EMutedAction ADD_BLACK_LIST = new EMutedAction(1, 1, "EMA_AddBlackList");
    public static final EMutedAction MUTE_IP = new EMutedAction(2, 2, "EMA_MuteIP");

    /**
     * Returns the stored label unchanged, e.g. "EMA_MuteIP" for MUTE_IP.
     */
    @Override
    public String toString()
    {
        return this.__T;
    }

    private EMutedAction(int index, int val, String s)
    {
        this.__T = new String();
        this.__T = s;
        this.__value = val;
        __values[index] = this;
    }

    private int __value;
    private String __T;
}
