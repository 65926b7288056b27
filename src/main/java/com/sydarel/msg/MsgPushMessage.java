/*
 * Pairs a fixed message ID and an empty URL with a new push-message request bean created for each
 * instance.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqPushMessage;

public class MsgPushMessage extends MsgBase<ReqPushMessage> {
    public static long mMsgId = 65537L;
    public static String mUrl = "";

    public MsgPushMessage() {
        super();
        this.mMsgData = new ReqPushMessage();
    }
}
