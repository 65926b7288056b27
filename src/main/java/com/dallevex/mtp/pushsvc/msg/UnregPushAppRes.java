/*
 * Response message read from bytes as a result code, a timestamp and a status.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class UnregPushAppRes extends Marshallable
{

    public int resultCode;
    public long timestamp;
    public int status;

    /**
     * The pop order int, long, int must match the byte layout; the inherited setBytes has to run
     * before any pop.
     */
    @Override
    public void setBytes(byte abyte0[])
    {
        super.setBytes(abyte0);
        resultCode = popInt();
        timestamp = popLong();
        status = popInt();
    }

}
