package com.dallevex.mtp.pushsvc.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dallevex.mtp.pushsvc.PushMgr;
import com.dallevex.mtp.utils.Utils;

/**
 * What the push service needs to know about the app it runs in: its package and process, the
 * push ids it was built with, and whether the app or a service of it is running.
 */
public class AppPackageUtil {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getProcessName(Context context) {
        return Utils.getProcessName(context);
    }

    /**
     * The app's main process is the one named like its package.
     */
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getProcessName(context));
    }

    /**
     * The id whose actions the app's push receivers listen to.
     */
    public static int getAppId(Context context) {
        return PushMgr.getInstance().getDefaultAppId();
    }

    /**
     * The push app key the manifest declares under "HY_PUSH_APPKEY"; 0 when it declares none.
     */
    public static int getAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? 0 : info.metaData.getInt("HY_PUSH_APPKEY", 0);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 1 while the app is in the foreground, else 0.
     */
    public static int getAppRunningState(Context context) {
        return Utils.isForeground(context) ? 1 : 0;
    }

    /**
     * 1 while the named service of the package runs, else 0.
     */
    public static int getServiceRunningState(Context context, String packageName, String serviceClassName) {
        return Utils.isServiceRunning(context, serviceClassName) ? 1 : 0;
    }
}
