/*
 * Message that carries a fresh ReqDynamicCfg; its id and url are mutable static fields.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqDynamicCfg;

public class MsgGetDynamicCfg extends MsgBase<ReqDynamicCfg> {
    public static long mMsgId = 0xB000012;
    public static String mUrl = "";

    public MsgGetDynamicCfg() {
        super();
        mMsgData = new ReqDynamicCfg();
    }
}
