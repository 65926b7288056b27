/*
 * Fixed one-entry table: the static block builds the only instance, its constructor stores it at
 * __values[0], and toString returns its label.
 */
package com.dallevex.fig.gamingroom.impl.protocol.mobile;

/**
 * 录屏中编码相关参数
 */
public final class CaptureEncoderType
{
    public static CaptureEncoderType[] __values = new CaptureEncoderType[1];

    static
    {
        new CaptureEncoderType(0, 0, "CPU");
    }

    public String toString()
    {
        return this.__T;
    }

    public CaptureEncoderType(int __index, int __value, String __T)
    {
        this.__T = new String();

        this.__T = __T;
        __values[__index] = this;
    }

    public String __T;

}
