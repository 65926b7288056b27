/*
 * Message that fills its inherited data with a new ReqBindBypassAndUid; its id and url are static
 * class-wide fields.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqBindBypassAndUid;

public class MsgBindBypassAndUid extends MsgBase<ReqBindBypassAndUid> {
    public static long mMsgId = 0xB000007;
    public static String mUrl = "";

    public MsgBindBypassAndUid() {
        super();
        mMsgData = new ReqBindBypassAndUid();
    }
}
