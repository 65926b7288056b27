/*
 * Sends one reward report. It gathers the app version, the app name and the encrypted device query
 * JSON, adds the given key under uk, and passes the built link to AdHttpManager.
 * HyAdManagerInner.reportRewardAd calls it on a pool thread after a random delay.
 */
package com.dallevex.adbusiness.toolbox;

import com.dallevex.adbusiness.http.AdHttpManager;
import com.dallevex.adbusiness.http.AdRequestUtil;
import com.dallevex.adbusiness.util.AdDeviceUtil;
import com.dallevex.adbusiness.util.AdEncryptUtil;
import com.dallevex.adbusiness.util.AdStringUtil;

import java.util.HashMap;
import java.util.Map;

public class RewardAdReportManager {

    /**
     * 上报
     *
     * @param k String
     */
    public static void reportReward(String k) {
        // Any Throwable from building parameters, encryption or the HTTP call is printed and
        // swallowed, so nothing reaches the pool thread.
        try {
            Map<String, String> params = buildReportParams();
            params.put("uk", k);
            String url = AdStringUtil.getReportUrl();
            String wholeLink = AdRequestUtil.buildUrl(url, params);
            // Both the base URL and the full link with its query parameters are passed.
            AdHttpManager.sendRequest(url, wholeLink);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static Map<String, String> buildReportParams() {
        Map<String, String> params = new HashMap<>();
        IAdDelegate delegate = HyAdManagerInner.getDelegate();
        // appVersion is left out only while no delegate has been installed.
        if (delegate != null) {
            params.put("appVersion", delegate.getAppVersion());
        }
        // Uses 2 for landscape and 1 for portrait, the codes buildAdQueryJsonObject stores as
        // orientation.
        int rotation = AdDeviceUtil.isLandscape() ? 2 : 1;
        params.put("appName", HyAdManagerInner.getAppName());
        // If the JSON cannot be built, getAdQueryParams returns an empty string, and that empty
        // string is what gets encrypted and sent.
        params.put("info", AdEncryptUtil.encryptString(HyAdManagerInner.getAdQueryParams(rotation)));
        return params;
    }
}
