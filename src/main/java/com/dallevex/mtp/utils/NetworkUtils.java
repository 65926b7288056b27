/*
 * Reports the device's connectivity for the context from Config.appContext(). activeNetwork
 * fetches the active NetworkInfo and returns null for a null context, a missing service or a
 * runtime failure. Each public query maps that result to a boolean or a label. One switch in
 * subType turns mobile subtypes into generation labels for both getNetWorkType and
 * getNetWorkSubType. Signal level is separate state: InitNetworkSignal registers a listener once
 * on API 31 and up, the listener writes the volatile sSignalLevel, and getLevel reads it, querying
 * the system directly while nothing is recorded.
 */
package com.dallevex.mtp.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.dallevex.mtp.api.MTPApi;

/**
 * The state of the active network, read from the MTP context (see {@link Config#appContext()}).
 * Types are "wifi", "2G", "3G", "4G", "5G", "unknown" and "none".
 */
public final class NetworkUtils {

    private static final String TAG = "NetworkUtils";
    /**
     * Latest level pushed by SignalListener; -1 means no callback has arrived yet. It is volatile
     * because the listener writes it on the main executor while getLevel may read it on any
     * thread.
     */
    private static volatile int sSignalLevel = -1;
    /**
     * Set only after registerTelephonyCallback returns, so a failed registration leaves it null
     * and a later InitNetworkSignal call tries again.
     */
    private static Object sSignalListener;

    private NetworkUtils() {
    }

    @SuppressLint("MissingPermission")
    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (RuntimeException e) {
            MTPApi.LOGGER.error(TAG, e);
            return null;
        }
    }

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(Config.appContext());
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiActive() {
        NetworkInfo info = activeNetwork(Config.appContext());
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean is2GOr3GActive() {
        // Rests on getNetWorkSubType, so any non-mobile network gives "unknown" and therefore
        // false.
        String type = getNetWorkSubType();
        return "2G".equals(type) || "3G".equals(type);
    }

    public static String getNetWorkType() {
        NetworkInfo info = activeNetwork(Config.appContext());
        // The checks run in order: no connected network gives "none", Wi-Fi comes next, a mobile
        // network gets its generation, and any other type, such as Ethernet, falls to "unknown".
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return subType(info.getSubtype());
        }
        return "unknown";
    }

    /** The generation of the mobile network: "2G", "3G", "4G", "5G" or "unknown". */
    public static String getNetWorkSubType() {
        NetworkInfo info = activeNetwork(Config.appContext());
        // Unlike getNetWorkType there is no isConnected test here and no "none": a missing or
        // non-mobile network reports "unknown".
        if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "unknown";
        }
        return subType(info.getSubtype());
    }

    private static String subType(int subtype) {
        // Maps TelephonyManager subtype codes to a generation: NETWORK_TYPE_HSPAP gives "3G" and
        // NETWORK_TYPE_LTE gives "4G". IWLAN is counted with LTE, and codes not listed,
        // NETWORK_TYPE_UNKNOWN included, give "unknown".
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "unknown";
        }
    }

    /** "wifi", the mobile operator's name, or "none". */
    public static String getNetworkName() {
        Context context = Config.appContext();
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Only reached for a connected non-Wi-Fi network. A missing TelephonyManager leaves the
        // name null, and a name that FP.empty accepts is replaced by getNetWorkType's label, such
        // as "4G".
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return FP.empty(name) ? getNetWorkType() : name;
    }

    /** Starts following the signal level of the mobile network, read by {@link #getLevel(Context)}. */
    public static synchronized void InitNetworkSignal(Context context) {
        // This check runs under the class lock, so concurrent calls register at most one listener.
        // Below API 31 nothing is registered, because registerTelephonyCallback and
        // TelephonyCallback exist only from that level; getLevel then relies on its direct query.
        if (sSignalListener != null || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return;
            }
            SignalListener listener = new SignalListener();
            // Callbacks run on the context's main executor, so every write to sSignalLevel happens
            // on the main thread.
            tm.registerTelephonyCallback(context.getMainExecutor(), listener);
            sSignalListener = listener;
        } catch (RuntimeException e) {
            MTPApi.LOGGER.error(TAG, e);
        }
    }

    /** The last signal level (0..4), or "-1" when none is known. */
    public static String getLevel(Context context) {
        int level = sSignalLevel;
        // Before any callback arrives, API 28 and up reads the current SignalStrength directly.
        // That value is returned but not stored, so each such call queries again. Below API 28,
        // with a null context or with no strength, the result stays "-1".
        if (level < 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            SignalStrength strength = tm == null ? null : tm.getSignalStrength();
            if (strength != null) {
                level = strength.getLevel();
            }
        }
        return String.valueOf(level);
    }

    private static final class SignalListener extends android.telephony.TelephonyCallback
            implements android.telephony.TelephonyCallback.SignalStrengthsListener {
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            // SignalStrength.getLevel gives 0 to 4; once stored, later getLevel calls skip the
            // direct query.
            sSignalLevel = signalStrength.getLevel();
        }
    }
}
