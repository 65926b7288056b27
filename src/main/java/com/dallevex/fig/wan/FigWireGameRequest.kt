/*
 * Wraps the three FigWireGameApi calls as suspend functions. Each function builds a request that
 * carries the current user id, enqueues it, and suspends until its private callback resumes the
 * continuation. All three callbacks resume on every path, including response, error and
 * cancellation. Errors and cancellations resume with null instead of throwing, so callers must
 * treat null as failure.
 */
package com.dallevex.fig.wan

import com.duowan.CloudGame.LocalMachine
import com.duowan.HUYA.DeliverUserInteractDataReq
import com.duowan.HUYA.DeliverUserInteractDataRsp
import com.duowan.HUYA.GetUserOnlineMachineListReq
import com.duowan.HUYA.GetUserOnlineMachineListRsp
import com.duowan.HUYA.LaunchUserOnlineMachineReq
import com.duowan.HUYA.LaunchUserOnlineMachineRsp
import com.dallevex.fig.discovery.FigDeviceData
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomLifeCircleEvent
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomStatistics
import com.dallevex.fig.gamingroom.impl.utils.FigGamingProtocolUtil
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

object FigWireGameRequest {

    suspend fun deliverUserInteractData(
        deviceId: String,
        byteArray: ByteArray?,
    ): String? = suspendCancellableCoroutine { continuation ->
        val req = DeliverUserInteractDataReq(UserIdGenerator.getUserId(), deviceId, byteArray)
        // The request carries the user id, the target device id and the payload bytes exactly as
        // given, which may be null.
        val call = NS.get(FigWireGameApi::class.java).deliverUserInteractData(req)
        // The callback owns the continuation, so the coroutine stays suspended until one of the
        // callback's three methods runs.
        call.enqueue(DeliverUserInteractDataCallback(continuation))
    }

    /**
     * Returns an empty list when the server lists no usable machines. Returns null only when the
     * call fails or is cancelled.
     */
    suspend fun getUserOnlineMachineList(): List<FigDeviceData>? = suspendCancellableCoroutine { continuation ->
        val req = GetUserOnlineMachineListReq(UserIdGenerator.getUserId(), 0)
        val call = NS.get(FigWireGameApi::class.java).getUserOnlineMachineList(req)
        call.enqueue(GetUserOnlineMachineListCallback(continuation))
    }

    /**
     * Returns the raw launch response on success and null otherwise.
     */
    suspend fun launchUserOnlineMachine(
        device: FigDeviceData,
        byteArray: ByteArray?
    ): LaunchUserOnlineMachineRsp? = suspendCancellableCoroutine { continuation ->
        val req = LaunchUserOnlineMachineReq(
            UserIdGenerator.getUserId(),
            device.id,
            byteArray,
            1
        )
        val call = NS.get(FigWireGameApi::class.java).launchUserOnlineMachine(req)
        call.enqueue(LaunchUserOnlineMachineCallback(continuation))
    }

    private class DeliverUserInteractDataCallback(
        private val continuation: CancellableContinuation<String?>
    ) : NSCallback<DeliverUserInteractDataRsp> {
        override fun onResponse(response: NSResponse<DeliverUserInteractDataRsp>?) {
            // A missing response, missing data or missing message also yields null, so callers
            // cannot tell these cases apart from a failure.
            continuation.resume(response?.data?.sMsg)
        }

        override fun onError(error: NSException?) {
            continuation.resume(null)
        }

        override fun onCancelled() {
            continuation.resume(null)
        }
    }

    private class GetUserOnlineMachineListCallback(
        private val continuation: CancellableContinuation<List<FigDeviceData>?>
    ) : NSCallback<GetUserOnlineMachineListRsp> {
        override fun onResponse(response: NSResponse<GetUserOnlineMachineListRsp>?) {
            val list = mutableListOf<FigDeviceData>()
            // Entries whose vBizData does not parse as a LocalMachine are skipped instead of
            // failing the whole list. For example, three machines with one unparseable entry
            // produce two devices.
            response?.data?.vMachineList?.forEach { item ->
                val machine = FigGamingProtocolUtil.parseJceResponse(
                    item.vBizData,
                    LocalMachine::class.java
                ) ?: return@forEach
                // The session id falls back to an empty string when the parsed machine has none.
                list.add(
                    FigDeviceData(
                        item.sMachineId,
                        machine,
                        sessionId = machine.sSessionId ?: "",
                    )
                )
            }
            continuation.resume(list)
        }

        override fun onError(error: NSException?) {
            continuation.resume(null)
        }

        override fun onCancelled() {
            continuation.resume(null)
        }
    }

    private class LaunchUserOnlineMachineCallback(
        private val continuation: CancellableContinuation<LaunchUserOnlineMachineRsp?>
    ) : NSCallback<LaunchUserOnlineMachineRsp> {
        override fun onResponse(response: NSResponse<LaunchUserOnlineMachineRsp>?) {
            continuation.resume(response?.data)
        }

        override fun onError(error: NSException?) {
            // Only a launch error is reported to statistics, using event LifeCircleEvent2999 and
            // code -100, before resuming with null. Cancellation is not reported.
            FigGamingRoomStatistics.reportGamingRoomEvent(
                FigGamingRoomLifeCircleEvent.LifeCircleEvent2999,
                null,
                -100
            )
            continuation.resume(null)
        }

        override fun onCancelled() {
            continuation.resume(null)
        }
    }


}
