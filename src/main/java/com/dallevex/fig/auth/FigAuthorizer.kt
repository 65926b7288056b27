/*
 * Opens and closes local authorization connections for lists of devices. Each connection is keyed
 * by the device's ip and port in FigConnectionManager and gets its own DeviceAuthorizeListener,
 * while all of them share one AuthorizerCallback.
 */
package com.dallevex.fig.auth

import com.dallevex.fig.FigLocalStreamLog
import com.dallevex.fig.connection.FigConnectionManager
import com.dallevex.fig.discovery.FigDeviceData

object FigAuthorizer {
    /**
     * Used by every listener's unpacking, so responses from all devices reach this same instance.
     */
    val mCallback = AuthorizerCallback()

    fun authorize(devices: List<FigDeviceData>) {
        devices.forEach { authorize(it) }
    }

    private fun authorize(device: FigDeviceData) {
        FigLocalStreamLog.info("开始本地授权连接: ${device.name()}, [${device.ip()}:${device.port()}]")
        val listener = DeviceAuthorizeListener(device)
        FigConnectionManager.connect(device.ip(), device.port(), listener)
    }

    fun cancelAuthorize(devices: List<FigDeviceData>) {
        devices.forEach { cancelAuthorize(it) }
    }

    private fun cancelAuthorize(device: FigDeviceData) {
        FigLocalStreamLog.info("断开本地授权连接: ${device.name()}, [${device.ip()}:${device.port()}]")
        FigConnectionManager.destroy(device.ip(), device.port())
    }
}
