package com.duowan.biz;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.utils.VersionUtil;
import com.raldavex.collections.MapEx;

import java.util.Map;

public class AppCommon {

    public static String getAppId() {
        return "5060";
    }

    /**
     * The uid is written under both "yyuid" and "uid". The uid and imei keys are only added when
     * addUid is true.
     */
    public static void addCommonParams(Map<String, Object> content, boolean addUid, String uid) {
        MapEx.b(content, "platform", "android");
        MapEx.b(content, "version", VersionUtil.getLocalName(ArkValue.gContext));
        MapEx.b(content, "channel", ArkValue.channelName());
        if (addUid) {
            MapEx.b(content, "yyuid", uid);
            MapEx.b(content, "uid", uid);
            MapEx.b(content, "imei", DeviceUtils.getImei(ArkValue.gContext));
        }
    }
}
