/*
 * Reports short-video playback events from shared static state. Callers fill params and
 * durationMs, then the three Runnable tasks trigger the first-play, first-buffering and end-play
 * reports. First-play and first-buffering each send at most once, until their flag is set back to
 * false. End-play adds the duration, sends, and clears params, so every report then skips until
 * params is filled again.
 */
package com.guoxiaoxing.phoenix.picker;

import android.app.Activity;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.AppUtils;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.MapEx;

import java.util.HashMap;
import java.util.Map;

public class ShortVideoReportHelper {

    private final static String TAG = "ShortVideoReportHelper";
    /**
     * An empty map stops all three reports.
     */
    public final static Map<String, String> params = new HashMap<>();

    public static volatile long durationMs = 0;
    public static volatile boolean firstAfterPlaySent = false;
    public static volatile boolean firstBufferingSent = false;

    public static void runFirstAfterPlay() {
        reportFirstAfterPlay();
    }

    public static void runFirstBuffering() {
        reportFirstBufferingPause();
    }

    public static void runEndPlay() {
        reportEndPlay();
    }

    public static void reportEndPlay() {

        if (MapEx.size(params) == 0) {
            return;
        }
        // Only durations from 5 s to 6 h are sent: 6*60*60*1000 = 21,600,000 ms. For example,
        // 4,999 ms is dropped, and params is left filled.
        if (durationMs < 5000 || durationMs > 6 * 60 * 60 * 1000) {
            return;
        }

        MapEx.put(params, "duration", String.valueOf(durationMs));
        ServiceCenter.getService(IReportModule.class).eventWithProps("sys/endplay/momentvideo", params);
        KLog.debug(TAG, "reportEndPlay = " + MapEx.entrySet(params));
        // Clearing the map makes first-play and first-buffering skip too, until params is
        // refilled.
        MapEx.clear(params);
    }

    public static void reportFirstAfterPlay() {

        if (firstAfterPlaySent) {
            return;
        }
        if (MapEx.size(params) == 0) {
            return;
        }
        // The flag is set before the activity check, so if no activity is found this report is
        // dropped and not retried.
        firstAfterPlaySent = true;
        String ref = "";
        Activity activity = AppUtils.getActivity(BaseApp.gStack.peek(1));
        if (activity == null) return;
        String activityName = activity.getClass().getSimpleName();
        // An activity name not listed here leaves ref at its initial value, and cref is still
        // sent.
        switch (activityName) {
            case "ChannelPage":
                ref = "直播间";
                break;
            case "PersonalPageActivity":
                ref = "个人主页";
                break;
            case "KeywordDetailActivity":
                ref = "话题页";
                break;
            case "SkillDetailActivity":
                ref = "陪玩技能页";
                break;
            case "Homepage":
                ref = "订阅Tab动态";
                break;
            case "ComplexMomentActivity":
                ref = "动态详情页";
                break;
        }
        MapEx.put(params, "cref", ref);
        ServiceCenter.getService(IReportModule.class).eventWithProps("sys/play/momentvideo", params);
        KLog.debug(TAG, "reportFirstAfterPlay = " + MapEx.entrySet(params));
        // cref is removed after sending so it is not carried into the end-play or buffering
        // reports that share params.
        MapEx.remove(params, "cref");
    }

    public static void reportFirstBufferingPause() {
        // With no network the flag stays unset, so a later call can still send the first-buffering
        // report.
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }

        if (firstBufferingSent) {
            return;
        }
        if (MapEx.size(params) == 0) {
            return;
        }

        firstBufferingSent = true;
        ServiceCenter.getService(IReportModule.class).eventWithProps("sys/firstload/momentvideo", params);
        KLog.debug(TAG, "reportFirstBufferingPause = " + MapEx.entrySet(params));
    }

    /**
     * 第一次播完:只执行一次，只记录一次
     */
    public static final class FirstAfterPlayTask implements Runnable {
        @Override // java.lang.Runnable
        public void run() {
            ShortVideoReportHelper.runFirstAfterPlay();
        }
    }

    /**
     * 第一次卡顿/暂停/加载：只执行一次，只记录一次。
     */
    public static final class FirstBufferingTask implements Runnable {
        @Override // java.lang.Runnable
        public void run() {
            ShortVideoReportHelper.runFirstBuffering();
        }
    }

    /**
     * 播放结束
     */
    public static final class EndPlayTask implements Runnable {
        @Override // java.lang.Runnable
        public void run() {
            ShortVideoReportHelper.runEndPlay();
        }
    }
}
