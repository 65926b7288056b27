package com.dallevex.fig.discovery.lan.wifip2p

import android.net.wifi.p2p.WifiP2pManager
import android.net.wifi.p2p.nsd.WifiP2pDnsSdServiceInfo
import com.dallevex.fig.FigLocalStreamLog

internal object FigWifiP2pServiceDiscovery {


    /**
     * TXT record values are strings. buddyname gets a random suffix from 0 to 999; for example, a
     * random value of 0.4217 times 1000 truncates to 421.
     */
    private fun startRegistration() {
        //  Create a string map containing information about your service.
        val record: Map<String, String> = mapOf("listenport" to "6543",
                "buddyname" to "John Doe" + (Math.random() * 1000).toInt(),
                "available" to "visible")


        // Service information.  Pass it an instance name, service type
        // _protocol._transportlayer , and the map containing
        // information other devices will want once they connect to this one.
        val serviceInfo = WifiP2pDnsSdServiceInfo.newInstance("_test", "_presence._tcp", record)

        // Add the local service, sending the service info, network channel,
        // and listener that will be used to indicate success or failure of
        // the request.
        FigWifiManager.wifiManager.addLocalService(null, serviceInfo, object : WifiP2pManager.ActionListener {
            override fun onSuccess() {
                FigLocalStreamLog.info("addLocalService success")
            }

            override fun onFailure(arg0: Int) {
                FigLocalStreamLog.info("addLocalService fail")
            }
        })
    }
}
