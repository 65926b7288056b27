/*
 * Plain data holder for one push message: numeric header fields and raw payload bytes.
 */
package com.dallevex.mtp.pushsvc.msg;

public class PushMessage {
    public int type;
    public int appId;
    public long msgId;
    public long timestamp;
    public int flag;
    public byte[] payload;
}
