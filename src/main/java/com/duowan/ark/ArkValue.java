package com.duowan.ark;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.util.DisplayMetrics;

import com.dallevex.mtp.utils.Config;
import com.duowan.ark.app.BaseApp;

/**
 * Values of the running application that the whole app reads: version, build kind, environment
 * and screen size. Ark.init fills them.
 */
public class ArkValue {
    public static Application gContext;
    public static final ArkExtConfig gArkExtConfig = new ArkExtConfig();
    public static int gScreenWidth;
    public static int gScreenHeight;
    public static int gShortSide;
    public static int gLongSide;

    private static String sVersionName = "";
    private static int sVersionCode;
    private static boolean sDebuggable;
    private static boolean sTestEnv;
    private static String sChannelName = "official";

    /** Config key of a stored environment choice: 1 test, 0 official, absent keeps the built one. */
    private static final String KEY_TEST_ENV = "ark_is_test_env";

    static void init(Application application, boolean isTestEnv) {
        gContext = application;
        int storedEnv = Config.getInstance(application).getInt(KEY_TEST_ENV, -1);
        sTestEnv = storedEnv == -1 ? isTestEnv : storedEnv == 1;
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            sVersionName = info.versionName == null ? "" : info.versionName;
            sVersionCode = info.versionCode;
        } catch (Exception e) {
            sVersionName = "";
            sVersionCode = 0;
        }
        sDebuggable = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        DisplayMetrics dm = application.getResources().getDisplayMetrics();
        gScreenWidth = dm.widthPixels;
        gScreenHeight = dm.heightPixels;
        gShortSide = Math.min(dm.widthPixels, dm.heightPixels);
        gLongSide = Math.max(dm.widthPixels, dm.heightPixels);
    }

    public static String versionName() {
        return sVersionName;
    }

    public static int versionCode() {
        return sVersionCode;
    }

    /**
     * Version code of the patch that runs; without a patch it is the installed version code.
     */
    public static int hotfixVersion() {
        return sVersionCode;
    }

    public static boolean debuggable() {
        return sDebuggable;
    }

    /**
     * A build made on a developer's machine: a debuggable one.
     */
    public static boolean isLocalBuild() {
        return sDebuggable;
    }

    /**
     * Version names like "2.8.21-SNAPSHOT" mark snapshot builds.
     */
    public static boolean isSnapshot() {
        return sVersionName.contains("-SNAPSHOT");
    }

    public static boolean isTestEnv() {
        return sTestEnv;
    }

    public static String channelName() {
        return sChannelName;
    }

    public static void setChannelName(String channelName) {
        sChannelName = channelName;
    }

    /**
     * The activity in front, or null while the app is in the background.
     */
    public static Activity getCurrentActiveActivity() {
        return BaseApp.gStack.getResumedActivity();
    }
}
