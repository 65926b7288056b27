/*
 * Handles a user's click on an ad: dispatchClick parses the config JSON, picks a handler by
 * platform, tells the caller which URL to open through IHyAdCallBack, and reports the click. "tt",
 * "rtb" and "bs" share handleToutiaoClick. "gdt" first resolves its destination with an HTTP
 * request. DF builds its click URL and InMobi uses its landing URL. Most handlers end in
 * reportClickAsync, which runs reportCommonClick (the platform's click URLs) and then
 * reportInnerClick (the AdTrackService click) on the thread pool. The gdt path sends only the
 * internal click, with the resolved URL, and only after resolution succeeds. Stats event 4001
 * marks an attempt, 4002 a success and 4003 a failure; a failure also gives the callback an error
 * param of (-1, 2).
 */
package com.dallevex.adbusiness.toolbox;

import android.text.TextUtils;

import com.duowan.AdTrackServer.ClickReq;
import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.duowan.AdTrackServer.api.AdTrackService;
import com.dallevex.adbusiness.HyAdCallbackParam;
import com.dallevex.adbusiness.HyAdParams;
import com.dallevex.adbusiness.IHyAdCallBack;
import com.dallevex.adbusiness.http.AdHttpManager;
import com.dallevex.adbusiness.http.AdHttpSimpleListener;
import com.dallevex.adbusiness.http.AdRequestUtil;
import com.dallevex.adbusiness.http.IAdHttpListener;
import com.dallevex.adbusiness.mma.MMASdkManager;
import com.dallevex.adbusiness.util.AdDeviceUtil;
import com.dallevex.adbusiness.util.AdLogUtil;
import com.dallevex.adbusiness.util.AdStatsUtil;
import com.dallevex.adbusiness.util.AdStringUtil;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 监测链接处理
 */
public class AdClickManager {

    private static final String TAG = "AdClickManager";

    /**
     * 处理点击监测
     */
    public static void trackClick(AdConfig config, Map<String, String> env) {
        // Sends the platform click URLs and then the internal click with the config's landing URL;
        // see reportClick for the order.
        reportClick(config, env);
    }

    /**
     * 处理点击上报
     */
    public static void trackInnerClick(AdConfig config, String url, Map<String, String> env) {

        // Used by the gdt path so that the internal click carries the URL resolved from the gdt
        // response instead of the config's landing URL.
        reportInnerClick(config, url, env);
    }

    /**
     * Each of these four public wrappers forwards to one of the GDT failure handlers below. Each
     * handler sends the (-1, 2) error callback and event 4003, then calls AdManager.reportError
     * with its own message.
     */
    public static void handleEmptyDestUrl(String adConfig, AdConfig config, String url, IHyAdCallBack callBack, Object tag) {

        handleGdtDstUrlEmpty(adConfig, config, url, callBack, tag);

    }

    public static void handleGdtError(String adConfig, AdConfig config, String url, AdGdtResult result, IHyAdCallBack callBack, Object tag) {

        handleGdtResultError(adConfig, config, url, result, callBack, tag);
    }

    public static void handleGdtJsonEmpty(String adConfig, AdConfig config, String url, IHyAdCallBack callBack, Object tag) {


        handleGdtJsonResultEmpty(adConfig, config, url, callBack, tag);
    }

    public static void handleGdtResponseNull(String adConfig, AdConfig config, String url, IHyAdCallBack callBack, Object tag) {

        handleGdtResponseEmpty(adConfig, config, url, callBack, tag);
    }

    /**
     * dispatch ad click
     */
    public static void dispatchClick(String adConfig, HyAdParams adParams, IHyAdCallBack hyAdCallBack, Object extra, Map<String, String> env) {

        // A config that fails to parse ends the click here, with no callback and no report.
        final AdConfig config = AdJsonUtil.parseConfig(adConfig);
        if (config == null) {
            return;
        }

        AdLogUtil.logInfo(TAG, "click start adId:" + config.getAdId() + "viewID:" + config.getViewId() + config.getPlatform());

        final String platform = config.getPlatform();

        // Exact, null-safe string checks run first, so "tt", "gdt" and "rtb" win before the DF,
        // InMobi and bs predicates. A platform matching none of the branches, for example null or
        // "presenterAd", gets no callback and no report.
        if (TextUtils.equals(platform, "tt")) {
            handleToutiaoClick(adConfig, hyAdCallBack, extra, config, env);
        } else if (TextUtils.equals(platform, "gdt")) {
            handleGdtClick(adConfig, config, adParams, hyAdCallBack, extra, env);
        } else if (TextUtils.equals(platform, "rtb")) {
            // RTB behaves like Toutiao for the callback and the async report, then also hits its
            // own click URLs and MMA trackers.
            handleToutiaoClick(adConfig, hyAdCallBack, extra, config, env);
            final List<String> rtbClickUrls = config.getRtbClickUrls();
            if (!AdRequestUtil.isEmpty(rtbClickUrls)) {
                // Entries that are empty after formatRtbUrls are skipped, so a list holding only
                // blanks sends no requests.
                for (String clickUrl : AdRequestUtil.formatRtbUrls(rtbClickUrls)) {
                    if (TextUtils.isEmpty(clickUrl)) {
                        continue;
                    }
                    Map<String, String> headerMap = new HashMap<>(1);
                    // Header "o" carries orientation as "2" for landscape and "1" otherwise, the
                    // same encoding TrackReq.o gets in reportInnerClick.
                    headerMap.put("o", AdDeviceUtil.isLandscape() ? "2" : "1");
                    // The third argument is the redirect flag and is false here. Success is
                    // ignored and only failures reach AdManager.reportError.
                    AdHttpManager.request(clickUrl, headerMap, false, new IAdHttpListener() {
                        @Override
                        public void onSuccess(String s, String s1) {
                        }

                        @Override
                        public void onFailure(String s, String s1) {
                            AdManager.reportError(config.getAdPlacementId(), s, s1, "clickUri-" + 0, config.getRequestId());
                        }
                    });
                }
            }
            List<String> mmaUrls = config.getMmaTrackUrls();
            if (!AdRequestUtil.isEmpty(mmaUrls)) {
                for (String mmaURL : mmaUrls) {
                    if (TextUtils.isEmpty(mmaURL)) {
                        continue;
                    }
                    // One MMA click is sent for each non-empty tracker URL, with null as the
                    // second argument.
                    MMASdkManager.trackClick(mmaURL,null,config);
                }
            }
        } else if (config.isDfType()) {
            handleDfClick(adConfig, hyAdCallBack, extra, config, env);
        } else if (config.isInMobiType()) {
            handleInMobiClick(adConfig, hyAdCallBack, extra, config, env);
        } else if (config.isBsType()) {
            handleToutiaoClick(adConfig, hyAdCallBack, extra, config, env);
        }


    }

    /**
     * 聚合广告点击上报
     */
    public static void reportClick(AdConfig config, Map<String, String> env) {

        // The common URLs go first. An InMobi ad whose uuid was already reported makes
        // reportCommonClick return early, but the internal click below is still sent.
        reportCommonClick(config);

        reportInnerClick(config, config.getLandingUrl(), env);
    }


    public static void handleToutiaoClick(final String adConfig, IHyAdCallBack hyAdCallBack, Object extra,
                                           final AdConfig config, Map<String, String> env) {

        final String url = config.getLandingUrl();

        // The callback is optional. Reporting at the end runs whether or not it is present and
        // whether or not the landing URL is empty.
        if (hyAdCallBack != null) {
            if (!TextUtils.isEmpty(url)) {
                hyAdCallBack.onCallback(adConfig, HyAdCallbackParam.createClickParam(
                        config.getMediaType(), url, config.getSourceId(), config.getCallbackParam(), config.getSlotId()), extra);
            } else {
                AdLogUtil.logInfo(TAG, "toutiao callback url is empty click adId:" + config.getAdId() + " viewID:" + config.getViewId());
                // An empty landing URL gives the caller the (-1, 2) error param instead of a click
                // param.
                hyAdCallBack.onCallback(adConfig, HyAdCallbackParam.createErrorParam(-1, 2), extra);
            }
        }
        reportClickAsync(config, env);

    }

    public static void reportClickAsync(final AdConfig config, final Map<String, String> env) {
        // Reporting runs on AdThreadPoolManager, so this method returns to the caller before any
        // tracking request is made.
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // 上报点击
                trackClick(config, env);

            }
        });
    }

    /**
     * 处理DF广告点击
     */
    public static void handleDfClick(String adConfig, IHyAdCallBack hyAdCallBack, Object extra,
                                      AdConfig config, Map<String, String> env) {

        // dispatchClick never gets here with null because it returns on a failed parse, but other
        // callers of this public method can.
        if (config == null) {
            AdLogUtil.logError(TAG, "config is null, adConfig=" + adConfig);
            return;
        }
        // The click URL is built from the config's gdtUrl plus the user id taken from
        // HyAdManagerInner's delegate.
        String adClickUrl = AdRequestUtil.buildDfClickUrl(config.getGdtUrl(), HyAdManagerInner.getDelegate().getUserId());
        if (!TextUtils.isEmpty(adClickUrl)) {
            if (hyAdCallBack != null) {
                hyAdCallBack.onCallback(adConfig, HyAdCallbackParam.createClickParam(
                        config.getMediaType(), adClickUrl, config.getSourceId(), config.getCallbackParam(), config.getSlotId()), extra);
            }
        } else {
            // Unlike the Toutiao path, an empty DF URL only logs. The caller gets no callback at
            // all, though the click is still reported below.
            AdLogUtil.logError(TAG, "destUrl is empty, adConfig=" + adConfig);
        }
        reportClickAsync(config, env);
    }

    /**
     * 处理gdt广告点击
     */
    public static void handleGdtClick(final String adConfig, final AdConfig config, HyAdParams adParams, final IHyAdCallBack hyAdCallBack, final Object extra, final Map<String, String> env) {
        // This value 0 serves both as the default for every coordinate and size and, in the
        // response check, as the success code for the gdt JSON result.
        final int MAX_SIZE = 0;

        final int mediaType = config.getMediaType();

        final String sourceId = config.getSourceId();

        final String gdtUrl = config.getGdtUrl();

        final String uuid = config.getUuid();

        int downX = MAX_SIZE;

        int downY = MAX_SIZE;

        int upX = MAX_SIZE;

        int upY = MAX_SIZE;

        int viewWidth = MAX_SIZE;

        int viewHeight = MAX_SIZE;

        // Without adParams, all six touch and size values stay 0 and are sent that way.
        if (adParams != null) {
            downX = adParams.downX;
            downY = adParams.downY;
            upX = adParams.upX;
            upY = adParams.upY;
            viewWidth = adParams.viewWidth;
            viewHeight = adParams.viewHeight;
        }
        // Event 4001 counts the click attempt before any request. Each path below ends in 4002 or
        // 4003, except a successful JSON response whose URL is not empty, which sends 4002 only.
        AdStatsUtil.sendEvent(4001);
        if (!TextUtils.isEmpty(gdtUrl)) {
            final long startTime = AdLogUtil.currentTime();

            final int finalDownX = downX;
            final int finalDownY = downY;
            final int finalUpX = upX;
            final int finalUpY = upY;
            final int finalViewWidth = viewWidth;
            final int finalViewHeight = viewHeight;
            // Redirect mode is used unless HyAdManagerInner.isEnabled() is false and mediaType is
            // 2. For example, mediaType 1 always follows redirects, while mediaType 2 with the
            // flag off gets a JSON body to parse.
            final boolean isRedirect = shouldFollowRedirect(mediaType);
            // buildGdtClickUrl fills the touch-down, touch-up and view size values into the gdt
            // URL before the request is made.
            AdHttpManager.request(AdRequestUtil.buildGdtClickUrl(gdtUrl, finalDownX, finalDownY, finalUpX, finalUpY, finalViewWidth, finalViewHeight), null, isRedirect, new AdHttpSimpleListener() {
                @Override
                public void onSuccess(String requestUrl, String response) {
                    AdLogUtil.logHttpTime("clickGdt success", startTime);

                    if (!TextUtils.isEmpty(response)) {
                        // With redirects followed, the response string itself is taken as the
                        // destination URL and handed to the caller unchanged.
                        if (isRedirect) {
                            AdLogUtil.logInfo(TAG, "gdt 302 url callback success" + response + " click adId:" + config.getAdId() + " viewID:" + config.getViewId());

                            if (hyAdCallBack != null) {
                                hyAdCallBack.onCallback(adConfig,
                                        HyAdCallbackParam.createClickParam(mediaType, response, sourceId, config.getCallbackParam(), config.getSlotId()), extra);
                            }

                            trackInnerClick(config, response, env);

                            AdStatsUtil.sendEvent(4002);
                        } else {
                            // Without redirects, the body is JSON. A null parse, a non-zero code,
                            // missing data or an empty dstLink each route to their own failure
                            // handler below.
                            AdGdtResult result = AdJsonUtil.parseGdtResult(response);

                            if (result != null) {
                                if (result.code == MAX_SIZE) {
                                    AdGdtUrl gdtUrl = result.data;
                                    if (gdtUrl != null) {

                                        // Stores the clickId from the response under the ad's uuid
                                        // through AdDownLoadManager. This happens before dstLink
                                        // is checked, so it is recorded even if dstLink turns out
                                        // empty.
                                        AdDownLoadManager.recordClick(uuid, gdtUrl.clickId);

                                        final String url = config.getLandingUrl();
                                        String downloadUrl = gdtUrl.dstLink;

                                        if (!TextUtils.isEmpty(downloadUrl)) {
                                            final String finalUrl = url + "&" + "downloadurl" + "=" + AdStringUtil.urlEncode(AdStringUtil.urlDecode(downloadUrl));

                                            if (hyAdCallBack != null) {
                                                hyAdCallBack.onCallback(adConfig,
                                                        HyAdCallbackParam.createClickParam(mediaType, finalUrl, sourceId, config.getCallbackParam(), config.getSlotId()), extra);
                                            }
                                            trackInnerClick(config, finalUrl, env);

                                            AdStatsUtil.sendEvent(4002);
                                            AdLogUtil.logInfo(TAG, "gdt json url callback success" + finalUrl + " click adId:" + config.getAdId() + " viewID:" + config.getViewId());
                                        } else {
                                            handleEmptyDestUrl(adConfig, config, requestUrl, hyAdCallBack, extra);
                                        }
                                    } else {
                                        handleEmptyDestUrl(adConfig, config, requestUrl, hyAdCallBack, extra);
                                    }
                                } else {
                                    handleGdtError(adConfig, config, requestUrl, result, hyAdCallBack, extra);
                                }
                            } else {
                                handleGdtJsonEmpty(adConfig, config, requestUrl, hyAdCallBack, extra);
                            }
                        }

                    } else {
                        // An empty body is treated as a failure in both modes.
                        handleGdtResponseNull(adConfig, config, requestUrl, hyAdCallBack, extra);
                    }
                }

                @Override
                public void onFailure(String requestUrl, String error) {
                    // A transport failure gets the same error callback and event 4003, and is
                    // tagged "destUrl" in the error report.
                    AdLogUtil.logHttpTime("clickGdt error", startTime);
                    AdLogUtil.logInfo(TAG, "gdt click url callback error" + error + " click adId:"
                            + config.getAdId() + " viewID:" + config.getViewId());
                    if (hyAdCallBack != null) {
                        hyAdCallBack.onCallback(adConfig, HyAdCallbackParam.createErrorParam(-1, 2), extra);
                    }
                    AdStatsUtil.sendEvent(4003);
                    AdManager.reportError(config.getAdPlacementId(), requestUrl, error, "destUrl", config.getRequestId());
                }
            });
        } else {
            // An empty gdtUrl fails at once, with no HTTP request and no AdManager error report;
            // only the log, the callback and event 4003 are sent.
            AdLogUtil.logInfo(TAG, "gdt dest url is empty click adId:" + config.getAdId() + " viewID:" + config.getViewId());
            if (hyAdCallBack != null) {
                hyAdCallBack.onCallback(adConfig, HyAdCallbackParam.createErrorParam(-1, 2), extra);
            }
            AdStatsUtil.sendEvent(4003);
        }
    }

    /**
     * 处理InMobi广告点击
     */
    public static void handleInMobiClick(String adConfig, IHyAdCallBack hyAdCallBack, Object extra,
                                          AdConfig config, Map<String, String> env) {

        // Same shape as handleDfClick, except the landing URL is used as is instead of being
        // built.
        if (config == null) {
            AdLogUtil.logError(TAG, "clickInMobi, config is null, adConfig=" + adConfig);
            return;
        }
        String landingUrl = config.getLandingUrl();
        if (!TextUtils.isEmpty(landingUrl)) {
            if (hyAdCallBack != null) {
                hyAdCallBack.onCallback(adConfig, HyAdCallbackParam.createClickParam(
                        config.getMediaType(), landingUrl, config.getSourceId(), config.getCallbackParam(), config.getSlotId()), extra);
            }
        } else {
            AdLogUtil.logError(TAG, "clickInMobi, landingUrl is empty, adConfig=" + adConfig);
        }
        reportClickAsync(config, env);
    }

    /**
     * 处理GDT广告上报失败
     */
    public static void handleGdtResultError(String adConfig, AdConfig config, String url, AdGdtResult result, IHyAdCallBack hyAdCallBack, Object extra) {

        if (hyAdCallBack != null) {
            hyAdCallBack.onCallback(adConfig, HyAdCallbackParam.createErrorParam(-1, 2), extra);
        }
        AdStatsUtil.sendEvent(4003);
        // result must not be null; the only caller passes a parsed result whose code was non-zero.
        // The report's error text is "code/msg".
        AdLogUtil.logInfo(TAG, "gdt click url callback error" + result.code + result.msg + " click adId:" + config.getAdId() + " viewID:" + config.getViewId());
        AdManager.reportError(config.getAdPlacementId(), url, result.code + "/" + result.msg, "", config.getRequestId());
    }

    /**
     * 处理GDT广告目标地址为空
     */
    public static void handleGdtDstUrlEmpty(String adConfig, AdConfig config, String url, IHyAdCallBack hyAdCallBack, Object extra) {


        if (hyAdCallBack != null) {
            hyAdCallBack.onCallback(adConfig, HyAdCallbackParam.createErrorParam(-1, 2), extra);
        }


        AdStatsUtil.sendEvent(4003);
        AdManager.reportError(config.getAdPlacementId(), url, "gdt click url callback error dsturl is empty", "", config.getRequestId());
        AdLogUtil.logInfo(TAG, "gdt click url callback error dsturl is empty click adId:" + config.getAdId() + " viewID:" + config.getViewId());
    }

    /**
     * 处理GDT广告返回的数据为空
     */
    public static void handleGdtResponseEmpty(String adConfig, AdConfig config, String url, IHyAdCallBack hyAdCallBack, Object extra) {


        if (hyAdCallBack != null) {
            hyAdCallBack.onCallback(adConfig, HyAdCallbackParam.createErrorParam(-1, 2), extra);
        }

        AdStatsUtil.sendEvent(4003);
        AdManager.reportError(config.getAdPlacementId(), url, "gdt click url callbak error response is empty", "", config.getRequestId());
        AdLogUtil.logInfo(TAG, "gdt click url callback error response is empty click adId:" + config.getAdId() + " viewID:" + config.getViewId());
    }

    /**
     * 处理GDT广告返回的json结果为空
     */
    public static void handleGdtJsonResultEmpty(String adConfig, AdConfig config, String url, IHyAdCallBack hyAdCallBack, Object extra) {


        if (hyAdCallBack != null) {
            hyAdCallBack.onCallback(adConfig, HyAdCallbackParam.createErrorParam(-1, 2), extra);
        }

        AdStatsUtil.sendEvent(4003);
        AdManager.reportError(config.getAdPlacementId(), url, "gdt click url callback error json result is empty", "", config.getRequestId());
        AdLogUtil.logInfo(TAG, "gdt click url callback error json result is empty click adId:" + config.getAdId() + " viewID:" + config.getViewId());
    }

    public static boolean shouldFollowRedirect(int mediaType) {
        // True when HyAdManagerInner.isEnabled() is on or the media type is anything other than 2.
        // Only mediaType 2 with the flag off makes the gdt request read a JSON body.
        return HyAdManagerInner.isEnabled() || mediaType != 2;
    }

    /**
     * 处理rtb点击
     */
    public static void handleRtbClick(String adConfigStr) {
        // Repeats the RTB click-URL loop from dispatchClick on its own, with no caller callback,
        // no MMA tracking and no common or internal report. Configs that fail to parse or are not
        // "rtb" are ignored.
        final AdConfig config = AdJsonUtil.parseConfig(adConfigStr);
        if (config == null) return;
        if (!TextUtils.equals(config.getPlatform(), "rtb")) return;

        AdLogUtil.logInfo(TAG, "click start adId:" + config.getAdId() + "viewID:" + config.getViewId() + config.getPlatform());
        final List<String> rtbClickUrls = config.getRtbClickUrls();
        if (!AdRequestUtil.isEmpty(rtbClickUrls)) {
            for (String clickUrl : AdRequestUtil.formatRtbUrls(rtbClickUrls)) {
                if (TextUtils.isEmpty(clickUrl)) {
                    continue;
                }
                Map<String, String> headerMap = new HashMap<>(1);
                headerMap.put("o", AdDeviceUtil.isLandscape() ? "2" : "1");
                AdHttpManager.request(clickUrl, headerMap, false, new IAdHttpListener() {
                    @Override
                    public void onSuccess(String s, String s1) {
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                        AdManager.reportError(config.getAdPlacementId(), s, s1, "clickUri-" + 0, config.getRequestId());
                    }
                });
            }
        }
    }

    /**
     * 上报系统点击
     */
    public static void reportInnerClick(AdConfig adConfig, String landingUrl, Map<String, String> env) {
        // TrackReq carries the user agent, orientation (2 for landscape, 1 otherwise), the request
        // id in field e, and the caller's env map passed through as given.
        TrackReq req = new TrackReq();
        req.ua = AdDeviceUtil.getUserAgent();
        req.o = AdDeviceUtil.isLandscape() ? 2 : 1;
        req.e = adConfig.getRequestId();
        req.env = env;
        ClickReq clickReq = new ClickReq();
        clickReq.track = req;
        clickReq.landingUrl = landingUrl;

        // The request is queued on the NS service. Cancel, error and response outcomes are only
        // logged; nothing is retried or fed back to the caller.
        NS.get(AdTrackService.class).click(clickReq).enqueue(new NSCallback<TrackRsp>() {
            @Override
            public void onCancelled() {
                AdLogUtil.logInfo(TAG, "reportInnerClick onCancelled");
            }

            @Override
            public void onError(NSException error) {
                AdLogUtil.logInfo(TAG, "reportInnerClick onError" + error.getMessage());
            }

            @Override
            public void onResponse(NSResponse<TrackRsp> response) {
                AdLogUtil.logInfo(TAG, "reportInnerClick onResponse");
            }
        });
    }

    public static void reportCommonClick(final AdConfig config) {

        if (config == null) {
            AdLogUtil.logError(TAG, "config is null");
            return;
        }

        final boolean isInMobi = config.isInMobiType();

        if (isInMobi) {
            // 过滤重复UUID
            if (AdExposureCacheManager.isUUIDExist(config.getUuid(), true)) {
                AdLogUtil.logDebug(TAG, "is reported InMobi ad");
                return;
            }
        }


        final String platform = config.getPlatform();

        List<String> clickUrls = config.getClickUrls();

        final String placementId = config.getAdPlacementId();

        // DF and InMobi click URLs pass through their own format helpers before sending; other
        // platforms send the list unchanged.
        if (config.isDfType()) {
            clickUrls = AdRequestUtil.formatDfUrls(clickUrls);
        } else if (isInMobi) {
            clickUrls = AdRequestUtil.formatInMobiUrls(clickUrls);
        }
        if (!AdRequestUtil.isEmpty(clickUrls)) {
            // 4001 is sent once per batch, while 4002 or 4003 is sent once per URL. For example,
            // three click URLs give one 4001 and three outcome events.
            AdStatsUtil.sendEvent(4001);
            for (String click : clickUrls) {

                final long startTime = AdLogUtil.currentTime();

                AdHttpManager.request(click, null, false, new AdHttpSimpleListener() {
                    @Override
                    public void onSuccess(String url, String result) {
                        AdLogUtil.logHttpTime("click clickCommonAd TouTiao success", startTime);

                        // For DF and bs, any HTTP success counts and the body is not read.
                        if (config.isDfType() || config.isBsType()) {

                            AdStatsUtil.sendEvent(4002);
                        } else {
                            // Other platforms are judged by the parsed code. A null parse sends
                            // only 4003 with no error report, and a non-success code also reports
                            // "code/data".
                            AdResult r = AdJsonUtil.parseAdResult(platform, result);
                            if (r == null) {
                                AdStatsUtil.sendEvent(4003);
                            } else if (!AdRequestUtil.isSuccessCode(platform, r.code)) {
                                AdStatsUtil.sendEvent(4003);
                                AdManager.reportError(placementId, url, r.code + "/" + r.data, "clickUrl", config.getRequestId());
                            } else {
                                // 缓存UUID过滤重复上报
                                if (isInMobi) {
                                    // Runs for each successful URL, so an InMobi ad with several
                                    // click URLs caches its uuid once per success.
                                    AdExposureCacheManager.cacheUUID(config, true);
                                }

                                // 点击成功
                                AdStatsUtil.sendEvent(4002);
                            }
                        }

                    }

                    @Override
                    public void onFailure(String url, String error) {
                        AdLogUtil.logHttpTime("click clickCommonAd TouTiao error", startTime);
                        AdStatsUtil.sendEvent(4003);
                        AdManager.reportError(placementId, url, error, "clickUrl", config.getRequestId());

                    }
                });

            }
        }
    }


}
