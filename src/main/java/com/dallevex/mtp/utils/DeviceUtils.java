/*
 * Reads identifiers from the telephony, settings, Wi-Fi and package services, turning both a null
 * value and any caught exception into "", so callers get a string in every case. The identifier
 * readers log such exceptions at info level through MTPApi.LOGGER. getDeviceId prefers the IMEI
 * and falls back to the Android id. The memory methods report the Java heap in use, and the
 * process's PSS from ActivityManager or, when that is unavailable, from Debug.
 */
package com.dallevex.mtp.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Debug;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dallevex.mtp.api.MTPApi;

/**
 * Device identifiers and memory use. Identifiers that the system withholds read as "".
 */
public final class DeviceUtils {

    private static final String TAG = "DeviceUtils";

    private DeviceUtils() {
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            // A null service yields "" instead of a NullPointerException.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            MTPApi.LOGGER.info(TAG, "getImei: %s", e);
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            MTPApi.LOGGER.info(TAG, "getAndroidId: %s", e);
            return "";
        }
    }

    /** The IMEI, or the Android id where the IMEI is withheld. */
    public static String getDeviceId(Context context) {
        String imei = getImei(context);
        // An empty IMEI, whether withheld, absent or failed, switches to the Android id, which may
        // itself be "".
        return imei.isEmpty() ? getAndroidId(context) : imei;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getMacAddress(Context context) {
        try {
            // The Wi-Fi service is taken from the application context rather than the given one.
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            return mac == null ? "" : mac;
        } catch (RuntimeException e) {
            MTPApi.LOGGER.info(TAG, "getMacAddress: %s", e);
            return "";
        }
    }

    public static String getVersionName(Context context) {
        try {
            // Only a missing package is caught; "" also stands for a package with no versionName.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Bytes of the Java heap in use. */
    public static long getAllocateMemory() {
        Runtime runtime = Runtime.getRuntime();
        // Heap allocated minus the free part of it, e.g. 64 MB total and 20 MB free gives 44 MB in
        // use; native memory is not counted.
        return runtime.totalMemory() - runtime.freeMemory();
    }

    /** This process's proportional set size, in KB. */
    public static int getAppMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // Asks only for this process's pid, so the first entry, if any, is its own.
            Debug.MemoryInfo[] infos = am.getProcessMemoryInfo(new int[]{Process.myPid()});
            if (infos != null && infos.length > 0 && infos[0] != null) {
                return infos[0].getTotalPss();
            }
        }
        // Fallback when ActivityManager is missing or returns no info; Debug.getPss gives this
        // process's PSS, also in KB, narrowed to int.
        return (int) Debug.getPss();
    }
}
