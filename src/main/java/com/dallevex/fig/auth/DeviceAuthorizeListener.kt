/*
 * Socket listener for one device's local authorization connection. On connect it marks the device
 * reachable over LAN, and it passes each incoming buffer to the local unpacker with
 * FigAuthorizer's shared callback. It logs closes, and on error it marks the device unreachable
 * and destroys the connection for its ip and port.
 */
package com.dallevex.fig.auth

import com.dallevex.fig.FigLocalStreamLog
import com.dallevex.fig.connection.FigConnectionManager
import com.dallevex.fig.data.FigDataUnpacker
import com.dallevex.fig.discovery.FigDeviceData
import com.dallevex.fig.discovery.FigDeviceDataManager
import com.dallevex.fig.socket.ISocketListener

import java.nio.ByteBuffer

class DeviceAuthorizeListener(private val device: FigDeviceData) : ISocketListener {
    override fun onConnected() {
        FigLocalStreamLog.info("本地授权连接成功: ${device.name()}, [${device.ip()}:${device.port()}]")
        FigDeviceDataManager.updateLANParam(device.id, true)
    }

    override fun onMessage(buffer: ByteBuffer) {
        FigDataUnpacker.unPackLocal(buffer, FigAuthorizer.mCallback)
    }

    /**
     * A close alone leaves the LAN flag as it was; only onError clears it.
     */
    override fun onClose(code: Int, reason: String, remote: Boolean) {
        FigLocalStreamLog.info("本地授权连接断开: ${device.name()}, [${device.ip()}:${device.port()}]")
    }

    override fun onError(ex: Throwable?) {
        FigLocalStreamLog.error("本地授权连接失败: ${device.name()}, [${device.ip()}:${device.port()}]", ex)
        FigDeviceDataManager.updateLANParam(device.id, false)
        FigConnectionManager.destroy(device.ip(), device.port())
    }
}
