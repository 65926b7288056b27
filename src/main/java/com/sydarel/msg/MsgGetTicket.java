/*
 * Message that fills its inherited data with a new ReqGetTicket and exposes a static id.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqGetTicket;

public class MsgGetTicket extends MsgBase<ReqGetTicket> {
    public static long mMsgId = 0xB000003;
    public static String mUrl = "";

    public MsgGetTicket() {
        super();
        mMsgData = new ReqGetTicket();
    }
}
