/*
 * Logs the device API level and, on KitKat or later, looks up the app-ops system service through
 * the global application context; this runs when the nested Holder class is first initialized.
 */
package com.duowan.system;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;

public final class AppOpsUtil {
    private final static String TAG = "AppOpsUtil";

    private AppOpsUtil() {
        BaseApp.gContext.getApplicationContext().getPackageName();
        KLog.debug(TAG, "api level: " + Build.VERSION.SDK_INT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager aom = (AppOpsManager) BaseApp.gContext.getSystemService(Context.APP_OPS_SERVICE);
        }
    }

    /**
     * The static block runs once per class initialization, so the private constructor runs only
     * once through this path.
     */
    public static class Holder {
        static {
            new AppOpsUtil();
        }
    }

}
