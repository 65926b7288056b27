/*
 * Message that carries a new ReqGetUnionId payload, identified by a class-wide static id.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqGetUnionId;

public class MsgGetUnionId extends MsgBase<ReqGetUnionId> {
    public static long mMsgId = 0xB000022;
    public static String mUrl = "";

    public MsgGetUnionId() {
        super();
        mMsgData = new ReqGetUnionId();
    }
}
