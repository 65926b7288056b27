/*
 * Defines one named codec flag, kept in slot 0 of __values, whose toString returns the name
 * AVCodecFlag_RequireReadyNotify.
 */
package com.duowan.HUYA;

public final class CGAVCodecFlag
{
    public static CGAVCodecFlag[] __values = new CGAVCodecFlag[1];
    public String __T = new String();

    static
    {
        new CGAVCodecFlag(0, 1, "AVCodecFlag_RequireReadyNotify");
    }

    public CGAVCodecFlag(int index, int value, String name)
    {
        this.__T = name;
        __values[index] = this;
    }

    public String toString()
    {
        return this.__T;
    }
}
