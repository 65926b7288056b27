/*
 * Serializes a RoomInfo for the room id, packs it under command 1, and delivers it to the device
 * by its id, returning the delivery's nullable result.
 */
package com.dallevex.fig

import com.duowan.CloudGame.RoomInfo
import com.dallevex.fig.data.FigDataPacketizer
import com.dallevex.fig.discovery.FigDeviceData
import com.dallevex.fig.wan.FigWireGameRequest

suspend fun stopWanJob(roomId:String, device: FigDeviceData): String? {
    val roomInfo = RoomInfo(roomId)
    val bytes = roomInfo.toByteArray()
    val data = FigDataPacketizer.pack(1, bytes)

    return FigWireGameRequest.deliverUserInteractData(
        device.id,
        data.toByteArray(),
    )
}
