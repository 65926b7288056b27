package com.dallevex.fig.discovery.lan.wifip2p

import android.net.wifi.p2p.WifiP2pManager
import android.net.wifi.p2p.nsd.WifiP2pDnsSdServiceRequest
import com.dallevex.fig.FigLocalStreamLog

internal object FigWifiP2pServiceRegister {

    /**
     * Maps a peer's device address to the buddyname from its TXT record. It is written by the TXT
     * listener and read by the service response listener.
     */
    private val buddies = mutableMapOf<String, String>()

    private fun discoverService() {
        /* Register listeners for DNS-SD services. These are callbacks invoked
        by the system when a service is actually discovered.  */

        val servListener : WifiP2pManager.DnsSdTxtRecordListener = WifiP2pManager.DnsSdTxtRecordListener { fullDomain, record, device ->
            FigLocalStreamLog.info("DnsSdTxtRecord available -$record")
            // Records without buddyname leave the map unchanged.
            record["buddyname"]?.also {
                buddies.put(device.deviceAddress, it)
            }
        }

        // If no TXT record has been stored for this address, the device keeps its own name.
        val servListener2 : WifiP2pManager.DnsSdServiceResponseListener  = WifiP2pManager.DnsSdServiceResponseListener { instanceName, registrationType, resourceType ->
            // Update the device name with the human-friendly version from
            // the DnsTxtRecord, assuming one arrived.
            resourceType.deviceName = buddies[resourceType.deviceAddress] ?: resourceType.deviceName

            FigLocalStreamLog.info("onBonjourServiceAvailable $instanceName")
        }

        // Listeners are set before the request is added and discovery starts, so responses from
        // that discovery reach them.
        FigWifiManager.wifiManager.setDnsSdResponseListeners(null, servListener2, servListener)
        // Adding service request
        //After you've added the local services, you can then add a request for services offered by nearby peers.
        // Create a service request and add it:
        val serviceRequest = WifiP2pDnsSdServiceRequest.newInstance();
        FigWifiManager.wifiManager.addServiceRequest(null, serviceRequest, object: WifiP2pManager.ActionListener {
            override fun onSuccess() {
            }
            override fun onFailure(code: Int) {
            }
        });

        FigWifiManager.wifiManager.discoverServices(null, object: WifiP2pManager.ActionListener {
            override fun onSuccess() {

            }
            override fun onFailure(code: Int) {
                // Only P2P_UNSUPPORTED is logged; other failure codes pass silently.
                when(code) {
                    WifiP2pManager.P2P_UNSUPPORTED -> {
                        FigLocalStreamLog.info("P2P isn't supported on this device.");
                    }
                }

            }
        })
    }

}
