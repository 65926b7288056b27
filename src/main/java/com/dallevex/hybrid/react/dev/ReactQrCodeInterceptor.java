/*
 * Dispatches scanned debug links by prefix. "qr:" links query a debug server for a bundle URL and
 * either open it through HYReactRouter or start a mock extension activity. "biz:" links fetch
 * module-list JSON and open a fixed module-list bundle with that JSON as a parameter. Any other
 * link is handed to ConfigHook. The network callbacks post UI work to ThreadCenter.postHandler.
 */
package com.dallevex.hybrid.react.dev;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.dallevex.hybrid.react.HYReactRouter;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.HttpRequestManager;
import com.dallevex.hybrid.react.utils.ThreadCenter;

import org.json.JSONObject;

public final class ReactQrCodeInterceptor extends AbsQrCodeInterceptor {

    private static final String TAG = "ReactQrCodeInterceptor";

    public static ReactQrCodeInterceptor getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public boolean intercept(@NonNull String url) {
        // Returns true as soon as the request is queued; success or failure is reported only
        // through the callbacks.
        if (url.startsWith("qr:")) {
            ReactLog.info(TAG, "qr link %s", url);
            final String finalUrl = url.replaceFirst("qr:", "http://");
            // The toast shows the server address without the last six characters of the rewritten
            // URL.
            showToast(getApplicationContext(), String.format("调试服务器地址:%s", finalUrl.substring(0, finalUrl.length() - 6)));
            String androidModelName = String.format("%s(%s)", Build.MANUFACTURER, Build.DISPLAY);
            // The device string is MANUFACTURER(DISPLAY), sent so the server can identify the
            // phone.
            String requestUrl = String.format("%s/?device=%s", finalUrl, androidModelName);
            HttpRequestManager.get2(requestUrl, new HttpRequestManager.Callback() {
                @Override
                public void onSuccess(int httpCode, byte[] data) {
                    String jsonText = new String(data);
                    try {
                        JSONObject jsonObject = new JSONObject(jsonText);
                        // extid and sdkVersion are only logged; hyext alone picks the branch, and
                        // an empty bundleUrl does nothing.
                        boolean hyext = jsonObject.optBoolean("hyext", false);
                        String extid = jsonObject.optString("extid", null);
                        String sdkVer = jsonObject.optString("sdkVersion", null);
                        String bundleUrl = jsonObject.optString("bundleUrl", null);
                        ReactLog.info(TAG, "json %b/%s/%s/%s", hyext, extid, sdkVer, bundleUrl);
                        if (hyext) {
                            if (!TextUtils.isEmpty(bundleUrl)) {
                                // Extension bundles need "rnmodule": if it is missing, the first
                                // "module" becomes "rnmodule" before the platform and rnext flags
                                // are appended.
                                if (!bundleUrl.contains("rnmodule")) {
                                    bundleUrl = bundleUrl.replaceFirst("module", "rnmodule");
                                }
                                bundleUrl += "&platform=android&rnext=1";
                                final String bundleUrlAfterFix = bundleUrl;
                                // The final copy is needed because the lambda cannot capture the
                                // reassigned bundleUrl.
                                ThreadCenter.postHandler().post(() -> startReactExtensionMockActivity(getApplicationContext(), bundleUrlAfterFix));
                            }
                        } else {
                            if (!TextUtils.isEmpty(bundleUrl)) {
                                bundleUrl += "&platform=android";
                                final String bundleUrlAfterFix = bundleUrl;
                                ThreadCenter.postHandler().post(() -> HYReactRouter.openUri(getApplicationContext(), Uri.parse(bundleUrlAfterFix)));
                            }
                        }
                    } catch (Exception e) {
                        ReactLog.error(TAG, "%s", e);
                    }
                }

                @Override
                public void onError(int httpCode, Throwable error) {
                    showToast(getApplicationContext(), String.format("请求调试服务器失败[%d]:%s", httpCode, finalUrl.substring(0, finalUrl.length() - 6)));
                    ReactLog.error(TAG, "request qr failed %d %s", httpCode, error);
                }
            });
            return true;
        } else if (url.startsWith("biz:")) {
            ReactLog.info(TAG, "biz link %s", url);
            int startIndex = url.indexOf("biz:") + 4;
            // The host is the text between "biz:" and ":10002", so the link must contain ":10002"
            // or substring throws before any request is made.
            String host = "http://" + url.substring(startIndex, url.indexOf(":10002"));
            String bundleHost = host + ":8081";
            // The module-list page is always loaded from port 8081 of that host, whatever bundle
            // the link pointed to.
            String moduleUrl = bundleHost + "/index.bundle?platform=android&rnmodule=kiwi-ModuleList";
            String requestUrl = url.replaceFirst("biz:", "http://");
            HttpRequestManager.get2(requestUrl, new HttpRequestManager.Callback() {
                @Override
                public void onSuccess(int httpCode, byte[] data) {
                    String jsonText = new String(data);
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("rntitle", "模块列表");
                        bundle.putString("moduleListParams", jsonText);
                        // The raw response text goes through unparsed as moduleListParams, with a
                        // fixed title, for the page to read.
                        ThreadCenter.postHandler().post(() -> HYReactRouter.openUri(getApplicationContext(), Uri.parse(moduleUrl), bundle, null));
                    } catch (Exception e) {
                        ReactLog.error(TAG, "%s", e);
                    }
                }

                @Override
                public void onError(int httpCode, Throwable error) {
                    showToast(getApplicationContext(), String.format("请求业务服务器失败[%d]:%s", httpCode, requestUrl));
                    ReactLog.error(TAG, "request biz failed %d %s", httpCode, error);
                }
            });
            return true;
        } else {
            // Unknown prefixes fall through to ConfigHook, which returns false unless the link
            // starts with "confighook:".
            return ConfigHook.getInstance().intercept(url);
        }
    }

    /**
     * Loads the mock activity class by name so this module compiles without it; if it cannot be
     * loaded, the user sees a toast instead.
     */
    static void startReactExtensionMockActivity(@NonNull final Context context, @Nullable final String extensionUrl) {
        Class<?> cls = null;
        try {
            cls = Class.forName("com.duowan.kiwi.react.mock.RNExtensionMockActivity");
        } catch (Exception e) {
            ReactLog.error(TAG, "getReactExtensionMockActivityClass failed,error=%s", e);
        }

        if (cls == null) {
            showToast(context, "无法找到小程序调试页面");
            return;
        }

        Intent i = new Intent(context, cls);
        i.putExtra("key_ext_test_url", extensionUrl);

        // An Activity context starts it for a result with code 1021; any other context cannot get
        // a result.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(i, 1021);
        } else {
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
            // non-Activity context such as the application context passed by intercept.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(i);
            } catch (Exception e) {
                ArkUtils.crashIfDebug(e, "catch startActivity exception by plugin", null);
            }
        }
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches Holder.
     */
    static class Holder {
        private static final ReactQrCodeInterceptor INSTANCE = new ReactQrCodeInterceptor();

        private Holder() {
        }
    }
}
