/*
 * Message that builds a ReqGetAnonyUid payload on construction and exposes a static id and url.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqGetAnonyUid;

public class MsgGetLocalAnonyUid extends MsgBase<ReqGetAnonyUid> {
    public static long mMsgId = 0xB000028;
    public static String mUrl = "";

    public MsgGetLocalAnonyUid() {
        super();
        mMsgData = new ReqGetAnonyUid();
    }
}
