/*
 * Message reusing ReqGetShareAppLogin as its data, under a static message id distinct from that of
 * MsgGetShareAppLogin.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqGetShareAppLogin;

public class MsgGetAppLoginDataCookies extends MsgBase<ReqGetShareAppLogin> {
    public static long mMsgId = 0xB000024;
    public static String mUrl = "";

    public MsgGetAppLoginDataCookies() {
        super();
        mMsgData = new ReqGetShareAppLogin();
    }
}
