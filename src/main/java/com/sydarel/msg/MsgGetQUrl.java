/*
 * Message pairing a fresh ReqGetQUrl payload with the class-wide static id and url.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqGetQUrl;

public class MsgGetQUrl extends MsgBase<ReqGetQUrl> {
    public static long mMsgId = 0xB000010;
    public static String mUrl = "";

    public MsgGetQUrl() {
        super();
        mMsgData = new ReqGetQUrl();
    }
}
