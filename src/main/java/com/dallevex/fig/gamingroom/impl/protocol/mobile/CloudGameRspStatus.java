/*
 * Two-entry table: the static block creates both instances, each stored in __values at its index,
 * and toString returns the stored label.
 */
package com.dallevex.fig.gamingroom.impl.protocol.mobile;

public final class CloudGameRspStatus
{
    public static CloudGameRspStatus[] __values = new CloudGameRspStatus[2];

    static
    {
        new CloudGameRspStatus(0, 0, "SUCCESS");
        new CloudGameRspStatus(1, 1, "FAIL");
    }

    public String toString()
    {
        return this.__T;
    }

    public CloudGameRspStatus(int __index, int __value, String __T)
    {
        this.__T = new String();

        this.__T = __T;
        __values[__index] = this;
    }

    public String __T;

}
