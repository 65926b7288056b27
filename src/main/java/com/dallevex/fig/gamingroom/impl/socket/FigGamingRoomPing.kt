/*
 * Drives the connection probe: a repeating timer calls startPingInner, which re-sends the
 * signalling login until pingSignalSuccess is called, then sends the cloud probe until
 * pingCloudSuccess is called, then stops itself. Progress lives in the bit set mIsServerConnected,
 * where INIT stays set and the success callbacks add SIGNAL_CONNECTED and CLOUD_CONNECTED.
 * onSignalDisconnect, onSignalEndChanged and destroyPing clear those bits again. mPingCount counts
 * attempts for the logs and restarts at zero after signalling success and on every stop. The
 * success callbacks also report lifecycle statistics and start the heartbeats.
 */
package com.dallevex.fig.gamingroom.impl.socket

import com.duowan.HUYA.CloudGameClientInfo
import com.duowan.HUYA.ProtocolPacket
import com.duowan.HUYA.UserLogin
import com.dallevex.fig.gamingroom.FigEnvManager
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.config.FigGamingRoomConfig
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomHeartBeat
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomLifeCircleEvent
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomStatistics
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.utils.FigControlTimer
import com.dallevex.fig.gamingroom.log.FigLogManager
import java.util.concurrent.atomic.AtomicInteger

/**
 * 探测信令节点和云端状态
 *
 * 探测规则：
 * 1、初始状态，探测信令节点，探测间隔200ms；
 * 2、信令节点探测成功后，探测云端，探测间隔200ms；
 * 3、云端探测成功后，停止探测；
 * 4、信令断线或换节点后，重新进行探测；
 */
internal object FigGamingRoomPing {

    private const val TAG = "FigGamingRoomPing"

    /** 探测间隔 */
    private const val PING_INTERVAL: Long = 200

    /**
     * Bit 1 is never cleared, so the state value is always one of 1, 3, 5 or 7.
     */
    private const val INIT = 1
    /** 信令节点探测成功 */
    private const val SIGNAL_CONNECTED = 2
    /** 云端探测成功 */
    private const val CLOUD_CONNECTED = 4

    private val mPingTimer = FigControlTimer(0)
    /** 探测次数 */
    private var mPingCount = AtomicInteger(0)
    /** 服务器连接情况，高位为ping云端，低为ping信令 */
    private var mIsServerConnected = INIT

    private fun pingCloud() {
        // Mobile sends a ProtocolPacket with no body on the "proxy" command; other devices send a
        // client description on "control".
        FigLogManager.info(TAG, "探测云端 ${mPingCount.incrementAndGet()}")
        if (GameConnectManager.isMobile()) {
            val packet = ProtocolPacket(11, null)
            // 发送探测请求
            FigGamingRoomSocket.sendMsgPacket("proxy", packet.toByteArray())
        } else {
            val clientInfo = CloudGameClientInfo()
            clientInfo.platform = "android"
            clientInfo.version = FigEnvManager.getVersionName()
            val callback = FigGamingRoomComponent.mCallback
            // A missing callback gives null, which is not 1, so the feature entry is left out.
            val keyboardResponse = callback?.getIntConfig("keyborad_control_response_enabled", 0)
            if (keyboardResponse == 1) {
                clientInfo.features = mapOf("keyborad_response" to "yes")
            }
            FigLogManager.info(TAG, "versionname:  ${clientInfo.version}")
            // Key 1 carries the privacy-screen switch as 1 or 0.
            clientInfo.defaultSwitch = mapOf(1 to if (FigGamingRoomConfig.isPrivacyScreen()) 1 else 0)
            val packet = ProtocolPacket(1001, clientInfo.toByteArray())
            // 发送探测请求
            FigGamingRoomSocket.sendMsgPacket("control", packet.toByteArray())
            FigLogManager.info(TAG, "探测云端ping 配置内容：${clientInfo.defaultSwitch}")
        }
    }

    private fun pingSignal() {
        // The attempt is counted in this log line even when the room id is missing and nothing is
        // sent.
        FigLogManager.info(TAG, "探测信令节点 ${mPingCount.incrementAndGet()}, roomId=${GameConnectManager.getRoomId()}")
        // roomId为空话，直接return
        val roomId = GameConnectManager.getRoomId() ?: return
        // 重新登录信令
        FigGamingRoomSocket.sendMsgPacket("userlogin", UserLogin(roomId).toByteArray())
    }

    private fun startPingInner() {
        // Each tick advances one stage: login while the signal bit is clear, the cloud probe while
        // only the cloud bit is clear, otherwise stop.
        if (!isPingSignalSuccess()) {
            // 信令还未成功
            pingSignal()
        } else if (!isPingCloudSuccess()) {
            // 云端还未成功
            pingCloud()
        } else {
            // 信令和云端都成功，停止探测
            stopPing()
        }
    }

    private fun stopPing() {
        FigLogManager.info(TAG, "停止探测")
        mPingTimer.stop()
        // Only the timer and the counter are reset; the connection bits survive, so a later
        // startPing resumes at the first unfinished stage.
        mPingCount.set(0)
    }

    /**
     * 销毁探测，清除信令和云端的探测状态
     */
    fun destroyPing() {
        FigLogManager.info(TAG, "销毁探测，清除状态")
        stopPing()
        // Returning to INIT makes the next startPing begin again with the signalling login.
        mIsServerConnected = INIT
    }

    /**
     * 是否探测云端成功
     */
    fun isPingCloudSuccess(): Boolean = mIsServerConnected and CLOUD_CONNECTED > 0

    /**
     * 是否探测信令成功
     */
    fun isPingSignalSuccess(): Boolean = mIsServerConnected and SIGNAL_CONNECTED > 0

    /**
     * 信令断线
     */
    fun onSignalDisconnect() {
        // Each xor runs only after its bit is found set, so it clears that bit and never sets it;
        // e.g. 7 becomes 5 and then 1. The timer is neither stopped nor restarted here.
        if (isPingSignalSuccess()) {
            // 探测信令成功，将其置为0
            mIsServerConnected = mIsServerConnected xor SIGNAL_CONNECTED
        }
        if (isPingCloudSuccess()) {
            // 探测云端成功，将其置为0
            mIsServerConnected = mIsServerConnected xor CLOUD_CONNECTED
        }
    }

    /**
     * 切换信令节点
     */
    fun onSignalEndChanged() {
        // 停止探测，重新探测信令
        stopPing()
        // Both the signal and the cloud state are cleared, so the new node is logged in again.
        if (isPingSignalSuccess()) {
            // 探测信令成功，将其置为0
            mIsServerConnected = mIsServerConnected xor SIGNAL_CONNECTED
        }
        if (isPingCloudSuccess()) {
            // 探测云端成功，将其置为0
            mIsServerConnected = mIsServerConnected xor CLOUD_CONNECTED
        }
    }

    /**
     * 云端探测成功
     */
    fun pingCloudSuccess() {
        // The check makes repeated cloud replies harmless: only the first one sets the bit, stops
        // the timer, reports and starts the cloud heartbeat.
        if (!isPingCloudSuccess()) {
            FigLogManager.info(TAG, "探测云端成功，探测次数=${mPingCount.get()}")
            // 云端探测没成功话，进入成功流程
            mIsServerConnected = mIsServerConnected or CLOUD_CONNECTED
            // 停止探测
            stopPing()
            // 打点
            FigGamingRoomStatistics.onConnectCloudSuccess()
            FigGamingRoomStatistics.reportGamingRoomEvent(FigGamingRoomLifeCircleEvent.LifeCircleEvent2110, FigGamingRoomLifeCircleEvent.LifeCircleEvent2120)
            // 开启云端心跳
            FigGamingRoomHeartBeat.startCloudHeartBeat()
        }
    }

    /**
     * 信令探测成功
     */
    fun pingSignalSuccess(userLogin: UserLogin) {
        // Later logins while the signal bit is set are ignored.
        if (!isPingSignalSuccess()) {
            FigLogManager.info(TAG, "探测信令节点成功，roomId=${userLogin.sRoomId}, 探测次数=${mPingCount.get()}")
            // 信令没探测成功话，进入成功流程
            mIsServerConnected = mIsServerConnected or SIGNAL_CONNECTED
            // 重置探测次数
            mPingCount.set(0)
            // When the cloud bit is already set, only LifeCircleEvent2090 is reported and the
            // second report block below is skipped.
            if (!isPingCloudSuccess()) {
                FigGamingRoomStatistics.reportGamingRoomEvent(FigGamingRoomLifeCircleEvent.LifeCircleEvent2090, FigGamingRoomLifeCircleEvent.LifeCircleEvent2100)
            } else {
                FigGamingRoomStatistics.reportGamingRoomEvent(FigGamingRoomLifeCircleEvent.LifeCircleEvent2090)
            }
            // 打点：登录信令
            FigGamingRoomStatistics.onLoginSig()
            // 打点：开始连接云端
            FigGamingRoomStatistics.onConnectCloud()
            if (!isPingCloudSuccess()) {
                // 云端还未探测成功，上报生命周期事件
                FigGamingRoomStatistics.reportGamingRoomEvent(FigGamingRoomLifeCircleEvent.LifeCircleEvent2100, FigGamingRoomLifeCircleEvent.LifeCircleEvent2110)
            }
            // 继续探测，并开启心跳
            startPing()
            FigGamingRoomHeartBeat.startHeartBeat()
        }
    }

    /**
     * 开始探测信令和云端状态
     */
    fun startPing() {
        // If the timer is already running, the next stage runs at once instead of waiting for a
        // tick, so a signalling success moves straight to the first cloud probe.
        if (!mPingTimer.isRunning()) {
            FigLogManager.info(TAG, "开始探测")
            mPingTimer.resetAndStart(0, PING_INTERVAL) {
                startPingInner()
            }
        } else {
            startPingInner()
        }
    }
}
