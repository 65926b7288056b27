/*
 * Pairs a fixed message ID and an empty URL with a new device-info request bean created for each
 * instance.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqSetDeviceInfo;

public class MsgSetDeviceInfo extends MsgBase<ReqSetDeviceInfo> {
    public static long mMsgId = 0xb000021L;
    public static String mUrl = "";

    public MsgSetDeviceInfo() {
        super();
        this.mMsgData = new ReqSetDeviceInfo();
    }
}
