/*
 * Pairs a fixed message ID with a new login-status request bean; unlike most messages here, it
 * declares no URL field.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqReportLoginStatus;

public class MsgReportLoginStatus extends MsgBase<ReqReportLoginStatus> {
    public static long mMsgId = 0x900000b;

    public MsgReportLoginStatus() {
        super();
        this.mMsgData = new ReqReportLoginStatus();
    }
}
