/*
 * Stops a LAN game for a device. Without a room id, it reports the disconnect and destroys both
 * the data connection and the control connection. With a room id, it sends a StopGame message as
 * command 104 over the data connection if that connection is up.
 */
package com.dallevex.fig

import com.duowan.CloudGame.StopGame
import com.dallevex.fig.connection.FigConnectionManager
import com.dallevex.fig.discovery.FigDeviceData
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator

/**
 * @FileName:
 *          LanStopAction
 */
internal class LanStopAction(private val roomId: String?, private val device: FigDeviceData) {
    fun stopLan() {
        if (roomId == null) {
            GameConnectManager.disconnectSuccess(roomId)
            FigConnectionManager.destroy(device.ip(), device.port())
            FigConnectionManager.destroy(device.controlIP, device.controlPort)
        } else {
            if (FigConnectionManager.isConnected(device.ip(), device.port())) {
                val send = StopGame(UserIdGenerator.getUid(), device.token(), roomId)

                FigConnectionManager.send(
                    device.ip(),
                    device.port(),
                    104,
                    send.toByteArray()
                )
            } else {
                // If the data connection is down, the stop goes through the WAN path with the same
                // room id.
                LocalStreamNetPresenter.stopWAN(roomId, device)
            }
        }
    }
}
