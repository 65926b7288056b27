/*
 * Supplies the system NsdManager and the service name used when registering and filtering local
 * network services.
 */
package com.dallevex.fig.discovery.lan.nsd

import android.content.Context
import android.net.nsd.NsdManager
import android.os.Build
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator

/**
 * NsdManager instance creator
 */
object FigNsdManager {

    private var mNsdManager : NsdManager? = null

    const val SERVICE_TYPE = "_nsdchat._tcp"

    private var mServiceName: String? = null

    /**
     * Falls back to the service from FigLifecycleManager's context whenever mNsdManager is null.
     */
    val nsdManager : NsdManager
        get() = mNsdManager
                ?: FigLifecycleManager.mContext.getSystemService(Context.NSD_SERVICE) as NsdManager


    /**
     * Uses mServiceName first, then UserIdGenerator.getGuid(), then Build.DEVICE when both are
     * null.
     */
    val serviceName : String
        get() = mServiceName ?: UserIdGenerator.getGuid() ?: Build.DEVICE
}
