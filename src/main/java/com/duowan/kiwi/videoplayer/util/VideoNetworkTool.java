/*
 * Classifies the current network as wifi, other connected network or none and reports it to a
 * listener. netObserver debounces network-type changes by 300 ms on the main handler, so a burst
 * of changes leads to one checkNetwork call.
 */
package com.duowan.kiwi.videoplayer.util;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.NetworkUtils;

public final class VideoNetworkTool {
    private static final String TAG = "VideoNetworkTool";

    public NetworkToolListener listener;
    /**
     * A single shared instance, so removeCallbacks can cancel the previously posted check.
     */
    public Runnable pendingCheck = new Runnable() {
        @Override
        public void run() {
            checkNetwork();
        }
    };

    // Debounces network changes before checking the network state
    private DependencyProperty.Observer<String> netObserver = new DependencyProperty.Observer<String>() {
        @Override
        public void onPropChange(String state) {
            KLog.info(TAG, "netChanged: " + state);
            BaseApp.gMainHandler.removeCallbacks(pendingCheck);
            BaseApp.gMainHandler.postDelayed(pendingCheck, 300L);
        }
    };

    public final boolean isWifiActive() {
        return NetworkUtils.isWifiActive();
    }

    /**
     * Does nothing without a listener; wifi is tested first, so any connected network that is not
     * wifi is reported as 2G3G.
     */
    public final void checkNetwork() {
        if (listener == null) {
            return;
        }
        if (isWifiActive()) {
            KLog.info(TAG, "[onNetworkChange] wifi");
            listener.onChangeToWifi();
        } else if (ArkUtils.networkAvailable()) {
            KLog.info(TAG, "[onNetworkChange] 2G3G");
            listener.onChangeTo2G3G();
        } else {
            KLog.info(TAG, "[onNetworkChange] no net");
            listener.onChangeToNoNetwork();
        }
    }

    public interface NetworkToolListener {
        public void onChangeToWifi();
        public void onChangeTo2G3G();
        public void onChangeToNoNetwork();
    }
}
