/*
 * Message pairing a newly built ReqGetVerifyHyTk with its own static id and url.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqGetVerifyHyTk;

public class MsgGetVerifyHyTk extends MsgBase<ReqGetVerifyHyTk> {
    public static long mMsgId = 0xB000014;
    public static String mUrl = "";

    public MsgGetVerifyHyTk() {
        super();
        mMsgData = new ReqGetVerifyHyTk();
    }
}
