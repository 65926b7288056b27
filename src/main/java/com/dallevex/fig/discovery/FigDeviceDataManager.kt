package com.dallevex.fig.discovery

import com.dallevex.fig.auth.FigAuthorizer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the current device list. Each update replaces the whole list and cancels authorization for
 * any device that dropped out.
 */
object FigDeviceDataManager {
    private val mDevices = CopyOnWriteArrayList<FigDeviceData>()

    var mNeedAuthorize = false

    /**
     * This returns the live list rather than a snapshot. Its iterators see the contents as they
     * were when iteration started.
     */
    fun getDevices(): List<FigDeviceData> {
        return mDevices
    }

    fun hasDevices(): Boolean {
        return mDevices.isNotEmpty()
    }

    fun getDevice(id: String): FigDeviceData? {
        mDevices.forEach {
            if (it.id == id) return it
        }
        return null
    }

    @Synchronized
    fun updateDeviceData(devices: List<FigDeviceData>?): List<FigDeviceData> {
        if (devices == null) {
            FigAuthorizer.cancelAuthorize(mDevices)
            mDevices.clear()
        } else {
            val removeDevices = mDevices subtract devices.toSet()
            mDevices.clear()
            mDevices.addAll(devices)
            FigAuthorizer.cancelAuthorize(removeDevices.toMutableList())
        }
        return mDevices
    }

    /**
     * This is not synchronized with updateDeviceData. It sets the flag on every entry with a
     * matching id.
     */
    fun updateLANParam(id: String, isLAN: Boolean) {
        mDevices.forEach {
            if (it.id == id) {
                it.isLAN = isLAN
            }
        }
    }
}
