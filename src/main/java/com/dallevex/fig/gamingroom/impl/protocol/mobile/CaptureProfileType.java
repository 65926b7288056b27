/*
 * Fixed three-entry table built in the static block; each constructor stores its instance in
 * __values at the given index, and toString returns the label.
 */
package com.dallevex.fig.gamingroom.impl.protocol.mobile;

public final class CaptureProfileType
{
    public static CaptureProfileType[] __values = new CaptureProfileType[3];

    static
    {
        new CaptureProfileType(0, 0, "BASELINE");
        new CaptureProfileType(1, 1, "MAIN");
        new CaptureProfileType(2, 2, "HIGH");
    }

    public String toString()
    {
        return this.__T;
    }

    public CaptureProfileType(int __index, int __value, String __T)
    {
        this.__T = new String();

        this.__T = __T;
        __values[__index] = this;
    }

    public String __T;

}
