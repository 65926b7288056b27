/*
 * Asks the host to stop the game in the device's room. StopGame carries the uid, the token and the
 * room id, and is packed with type 1. A non-null reply resets the device's game type and room id,
 * then launches over WAN again. A null reply reports a connect failure.
 */
package com.dallevex.fig

import com.duowan.CloudGame.StopGame
import com.dallevex.fig.data.FigDataPacketizer
import com.dallevex.fig.discovery.FigDeviceData
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.fig.wan.FigWireGameRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.requestStopGame(device: FigDeviceData) {
    val response = async {
        val stopGame = StopGame(UserIdGenerator.getUid(), device.token(), device.machine.sRoomId)
        val data = stopGame.toByteArray()
        val dataBgw = FigDataPacketizer.pack(
            1,
            data
        )
        FigWireGameRequest.deliverUserInteractData(device.id, dataBgw.toByteArray())
    }

    FigLocalStreamLog.info("发起断开游戏请求")
    val result = response.await()
    FigLocalStreamLog.info("断开游戏请求返回 $result")

    result?.let {
        /*清空游戏类型和房间号后重新走广域网启动*/
        device.machine.gameType = 0
        device.machine.sRoomId = ""
        LocalStreamNetPresenter.launchWAN(device)
    } ?: GameConnectManager.onConnectFail("", 0)
}
