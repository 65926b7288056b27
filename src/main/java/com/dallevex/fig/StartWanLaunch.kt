/*
 * Decides how to start a WAN session for a device. If the device reports a running game with a
 * non-empty room id, the function does one of three things. When isInValidIp returns true, it asks
 * to stop the game. When features is 7 or more, it caches a recovery session and queries host
 * status. Otherwise it clears the room and calls launchWAN. In all other cases it launches a
 * machine and waits for the reply. On success it records the new room id and caches a connect
 * session; on failure it reports a connect failure.
 */
package com.dallevex.fig

import com.dallevex.fig.discovery.FigDeviceData
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomLifeCircleEvent
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomStatistics
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

suspend fun startWanLaunch(device: FigDeviceData, scope: CoroutineScope) {
    if (device.isLocalRunning() && !device.machine.sRoomId.isNullOrEmpty()) {
        if (LocalStreamNetPresenter.isInValidIp(device)) {
            // This job runs on a new Default-dispatcher scope, so cancelling the caller's scope
            // does not cancel it, and the function returns without waiting for it.
            CoroutineScope(Dispatchers.Default).launch {
                requestStopGame(device)
            }
            return
        }
        if (device.machine.features >= 7) {
            LocalStreamNetPresenter.mDeviceRecoverySessionCache = null
            LocalStreamNetPresenter.mDeviceRecoverySessionCache = DeviceRecoverySessionCache(device)
            FigGamingRoomStatistics.reportGamingRoomEvent(
                FigGamingRoomLifeCircleEvent.LifeCircleEvent2011,
                FigGamingRoomLifeCircleEvent.LifeCircleEvent2012
            )
            CoroutineScope(Dispatchers.Default).launch {
                queryHostStatus(device)
            }
        } else {
            // With sRoomId emptied, a later call for this device no longer enters the running-game
            // branch, which needs a non-empty room id.
            device.machine.gameType = 0
            device.machine.sRoomId = ""
            LocalStreamNetPresenter.launchWAN(device)
        }
        return
    }

    val deferred = scope.async { launchWanMachine(device) }
    FigLocalStreamLog.info("发起启动游戏请求")
    val launchUserOnlineMachineRsp = deferred.await()
    FigLocalStreamLog.info("启动游戏请求返回 $launchUserOnlineMachineRsp")

    if (launchUserOnlineMachineRsp != null) {
        FigGamingRoomStatistics.reportGamingRoomEvent(
            FigGamingRoomLifeCircleEvent.LifeCircleEvent2008,
            FigGamingRoomLifeCircleEvent.LifeCircleEvent2009
        )
        device.machine.gameType = 2
        // With this room id stored, a later call takes the running-game branch if isLocalRunning
        // also holds.
        device.machine.sRoomId = launchUserOnlineMachineRsp.sRoomId
        LocalStreamNetPresenter.mDeviceConnectSessionCache = null
        LocalStreamNetPresenter.mDeviceConnectSessionCache =
            DeviceConnectSessionCache(device, launchUserOnlineMachineRsp)
    } else {
        FigLocalStreamLog.info("启动游戏请求返回失败，结果为空")
        GameConnectManager.onConnectFail("", 0)
    }
}
