/*
 * Delivers the room info to the device through an async job in the given scope and suspends until
 * it answers. The response is only logged before the function returns.
 */
package com.dallevex.fig

import com.dallevex.fig.discovery.FigDeviceData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun startReceivedAck(device: FigDeviceData, scope: CoroutineScope) {
    val deferred = scope.async { deliverRoomInfo(device) }
    FigLocalStreamLog.info("发起START_RECEIVED_ACK请求")
    val deliverUserInteractDataRsp = deferred.await()
    FigLocalStreamLog.info("START_RECEIVED_ACK请求返回 $deliverUserInteractDataRsp")
}
