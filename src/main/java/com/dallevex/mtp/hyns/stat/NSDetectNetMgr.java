package com.dallevex.mtp.hyns.stat;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NSInnerConfig;
import com.dallevex.mtp.utils.NetworkUtils;

import java.io.IOException;
import java.net.InetAddress;

/**
 * What the device's network reaches: whether the system found the active network reaching the
 * internet, and whether the signal server's host answers an echo. A Boolean is null while there is
 * nothing to ask (no active network, no server set).
 */
public final class NSDetectNetMgr {
    private static final NSDetectNetMgr sInstance = new NSDetectNetMgr();
    private static final int ECHO_TIMEOUT_MS = 2000;

    private NSDetectNetMgr() {
    }

    public static NSDetectNetMgr getInstance() {
        return sInstance;
    }

    public String getNetStatusDesc() {
        return "network: " + NetworkUtils.getNetWorkType() + ", internet: " + isInterNetConnect()
                + ", icmp: " + isICMPConnect();
    }

    public Boolean isInterNetConnect() {
        Context context = MTPApi.CONTEXT.getApplicationContext();
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm == null ? null : cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        if (caps == null) {
            return null;
        }
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    public Boolean isICMPConnect() {
        String server = NSInnerConfig.getInstance().getServerUrl();
        if (server == null) {
            return null;
        }
        try {
            return InetAddress.getByName(Uri.parse(server).getHost()).isReachable(ECHO_TIMEOUT_MS);
        } catch (IOException e) {
            return false;
        }
    }
}
