/*
 * Message whose constructor creates a ReqGetUidFromUnionId payload; the static id and url are
 * shared across instances.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqGetUidFromUnionId;

public class MsgGetUidFromUnionId extends MsgBase<ReqGetUidFromUnionId> {
    public static long mMsgId = 0xB000027;
    public static String mUrl = "";

    public MsgGetUidFromUnionId() {
        super();
        mMsgData = new ReqGetUidFromUnionId();
    }
}
