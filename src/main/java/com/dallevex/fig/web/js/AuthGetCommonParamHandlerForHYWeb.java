/*
 * Gathers login, app and device data into one JSON object and sends it back to the page as the
 * "getComnParam" result through AuthInvokeJsHandlerForHYWeb. App id and key come from manifest
 * metadata via the web view's context, the version from WupHelper, and passport, uid and extra
 * login blobs from the login service and LoginProxy. It signs the request by hashing app id,
 * version and key together, and only that digest and the id travel to the page.
 */
package com.dallevex.fig.web.js;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.dallevex.fig.util.Md5Utils;
import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.mtp.utils.ResourceUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.MapEx;
import com.hysdkproxy.LoginProxy;

import java.util.UUID;

public class AuthGetCommonParamHandlerForHYWeb {

    /**
     * 获取登录信息
     */
    public static void sendCommonParams(IHYWebView webView, JSONObject params) {
        String appId = ResourceUtils.getMetaValue(webView.getContext(), "HY_APPID", "");
        String appKey = ResourceUtils.getMetaValue(webView.getContext(), "HY_APPKEY", "");
        String version = WupHelper.getLocalVersion();
        // MD5 of appId, version and appKey joined with no separator, in that order; reordering
        // changes the digest. appKey itself is never put into commonInfo.
        String sign = Md5Utils.md5(appId + version + appKey);
        JSONObject commonInfo = new JSONObject();
        MapEx.put(commonInfo, "returnCode", 0);
        MapEx.put(commonInfo, "passport", ServiceCenter.getService(ILoginComponent.class).getLoginModule().getPassport());
        MapEx.put(commonInfo, "uid", ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid());
        MapEx.put(commonInfo, "uri", 0);
        MapEx.put(commonInfo, "version", version);
        // A fresh random UUID per call, so no two responses carry the same context value.
        MapEx.put(commonInfo, "context", UUID.randomUUID());
        MapEx.put(commonInfo, "appId", appId);
        MapEx.put(commonInfo, "lcid", "2052");
        MapEx.put(commonInfo, "byPass", LoginProxy.getInstance().getHyUdbByPass());
        // timestamp -- 时间戳，单位毫秒
        MapEx.put(commonInfo, "timestamp", System.currentTimeMillis());
        MapEx.put(commonInfo, "terminalType", 1);
        // 签名
        MapEx.put(commonInfo, "appSign", sign);
        // 设备ID
        MapEx.put(commonInfo, "deviceId", "");
        MapEx.put(commonInfo, "wupData", LoginProxy.getInstance().getH5Info());
        MapEx.put(commonInfo, "client_ua", "adr");
        // 设备型号
        MapEx.put(commonInfo, "deviceData", SystemInfoUtils.getBrand() + "," + SystemInfoUtils.getModel() + "," + Build.VERSION.RELEASE);
        // toString gives JSON text, which the callback inserts unquoted into a script, so the page
        // receives it as an object literal.
        AuthInvokeJsHandlerForHYWeb.invokeJsCallback(webView, "getComnParam", commonInfo.toString());
    }
}
