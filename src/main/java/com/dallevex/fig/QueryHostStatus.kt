/*
 * Asks the host about the status of the device's current room. RoomInfo holding the room id is
 * packed with type 9 and sent through deliverUserInteractData. When the result is null, a connect
 * failure is reported; a non-null result is only logged.
 */
package com.dallevex.fig

import com.duowan.CloudGame.RoomInfo
import com.dallevex.fig.data.FigDataPacketizer
import com.dallevex.fig.discovery.FigDeviceData
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.wan.FigWireGameRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.queryHostStatus(device: FigDeviceData) {
    // Because of the immediate await, the request runs inside the calling scope, and cancelling
    // that scope cancels the request.
    val response = async {
        val roomInfo = RoomInfo(device.machine.sRoomId)
        val data = roomInfo.toByteArray()
        val dataBgw = FigDataPacketizer.pack(
            9,
            data
        )
        FigWireGameRequest.deliverUserInteractData(device.id, dataBgw.toByteArray())
    }

    FigLocalStreamLog.info("发起恢复游戏查询主机状态请求")
    val result = response.await()
    FigLocalStreamLog.info("恢复游戏查询主机状态返回 $result")

    // Only a null result counts as failure, and onConnectFail receives an empty string and 0.
    result ?: run {
        FigLocalStreamLog.info("恢复游戏查询主机状态返回错误")
        GameConnectManager.onConnectFail("", 0)
    }
}
