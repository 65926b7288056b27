/*
 * Supplies device and app details to the ad library through its delegate interface. These are a
 * GPS fix from the location service, the app version, the Android id, a thread factory, a webview
 * user agent read from stored config, and an OAID from the device-id SDK. The IMEI, app id and MAC
 * getters return empty strings, and init does nothing. Each getter reads its source at call time,
 * and nothing is cached between calls.
 */
package com.duowan.kiwi.ad.impl;

import android.annotation.SuppressLint;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.device.DeviceHelper;
import com.duowan.kiwi.base.location.api.AppLocationResult;
import com.duowan.kiwi.base.location.api.ILocationModule;
import com.duowan.kiwi.utils.DeviceIdUtils;
import com.dallevex.adbusiness.HyAdLocationGpsInfo;
import com.dallevex.adbusiness.IHyAdDelegate;
import com.dallevex.mtp.deviceid.HuyaDidSdk;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.concurrent.ThreadFactory;

public class HyAdDelegate implements IHyAdDelegate {

    private static final String TAG = "HyAdDelegate";

    @Override
    public void init() {

    }

    @Override
    public HyAdLocationGpsInfo getLocalGpsInfo() {
        AppLocationResult moduleCallback = ServiceCenter.getService(ILocationModule.class).getLastLocation();
        KLog.debug(TAG, "getLocalGpsInfo:%s", moduleCallback);
        // -1 表示没有定位结果
        if (moduleCallback.longitude == -1d && moduleCallback.latitude == -1d) {
            // Returns null only when both coordinates equal -1, so a fix with just one coordinate
            // at -1 still yields a GPS info object.
            return null;
        }
        HyAdLocationGpsInfo locationGpsInfo = new HyAdLocationGpsInfo();
        locationGpsInfo.setLatitude(moduleCallback.latitude);
        locationGpsInfo.setLongitude(moduleCallback.longitude);
        locationGpsInfo.setAccuracy(moduleCallback.accuracy);
        return locationGpsInfo;
    }

    @Override
    public String getImei() {
        return "";
    }

    @SuppressLint("MissingPermission")
    @Override
    public String getAppId() {
        return "";
    }

    @Override
    public String getAppVersionName() {
        return DeviceUtils.getVersionName(BaseApp.gContext);
    }

    @Override
    public String getMacAddress() {
        return "";
    }

    @Override
    public String getDeviceId() {
        return DeviceIdUtils.getAndroidId();
    }

    @Override
    public ThreadFactory getThreadFactory() {
        // Each call builds a new factory from KHandlerThread, named after this delegate.
        return KHandlerThread.createThreadFactory(4, "HyAdDelegate");
    }

    @Override
    public String getWebviewUA() {
        // Reads the ad_webview_ua key from Config and falls back to an empty string when it is
        // unset.
        String userAgent = Config.getInstance(BaseApp.gContext).getString("ad_webview_ua", "");
        KLog.debug(TAG, "getWebviewUA, ua=%s", userAgent);
        return userAgent;
    }

    @Override
    public String getOaid() {
        // On Android 7.x the OAID comes back as null, unlike the empty string used in the other
        // missing cases.
        if (DeviceHelper.isAndroid7x()) {
            return null;
        }
        HuyaDidSdk sdk = HuyaDidSdk.getInstance();
        if(sdk == null) {
            // Reports the missing SDK instance through crashIfDebug, then returns an empty string.
            ArkUtils.crashIfDebug("HuyaDidSdk instance is null, init it first");
            return "";
        }
        String oaid = sdk.getDeviceId();
        KLog.info(TAG, "oaid=%s", oaid);
        // Maps a null device id to an empty string.
        return oaid == null ? "" : oaid;
    }
}
