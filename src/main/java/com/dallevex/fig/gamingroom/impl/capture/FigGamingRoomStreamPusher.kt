/*
 * Sends encoding parameters repeatedly on a timer until pushSuccess is called. startPush starts
 * the timer. Each tick calls the registered callback only if no success is recorded and both the
 * signal and cloud pings report success. pushSuccess latches the flag, stops the timer and reports
 * statistics. destroyPush stops the timer and clears the flag, so a later startPush sends again.
 * init sets the callback used by every tick.
 */
package com.dallevex.fig.gamingroom.impl.capture

import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomLifeCircleEvent
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomStatistics
import com.dallevex.fig.gamingroom.impl.socket.FigGamingRoomPing
import com.dallevex.fig.gamingroom.impl.utils.FigControlTimer
import com.dallevex.fig.gamingroom.log.FigLogManager

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 发编码参数推流，定时重发直到发送成功
 */
object FigGamingRoomStreamPusher {

    const val TAG = "FigGamingRoomStreamPusher"

    const val PUSH_INTERVAL = 1000L

    private val mPusherTimer = FigControlTimer(0)
    private val mPushSuccess = AtomicBoolean(false)

    private var mCallback: StreamPusherCallback? = null

    fun init(callback: StreamPusherCallback) {
        this.mCallback = callback
    }

    /**
     * 开始定时发送编码参数
     */
    fun startPush() {
        // A repeated startPush while the timer runs neither restarts it nor reports statistics
        // again.
        if (mPusherTimer.isRunning()) {
            return
        }

        FigLogManager.info(TAG, "开始发编码参数推流")
        FigGamingRoomStatistics.onSendStreamParams()
        // The 2120-to-2130 event is reported only before success. If success is already latched,
        // the timer still starts, but each tick returns at once.
        if (!mPushSuccess.get()) {
            FigGamingRoomStatistics.reportGamingRoomEvent(FigGamingRoomLifeCircleEvent.LifeCircleEvent2120, FigGamingRoomLifeCircleEvent.LifeCircleEvent2130)
        }
        mPusherTimer.resetAndStart(0, PUSH_INTERVAL) {
            startPushInner()
        }
    }

    /**
     * 停止发编码参数
     */
    private fun stopPush() {
        FigLogManager.info(TAG, "停止发编码参数推流")
        mPusherTimer.stop()
    }

    private fun startPushInner() {
        if (mPushSuccess.get()) {
            // 已发送成功，不再推流
            return
        }

        // 信令和云端都连通后才推流
        if (!FigGamingRoomPing.isPingSignalSuccess()) {
            return
        }

        if (!FigGamingRoomPing.isPingCloudSuccess()) {
            return
        }

        FigLogManager.info(TAG, "发编码参数推流")
        // With no callback registered, nothing is sent, but onPushStream is still counted.
        mCallback?.push()
        FigGamingRoomStatistics.onPushStream()
    }

    /**
     * 编码参数发送成功
     */
    fun pushSuccess() {
        // Duplicate success reports return here, so statistics and the 2130-to-2140 event are
        // recorded once per cycle until destroyPush clears the flag.
        if (mPushSuccess.get()){
            return
        }
        FigLogManager.info(TAG, "发编码参数成功")
        mPushSuccess.set(true)
        stopPush()
        FigGamingRoomStatistics.onSendStreamParamsSuccess()
        FigGamingRoomStatistics.reportGamingRoomEvent(FigGamingRoomLifeCircleEvent.LifeCircleEvent2130, FigGamingRoomLifeCircleEvent.LifeCircleEvent2140)
    }

    /**
     * 停止发编码参数，并重置发送成功状态
     */
    fun destroyPush() {
        stopPush()
        // The flag is cleared after stopping, so startPushInner can send again only once a new
        // startPush restarts the timer.
        mPushSuccess.set(false)
    }


    interface StreamPusherCallback {
        /**
         * 发编码数据
         */
        fun push()

    }
}
