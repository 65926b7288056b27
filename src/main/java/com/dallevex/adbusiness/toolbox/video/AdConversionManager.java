/*
 * Sends ad tracking requests for video events and play progress. Both public entry points parse
 * the ad config from a content string and stop when parsing yields null. reportEvent picks one of
 * two paths by the config. Configs with event parameters send only the play URLs, with event and
 * common fields added. Configs with video parameters send play URLs and play links, and only for
 * event types 5 and 6. Requests sent through requestTrack report failures and non-success response
 * codes through AdManager.reportTrackError.
 */
package com.dallevex.adbusiness.toolbox.video;

import android.text.TextUtils;

import com.dallevex.adbusiness.HyAdVideoParam;
import com.dallevex.adbusiness.http.AdHttpManager;
import com.dallevex.adbusiness.http.AdHttpSimpleListener;
import com.dallevex.adbusiness.http.AdRequestUtil;
import com.dallevex.adbusiness.toolbox.AdConfig;
import com.dallevex.adbusiness.toolbox.AdJsonUtil;
import com.dallevex.adbusiness.toolbox.AdManager;
import com.dallevex.adbusiness.toolbox.AdResult;
import com.dallevex.adbusiness.toolbox.HyAdManagerInner;
import com.dallevex.adbusiness.toolbox.IAdDelegate;
import com.dallevex.adbusiness.toolbox.download.DownloadHttpManager;
import com.dallevex.adbusiness.util.AdLogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdConversionManager {

    /**
     * Configs with event parameters take precedence: if a config has both kinds, only the first
     * branch runs and play links are never sent. A null param passes the position check, so the
     * request goes out with event_type but without video_play_time.
     */
    public static void reportEvent(String content, int eventType, HyAdVideoParam param) {
        AdConfig config = AdJsonUtil.parseConfig(content);
        if (config == null) {
            AdLogUtil.log("AdConversionManager", "config == null");
            return;
        }

        if (config.hasEventParams()) {
            if (param != null && param.getCurPosition() <= 0) {
                AdLogUtil.log("AdConversionManager", "param.getCurPosition() <= 0");
                return;
            }
            sendPlayUrls(config, eventType, param);
            return;
        }

        // Configs with video parameters report only event types 5 and 6; any other type sends
        // nothing.
        if (config.hasVideoParams() && isConversionState(eventType)) {
            sendPlayUrls(config, eventType, param);
            sendPlayLinks(config, eventType, param);
        }
    }

    /**
     * Adds the event type and the video play time to the given params.
     */
    private static void fillEventParams(Map<String, String> params, int state, HyAdVideoParam param) {
        if (params == null)
            return;
        params.put("event_type", "" + state);
        if (param != null) {
            // Raising the position changes the caller's HyAdVideoParam, so the new value stays
            // visible after this call. A position of 0 or below is left as is.
            if (param.getCurPosition() > 0 && param.getCurPosition() < 1000) {
                // a position below one second is raised to one second
                param.setCurPosition(1000);
            }
            params.put("video_play_time", "" + param.getVideoPlayTime());
        }
    }

    /**
     * Query fields are added only for configs with event parameters; otherwise baseEventParams
     * stays empty and video configs append video fields to each URL instead. The same map instance
     * is passed to every request in the loop.
     */
    private static void sendPlayUrls(final AdConfig config, final int eventType, HyAdVideoParam param) {
        if (config.isTrackDisabled()) return;
        HashMap<String, String> baseEventParams = new HashMap<>();
        IAdDelegate sAdDelegate = HyAdManagerInner.getAdDelegate();
        if (config.hasEventParams()) {
            fillEventParams(baseEventParams, eventType, param);
            DownloadHttpManager.addCommonParams(baseEventParams, sAdDelegate, config);
        }
        List<String> urls = config.getPlayUrls();
        if (!AdRequestUtil.isEmpty(urls))
            for (String t : urls) {
                // Blank entries are skipped, so a list of only blank URLs sends no request.
                if (TextUtils.isEmpty(t)) continue;
                if (config.hasVideoParams())
                    t = AdRequestUtil.appendVideoParams(t, param);
                requestTrack(config, eventType, baseEventParams, t, "playUrl");
            }

    }

    /**
     * Each link is passed to AdRequestUtil.buildParams together with the shared fields p, d and
     * bf. p is always "200". d and bf are left out when param is null.
     */
    private static void sendPlayLinks(final AdConfig config, final int eventType, HyAdVideoParam param) {
        if (eventType != 6 && eventType != 5) {
            return;
        }
        Map<String, String> linkEventParams = new HashMap<>();
        linkEventParams.put("p", "200");
        if (param != null) {
            linkEventParams.put("d", String.valueOf(param.getCurPosition()));
            linkEventParams.put("bf", String.valueOf(param.getBf()));
        }
        List<String> playLinksRequestUrls = config.getPlayLinks();
        for (String url : playLinksRequestUrls) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            requestTrack(config, eventType, AdRequestUtil.buildParams(url, linkEventParams), url, "playLink");
        }
    }

    /**
     * Parses the answer with the config's response type. A null parse result is ignored without a
     * report. A result whose code fails AdRequestUtil.isSuccess is reported as "code/data". A
     * transport failure is reported with its error text. trackType, "playUrl" or "playLink", tags
     * the report.
     */
    private static void requestTrack(final AdConfig pAdConfig, final int eventType, Map<String, String> eventParams, final String url, final String trackType) {
        AdHttpManager.request(url, eventParams, false, new AdHttpSimpleListener() {
            @Override
            public void onSuccess(String t, String o) {
                AdResult result = AdJsonUtil.parseAdResult(pAdConfig.getResponseType(), o);
                if (result == null) {
                    return;
                }
                if (!AdRequestUtil.isSuccess(pAdConfig.getResponseType(), result.code)) {
                    AdLogUtil.log("AdConversionManager", "id = " + pAdConfig.getId()
                            + "  view id = " + pAdConfig.getViewId()
                            + " state = " + eventType);
                    AdManager.reportTrackError(pAdConfig.getReportInfo(), t, result.code + "/" + result.data, trackType);
                }
            }

            @Override
            public void onFailure(String t, String error) {
                AdManager.reportTrackError(pAdConfig.getReportInfo(), t, error, trackType);
                AdLogUtil.log("AdConversionManager",
                        "id = " + pAdConfig.getId() +
                                "  view id = " + pAdConfig.getViewId() +
                                " state = " + eventType
                );
            }
        });
    }

    /**
     * Sends the progress argument as field a to every non-blank progress URL through
     * AdHttpManager.report, with no listener, so no response is checked here. Nothing is sent when
     * tracking is disabled or there are no progress URLs.
     */
    public static void reportPlayProgress(String content, HyAdVideoParam param) {
        AdConfig config = AdJsonUtil.parseConfig(content);
        if (config == null) {
            return;
        }

        Map<String, String> eventParams = new HashMap<>();
        if (param != null) {
            eventParams.put("a", "" + param.getProgressArg());
        }
        List<String> trackUrls = config.getProgressUrls();
        if (AdRequestUtil.isEmpty(trackUrls) || config.isTrackDisabled()) {
            return;
        }

        for (String url : trackUrls) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            AdHttpManager.report(url, AdRequestUtil.buildParams(url, eventParams));
        }
    }

    /**
     * Used by reportEvent; sendPlayLinks repeats the same test for 5 or 6 inline.
     */
    private static boolean isConversionState(int state) {
        return state == 6 || state == 5;
    }

}
