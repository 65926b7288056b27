/*
 * Packs the current room id from GameConnectManager into a FigDataPacketizer packet and delivers
 * its bytes to the device by id, returning the delivery response or null.
 */
package com.dallevex.fig

import com.duowan.CloudGame.RoomInfo
import com.dallevex.fig.data.FigDataPacketizer
import com.dallevex.fig.discovery.FigDeviceData
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.wan.FigWireGameRequest

suspend fun deliverRoomInfo(device: FigDeviceData): String? {
    val struct = FigDataPacketizer.pack(
        8,
        RoomInfo(GameConnectManager.getRoomId()).toByteArray()
    )
    return FigWireGameRequest.deliverUserInteractData(device.id, struct.toByteArray())
}
