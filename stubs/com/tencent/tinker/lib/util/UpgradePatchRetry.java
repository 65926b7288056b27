/*
 * Stand-in for part of the Tinker hot-fix library (not served by any registry): only the members
 * the project calls. 
 * Whether a patch that failed to install may be tried again, kept in the app's preferences.
 */
package com.tencent.tinker.lib.util;

import android.content.Context;

public final class UpgradePatchRetry {
    private static UpgradePatchRetry instance;
    private final Context context;

    private UpgradePatchRetry(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UpgradePatchRetry getInstance(Context context) {
        if (instance == null) {
            instance = new UpgradePatchRetry(context);
        }
        return instance;
    }

    public void setRetryEnable(boolean enable) {
        context.getSharedPreferences("tinker_retry", Context.MODE_PRIVATE).edit().putBoolean("enable", enable).apply();
    }
}
