/*
 * Fixed two-entry table: each constructor stores the new instance in __values at its index, and
 * toString returns its label.
 */
package com.dallevex.fig.gamingroom.impl.protocol.mobile;

/**
 * 录屏中音频相关参数
 */
public final class CaptureAudioType
{
    public static CaptureAudioType[] __values = new CaptureAudioType[2];

    /**
     * Runs after the array above is created, because static initializers run in textual order;
     * placed first, the constructors would find __values null.
     */
    static
    {
        //opus编码
        new CaptureAudioType(0, 0, "OPUS");
        //pcm格式
        new CaptureAudioType(1, 1, "PCM");
    }

    public String toString()
    {
        return this.__T;
    }

    public CaptureAudioType(int __index, int __value, String __T)
    {
        this.__T = new String();

        this.__T = __T;
        __values[__index] = this;
    }

    public String __T;

}
