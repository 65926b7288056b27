/*
 * Configures the shared HttpClient at launch. It sets the thread pool size from dynamic config,
 * copies the debuggable flag and initialises the client, then registers a request filter and a URL
 * rewriter. Both hooks act only on URLs that contain one of two fixed markers. For those URLs they
 * add the login uid (twice, as uid and yyuid), the platform, the IMEI and the version name: the
 * filter adds them as request headers and the rewriter as query parameters. Both hooks capture the
 * context passed to initHttpClient.
 */
package com.dallevex.fig.launch;

import android.content.Context;

import com.android.volley.Request;
import com.duowan.ark.ArkValue;
import com.duowan.ark.http.HttpClient;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.utils.VersionUtil;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.MapEx;

import java.util.Map;

public class HttpClientInitAction extends IAction {
    public HttpClientInitAction(Context context) {
        super(context);
    }

    @Override
    public void run() {
        initHttpClient(mContext);
    }

    public static void initHttpClient(Context context) {
        // Reads the pool size at each launch and falls back to 1 when the dynamic config has no
        // value for the key.
        HttpClient.setThreadPoolSize(ServiceCenter.getService(IDynamicConfigModule.class).getInt("hyadr_volley_threadpoll_size", 1));
        HttpFunction.debuggable = ArkValue.debuggable();
        HttpClient.init(context, false);

        HttpClient.addHttpFilter(new HttpClient.HttpFilter() {
            @Override
            public boolean filter(Request request) {
                // A null request gets false, and every non-null request gets true whether or not
                // headers were added.
                if (request == null) {
                    return false;
                }

                String url = request.getUrl();
                if (url != null && (url.contains("api.m.example") || url.contains("203.0.113.10:8001"))) {
                    // Any exception while the headers are filled in is logged and swallowed, so
                    // the filter still returns true.
                    try {
                        Map<String, String> headers = request.getHeaders();
                        MapEx.put(headers, "uid", String.valueOf(ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid()));
                        MapEx.put(headers, "yyuid", String.valueOf(ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid()));
                        MapEx.put(headers, "platform", "android");
                        MapEx.put(headers, "imei", DeviceUtils.getImei(context));
                        MapEx.put(headers, "version", VersionUtil.getLocalName(context));
                    } catch (Exception e) {
                        KLog.error("KiwiApplication", e);
                    }
                }
                return true;
            }
        });

        HttpClient.addUrlPrepare(new HttpClient.UrlPrepare() {
            @Override
            public String prepare(String url) {

                if (url != null && (url.contains("api.m.example") || url.contains("203.0.113.10:8001"))) {
                    String ps = "uid=" + ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid() + "&yyuid=" + ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid()
                            + "&platform=" + "android" + "&imei=" + DeviceUtils.getImei(context) + "&version=" + VersionUtil.getLocalName(context);
                    // Example: a URL ending in /list becomes /list?uid=…, while /list?a=1 becomes
                    // /list?a=1&uid=….
                    if (url.contains("?")) {
                        url = url + "&" + ps;
                    } else {
                        url = url + "?" + ps;
                    }
                }
                return url;
            }
        });
    }
}
