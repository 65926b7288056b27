/*
 * Keeps a timestamp per tag to detect repeated notifications within 500 ms, and recognises vivo
 * devices by a model string starting with VIVO in any case.
 */
package com.duowan.kiwi.base.notification;

import com.dallevex.fig.util.SystemInfoUtils;
import com.raldavex.collections.MapEx;

import java.util.HashMap;

public class VivoNotifyUtils {
    public static HashMap<String, Long> lastNotifyTimes = new HashMap<>();


    public static boolean isRecentlyNotified(String tag) {
        long now = System.currentTimeMillis();
        // The time is stored only when the call is not a repeat, so calls at 0, 300 and 600 ms
        // return false, true, false, because 600 is measured from 0.
        boolean recentlyPublished = MapEx.containsKey(lastNotifyTimes, tag, false) && (now - MapEx.getOrDefault(lastNotifyTimes, tag, 0L) <= 500);
        if (!recentlyPublished) {
            MapEx.put(lastNotifyTimes, tag, now);
        }
        return recentlyPublished;
    }

    public static boolean isVivoDevice() {
        return SystemInfoUtils.getModel().toUpperCase().startsWith("VIVO");
    }

    public static void clearLastNotifyTime(String tag) {
        MapEx.remove(lastNotifyTimes, tag);
    }
}
