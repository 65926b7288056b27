/*
 * Stand-in for Umeng's analytics class com.umeng.analytics.MobclickAgent (no registry serves the
 * Umeng SDK). The real SDK sends events to Umeng's analytics service; this one writes each event
 * to the log, and has nothing to flush before the app ends its process.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.i("MobclickAgent", "event " + eventId + " " + map);
    }

    /** Called just before the app kills its own process. */
    public static void onKillProcess(Context context) {
        Log.i("MobclickAgent", "onKillProcess");
    }
}
