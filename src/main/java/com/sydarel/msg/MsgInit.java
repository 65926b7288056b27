/*
 * Message holding a fresh ReqInit payload under its static message id.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqInit;

public class MsgInit extends MsgBase<ReqInit> {
    public static long mMsgId = 0x9000001;
    public static String mUrl = "";

    public MsgInit() {
        super();
        mMsgData = new ReqInit();
    }
}
