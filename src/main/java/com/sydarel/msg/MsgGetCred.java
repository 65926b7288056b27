/*
 * Message pairing a static id and url with a newly created ReqGetCred payload.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqGetCred;

public class MsgGetCred extends MsgBase<ReqGetCred> {
    public static long mMsgId = 0xB000006;
    public static String mUrl = "";

    public MsgGetCred() {
        super();
        mMsgData = new ReqGetCred();
    }
}
