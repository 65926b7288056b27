package com.duowan.kiwi.barrage;

import android.content.Context;

import com.duowan.kiwi.barrage.config.BarrageLog;

/**
 * Sets up the barrage module at start-up with the application context and the app's log.
 */
public class BarrageIniter {
    public static volatile Context sContext;

    public static void init(Context context, BarrageLog.IBarrageLog log) {
        sContext = context.getApplicationContext();
        BarrageLog.sLog = log;
    }
}
