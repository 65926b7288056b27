/*
 * Message that carries a newly built ReqGetOtpEx under a shared static id.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqGetOtpEx;

public class MsgGetOtpEx extends MsgBase<ReqGetOtpEx> {
    public static long mMsgId = 0xB000020;
    public static String mUrl = "";

    public MsgGetOtpEx() {
        super();
        mMsgData = new ReqGetOtpEx();
    }
}
