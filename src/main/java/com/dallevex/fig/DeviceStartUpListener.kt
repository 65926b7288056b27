/*
 * Decides how to start or stop streaming for one device when the local stream server connects or
 * disconnects. On connect, two things choose between relaunching public-network play, starting a
 * new public-network session, or launching on the LAN: the device's running mode, and whether its
 * recorded client id equals this client's unique id. On disconnect, it stops through the LAN or
 * WAN path to match the device. It then clears the presenter's cached game list and launching
 * game.
 */
package com.dallevex.fig

import com.dallevex.fig.discovery.FigDeviceData
import com.dallevex.fig.gamingroom.impl.socket.FigGamingRoomSocket
import com.dallevex.fig.gamingroom.impl.startup.ILocalStreamSeverConnectListener
import com.dallevex.fig.gamingroom.impl.utils.UniqueIdUtil

/**
 * @FileName:
 *          DeviceStartUpListener
 * @Description: 连接回调状态
 */
internal class DeviceStartUpListener(private val device: FigDeviceData) :
    ILocalStreamSeverConnectListener {
    override fun onConnect() {
        if (device.isWANRunning()) {
            val clientDevId = device.clientDevId()
            FigLocalStreamLog.info("device.clientDevId=$clientDevId UniqueIdUtil.getUniqueId=${UniqueIdUtil.getUniqueId()}")
            // A matching id means this client owns the running WAN session, so it relaunches. A
            // null or different id starts a new WAN session.
            if (clientDevId != null && clientDevId == UniqueIdUtil.getUniqueId()) {
                FigLocalStreamLog.info("走公网重连的逻辑")
                // 重连
                LocalStreamNetPresenter.launchWAN(device)
            } else {
                FigLocalStreamLog.info("走公网开始连接的逻辑")
                LocalStreamNetPresenter.startWANModel(device)
            }
        } else {
            if (device.isLANRunning()) {
                val clientDevId = device.clientDevId()
                FigLocalStreamLog.info("isLANRunning device.clientDevId=$clientDevId UniqueIdUtil.getUniqueId=${UniqueIdUtil.getUniqueId()}")
                // A LAN session held by another client (a non-null id that differs from this one)
                // is moved to the cloud socket before the WAN start. A null or matching id stays
                // on the LAN.
                if (clientDevId != null && clientDevId != UniqueIdUtil.getUniqueId()) {
                    FigLocalStreamLog.info("isLANRunning 走公网开始连接的逻辑")
                    FigGamingRoomSocket.change2CloudSocket()
                    LocalStreamNetPresenter.startWANModel(device)
                } else {
                    LocalStreamNetPresenter.launchLAN(device)
                }

            } else {
                LocalStreamNetPresenter.launchLAN(device)
            }
        }
    }

    override fun onDisconnect(roomId: String?) {
        if (device.isLANDevice()) {
            LocalStreamNetPresenter.stopLAN(roomId, device)
        } else {
            LocalStreamNetPresenter.stopWAN(roomId, device)
        }

        LocalStreamNetPresenter.mGameLists = null
        LocalStreamNetPresenter.mLaunchingGame = null
    }
}
