package com.dallevex.mtp.push.ark.utils;

/**
 * Network state changes, each with the connectivity type it concerns.
 */
public class NetworkMonitor {
    public interface OnNetworkChange {
        void onNetworkConnected(int type);

        void onNetworkDisconnected(int type);

        void onNetworkTypeChanged(int type);
    }
}
