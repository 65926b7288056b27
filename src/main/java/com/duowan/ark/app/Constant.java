package com.duowan.ark.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.duowan.ark.ArkValue;

import java.util.List;

/**
 * Facts about the running process and build: process name and type, package name, environment.
 */
public class Constant {
    /** The main process, named like the package. */
    public static final int PROCESS_MAIN = 1;
    /** Any other process of the app (":push", ":cloudpatch" ...). */
    public static final int PROCESS_OTHER = 2;

    public static final int ENV_OFFICIAL = 1;
    public static final int ENV_TEST = 2;

    public static final int BUILD_RELEASE = 1;
    public static final int BUILD_DEBUG = 2;

    private static String sProcessName;

    public static String getProcessName() {
        if (sProcessName == null) {
            sProcessName = readProcessName(BaseApp.gContext);
        }
        return sProcessName;
    }

    private static String readProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && Application.getProcessName() != null && !Application.getProcessName().isEmpty()) {
            return Application.getProcessName();
        }
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
            if (list != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : list) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
            return context.getPackageName();
        }
        return "";
    }

    public static String getPkgName() {
        return BaseApp.gContext.getPackageName();
    }

    public static String getPackageName() {
        return getPkgName();
    }

    public static String getApplicationId() {
        return getPkgName();
    }

    public static boolean isMainProcess() {
        return getPkgName().equals(getProcessName());
    }

    public static int getProcessType() {
        return isMainProcess() ? PROCESS_MAIN : PROCESS_OTHER;
    }

    public static int getEnv() {
        return ArkValue.isTestEnv() ? ENV_TEST : ENV_OFFICIAL;
    }

    public static int getBuildType() {
        return ArkValue.debuggable() ? BUILD_DEBUG : BUILD_RELEASE;
    }

    /**
     * Reports go out from every build but a developer's own.
     */
    public static boolean isReportEnabled() {
        return !ArkValue.isLocalBuild();
    }

    /**
     * The user has to accept the privacy policy before the app reads device data.
     */
    public static boolean isPrivacyAgreementRequired() {
        return true;
    }
}
