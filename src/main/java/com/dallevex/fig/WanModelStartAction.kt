/*
 * Launches a game on a remote machine over the public network. startWan builds the launch payload
 * from a session id, this client's unique id and a compatibility value of 1. It then reports
 * lifecycle statistics and sends the request in a child coroutine, and waits for the reply. On a
 * reply, it marks the machine as game type 2, stores the room id, and caches the device and reply
 * as the presenter's connect session. On null, it reports a connect failure.
 */
package com.dallevex.fig

import android.text.TextUtils
import com.duowan.CloudGame.LaunchMachineAppendedData
import com.dallevex.fig.discovery.FigDeviceData
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomLifeCircleEvent
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomStatistics
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.utils.UniqueIdUtil
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.fig.wan.FigWireGameRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * @FileName:
 *          WanModelStartAction
 * @Description: 公网逻辑
 */
internal class WanModelStartAction(private val device: FigDeviceData) {


    /**
     * This is an extension on CoroutineScope, so the async child runs in the caller's scope. The
     * call suspends until the launch request returns.
     */
    suspend fun CoroutineScope.startWan() {
        val job = async {
            // 公网请求
            val data = LaunchMachineAppendedData()
            // An existing device session id is reused. Otherwise a new one is built from the guid
            // and the current time and written back to the device, so later launches for this
            // device keep the same id.
            if (TextUtils.isEmpty(device.sessionId)) {
                val sessionId = "${UserIdGenerator.getGuid()}_${System.currentTimeMillis()}"
                data.sSessionId = sessionId
                device.sessionId = sessionId
            } else {
                data.sSessionId = device.sessionId
            }
            data.clientDevId = UniqueIdUtil.getUniqueId()
            data.compatibility = 1
            // Reads device.sessionId after the branch, so statistics get the same id that the
            // payload carries.
            FigGamingRoomStatistics.initSessionId(device.sessionId)
            FigGamingRoomStatistics.reportGamingRoomEvent(
                FigGamingRoomLifeCircleEvent.LifeCircleEvent2007,
                FigGamingRoomLifeCircleEvent.LifeCircleEvent2008
            )
            FigWireGameRequest.launchUserOnlineMachine(device, data.toByteArray())
        }
        FigLocalStreamLog.info("发起启动游戏请求")
        val launchUserOnlineMachineRs = job.await()
        FigLocalStreamLog.info("启动游戏请求返回 $launchUserOnlineMachineRs")
        if (launchUserOnlineMachineRs != null) {
            FigGamingRoomStatistics.reportGamingRoomEvent(
                FigGamingRoomLifeCircleEvent.LifeCircleEvent2008,
                FigGamingRoomLifeCircleEvent.LifeCircleEvent2009
            )
            // 公网的
            device.machine.gameType = 2
            device.machine.sRoomId = launchUserOnlineMachineRs.sRoomId
            LocalStreamNetPresenter.mDeviceConnectSessionCache = null
            LocalStreamNetPresenter.mDeviceConnectSessionCache = DeviceConnectSessionCache(
                device,
                launchUserOnlineMachineRs
            )
        } else {
            FigLocalStreamLog.info("启动游戏请求返回失败，结果为空")
            GameConnectManager.onConnectFail("", 0)
        }
    }

}
