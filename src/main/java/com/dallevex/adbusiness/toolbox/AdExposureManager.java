/*
 * Reports ad impressions. exposeAd parses the ad JSON, and for rtb ads it fires the type-0
 * impression urls over HTTP and passes the other impression urls to the MMA SDK. Repeats are then
 * cut off with AdExposureCacheManager. Otherwise the platform impression urls are requested, the
 * tracking service gets an impression request, and the uuid is cached. exposeLandingAd sends only
 * the landing impression request and uses the same exposure uuid list, so a uuid exposed by either
 * method counts as a repeat in both.
 */
package com.dallevex.adbusiness.toolbox;

import android.text.TextUtils;
import android.view.View;

import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.duowan.AdTrackServer.api.AdTrackService;
import com.dallevex.adbusiness.http.AdHttpManager;
import com.dallevex.adbusiness.http.AdHttpSimpleListener;
import com.dallevex.adbusiness.http.AdRequestUtil;
import com.dallevex.adbusiness.http.IAdHttpListener;
import com.dallevex.adbusiness.mma.MMASdkManager;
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

/**
 * 管理广告曝光
 */
public class AdExposureManager {
    public static void exposeAd(String adConfig, View view, Map<String, String> adEnv) {
        AdConfig config = AdJsonUtil.parseConfig(adConfig);
        if (config == null) {
            return;
        }
        // These rtb requests run before the repeat check, so they go out on every call, including
        // repeats.
        if (config.isRtbType()) {
            List<String> thirdImpression = config.getDeepLinkUrls();
            if (!AdRequestUtil.isEmpty(thirdImpression)) {
                List<String> tmpList = AdRequestUtil.filterValidUrls(thirdImpression);
                for (String tmpUrl : tmpList) {
                    if (TextUtils.isEmpty(tmpUrl)) {
                        continue;
                    }
                    Map<String, String> originUrlValues = new HashMap<>(1);
                    // The o parameter is 2 on a pad and 1 otherwise. The same rule fills
                    // TrackReq.o below.
                    originUrlValues.put("o", AdDeviceUtil.isPad() ? "2" : "1");
                    AdHttpManager.get(tmpUrl, originUrlValues, false, new IAdHttpListener() {
                        @Override
                        public void onSuccess(String requestUrl, String response) {

                        }

                        // Failures are logged with the type impressionUri-0, which sets them apart
                        // from the platform impression urls below.
                        @Override
                        public void onFailure(String requestUrl, String error) {
                            // 上报失败信息
                            AdManager.reportError(config.getAdPlacementId(), requestUrl, error,
                                "impressionUri-0", config.getRequestId());
                        }
                    });
                }
            } else {
                AdLogUtil.logInfo("AdExposureManager", "thirdImpression == null");
            }

            List<String> mmaImpression = config.getToutiaoUrls();
            if (!AdRequestUtil.isEmpty(mmaImpression)) {
                for (String tmpUrl : mmaImpression) {
                    if (TextUtils.isEmpty(tmpUrl)) {
                        continue;
                    }
                    MMASdkManager.trackExpose(tmpUrl, view, null, config);
                }
            } else {
                AdLogUtil.logInfo("AdExposureManager", "mmaThirdImpression == null");
            }
        }

        // Only the exposure list is checked here; the clicked list is not consulted.
        boolean isRepeat = AdExposureCacheManager.isUUIDExist(config.getUuid());
        if (isRepeat) {
            AdLogUtil.logInfo("AdExposureManager", "exposure repeat adid:" + config.getAdId() + " viewID:" + config.getViewId());
            //计入统计
            AdStatsUtil.sendEventWithArgs(2003, config.getAdId(), null);
            return;
        }
        AdStatsUtil.sendEvent(2000);

        AdLogUtil.logInfo("AdExposureManager", "exposure start adId:" + config.getAdId() +
            " viewID:" + config.getViewId() + config.getPlatform());

        // Only bs and InMobi ads narrow the list. Every other platform requests all urls as
        // parsed.
        List<String> impressionUrls = config.getImpressionUrls();
        if (config.isBsType()) {
            impressionUrls = AdRequestUtil.filterBsUrls(impressionUrls);
        } else if (config.isInMobiType()) {
            impressionUrls = AdRequestUtil.filterInMobiUrls(impressionUrls);
        }
        if (!AdRequestUtil.isEmpty(impressionUrls)) {
            for (String impressionUrl : impressionUrls) {
                AdHttpManager.getSimple(impressionUrl, null, true, false, new AdHttpSimpleListener() {
                    @Override
                    public void onSuccess(String reqUrl, String response) {
                        AdLogUtil.logDebug("AdExposureManager", "reqUrl:" + reqUrl + ", response:" + response);
                        // For bs and df ads any HTTP success counts as an exposure, and the body
                        // is not parsed.
                        if(config.isBsType() || config.isDfType()) {
                            AdStatsUtil.sendEvent(2001);
                            return;
                        }
                        // parseAdResult fills code and data only for the tt and gdt platforms, and
                        // it returns null when the body is not valid JSON.
                        AdResult result = AdJsonUtil.parseAdResult(config.getPlatform(), response);
                        if (result == null) {
                            return;
                        }
                        //查看返回结果
                        boolean isSuccess = AdRequestUtil.isSuccessCode(config.getPlatform(), result.code);
                        if (!isSuccess) {
                            // 上报失败信息
                            AdManager.reportError(config.getAdPlacementId(), reqUrl, result.code + "/" + result.data,
                                "impressionUrl", config.getRequestId());
                            AdStatsUtil.sendEvent(2002);
                        } else {
                            //只有上报成功才进行去重
                            AdExposureCacheManager.cacheUUID(config);
                            AdStatsUtil.sendEvent(2001);
                        }
                    }

                    @Override
                    public void onFailure(String requestUrl, String error) {
                        // 上报失败信息
                        AdManager.reportError(config.getAdPlacementId(), requestUrl, error,
                            "impressionUrl", config.getRequestId());
                        //返回错误
                        AdStatsUtil.sendEventWithArgs(2002, error, null);

                        AdLogUtil.logInfo("AdExposureManager", "exposure error adId:" + config.getAdId() +
                            " viewID:" + config.getViewId());
                    }
                });
            }
        }

        // Sent to the tracking service whether or not any platform url was requested. The
        // callbacks only log.
        TrackReq req = new TrackReq();
        req.ua = AdDeviceUtil.getUserAgent();
        req.o = AdDeviceUtil.isPad() ? 2 : 1;
        req.e = config.getRequestId();
        req.env = adEnv;
        NS.get(AdTrackService.class).impression(req).enqueue(new NSCallback<TrackRsp>() {
            @Override
            public void onCancelled() {
                AdLogUtil.logInfo("AdExposureManager", "exposureAd onCancelled");
            }

            @Override
            public void onError(NSException error) {
                AdLogUtil.logInfo("AdExposureManager", "exposureAd onError" + error.getMessage());
            }

            @Override
            public void onResponse(NSResponse<TrackRsp> response) {
                AdLogUtil.logInfo("AdExposureManager", "exposureAd onResponse");
            }
        });
        // The uuid is cached as soon as the requests are queued, so a second call is treated as a
        // repeat even before any callback has run.
        AdExposureCacheManager.cacheUUID(config);
    }

    /**
     * Landing exposures skip the third-party urls and the 2000 stat event. They only check for a
     * repeat, send the landing impression and cache the uuid.
     */
    public static void exposeLandingAd(String adConfig, Map<String, String> adEnv) {
        AdConfig config = AdJsonUtil.parseConfig(adConfig);
        if (config == null) {
            return;
        }

        boolean isRepeat = AdExposureCacheManager.isUUIDExist(config.getUuid());
        if (isRepeat) {
            AdLogUtil.logInfo("AdExposureManager", "exposureAdInner repeat adid:" + config.getAdId() + " viewID:" + config.getViewId());
            //计入统计
            AdStatsUtil.sendEventWithArgs(2003, config.getAdId(), null);
            return;
        }
        TrackReq req = new TrackReq();
        req.ua = AdDeviceUtil.getUserAgent();
        req.o = AdDeviceUtil.isPad() ? 2 : 1;
        req.e = config.getRequestId();
        req.env = adEnv;

        NS.get(AdTrackService.class).landingImpression(req).enqueue(new NSCallback<TrackRsp>() {
            @Override
            public void onCancelled() {
                AdLogUtil.logInfo("AdExposureManager", "exposureAdInner onCancelled");
            }

            @Override
            public void onError(NSException error) {
                AdLogUtil.logInfo("AdExposureManager", "exposureAdInner onError" + error.getMessage());
            }

            @Override
            public void onResponse(NSResponse<TrackRsp> response) {
                AdLogUtil.logInfo("AdExposureManager", "exposureAdInner onResponse");
            }
        });
        AdExposureCacheManager.cacheUUID(config);
    }
}
