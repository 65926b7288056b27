/*
 * Decides whether a splash config may be shown today, using two per-config values in the app
 * config store: the last-shown timestamp and a daily show count. Both are keyed by a prefix plus
 * the server id. Callers check isNeedShow, then record a display with markAsShown and
 * addShowCount. The count resets once the stored timestamp is no longer today.
 */
package com.duowan.kiwi.adsplash.view;

import android.text.format.DateUtils;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.adsplash.controller.AdSplashService;
import com.duowan.kiwi.adsplash.entity.SplashConfig;

public class SplashShowStrategy {

    public static final String TAG = SplashShowStrategy.class.getSimpleName();
    public static final String SP_LAST_TIME_STAMP = "splash_last_time_stamp";
    public static final String SP_SHOW_TIMES_KEY = "splash_show_times";


    public static boolean isNeedShow() {
        SplashConfig config = AdSplashService.INSTANCE.getConfig();
        return !config.isEmpty() && isNeedShow(config);
    }

    /**
     * Concatenates the prefix and the server id, so each config keeps its own values. For example,
     * a server id of 42 gives "splash_last_time_stamp42".
     */
    public static String buildSPTimeStampKey(SplashConfig config){
        return SP_LAST_TIME_STAMP+config.getServerId();
    }

    public static String buildSPTimesKey(SplashConfig config){
        return SP_SHOW_TIMES_KEY+config.getServerId();
    }

    public static void markAsShown(SplashConfig config) {
        KLog.debug(TAG, "markAsShown,config:" + config.getServerId());
        ArkUtils.getConfig().setLong(buildSPTimeStampKey(config),System.currentTimeMillis());
    }



    public static boolean isNeedShow(@NonNull SplashConfig config) {
        // A missing timestamp reads as 0, which is not today, so a config that was never marked
        // shown has its count reset on every check.
        long lastShown = ArkUtils.getConfig().getLong(buildSPTimeStampKey(config), 0);
        boolean isToday = DateUtils.isToday(lastShown);
        if (!isToday) {
            KLog.info(TAG, "try to show splash ,time pass a day,clear show times");
            ArkUtils.getConfig().setInt(buildSPTimesKey(config), 0);
        }
        int showTime = ArkUtils.getConfig().getInt(buildSPTimesKey(config), 0);
        // A showType of 1 bypasses the limit. Otherwise, with getShowTimes() of 3, counts 0 to 2
        // allow display and 3 or more refuse it.
        if (config.getShowType() != 1 && showTime >= config.getShowTimes()) {
            KLog.info(TAG, "try to show splash ,but show time:" + showTime + " >= config show time:" + config.getShowTimes());
            return false;
        } else {
            KLog.debug(TAG, "try to show splash ,show type:" + config.getShowType() + "show time:" + showTime + ",config show time:" + config.getShowTimes() + ",so show splash!");
            return true;
        }
    }

    public static void addShowCount(SplashConfig config) {
        KLog.debug(TAG, "addShowCount success,config:" + config.getServerId());
        int originCount = ArkUtils.getConfig().getInt(buildSPTimesKey(config), 0);
        ArkUtils.getConfig().setInt(buildSPTimesKey(config), originCount + 1);
    }
}
