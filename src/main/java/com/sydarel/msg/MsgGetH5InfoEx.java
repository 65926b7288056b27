/*
 * Message shaped like MsgGetH5Info but with its own id and a ReqGetH5InfoEx payload.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqGetH5InfoEx;

public class MsgGetH5InfoEx extends MsgBase<ReqGetH5InfoEx> {
    public static long mMsgId = 0xB00000B;
    public static String mUrl = "";

    public MsgGetH5InfoEx() {
        super();
        mMsgData = new ReqGetH5InfoEx();
    }
}
