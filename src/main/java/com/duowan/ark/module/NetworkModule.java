/*
 * Reads whether the network is available and what type it is from NetworkUtils, logs each value,
 * and stores it in the matching Properties field. updateNetwork does both, availability first.
 */
package com.duowan.ark.module;

import com.duowan.ark.def.Properties;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.NetworkUtils;

public class NetworkModule {

    /**
     * 更新当前网络连接是否有效
     */
    public static void updateNetworkAvailable() {
        boolean networkAvailable = NetworkUtils.isNetworkAvailable();
        KLog.info("NetworkModule", "networkAvailable: %b", networkAvailable);
        Properties.networkAvailable.set(networkAvailable);
    }

    /**
     * 更新当前网络连接类型
     */
    public static void updateNetworkType() {
        String type = NetworkUtils.getNetWorkType();
        KLog.info("NetworkModule", "networkType: %s", type);
        Properties.networkType.set(type);
    }

    /**
     * 更新当前网络连接类型和是否有效
     */
    public static void updateNetwork() {
        // Each update reads and stores its own value, so the two fields can briefly disagree.
        updateNetworkAvailable();
        updateNetworkType();
    }

}
