/*
 * Supplies the system WifiP2pManager and a name for this device's service.
 */
package com.dallevex.fig.discovery.lan.wifip2p

import android.content.Context
import android.net.wifi.p2p.WifiP2pManager
import android.os.Build
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator

object FigWifiManager {

    private var mNsdManager : WifiP2pManager? = null

    private var mServiceName: String? = null

    /**
     * Uses the same fallback order as the NSD service name: mServiceName, then the GUID, then
     * Build.DEVICE.
     */
    val serviceName : String
        get() = mServiceName ?: UserIdGenerator.getGuid() ?: Build.DEVICE

    /**
     * Looks up the Wi-Fi P2P service from the application context whenever mNsdManager is null.
     */
    val wifiManager : WifiP2pManager
        get() = mNsdManager
                ?: FigLifecycleManager.mContext.applicationContext.getSystemService(Context.WIFI_P2P_SERVICE) as WifiP2pManager
}
