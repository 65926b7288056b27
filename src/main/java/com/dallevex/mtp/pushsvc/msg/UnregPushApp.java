/*
 * Message with no fields; its constructor passes 15 to setLength, and setBytes is overridden with
 * an empty body.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class UnregPushApp extends Marshallable
{

    public UnregPushApp()
    {
        setLength(15);
    }

    @Override
    public void setBytes(byte abyte0[])
    {
    }
}
