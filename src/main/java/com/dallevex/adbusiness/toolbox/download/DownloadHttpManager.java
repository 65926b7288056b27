/*
 * Reports an ad's download-state conversion in two ways on each call: an HTTP request to every
 * exposure URL of the AdConfig, and a ConversionReq enqueued on AdTrackService. For
 * isToutiaoType() configs, putEventType and fillDeviceParams fill the parameter map that every URL
 * request carries; for isGdtType() configs each URL is first rewritten by buildTrackUrl. A parsed
 * response or a transport failure is counted through AdStatsUtil with a code from
 * resolveStatsCode, and failures also go to AdManager.reportError.
 */
package com.dallevex.adbusiness.toolbox.download;

import android.text.TextUtils;

import com.duowan.AdTrackServer.ConversionReq;
import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.duowan.AdTrackServer.api.AdTrackService;
import com.dallevex.adbusiness.http.AdHttpManager;
import com.dallevex.adbusiness.http.AdHttpSimpleListener;
import com.dallevex.adbusiness.http.AdRequestUtil;
import com.dallevex.adbusiness.toolbox.AdConfig;
import com.dallevex.adbusiness.toolbox.AdJsonUtil;
import com.dallevex.adbusiness.toolbox.AdManager;
import com.dallevex.adbusiness.toolbox.AdResult;
import com.dallevex.adbusiness.toolbox.HyAdManagerInner;
import com.dallevex.adbusiness.toolbox.IAdDelegate;
import com.dallevex.adbusiness.util.AdDeviceUtil;
import com.dallevex.adbusiness.util.AdLogUtil;
import com.dallevex.adbusiness.util.AdStatsUtil;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadHttpManager {

    /**
     * 根据下载状态上报转化
     *
     * @param adConfig          广告配置类
     * @param state             下载状态
     * @param interactionType   交互类型
     * @param downloadTrackUrl  下载地址的track url
     * @param adDownloadTracker 额外参数
     */
    public static void reportDownloadState(AdConfig adConfig, final int state, int interactionType, String downloadTrackUrl, Map<String, String> adDownloadTracker) {
        // config and adConfig are the same object; it is dereferenced without a null check, so a
        // null AdConfig throws below.
        final AdConfig config = adConfig;
        // The delegate may be null, in which case fillDeviceParams adds no device fields.
        IAdDelegate adDelegate = HyAdManagerInner.getDelegate();
        // One map is built per call, and the same instance goes with every URL request below; for
        // configs that are not isToutiaoType() it stays empty.
        Map<String, String> params = new HashMap<>();
        if (config.isToutiaoType()) {
            putEventType(params, state);
            fillDeviceParams(params, adDelegate, config);
        }
        // When AdRequestUtil.isEmpty reports the exposure list empty, no HTTP request is made, but
        // the ConversionReq further down is still sent.
        List<String> downloadUrls = config.getExposureUrls();
        config.getViewUrls();
        if (!AdRequestUtil.isEmpty(downloadUrls)) {
            for (String url : downloadUrls) {
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                // Each URL gets its own start time, so the logged duration covers that request
                // alone.
                long startTime = AdLogUtil.currentTime();
                if(adConfig.isGdtType()) {
                    // The rewrite uses state and the track URL; when downloadTrackUrl is null or
                    // empty, as it is from reportDownloadStateSimple, the URL is sent unchanged.
                    url = buildTrackUrl(state, downloadTrackUrl, url);
                }
                AdHttpManager.request(url, params, false, new AdHttpSimpleListener() {
                    @Override
                    public void onSuccess(String url, String response) {
                        AdLogUtil.logHttpTime("reportDownloadState success state = " + state + " -- config.isTTAd() = " + config.isToutiaoType(), startTime);
                        // When parseAdResult returns null the callback stops, with no stats event
                        // and no error report.
                        AdResult adResult = AdJsonUtil.parseAdResult(config.getPlatform(), response);
                        if (adResult == null) {
                            return;
                        }
                        // Success is judged per platform, and the stats code depends on state; for
                        // example, a successful state 2 sends 3003.
                        if (AdRequestUtil.isSuccessCode(config.getPlatform(), adResult.code)) {
                            AdStatsUtil.sendEvent(getStatsCode(state, true));
                        } else {
                            AdLogUtil.logInfo("DownloadHttpManager", "id = " + config.getAdId() + "  view id = " + config.getViewId() + " state = " + state);
                            // The error detail joins the result code and data with a slash under
                            // the label conversionUrl; url here is the callback's own argument.
                            AdManager.reportError(config.getAdPlacementId(), url, adResult.code + "/" + adResult.data, "conversionUrl", config.getRequestId());
                            AdStatsUtil.sendEvent(getStatsCode(state, false));
                        }
                    }

                    @Override
                    public void onFailure(String url, String response) {
                        // A transport failure passes the raw response as the error detail and
                        // counts as a failure; for example, state 3 sends 3006.
                        AdManager.reportError(config.getAdPlacementId(), url, response, "conversionUrl", config.getRequestId());
                        AdLogUtil.logInfo("DownloadHttpManager", "id = " + config.getAdId() + "  view id = " + config.getViewId() + " state = " + state);
                        AdStatsUtil.sendEvent(getStatsCode(state, false));
                        AdLogUtil.logHttpTime("reportDownloadState onError state = " + state + " -- config.isTTAd() = " + config.isToutiaoType(), startTime);
                    }
                });
            }
        }

        // This request is built and sent on every call, whatever the platform type and whether any
        // URL was requested.
        TrackReq trackReq = new TrackReq();
        trackReq.ua = AdDeviceUtil.getUserAgent();
        trackReq.o = AdDeviceUtil.isPad() ? 2 : 1;
        trackReq.e = config.getRequestId();
        trackReq.env = adDownloadTracker;

        ConversionReq req = new ConversionReq();
        req.track = trackReq;
        req.event = state;
        req.f = interactionType;

        // The callbacks only log, so a cancelled or failed request is neither retried nor counted
        // in stats.
        NS.get(AdTrackService.class).conversion(req).enqueue(new NSCallback<TrackRsp>() {
            @Override
            public void onCancelled() {
                AdLogUtil.logInfo("DownloadHttpManager", "reportDownloadState onCancelled");
            }

            @Override
            public void onError(NSException exception) {
                AdLogUtil.logInfo("DownloadHttpManager", "reportDownloadState onError" + exception.getMessage());
            }

            @Override
            public void onResponse(NSResponse<TrackRsp> response) {
                AdLogUtil.logInfo("DownloadHttpManager", "reportDownloadState onResponse");
            }
        });
    }

    /**
     * Writes event_type from the download state: 2 gives "2", 3 gives "3", and any other value,
     * such as 0 or 5, gives "1". A null map is left alone.
     */
    public static void putEventType(Map<String, String> params, int state) {
        if (params == null) {
            return;
        }
        String eventTypes = "";
        int eventCode = 1;
        if (state == 2) {
            eventCode = 2;
        }else if(state == 3){
            eventCode = 3;
        }
        eventTypes = "" + eventCode;
        params.put("event_type", eventTypes);
    }

    /**
     * Adds nineteen device fields, taking most from the delegate and the network type, carrier,
     * root state, build serial and ROM from AdDeviceUtil. A null delegate leaves the map
     * untouched; params is not checked, so it must be non-null. Numbers become strings by
     * concatenation, so a width of 1080 becomes "1080", while strings are stored as returned.
     */
    public static void fillDeviceParams(Map<String, String> params, IAdDelegate adDelegate, AdConfig config) {
        if (adDelegate == null) {
            return;
        }
        String appVersion = adDelegate.getAppVersion();
        String osVersion = adDelegate.getOsVersion();
        String mac = adDelegate.getMacAddress();
        int width = adDelegate.getScreenWidth();
        int height = adDelegate.getScreenHeight();
        String imei = adDelegate.getImei();
        String openudid = adDelegate.getAndroidId();
        String nt = "" +AdDeviceUtil.getNetworkType(HyAdManagerInner.getApplication());
        String screenDensity = "" + adDelegate.getDensityDpi();
        // A null config sends an empty extra value.
        String source = config!=null?config.getAdSource():"";
        int osApi = adDelegate.getSdkInt();
        String simOp = AdDeviceUtil.getCarrier(HyAdManagerInner.getApplication());
        int root = AdDeviceUtil.getRootState();
        String manufacturer = adDelegate.getManufacturer();
        String deviceName = adDelegate.getModel();
        String language = adDelegate.getLanguage();
        String serial = AdDeviceUtil.getBuildSerial();
        String rom = AdDeviceUtil.getRom();
        String cpuAbi = adDelegate.getCpuAbi();

        params.put("app_version", appVersion);
        params.put("os_version", osVersion);
        params.put("mac", mac);
        params.put("width", "" + width);
        params.put("height", "" + height);
        params.put("imei", imei);
        params.put("openudid", openudid);
        params.put("nt", nt);
        params.put("display_density", screenDensity);
        params.put("extra", source);
        params.put("os_api", "" + osApi);
        params.put("sim_op", simOp);
        params.put("root", "" + root);
        params.put("manufacturer", manufacturer);
        params.put("device_model", deviceName);
        params.put("language", language);
        params.put("build_serial", serial);
        params.put("rom", rom);
        params.put("cpu_abi", cpuAbi);
    }

    /**
     * Picks the code for AdRequestUtil.fillTrackUrl from state: 2 gives 7, 3 gives 6 and anything
     * else gives 5, so state 3 calls fillTrackUrl(url, 6, downloadTrackUrl). A null or empty
     * downloadTrackUrl returns url unchanged.
     */
    public static String buildTrackUrl(int state, String downloadTrackUrl, String url) {
        if (TextUtils.isEmpty(downloadTrackUrl)) {
            return url;
        }
        int midEnv = 5;
        if (state == 2) {
            midEnv = 7;
        }else if(state == 3){
            midEnv = 6;
        }
        return AdRequestUtil.fillTrackUrl(url, midEnv, downloadTrackUrl);
    }

    /**
     * 根据下载状态上报转化，不带下载地址的track url
     *
     * @param adConfig          广告配置类
     * @param state             下载状态
     * @param interactionType   交互类型
     * @param adDownloadTracker 额外参数
     */
    public static void reportDownloadStateSimple(AdConfig adConfig, final int state, int interactionType, Map<String, String> adDownloadTracker) {
        // Passing null as the track URL makes buildTrackUrl return each isGdtType() URL unchanged;
        // everything else runs as in reportDownloadState.
        reportDownloadState(adConfig, state, interactionType, null, adDownloadTracker);
    }

    public static int getStatsCode(int state, boolean isSuccess) {
        return resolveStatsCode(state, isSuccess);
    }

    /**
     * Chooses the AdStatsUtil event from state and outcome, with the success code listed first in
     * each pair: state 2 gives 3003 or 3004, state 3 gives 3005 or 3006, and any other state gives
     * 3001 or 3002. A failed report of state 3 therefore yields 3006.
     */
    public static int resolveStatsCode(int state, boolean isSuccess) {
        int code = isSuccess ? 3001 : 3002;
        if (state == 2) {
            code = isSuccess ? 3003 : 3004;
        }else if(state == 3){
            code = isSuccess ? 3005 : 3006;
        }
        return code;
    }

}
