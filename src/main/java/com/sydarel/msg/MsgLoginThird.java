/*
 * Builds the third-party login message from a fixed message ID, a new request bean per instance,
 * and an address made of a domain plus a path. The path is picked once, when the class loads, from
 * a build-config flag.
 */
package com.sydarel.msg;

import com.sydarel.BuildConfig;
import com.sydarel.HuyaAuth;
import com.sydarel.bean.ReqLoginThird;
import com.sydarel.util.HuyaUrlUtil;

public class MsgLoginThird extends MsgBase<ReqLoginThird> {
    public static long mMsgId = 0x100a;

    public static String mDomain = HuyaUrlUtil.constUrlLgnThird;
    public static String mDevDomain = HuyaUrlUtil.constUrlLgnThirdDev;
    public static String mUrl = BuildConfig.IS_HUYA_ACCOUNT ? "/open/hy/appThirdLogin" :
        "/open/in/appThirdLoginV2";

    public static String getCgi() {
        return "/" + HuyaUrlUtil.constServName + "/hythirdLogin";
    }

    public static String getUrl() {
        // The developer flag is read again on every call, so the domain follows the current mode
        // while the path stays fixed.
        return (HuyaAuth.getInstance().isDeveloper() ? mDevDomain : mDomain) + mUrl;
    }

    public MsgLoginThird() {
        super();
        this.mMsgData = new ReqLoginThird();
    }
}
