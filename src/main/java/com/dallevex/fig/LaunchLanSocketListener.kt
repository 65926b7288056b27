/*
 * Handles the socket events of a LAN connection to one discovered device. On connect, and only
 * while no room id is set, it marks the device as LAN, sends it a LocalLogin and reports lifecycle
 * events. Incoming messages are unpacked and handed to LocalStreamNetPresenter.onAuthorizeMessage
 * together with this device. On error it clears the LAN state, destroys the connection, switches
 * the room socket to cloud and falls back to a WAN launch. Close only logs.
 */
package com.dallevex.fig

import com.duowan.CloudGame.LocalLogin
import com.duowan.taf.jce.JceStruct
import com.dallevex.fig.connection.FigConnectionManager
import com.dallevex.fig.data.FigDataUnpacker
import com.dallevex.fig.discovery.FigDeviceData
import com.dallevex.fig.discovery.FigDeviceDataManager
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomLifeCircleEvent
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomStatistics
import com.dallevex.fig.gamingroom.impl.socket.FigGamingRoomSocket
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.fig.socket.ISocketListener
import java.nio.ByteBuffer

internal class LaunchLanSocketListener constructor(private val device: FigDeviceData) : ISocketListener {

    override fun onConnected() {
        FigLocalStreamLog.info("局域网模式连接成功: ${device.name()}, [${device.ip()}:${device.port()}]")
        /*当前没有房间号时才发起局域网登录*/
        if (GameConnectManager.getRoomId().isNullOrEmpty()) {
            /*更新一下参数同步状态*/
            device.isLAN = true
            FigDeviceDataManager.updateLANParam(device.id, true)
            val localLogin = LocalLogin(UserIdGenerator.getUid(), device.id, device.token())
            // The serialized login goes to the device's own ip and port with command 100; any
            // reply comes back through onMessage.
            FigConnectionManager.send(device.ip(), device.port(), 100,
                localLogin.toByteArray())
            FigGamingRoomStatistics.reportGamingRoomEvent(
                FigGamingRoomLifeCircleEvent.LifeCircleEvent2001,
                FigGamingRoomLifeCircleEvent.LifeCircleEvent2003)
        }
    }

    override fun onError(ex: Throwable?) {
        FigGamingRoomStatistics.reportGamingRoomEvent(
            FigGamingRoomLifeCircleEvent.LifeCircleEvent2002,
            FigGamingRoomLifeCircleEvent.LifeCircleEvent2007)
        FigLocalStreamLog.error("局域网模式连接错误: ${device.name()}, [${device.ip()}:${device.port()}] ", ex)
        // Marks LAN params unsynced (on this listener's device, the one the start listener holds,
        // and on the listed ones) and destroys the connection before switching the room socket
        // to cloud, so the WAN launch below starts without the LAN connection still open.
        device.isLAN = false
        FigDeviceDataManager.updateLANParam(device.id, false)
        FigConnectionManager.destroy(device.ip(), device.port())
        FigGamingRoomSocket.change2CloudSocket()
        LocalStreamNetPresenter.launchWAN(device)
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        // Close neither clears isLAN nor starts the WAN fallback; only onError does that.
        FigLocalStreamLog.info("局域网模式连接断开: ${device.name()}, [${device.ip()}:${device.port()}]")
    }

    override fun onMessage(byteBuffer: ByteBuffer) {
        FigDataUnpacker.unPackLocal(
            byteBuffer,
            object : FigGamingRoomSocket.GamingRoomSocketCallback {
                // The anonymous callback captures device, so the presenter can match each decoded
                // command and struct to the device that sent it.
                override fun onResponse(command: String, jceStruct: JceStruct) {
                    LocalStreamNetPresenter.onAuthorizeMessage(device, command, jceStruct)
                }
            })
    }
}
