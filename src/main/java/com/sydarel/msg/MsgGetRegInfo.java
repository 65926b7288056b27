/*
 * Message using a ReqGetTicket payload, like MsgGetTicket, but under a different static id.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqGetTicket;

public class MsgGetRegInfo extends MsgBase<ReqGetTicket> {
    public static long mMsgId = 0xB000001;
    public static String mUrl = "";

    public MsgGetRegInfo() {
        super();
        mMsgData = new ReqGetTicket();
    }
}
