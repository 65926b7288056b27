/*
 * Pairs a fixed message ID and an empty URL with a new bypass-setting request bean created for
 * each instance.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqSetByPass;

public class MsgSetBypass extends MsgBase<ReqSetByPass> {
    public static long mMsgId = 0xb000002L;
    public static String mUrl = "";

    public MsgSetBypass() {
        super();
        this.mMsgData = new ReqSetByPass();
    }
}
