/*
 * Message carrying a fresh ReqGetUnVerifyHyTk; its id is a non-final static field, so reassigning
 * it affects every instance.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqGetUnVerifyHyTk;

public class MsgGetUnVerifyHyTk extends MsgBase<ReqGetUnVerifyHyTk> {
    public static long mMsgId = 0xB000016;
    public static String mUrl = "";

    public MsgGetUnVerifyHyTk() {
        super();
        mMsgData = new ReqGetUnVerifyHyTk();
    }
}
