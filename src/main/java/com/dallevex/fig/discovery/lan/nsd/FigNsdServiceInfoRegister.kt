package com.dallevex.fig.discovery.lan.nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.dallevex.fig.FigLocalStreamLog

/**
 * A single registration listener is shared, and unregister() identifies the service by that same
 * instance.
 */
internal object FigNsdServiceInfoRegister {

    private val mRegistrationListener = object : NsdManager.RegistrationListener {

        override fun onServiceRegistered(serviceInfo: NsdServiceInfo?) {
            FigLocalStreamLog.info("onServiceRegistered $serviceInfo")
        }

        override fun onRegistrationFailed(serviceInfo: NsdServiceInfo?, errorCode: Int) {
            FigLocalStreamLog.error("onRegistrationFailed $serviceInfo, $errorCode")
        }

        override fun onServiceUnregistered(serviceInfo: NsdServiceInfo?) {
            // Service has been unregistered.  This only happens when you call
            // NsdManager.unregisterService() and pass in this listener.
            FigLocalStreamLog.info("onServiceUnregistered $serviceInfo")
        }

        override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo?, errorCode: Int) {
            FigLocalStreamLog.error("onUnregistrationFailed $serviceInfo, $errorCode")
        }

    }

    /**
     * The service is published under the same name and type that discovery uses to recognise this
     * device. The port is what peers read after resolving.
     */
    fun registerService(port : Int) {
        // Create the NsdServiceInfo object, and populate it.
        val serviceInfo = NsdServiceInfo().apply {
            serviceName = FigNsdManager.serviceName
            serviceType = FigNsdManager.SERVICE_TYPE
            setPort(port)
        }

        // Registration is asynchronous; the outcome is reported to
        // mRegistrationListener.
        FigNsdManager.nsdManager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, mRegistrationListener)
    }

    /**
     * The listener must be the one passed to registerService, or no registration is matched.
     */
    fun unregister() {
        FigNsdManager.nsdManager.unregisterService(mRegistrationListener)
    }
}
