/*
 * Starts a WAN launch for a device. It builds LaunchMachineAppendedData with a session id, the
 * client's unique id and compatibility 1, and reports lifecycle events under that session id. It
 * then sends the serialized data and returns the response, which may be null.
 */
package com.dallevex.fig

import android.text.TextUtils
import com.duowan.CloudGame.LaunchMachineAppendedData
import com.duowan.HUYA.LaunchUserOnlineMachineRsp
import com.dallevex.fig.discovery.FigDeviceData
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomLifeCircleEvent
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomStatistics
import com.dallevex.fig.gamingroom.impl.utils.UniqueIdUtil
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.fig.wan.FigWireGameRequest

internal suspend fun launchWanMachine(
    device: FigDeviceData,
): LaunchUserOnlineMachineRsp? {
    /*如果sessionId为空则重新生成一次*/
    val appendedData = LaunchMachineAppendedData()
    // A null or empty session id gets a new one made of the guid, an underscore and the current
    // epoch milliseconds. It is written back to the device, so the next call for the same device
    // takes the else branch and reuses it.
    if (TextUtils.isEmpty(device.sessionId)) {
        val sessionId = UserIdGenerator.getGuid() + "_" + System.currentTimeMillis()
        appendedData.sSessionId = sessionId
        device.sessionId = sessionId
    } else {
        appendedData.sSessionId = device.sessionId
    }
    appendedData.clientDevId = UniqueIdUtil.getUniqueId()
    appendedData.compatibility = 1
    /*上报启动流程统计*/
    FigGamingRoomStatistics.initSessionId(device.sessionId)
    FigGamingRoomStatistics.reportGamingRoomEvent(
        FigGamingRoomLifeCircleEvent.LifeCircleEvent2007,
        FigGamingRoomLifeCircleEvent.LifeCircleEvent2008
    )

    return FigWireGameRequest.launchUserOnlineMachine(device, appendedData.toByteArray())
}
