/*
 * Reports the active network as one of four fixed strings. It falls back to "none" whenever there
 * is no connectivity service or no connected network, so callers can compare two readings with
 * plain string equality.
 */
package com.dallevex.mtp.hycloudgame.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Names the active network, so a switch between wifi and mobile can be told from a reconnect.
 */
public final class NetworkUtil {
    public static final String TYPE_NONE = "none";
    public static final String TYPE_WIFI = "wifi";
    public static final String TYPE_MOBILE = "mobile";
    public static final String TYPE_OTHER = "other";

    private NetworkUtil() {
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is not connected yet, for example one still connecting, also
        // counts as none.
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return TYPE_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return TYPE_MOBILE;
            // Every transport other than wifi and mobile, such as ethernet, shares the single
            // "other" label.
            default:
                return TYPE_OTHER;
        }
    }
}
