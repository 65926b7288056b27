/*
 * Message whose constructor places a new ReqGetByPassFromUid in the inherited data field,
 * identified by a static id.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqGetByPassFromUid;

public class MsgGetBypassFromUid extends MsgBase<ReqGetByPassFromUid> {
    public static long mMsgId = 0xB000008;
    public static String mUrl = "";

    public MsgGetBypassFromUid() {
        super();
        mMsgData = new ReqGetByPassFromUid();
    }
}
