/*
 * Message carrying a new ReqCPCode that also builds its request address: getUrl joins a developer
 * or normal domain with a path fixed at class load by the account build flag.
 */
package com.sydarel.msg;

import com.sydarel.BuildConfig;
import com.sydarel.HuyaAuth;
import com.sydarel.bean.ReqCPCode;
import com.sydarel.util.HuyaUrlUtil;

public class MsgCPCode extends MsgBase<ReqCPCode> {
    public static long mMsgId = 0x101A;

    public static String mDomain = HuyaUrlUtil.constUrlReg;
    public static String mDevDomain = HuyaUrlUtil.constUrlRegDev;

    public static String mUrl = BuildConfig.IS_HUYA_ACCOUNT? "/open/hy/smsChangePsw":"/open/smsChangePsw";

    public static String getCgi() {
        return "/" + HuyaUrlUtil.constServName + "/hysmsChangePsw";
    }

    /**
     * Example: a developer instance with the account flag set yields mDevDomain followed by
     * "/open/hy/smsChangePsw".
     */
    public static String getUrl() {
        String domain = HuyaAuth.getInstance().isDeveloper() ? mDevDomain
                : mDomain;
        return domain + mUrl;
    }
    public MsgCPCode() {
        super();
        mMsgData = new ReqCPCode();
    }
}
