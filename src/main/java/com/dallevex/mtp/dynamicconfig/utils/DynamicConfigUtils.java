package com.dallevex.mtp.dynamicconfig.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.dynamicconfig.Ver;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers of the dynamic-config manager: store names, JSON, the app's version, the network, and
 * the test params that a debug build may set per group.
 */
public final class DynamicConfigUtils {

    /** While set, a network coming back doesn't trigger a request. */
    public static volatile boolean networkMonitorClosed = false;

    private static final String TEST_PREFS = "dynamicconfig_test";
    private static final Gson GSON = new Gson();
    private static final Pattern VERSION = Pattern.compile("(\\d+)\\.(\\d+)(?:\\.(\\d+))?");

    private DynamicConfigUtils() {
    }

    public static Context getContext() {
        return MTPApi.CONTEXT.getContext();
    }

    /** The store of a group: the prefix, and the tag for a group other than the default one. */
    public static String getPrefsName(String prefix, String tag) {
        return tag == null || "default".equalsIgnoreCase(tag) ? prefix : prefix + "_" + tag;
    }

    private static SharedPreferences testPrefs() {
        Context context = getContext();
        return context == null ? null : context.getSharedPreferences(TEST_PREFS, Context.MODE_PRIVATE);
    }

    /** Whether the group answers from its test params instead of the service. */
    public static boolean isTestMode(String tag) {
        SharedPreferences prefs = testPrefs();
        return prefs != null && prefs.getBoolean("test_mode_" + tag, false);
    }

    public static String getTestParams(String tag) {
        SharedPreferences prefs = testPrefs();
        return prefs == null ? "" : prefs.getString("test_params_" + tag, "");
    }

    public static void cacheTestParams(String tag, String params) {
        SharedPreferences prefs = testPrefs();
        if (prefs != null) {
            prefs.edit().putString("test_params_" + tag, params).apply();
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static int getAppVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getLocalVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** "1.2.3" or "1.2.3-SNAPSHOT" gives 1.2.3; text without a version gives null. */
    public static Ver parseVersion(String version) {
        if (version == null) {
            return null;
        }
        Matcher m = VERSION.matcher(version);
        if (!m.find()) {
            return null;
        }
        Ver ver = new Ver();
        ver.major = Integer.parseInt(m.group(1));
        ver.minor = Integer.parseInt(m.group(2));
        ver.patch = m.group(3) == null ? 0 : Integer.parseInt(m.group(3));
        return ver;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
