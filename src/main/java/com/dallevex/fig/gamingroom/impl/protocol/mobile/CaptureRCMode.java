/*
 * Three-entry table: the static block creates each instance, which registers at __values[index];
 * calling the public constructor again with a used index replaces that entry.
 */
package com.dallevex.fig.gamingroom.impl.protocol.mobile;

/**
 * 码率控制模式
 */
public final class CaptureRCMode
{
    public static CaptureRCMode[] __values = new CaptureRCMode[3];

    static
    {
        new CaptureRCMode(0, 0, "ABR");
        new CaptureRCMode(1, 1, "CRF");
        new CaptureRCMode(2, 2, "CBR");
    }

    public String toString()
    {
        return this.__T;
    }

    public CaptureRCMode(int __index, int __value, String __T)
    {
        this.__T = new String();

        this.__T = __T;
        __values[__index] = this;
    }

    public String __T;

}
