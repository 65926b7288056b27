/*
 * Message whose payload is a new EmptyBean, keyed by its own static message id.
 */
package com.sydarel.msg;

import com.sydarel.bean.EmptyBean;

public class MsgGetLoginTime extends MsgBase<EmptyBean> {
    public static long mMsgId = 0xB000004;
    public static String mUrl = "";

    public MsgGetLoginTime() {
        super();
        mMsgData = new EmptyBean();
    }
}
