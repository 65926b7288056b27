/*
 * Keeps two heartbeats alive on a one-second timer: one over the "heartbeat" channel when a new
 * signal link is in use, and one on the "proxy" or "control" channel for the cloud session. Each
 * send clears a received flag, the matching reply sets it again, and a tick that finds it still
 * clear counts one loss. Cloud losses drive the user tips and, once they reach mHeartbeatExpired,
 * the idle action and exit notification. All counters are process-wide and are reset by
 * stopHeartBeat.
 */
package com.dallevex.fig.gamingroom.impl.processor

import com.duowan.HUYA.CloudGameHeartbeat
import com.duowan.HUYA.ProtocolPacket
import com.duowan.taf.jce.JceStruct
import com.dallevex.fig.gamingroom.impl.prompt.FigGamingRoomTips
import com.dallevex.fig.gamingroom.impl.socket.FigGamingRoomPing
import com.dallevex.fig.gamingroom.impl.socket.FigGamingRoomSocket
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.statistics.FigGamingRoomSignalDelayStatistics
import com.dallevex.fig.gamingroom.impl.utils.FigControlTimer
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

object FigGamingRoomHeartBeat {
    const val TAG = "FigGamingRoomHeartBeat"

    /**
     * Incremented on each signal send whose predecessor got no reply, and zeroed by a reply or by
     * stopHeartBeat; nothing acts on its size except the metric report.
     */
    private val mSignalHeartBeatLostCount = AtomicInteger(0)
    private val mCloudHeartBeatLostCount = AtomicInteger(0)
    /**
     * The two received counters measure one report window and are zeroed after every report.
     */
    private val mReceivedSignalHeartBeatCount = AtomicInteger(0)
    private val mReceivedCloudHeartBeatCount = AtomicInteger(0)
    /**
     * The flags start true so that the first send is not counted as a loss.
     */
    private val mIsSignalReceived = AtomicBoolean(true)
    private val mIsCloudReceived = AtomicBoolean(true)
    /**
     * One id is shared by both channels, so a tick that sends both heartbeats advances it by two.
     */
    private val mHeartBeatId = AtomicLong(0)

    // Number of lost cloud heartbeats after which the session is treated as idle
    private var mHeartbeatExpired = 60
    private val mHeartTimer = FigControlTimer(0)

    const val HEART_BEAT_INTERNAL = 1000L
    /**
     * Must stay below mHeartbeatExpired, or the warning branch in cloudHeartBeat can never run.
     */
    const val MAX_LOSS_COUNT = 50

    /**
     * Set through init; while it is null, expiry still shows the exit notification but has no idle
     * callback.
     */
    @JvmField
    var mAction: HeartBeatAction? = null

    interface HeartBeatAction {
        fun onIdle()
    }

    fun getCloudHeartBeatLostCount(): Int = mCloudHeartBeatLostCount.get()

    fun init(action: HeartBeatAction) {
        mAction = action
    }

    fun receiveHeartBeat() {
        FigLogManager.debug(TAG, "云端心跳回包")
        mIsCloudReceived.set(true)
        mReceivedCloudHeartBeatCount.incrementAndGet()
        // The count is checked before it is zeroed, so updateTips(-3) is sent only when a warning
        // could have been raised.
        if (mCloudHeartBeatLostCount.get() >= MAX_LOSS_COUNT) {
            FigGamingRoomTips.updateTips(
                -3
            )
        }
        mCloudHeartBeatLostCount.set(0)
    }

    fun signalHeartBeatReceived(heartbeat: CloudGameHeartbeat) {
        // Local clock minus the reply's lTs; if lTs carries the send time, a send at 1000 and a
        // reply at 1045 give rtt 45.
        val rtt: Long = System.currentTimeMillis() - heartbeat.lTs
        FigLogManager.debug(
            TAG,
            "信令节点心跳回包 rtt=$rtt"
        )
        mIsSignalReceived.set(true)
        mSignalHeartBeatLostCount.set(0)
        mReceivedSignalHeartBeatCount.incrementAndGet()

        FigGamingRoomSignalDelayStatistics.statisticsTransferDelay(
            GameConnectManager.isMobile(),
            rtt
        )
    }

    private fun cloudHeartBeat() {
        if (!mIsCloudReceived.get()) {
            FigLogManager.info(
                TAG,
                "云端心跳丢失 count=" + mCloudHeartBeatLostCount.incrementAndGet()
            )
            val lostCount = mCloudHeartBeatLostCount.get()
            // With the default of 60, losses 50 to 59 each send updateTips(3). If expiry is set to
            // 40, this range is empty and the idle branch fires at 40.
            if (MAX_LOSS_COUNT <= lostCount && lostCount < mHeartbeatExpired) {
                FigGamingRoomTips.updateTips(
                    3
                )
            } else if (mCloudHeartBeatLostCount.get() == mHeartbeatExpired) {
                FigLogManager.info(TAG, "onHeartbeatExpired")
                // onIdle and the notification run on the main thread because this method runs on
                // the timer's callback.
                FigLifecycleManager.runOnMainThread {
                    mAction?.onIdle()
                    FigGamingRoomProcessor.showExitNotification()
                }

            }
        }

        val ts: Long = System.currentTimeMillis()
        val packet: ProtocolPacket
        if (GameConnectManager.isMobile()) {
            packet = ProtocolPacket(
                13,
                CloudGameHeartbeat(mHeartBeatId.incrementAndGet(), ts).toByteArray()
            )
            FigGamingRoomSocket.sendMsgPacket(
                "proxy", packet.toByteArray()
            )
        } else {
            packet = ProtocolPacket(
                999,
                CloudGameHeartbeat(mHeartBeatId.incrementAndGet(), ts).toByteArray()
            )
            FigGamingRoomSocket.sendMsgPacket(
                "control", packet.toByteArray()
            )
        }

        FigLogManager.info(
            TAG,
            "发送云端心跳 ts=$ts"
        )
        // Cleared only after sending, so a reply arriving before the next tick marks this beat as
        // answered.
        mIsCloudReceived.set(false)
    }

    /**
     * Signal losses are only counted and logged; no threshold acts on them.
     */
    private fun signalHeartBeat() {
        if (!mIsSignalReceived.get()) {
            FigLogManager.info(
                TAG,
                "信令节点心跳丢失 count=" + mSignalHeartBeatLostCount.incrementAndGet()
            )
        }
        val packet: JceStruct = CloudGameHeartbeat(mHeartBeatId.incrementAndGet(), System.currentTimeMillis())
        FigGamingRoomSocket.sendMsgPacket(
            "heartbeat",
            packet.toByteArray()
        )
        mIsSignalReceived.set(false)
    }

    fun startCloudHeartBeat() {
        FigLogManager.info(TAG, "开始云端心跳")
        // Sends one beat at once without starting the timer; if the timer ticks before the reply
        // arrives, that beat counts as lost.
        cloudHeartBeat()
    }

    fun startHeartBeat() {
        FigLogManager.info(TAG, "开始心跳")
        mHeartTimer.resetAndStart(0, HEART_BEAT_INTERNAL) {
            reportInterval3Second()
            // The signal beat runs only on a non-local new signal link whose ping has succeeded;
            // the cloud beat needs only a successful cloud ping.
            if (!FigGamingRoomSocket.isLocalSocket() && FigGamingRoomSocket.isNewSignal && FigGamingRoomPing.isPingSignalSuccess()) {
                signalHeartBeat()
            }
            if (FigGamingRoomPing.isPingCloudSuccess()) {
                cloudHeartBeat()
            }
        }
    }

    private fun reportInterval3Second() {
        // The id is read before this tick's sends. If both beats send each tick, the id goes 0, 2,
        // 4, 6, so reports fire at 0 and 6, every third tick.
        if (mHeartBeatId.get() % 3 == 0L) {
            FigLogManager.info(
                TAG,
                "上报心跳事件mReceivedSignalHeartBeatCount=" + mReceivedSignalHeartBeatCount
                    .toString() + ",mReceivedCloudHeartBeatCount=" + mReceivedCloudHeartBeatCount.toString()
                        + ", mSignalHeartBeatLostCount=" + mSignalHeartBeatLostCount
                    .toString() + ", mCloudHeartBeatLostCount=" + mCloudHeartBeatLostCount.toString()
            )
            FigGamingRoomStatistics.reportHeartbeatMetric(
                mReceivedSignalHeartBeatCount.get(),
                mReceivedCloudHeartBeatCount.get(),
                mSignalHeartBeatLostCount.get(),
                mCloudHeartBeatLostCount.get()
            )
            // Loss counts are not zeroed here; they carry across report windows.
            resetReportCount()
        }
    }

    private fun resetReportCount() {
        mReceivedSignalHeartBeatCount.set(0)
        mReceivedCloudHeartBeatCount.set(0)
    }

    fun stopHeartBeat() {
        FigLogManager.info(TAG, "停止游戏心跳")
        FigGamingRoomTips.updateTips(
            -3
        )
        mHeartTimer.stop()

        // Restoring the flags and the id means the first tick after a restart counts no loss and
        // reports at id 0. mHeartbeatExpired and the received counters are left as they are.
        mIsCloudReceived.set(true)
        mIsSignalReceived.set(true)
        mCloudHeartBeatLostCount.set(0)
        mSignalHeartBeatLostCount.set(0)
        mHeartBeatId.set(0)
    }


    fun updateHeartbeatExpired(expire: Int) {
        FigLogManager.info(TAG, "updateHeartbeatExpired expire=%s", expire)
        mHeartbeatExpired = expire
    }

}
