/*
 * Sends video-play conversion events for an ad along two paths. The first path is
 * reportConversionProgress, reportEffectivePlay and reportVideoStatus, which wrap a TrackReq in a
 * PlayReq and enqueue it on AdTrackService. The string-taking entry points first parse the config
 * with AdJsonUtil.parseConfig and stop when it or the param is null. The second path is
 * reportVideoState, which sends HTTP requests to the config's pending URLs through
 * sendVideoStateRequests and postTrackUrl, choosing what to send by platform type. Progress
 * reports pass through AdConversionCacheManager and go out only when isValidProgress accepts its
 * result.
 */
package com.dallevex.adbusiness.toolbox.video;

import android.text.TextUtils;

import com.duowan.AdTrackServer.PlayReq;
import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.duowan.AdTrackServer.api.AdTrackService;
import com.dallevex.adbusiness.HyAdVideoParam;
import com.dallevex.adbusiness.http.AdHttpManager;
import com.dallevex.adbusiness.http.AdHttpSimpleListener;
import com.dallevex.adbusiness.http.AdRequestUtil;
import com.dallevex.adbusiness.toolbox.AdAnchorConversionState;
import com.dallevex.adbusiness.toolbox.AdConfig;
import com.dallevex.adbusiness.toolbox.AdJsonUtil;
import com.dallevex.adbusiness.toolbox.AdManager;
import com.dallevex.adbusiness.toolbox.AdResult;
import com.dallevex.adbusiness.toolbox.HyAdManagerInner;
import com.dallevex.adbusiness.toolbox.IAdDelegate;
import com.dallevex.adbusiness.toolbox.download.DownloadHttpManager;
import com.dallevex.adbusiness.util.AdDeviceUtil;
import com.dallevex.adbusiness.util.AdLogUtil;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频播放转化
 */

public class AdVideoConversionManager {

    /**
     * 填充参数
     */
    public static void fillPlayParams(Map<String, String> params, int type, HyAdVideoParam hyAdVideoParam) {
        // A null map means nothing is written. event_type is the decimal form of type, for example
        // "4" for STATE_START_PLAY.
        if (params == null) {
            return;
        }
        String typeParam = type + "";
        params.put("event_type", typeParam);
        if (hyAdVideoParam != null) {
            long time = hyAdVideoParam.getCurPosition();
            // Playback shorter than one second is rounded up: a position of 400 ms sets the play
            // time to 1000, and this changes the caller's HyAdVideoParam. A position of 0, or of
            // 1000 or more, leaves the stored play time as it is.
            if (time > 0 && time < 1000) {
                //有播放时，上报的播放时长不小于1000ms
                hyAdVideoParam.setPlayTime(1000L);
            }
            // The reported value is the play time, not the current position.
            String ms = hyAdVideoParam.getPlayTime() + "";
            params.put("video_play_time", ms);
        }
    }

    /**
     * 根据广告配置 上报视频有效播放
     *
     * @param config        广告配置
     * @param hyAdVideoParam 参数上下文
     * @param adDownloadTracker 额外参数
     */
    public static void reportEffectivePlayById(String config, HyAdVideoParam hyAdVideoParam, Map<String, String> adDownloadTracker) {
        AdConfig adConfig = AdJsonUtil.parseConfig(config);
        // A config string that parseConfig returns null for, or a null param, only logs; otherwise
        // reportEffectivePlay sends the report.
        if (adConfig == null || hyAdVideoParam == null) {
            AdLogUtil.logInfo("AdVideoConversionManager", "config == null || param == null");
            return;
        }
        reportEffectivePlay(adConfig, hyAdVideoParam, adDownloadTracker);
    }

    /**
     * 根据播放进度信息 上报视频进度
     *
     * @param config        广告配置
     * @param hyAdVideoParam 参数上下文
     * @param adDownloadTracker 额外参数
     */
    public static void reportConversionProgress(String config, HyAdVideoParam hyAdVideoParam, Map<String, String> adDownloadTracker) {
        AdConfig adConfig = AdJsonUtil.parseConfig(config);
        // Besides the null checks, a config whose uuid is null or empty is dropped before any
        // cache update.
        if (adConfig == null || hyAdVideoParam == null || TextUtils.isEmpty(adConfig.getUuid())) {
            AdLogUtil.logError("AdVideoConversionManager", "conversionAd config == null || param == null || TextUtils.isEmpty(config.getId())");
            return;
        }

        long curPosition = hyAdVideoParam.getCurPosition();
        long mduration = hyAdVideoParam.getDuration();
        // This guards the division below. A negative position, a position past the duration or a
        // zero duration returns early, and so does a negative duration, since a non-negative
        // position then exceeds it. After this check, p lies between 0 and 1.
        if (curPosition < 0 || curPosition > mduration || mduration == 0) {
            AdLogUtil.logInfo("AdVideoConversionManager", "param.getCurPosition() = " + curPosition);
            return;
        }
        double p = ((double) curPosition) / mduration;

        if (HyAdManagerInner.isProgressLogEnabled()) {
            AdLogUtil.logDebug("AdVideoConversionManager", "progress = " + p);
        }

        // The percentage is truncated: 15000 ms of 60000 ms gives p = 0.25 and progress 25, while
        // 59999 of 60000 gives 99.
        int progress = (int) (100 * p);
        // The cache decides whether anything is sent; the value it returns, not progress, goes
        // into req.p below, and curPosition becomes the entry's timestamp.
        int newProgress = AdConversionCacheManager.updateConversion(adConfig.getAdId(), progress, curPosition);
        adConfig.getDownloadTrackUrls();
        // When isValidProgress rejects the cache result, the call logs and sends nothing.
        if (!AdAnchorConversionState.isValidProgress(newProgress)) {
            AdLogUtil.logInfo("AdVideoConversionManager", "isValidProgress return false, newProgress = " + newProgress);
            return;
        }
        AdLogUtil.logInfo("AdVideoConversionManager", "newProgress = " + newProgress);

        // o gets 2 on a pad and 1 otherwise, e gets the request id, and env gets the caller's
        // extra map as given.
        TrackReq trackReq = new TrackReq();
        trackReq.ua = AdDeviceUtil.getUserAgent();
        trackReq.o = AdDeviceUtil.isPad() ? 2 : 1;
        trackReq.e = adConfig.getRequestId();
        trackReq.env = adDownloadTracker;

        PlayReq req = new PlayReq();
        req.track = trackReq;
        req.p = newProgress;
        req.a = hyAdVideoParam.getAction();
        req.d = (int)curPosition;
        req.bf = hyAdVideoParam.getBf();

        // The callbacks only log, so a cancelled or failed request is not retried.
        NS.get(AdTrackService.class).play(req).enqueue(new NSCallback<TrackRsp>() {
            @Override
            public void onCancelled() {
                AdLogUtil.logInfo("AdVideoConversionManager", "conversionAd onCancelled");
            }

            @Override
            public void onError(NSException exception) {
                AdLogUtil.logInfo("AdVideoConversionManager", "conversionAd onError" + exception.getMessage());
            }

            @Override
            public void onResponse(NSResponse<TrackRsp> response) {
                AdLogUtil.logInfo("AdVideoConversionManager", "conversionAd onResponse");
            }
        });
    }

    /**
     * 根据视频播放进度信息 上报视频播放状态
     *
     * @param config            广告配置
     * @param adVideoStateEnum  视频播放状态
     * @param hyAdVideoParam    参数上下文
     * @param adDownloadTracker 额外参数
     */
    public static void reportVideoStatusById(String config, AdVideoStateEnum adVideoStateEnum, HyAdVideoParam hyAdVideoParam, Map<String, String> adDownloadTracker) {
        AdConfig adConfig = AdJsonUtil.parseConfig(config);

        // Like the other string-taking entry points, this only logs when parsing yields null or
        // the param is null.
        if (adConfig == null || hyAdVideoParam == null) {
            AdLogUtil.logInfo("AdVideoConversionManager", "config == null || param == null");
            return;
        }

        reportVideoStatus(adConfig, adVideoStateEnum, hyAdVideoParam, adDownloadTracker);
    }

    /**
     * 根据视频播放状态 上报视频播放事件
     *
     * @param config 广告配置
     * @param state  视频播放状态
     * @param hyAdVideoParam 播放信息
     */
    public static void reportVideoState(String config, AdVideoStateEnum state, HyAdVideoParam hyAdVideoParam) {
        AdConfig adConfig = AdJsonUtil.parseConfig(config);
        final AdVideoStateEnum adType = state;

        if (adConfig == null || hyAdVideoParam == null) {
            AdLogUtil.logInfo("AdVideoConversionManager", "config == null || param == null");
            return;
        }
        // STATE_RESUME_PLAY stops here, so its -1 code never reaches event_type.
        if(AdVideoStateEnum.STATE_RESUME_PLAY.equals(adType)){
            // 恢复播放状态不打点
            return;
        }
        // isToutiaoType() configs report every other state once the position is above 0.
        // isGdtType() configs report only STATE_BREAK_PLAY and STATE_FINISH_PLAY. Any other type
        // sends nothing.
        if (adConfig.isToutiaoType()) {
            if (hyAdVideoParam != null && hyAdVideoParam.getCurPosition() <= 0) {
                AdLogUtil.logInfo("AdVideoConversionManager", "param.getCurPosition() <= 0");
                return;
            }

            sendVideoStateRequests(adConfig, state, hyAdVideoParam);
        } else if (adConfig.isGdtType() && (isEndState(state))) {
            sendVideoStateRequests(adConfig, state, hyAdVideoParam);
        }
    }

    /**
     * Because equals is called on the constants, a null state gives false.
     */
    public static boolean isEndState(AdVideoStateEnum adType) {
        return AdVideoStateEnum.STATE_BREAK_PLAY.equals(adType) || AdVideoStateEnum.STATE_FINISH_PLAY.equals(adType);
    }

    public static void reportEffectivePlay(AdConfig adConfig, HyAdVideoParam hyAdVideoParam, Map<String, String> adDownloadTracker) {
        // Both arguments are dereferenced without checks, so callers must pass non-null values, as
        // reportEffectivePlayById ensures. p is fixed at 400, and d carries the current position
        // in ms cast to int.
        AdLogUtil.logInfo("AdVideoConversionManager", String.format("reportVideoPlayEffectiveToHuya, uuid: %s, hyAdVideoParam: %s", adConfig.getUuid() , hyAdVideoParam));

        TrackReq trackReq = new TrackReq();
        trackReq.ua = AdDeviceUtil.getUserAgent();
        trackReq.o = AdDeviceUtil.isPad() ? 2 : 1;
        trackReq.e = adConfig.getRequestId();
        trackReq.env = adDownloadTracker;

        PlayReq req = new PlayReq();
        req.track = trackReq;
        req.p = 400;
        req.a = hyAdVideoParam.getAction();
        req.d = (int)hyAdVideoParam.getCurPosition();
        req.bf = hyAdVideoParam.getBf();

        NS.get(AdTrackService.class).play(req).enqueue(new NSCallback<TrackRsp>() {
            @Override
            public void onCancelled() {
                AdLogUtil.logInfo("AdVideoConversionManager", "reportRTBVideoStatus onCancelled");
            }

            @Override
            public void onError(NSException exception) {
                AdLogUtil.logInfo("AdVideoConversionManager", "reportRTBVideoStatus onError" + exception.getMessage());
            }

            @Override
            public void onResponse(NSResponse<TrackRsp> response) {
                AdLogUtil.logInfo("AdVideoConversionManager", "reportRTBVideoStatus onResponse");
            }
        });
    }

    public static void reportVideoStatus(AdConfig adConfig, AdVideoStateEnum adVideoStateEnum, HyAdVideoParam hyAdVideoParam, Map<String, String> adDownloadTracker) {
        // Like reportEffectivePlay, this needs a non-null config and param.
        AdLogUtil.logInfo("AdVideoConversionManager", String.format("reportVideoStatusToHuya, uuid: %s, adVideoStateEnum: %s, hyAdVideoParam: %s", adConfig.getUuid(), adVideoStateEnum, hyAdVideoParam));

        TrackReq trackReq = new TrackReq();
        trackReq.ua = AdDeviceUtil.getUserAgent();
        trackReq.o = AdDeviceUtil.isPad() ? 2 : 1;
        trackReq.e = adConfig.getRequestId();
        trackReq.env = adDownloadTracker;

        PlayReq req = new PlayReq();
        req.track = trackReq;
        // p is 200 for STATE_BREAK_PLAY or STATE_FINISH_PLAY and 300 for any other state,
        // including null.
        req.p = isEndState(adVideoStateEnum) ? 200 : 300;
        req.a = hyAdVideoParam.getAction();
        req.d = (int)hyAdVideoParam.getCurPosition();
        req.bf = hyAdVideoParam.getBf();

        NS.get(AdTrackService.class).play(req).enqueue(new NSCallback<TrackRsp>() {
            @Override
            public void onCancelled() {
                AdLogUtil.logInfo("AdVideoConversionManager", "reportRTBVideoStatus onCancelled");
            }

            @Override
            public void onError(NSException exception) {
                AdLogUtil.logInfo("AdVideoConversionManager", "reportRTBVideoStatus onError" + exception.getMessage());
            }

            @Override
            public void onResponse(NSResponse<TrackRsp> response) {
                AdLogUtil.logInfo("AdVideoConversionManager", "reportRTBVideoStatus onResponse");
            }
        });
    }

    public static void sendVideoStateRequests(AdConfig adConfig, AdVideoStateEnum adType, HyAdVideoParam hyAdVideoParam) {
        final AdConfig config = adConfig;
        IAdDelegate adDelegate = HyAdManagerInner.getDelegate();

        // params is filled only for isToutiaoType() configs, and the same map is sent with every
        // URL; for isGdtType() configs it stays empty and each URL is rewritten from the param by
        // AdRequestUtil.fillVideoParams instead.
        Map<String, String> params = new HashMap<>();
        if (config.isToutiaoType()) {
            // fillPlayParams can raise the param's play time to 1000 before any URL is rewritten
            // or sent.
            fillPlayParams(params, adType.getStateCode(), hyAdVideoParam);
            DownloadHttpManager.fillDeviceParams(params, adDelegate, config);
        }
        List<String> pendingUrls = config.getPendingUrls();
        if (!AdRequestUtil.isEmpty(pendingUrls)) {
            for (String url : pendingUrls) {
                // Null or blank URLs are skipped.
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                if (adConfig.isGdtType()) {
                    url = AdRequestUtil.fillVideoParams(url, hyAdVideoParam);
                }
                postTrackUrl(config, adType, params, url, "playUrl");
            }
        }
    }

    public static void postTrackUrl(final AdConfig config, final AdVideoStateEnum adType, Map<String, String> params, String url, final String playUrl) {
        // playUrl is only a label passed to AdManager.reportError; sendVideoStateRequests passes
        // "playUrl". A non-success result code and a transport failure are both reported, while a
        // response that parseAdResult returns null for is ignored.
        AdHttpManager.request(url, params, false, new AdHttpSimpleListener() {
            @Override
            public void onSuccess(String url, String response) {
                AdResult adResult = AdJsonUtil.parseAdResult(config.getPlatform(), response);
                if (adResult == null) {
                    return;
                }
                if (!AdRequestUtil.isSuccessCode(config.getPlatform(), adResult.code)) {
                    AdLogUtil.logInfo("AdVideoConversionManager", "id = " + config.getAdId() + "  view id = " + config.getViewId() + " state = " + adType);
                    AdManager.reportError(config.getAdPlacementId(), url, adResult.code + "/" + adResult.data, playUrl, config.getRequestId());
                }
            }

            @Override
            public void onFailure(String url, String response) {
                AdManager.reportError(config.getAdPlacementId(), url, response, playUrl, config.getRequestId());
                AdLogUtil.logInfo("AdVideoConversionManager", "id = " + config.getAdId() + "  view id = " + config.getViewId() + " state = " + adType);
            }
        });
    }
}
