/*
 * Message carrying a new ReqGetShareAppLogin, the same payload type MsgGetAppLoginDataCookies uses
 * under another id.
 */
package com.sydarel.msg;

import com.sydarel.bean.ReqGetShareAppLogin;

public class MsgGetShareAppLogin extends MsgBase<ReqGetShareAppLogin> {
    public static long mMsgId = 0xB000023;
    public static String mUrl = "";

    public MsgGetShareAppLogin() {
        super();
        mMsgData = new ReqGetShareAppLogin();
    }
}
