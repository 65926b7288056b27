/*
 * Supplies a fixed app id and fills a caller's parameter map with platform, app version and
 * channel, plus user and device identifiers on request.
 */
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

    public static void addCommonParams(Map<String, Object> content, boolean addUid, String uid) {
        MapEx.put(content, "platform", "android");
        MapEx.put(content, "version", VersionUtil.getLocalName(ArkValue.gContext));
        MapEx.put(content, "channel", ArkValue.channelName());
        // When addUid is false the uid argument is ignored, and no identity or device keys are
        // written.
        if (addUid) {
            MapEx.put(content, "yyuid", uid);
            MapEx.put(content, "uid", uid);
            MapEx.put(content, "imei", DeviceUtils.getImei(ArkValue.gContext));
        }
    }
}
