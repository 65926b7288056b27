/*
 * Builds the two request objects for the hot-fix service. The first is an update-info query that
 * carries the user id and a string map of device, OS and app version details. The second is an
 * update-result report that carries the user id, rule id, event code and an ampersand-joined
 * device summary. Both methods are static and keep no state; they read the HotFixSdk singleton and
 * system properties each time they are called.
 */
package com.dallevex.mtp.hyhotfix.basic;

import android.content.Context;
import android.os.Build;

import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyhotfix.HUYA.GetDynamicConfigHotFixUpdateInfoReq;
import com.dallevex.mtp.hyhotfix.jce.ReportMobileUpdateResultReq;
import com.dallevex.mtp.hyhotfix.jce.UserId;
import com.dallevex.mtp.utils.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

public class HotFixWupHelper {
    /**
     * Every value in the map is a string: the SDK level becomes its decimal text and the flag
     * becomes "true" or "false".
     */
    public static GetDynamicConfigHotFixUpdateInfoReq buildUpdateInfoReq(UserId tid, String imei,
                                                                         boolean isXposedInstalled,
                                                                         String versionName,
                                                                         String versionCode,
                                                                         String hotFixCode) {
        Map<String, String> map = new HashMap<>();
        map.put("platform", HotFixSdk.getInstance().platform);
        map.put("android_version", Integer.toString(Build.VERSION.SDK_INT));
        map.put("android_product", Build.PRODUCT);
        map.put("android_brand", SystemInfoUtils.getBrand());
        map.put("android_manu", Build.MANUFACTURER);
        map.put("android_model", SystemInfoUtils.getModel());
        map.put("android_release", Build.VERSION.RELEASE);
        map.put("adr_dsp", Build.DISPLAY);

        // A null device id is sent as "0", so this entry never holds null.
        map.put("deviceId", imei==null?"0":imei);
        map.put("android_hotfix_ver", hotFixCode);
        map.put("xp", Boolean.toString(isXposedInstalled));

        // versionCode goes in under this key and the next one, so both entries carry the same
        // value.
        map.put("android_app_version", versionCode);

        map.put("android_app_version_code", versionCode);
        map.put("android_app_version_name", versionName);

        // This entry and its log line appear only when the singleton's patchVersion is non-null;
        // otherwise the key is left out of the map.
        if (null != HotFixSdk.getInstance().patchVersion) {
            map.put("android_app_abi_type", HotFixSdk.getInstance().patchVersion);
            MTPApi.LOGGER.info("HotFixWupHelper","makeGetDynamicConfigHotFixUpdateInfoReq: reportEabiType " + HotFixSdk.getInstance().patchVersion);
        }

        GetDynamicConfigHotFixUpdateInfoReq req = new GetDynamicConfigHotFixUpdateInfoReq();
        req.setTId(tid);
        req.setMSystemMobileInfo(map);

        MTPApi.LOGGER.verbose("HotFixWupHelper", "GetDynamicConfigHotFixUpdateInfoReq param map: " + map);
        return req;
    }


    public static ReportMobileUpdateResultReq buildMobileUpdateReq(Context context, UserId tid, int ruleid, int event) {
        ReportMobileUpdateResultReq req = new ReportMobileUpdateResultReq();

        req.setTId(tid);
        req.setRuleId(ruleid);
        req.setEvent(event);
        // The model, OS release and device id are joined by '&'; for example "X1", "12" and "abc"
        // give "X1&12&abc".
        req.setDeviceInfo(String.format("%s&%s&%s", SystemInfoUtils.getModel(), Build.VERSION.RELEASE, DeviceUtils.getImei(context)));

        return req;
    }

}
