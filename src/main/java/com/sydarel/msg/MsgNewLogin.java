/*
 * Pairs a fixed message ID and an empty URL with a new empty bean as its payload.
 */
package com.sydarel.msg;

import com.sydarel.bean.EmptyBean;

public class MsgNewLogin extends MsgBase<EmptyBean> {
    public static long mMsgId = 65539L;
    public static String mUrl = "";

    public MsgNewLogin() {
        super();
        this.mMsgData = new EmptyBean();
    }
}
