/*
 * Message with a new EmptyBean payload, identified by its own static message id.
 */
package com.sydarel.msg;

import com.sydarel.bean.EmptyBean;

public class MsgKickOff extends MsgBase<EmptyBean> {
    public static long mMsgId = 0x10002;
    public static String mUrl = "";

    public MsgKickOff() {
        super();
        mMsgData = new EmptyBean();
    }
}
