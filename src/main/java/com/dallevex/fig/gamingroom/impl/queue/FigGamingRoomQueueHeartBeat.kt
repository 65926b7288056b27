/*
 * Keeps the queue session alive by ticking a timer every 1000 units from a delay of 0 and sending
 * a heartbeat request on tick 0 and then every mHeartBeatInterval milliseconds. Each tick that is
 * not preceded by a receiveHeartBeat call adds one to the loss count; when the count reaches
 * MAX_LOSS_COUNT a loss tip is shown, and the next receiveHeartBeat clears it and resets the
 * count. The request callbacks are empty, so receipt is recorded only through receiveHeartBeat.
 */
package com.dallevex.fig.gamingroom.impl.queue

import com.duowan.HUYA.OnCloudGameQueueHeartBeatReq
import com.duowan.HUYA.OnCloudGameQueueHeartBeatRsp
import com.dallevex.fig.gamingroom.impl.prompt.FigGamingRoomTips
import com.dallevex.fig.gamingroom.impl.protocol.CloudGameUI
import com.dallevex.fig.gamingroom.impl.utils.FigControlTimer
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 排队心跳维持
 */
object FigGamingRoomQueueHeartBeat {

    const val TAG = "FigGamingRoomQueueHeartBeat"

    private val mHeartBeatLostCount: AtomicInteger = AtomicInteger(0)
    private val mIsReceived: AtomicBoolean = AtomicBoolean(false)

    /**
     * 60,000 ms, used until setHeartBeatInterval is given a positive value.
     */
    const val HEART_BEAT_INTERVAL: Long = 1 * 60 * 1000
    const val MAX_LOSS_COUNT: Int = 10
    private var mHeartBeatInterval: Long = HEART_BEAT_INTERVAL

    private var mQueueTimer: FigControlTimer? = null

    fun start(sessionId: String) {
        FigLogManager.info(TAG, "startHeartBeat id=" + sessionId + ",  interval=" + mHeartBeatInterval)
        startQueueTimer(sessionId)
    }

    /**
     * Takes seconds, for example 30 gives 30,000 ms; zero or a negative value keeps the current
     * interval. The tick lambda reads the field on every tick, so a change applies to a running
     * timer.
     */
    fun setHeartBeatInterval(interval: Int) {
        if (interval > 0) {
            mHeartBeatInterval = interval * 1000L
        }
    }

    fun receiveHeartBeat() {
        mIsReceived.set(true)
        // The tip is cleared only if the count had reached the threshold, that is, only if it was
        // shown.
        if (mHeartBeatLostCount.get() >= MAX_LOSS_COUNT) {
            // 取消心跳丢失提示
            FigGamingRoomTips.updateTips(-5)
        }
        mHeartBeatLostCount.set(0)

    }

    fun stop() {
        FigLogManager.info(TAG, "stopHeartBeat")
        stopQueueTimer()
    }

    private fun startQueueTimer(sessionId: String) {
        if (mQueueTimer == null) {
            mQueueTimer = FigControlTimer(0)
        }
        FigLogManager.info(TAG, "startQueueTimer")
        // Local to this call, so every restart counts from 0 and sends a heartbeat on its first
        // tick.
        var times = 0
        mQueueTimer?.run {
            // If the timer is already running, start does nothing and the earlier sessionId stays
            // in use.
            if (!isRunning()) {
                resetAndStart(0, 1000) {
                    if (!mIsReceived.get()) {
                        mHeartBeatLostCount.incrementAndGet()
                        FigLogManager.info(TAG, "queue heatBeat loss count %s", mHeartBeatLostCount.get())
                        // Tested with == so the tip is shown once per run of losses, on the tenth
                        // tick in a row without a receive, and not again on later ones.
                        if (mHeartBeatLostCount.get() == MAX_LOSS_COUNT) {
                            // 显示心跳丢失提示
                            FigGamingRoomTips.updateTips(5)
                        }
                    }
                    // Cleared on every tick, so one receiveHeartBeat call covers only the tick
                    // after it.
                    mIsReceived.set(false)
                    // times * 1000 converts the tick count to milliseconds at the 1000 passed to
                    // resetAndStart; with the default 60,000 ms a request goes out on ticks 0, 60,
                    // 120 and so on.
                    if (((times) * 1000) % mHeartBeatInterval == 0L) {
                        sendHeartBeat(sessionId)
                    }
                    times += 1
                }
            }
        }
    }

    /**
     * The timer object is kept for reuse and both counters are reset.
     */
    private fun stopQueueTimer() {
        mQueueTimer?.run {
            FigLogManager.info(TAG, "stopQueueTimer")
            stop()
        }
        mIsReceived.set(false)
        mHeartBeatLostCount.set(0)
    }

    private fun sendHeartBeat(sessionId: String) {
        OnCloudGameQueueHeartBeatReq().run {
            sQueueSessionId = sessionId
            sProxyIp = ""
            tId = UserIdGenerator.getUserId()

            NS.get(CloudGameUI::class.java)
                    .onCloudGameQueueHeartBeat(this)
                    .enqueue(object : NSCallback<OnCloudGameQueueHeartBeatRsp> {
                        // Responses, cancellation and errors are all ignored here.
                        override fun onResponse(response: NSResponse<OnCloudGameQueueHeartBeatRsp>?) {
                        }

                        override fun onCancelled() {
                        }

                        override fun onError(e: NSException) {
                        }

                    })
        }
    }

}
