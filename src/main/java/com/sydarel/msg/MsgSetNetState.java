/*
 * Pairs a fixed message ID and an empty URL with a new network-state request bean created for each
 * instance.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqSetNetState;

public class MsgSetNetState extends MsgBase<ReqSetNetState> {
    public static long mMsgId = 0xb000005L;
    public static String mUrl = "";

    public MsgSetNetState() {
        super();
        this.mMsgData = new ReqSetNetState();
    }
}
