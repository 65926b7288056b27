/*
 * Message holding a new ReqGetH5Info as data, tagged by a class-wide static id.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqGetH5Info;

public class MsgGetH5Info extends MsgBase<ReqGetH5Info> {
    public static long mMsgId = 0xB000009;
    public static String mUrl = "";

    public MsgGetH5Info() {
        super();
        mMsgData = new ReqGetH5Info();
    }
}
