/*
 * Sends two kinds of log data to the backend. reportError builds a LogReq for a failed ad request
 * and queues it on the tracking service, where the callbacks only log. uploadAppInfo gathers the
 * app name, version and encrypted query parameters, signs them into a request and posts it to the
 * log url.
 */
package com.dallevex.adbusiness.toolbox;

import android.text.TextUtils;

import com.duowan.AdTrackServer.LogReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.duowan.AdTrackServer.api.AdTrackService;
import com.dallevex.adbusiness.http.AdHttpManager;
import com.dallevex.adbusiness.http.AdRequestUtil;
import com.dallevex.adbusiness.util.AdDeviceUtil;
import com.dallevex.adbusiness.util.AdEncryptUtil;
import com.dallevex.adbusiness.util.AdLogUtil;
import com.dallevex.adbusiness.util.AdStringUtil;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

import java.util.HashMap;
import java.util.Map;

public class AdManager {

    /***
     * @param reportLink 上报链接，为空时不上报
     * @param reqUrl 请求链接
     * @param cause 失败原因，为空时不上报
     * @param type 类型
     * @param e 客户端AdConfig里面的e参数
     */
    public static void reportError(String reportLink, String reqUrl, String cause, String type, String e) {
        // Both checks must pass before anything is sent. reportLink only gates the call and is
        // never copied into the request.
        if (TextUtils.isEmpty(cause) || TextUtils.isEmpty(reportLink)) {
            return;
        }
        LogReq req = new LogReq();
        //客户端AdConfig里面的${e}参数
        req.e = e;
        req.o = AdDeviceUtil.isPad() ? 2 : 1;
        //请求链接
        req.reqUrl = reqUrl;
        //失败原因
        req.cause = cause;
        //类型
        req.type = type;

        NS.get(AdTrackService.class).log(req).enqueue(new NSCallback<TrackRsp>() {
            @Override
            public void onCancelled() {
                AdLogUtil.logInfo("AdManager", "reportError onCancelled");
            }

            @Override
            public void onError(NSException error) {
                AdLogUtil.logInfo("AdManager", "reportError onError" + error.getMessage());
            }

            @Override
            public void onResponse(NSResponse<TrackRsp> response) {
                AdLogUtil.logInfo("AdManager", "reportError onResponse");
            }
        });
    }

    public static void uploadAppInfo(int rcvType, int source) {
        try {
            Map<String, String> originValues = new HashMap<>();

            IAdDelegate delegate = HyAdManagerInner.getDelegate();
            // appVersion is added only when a delegate is set. The other fields are always
            // present.
            if (delegate != null) {
                originValues.put("appVersion", delegate.getAppVersion());
            }

            // payType is 2 on a pad and 1 otherwise. It goes into the query parameters before they
            // are encrypted into info.
            int payType = AdDeviceUtil.isPad() ? 2 : 1;
            originValues.put("appName", HyAdManagerInner.getAppName());
            String queryParam = HyAdManagerInner.getAdRcvQueryParams(payType, rcvType, source);
            String encrypt = AdEncryptUtil.encryptString(queryParam);
            originValues.put("info", encrypt);

            String url = AdStringUtil.getLogRcvUrl();
            // The signed result and the plain url are both passed to AdHttpManager.post.
            String reqUrl = AdRequestUtil.buildSignedParams(url, originValues);
            AdHttpManager.post(url, reqUrl);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
