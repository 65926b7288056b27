/*
 * One shared instance turns each exposure or click into a new "mma-track" thread whose GET counts
 * as sent when the status is below 400; the ad view, the impression type, the stored config URL
 * and both delegates are never read.
 */
package cn.com.mma.mobile.tracking.api;

import android.content.Context;
import android.view.View;

import cn.com.mma.mobile.tracking.viewability.origin.CallBack;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain stand-in for the MMA third-party ad tracking SDK (ad services are not rebuilt): an
 * exposure or click sends one GET to its tracking URL on a background thread and tells the
 * callback whether it went out. No viewability measurement, no configuration download.
 */
public class Countly {

    private static final Countly INSTANCE = new Countly();

    private IAppInfoDelegate appInfoDelegate;
    private ILoggerDelegate loggerDelegate;
    private String configUrl;

    public static Countly sharedInstance() {
        return INSTANCE;
    }

    public void init(Context context, String configUrl) {
        this.configUrl = configUrl;
    }

    public void onExpose(String adUrl, View adView, int impressionType, CallBack callBack) {
        track(adUrl, "expose", callBack);
    }

    public void onClick(String adUrl, CallBack callBack) {
        track(adUrl, "click", callBack);
    }

    public void setAppInfoDelegate(IAppInfoDelegate delegate) {
        appInfoDelegate = delegate;
    }

    public void setLoggerDelegate(ILoggerDelegate delegate) {
        loggerDelegate = delegate;
    }

    private void track(final String adUrl, final String eventType, final CallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(adUrl).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    int code = conn.getResponseCode();
                    if (callBack != null) {
                        if (code < 400) {
                            callBack.onSuccess(eventType);
                        } else {
                            callBack.onFailed("http " + code);
                        }
                    }
                } catch (Exception e) {
                    if (callBack != null) {
                        callBack.onFailed(String.valueOf(e.getMessage()));
                    }
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }, "mma-track").start();
    }
}
