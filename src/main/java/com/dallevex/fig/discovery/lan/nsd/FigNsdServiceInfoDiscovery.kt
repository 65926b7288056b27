package com.dallevex.fig.discovery.lan.nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.dallevex.fig.FigLocalStreamLog

object FigNsdServiceInfoDiscovery {

    val discoveryListener = object : NsdManager.DiscoveryListener {
        override fun onDiscoveryStarted(regType: String) {
            FigLocalStreamLog.info("Service discovery started")
        }

        override fun onServiceFound(service: NsdServiceInfo) {
            // A service was found! Do something with it.
            FigLocalStreamLog.info("Service discovery success $service")
            // Only services of SERVICE_TYPE are considered. The device's own name is skipped so it
            // does not resolve itself, and only names containing "NsdChat" are resolved.
            if (service.serviceType != FigNsdManager.SERVICE_TYPE) {
                // Service type is the string containing the protocol and
                // transport layer for this service.
                FigLocalStreamLog.info("Unknown Service Type: " + service.serviceType)
            } else if (service.serviceName == FigNsdManager.serviceName) {
                // The name of the service tells the user what they'd be
                // connecting to.
                FigLocalStreamLog.info("Same machine: " + FigNsdManager.serviceName)
            } else if (service.serviceName.contains("NsdChat")) {
                FigNsdManager.nsdManager.resolveService(service, FigNsdServiceInfoDiscovery.resolveListener)
            }
        }

        override fun onServiceLost(service: NsdServiceInfo) {
            // When the network service is no longer available.
            FigLocalStreamLog.error("service lost: $service")
        }

        override fun onDiscoveryStopped(serviceType: String) {
            FigLocalStreamLog.info("Discovery stopped: $serviceType")
        }

        // NsdManager has already dropped the listener when a start or stop fails, so stopping
        // with it is refused as "listener not registered".
        override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
            FigLocalStreamLog.error("Discovery failed: Error code:$errorCode")
            try {
                FigNsdManager.nsdManager.stopServiceDiscovery(this)
            } catch (e: IllegalArgumentException) {
            }
        }

        override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
            FigLocalStreamLog.error("Discovery failed: Error code:$errorCode")
            try {
                FigNsdManager.nsdManager.stopServiceDiscovery(this)
            } catch (e: IllegalArgumentException) {
            }
        }
    }

    // A new listener for each resolve: NsdManager rejects a listener whose resolve is still pending.
    val resolveListener: NsdManager.ResolveListener get() = object : NsdManager.ResolveListener {

        override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
            // Called when the resolve fails.
            FigLocalStreamLog.error("Resolve failed: " + errorCode)
        }

        override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
            FigLocalStreamLog.error("Resolve Succeeded. $serviceInfo")

            // The own-name check is repeated on the resolved info, so this device's service is
            // ignored here too.
            if (serviceInfo.serviceName == FigNsdManager.serviceName) {
                FigLocalStreamLog.info("Same IP.")
                return
            }

            val port = serviceInfo.port
            val host = serviceInfo.host
        }

    }

    /**
     * One shared discoveryListener is used for starting and stopping, so each discoverServices
     * call must be paired with stopServiceDiscovery before starting again.
     */
    fun discoverServices() {
        FigNsdManager.nsdManager.discoverServices(FigNsdManager.SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, discoveryListener)
    }

    fun stopServiceDiscovery() {
        FigNsdManager.nsdManager.stopServiceDiscovery(discoveryListener)
    }

}
