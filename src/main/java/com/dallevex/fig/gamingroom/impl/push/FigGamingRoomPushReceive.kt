/*
 * Receives long-link push messages, decodes each payload into the JceStruct class registered for
 * its uri, and routes the result by uri to the queue, time-limit, game-event, draw, first-charge
 * and interaction handlers. onPush only posts the message, so decoding and dispatch run one at a
 * time on a dedicated handler thread. A uri with no registered class is logged and dropped, so
 * register must be called before pushes for that uri can reach dispatchMessage. start and stop
 * attach and detach this object as the push listener. The first-charge toast is stored under the
 * object's lock and read back once through getThenClearCurrentFirstChargeToastInfo.
 */
package com.dallevex.fig.gamingroom.impl.push

import android.os.Handler
import android.os.Message

import com.duowan.CloudGame.LocalSocketPacket
import com.duowan.HUYA.CloudGameDrawNotice
import com.duowan.HUYA.CloudGameEventNotify
import com.duowan.HUYA.CloudGameFirstChargeToastInfo
import com.duowan.HUYA.CloudGameInteractDataNotify
import com.duowan.HUYA.CloudGameQueueNotice
import com.duowan.HUYA.CloudGameQueueTaskNotice
import com.duowan.HUYA.CloudGameTimeLimitNotice
import com.duowan.taf.jce.JceInputStream
import com.duowan.taf.jce.JceStruct
import com.dallevex.fig.gamingroom.FigThreadManager
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.FigGamingStatusManager
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomProcessor
import com.dallevex.fig.gamingroom.impl.queue.FigGamingRoomQueue
import com.dallevex.fig.gamingroom.impl.queue.FigQueueTaskManager
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.timelimit.FigGameTimeLimit
import com.dallevex.fig.gamingroom.impl.trial.FigTrialTask4Wish
import com.dallevex.fig.gamingroom.impl.utils.UniqueIdUtil
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.api.NSLongLinkApi

//接收的消息都在这里注册
//处理消息
object FigGamingRoomPushReceive : NSLongLinkApi.PushListener {

    const val TAG = "FigGamingRoomPushReceive"

    /**
     * Maps a push uri to the class used to decode it; register replaces any earlier class for the
     * same uri.
     */
    private val mRegisters = mutableMapOf<Int, Class<out JceStruct>>()
    /**
     * The callback runs on the named handler thread and returns true for every message, whether or
     * not it was decoded.
     */
    private val mHandler: Handler = FigThreadManager.newThreadHandler("FigGamingRoomPushReceive") {
        val push = it.obj as NSLongLinkApi.HySignalMessage
        FigLogManager.debug(TAG, "onPushReceive uri ${push.uri}")
        mRegisters[push.uri]?.run {
            try {
                // newInstance needs a public no-argument constructor; any exception from it, from
                // readFrom or from a cast inside dispatchMessage is caught below, logged, and the
                // message is dropped.
                val any = this.newInstance()
                any.readFrom(JceInputStream(push.data))
                dispatchMessage(push.uri, any)
            } catch (e: Exception) {
                FigLogManager.error(TAG, "onPushReceive", e)
            }
        }
        true
    }
    private var mCurrentFirstChargeToastInfo: CloudGameFirstChargeToastInfo? = null

    /**
     * Locks the same object monitor as the write in dispatchMessage; because the field is cleared
     * on read, a stored toast is returned at most once, and later calls return null until another
     * 1032011 push arrives.
     */
    @Synchronized
    fun getThenClearCurrentFirstChargeToastInfo(): CloudGameFirstChargeToastInfo? {
        val ret = mCurrentFirstChargeToastInfo
        mCurrentFirstChargeToastInfo = null
        return ret
    }

    /**
     * Posts with what 0 and the message as obj, which the handler callback casts back.
     */
    override fun onPush(message: NSLongLinkApi.HySignalMessage) {
        mHandler.sendMessage(Message.obtain(mHandler, 0, message))
    }

    override fun onLinkStateChange(linkStatus: Int) {
        FigLogManager.info(TAG, "onLinkStateChange $linkStatus")
    }

    private fun dispatchMessage(uri: Int, data: JceStruct) {
        // The cast in each branch must match the class registered for that uri; for example, if
        // 1032004 were registered with another class, the cast would throw and the handler would
        // log and drop the push.
        when (uri) {
            // 游戏事件
            1032001 -> FigGamingRoomProcessor.onGameEvent(data as CloudGameEventNotify)
            // 排队信息
            1032002 -> {
                (data as CloudGameQueueNotice).tCloudGameQueuePushInfo?.run {
                    FigGamingRoomQueue.onQueueInfoChanged(this)
                }
            }
            // 时长限制
            1032004 -> {
                (data as CloudGameTimeLimitNotice).apply {
                    FigLogManager.debug(TAG, "CloudGameTimeLimitNotice receive  roomid: $sRoomId   lTrialTime: $lTrialTime" +
                            "lAcailableTime: $lAvailableTime   iLimitStatus: $iLimitStatus   tToastInfo: $tToastInfo")
                    //屏蔽掉过期消息
                    if (FigGamingStatusManager.isGaming() &&
                        (sRoomId == GameConnectManager.getRoomId())
                    ) {
                        FigGameTimeLimit.onRemainTimeUpdated(lTrialTime, lAvailableTime, iLimitStatus, tToastInfo)
                    }
                }
            }
            // 排队任务
            1032005 -> {
                val vTaskInfo = (data as CloudGameQueueTaskNotice).vTaskInfo
                // A task notice that arrives outside the queue is dropped.
                if (FigGamingStatusManager.isInQueue()) {
                    FigQueueTaskManager.onTaskChanged(vTaskInfo)
                }
            }
            // 抽奖通知
            1032006 -> {
                FigTrialTask4Wish.parseNoticeTask(data as CloudGameDrawNotice)
            }
            // 广告剩余次数
            1032010 -> {
                (data as CloudGameQueueNotice).tCloudGameQueuePushInfo?.run {
                    FigGamingRoomQueue.setAdRemainTimes(lReaminAdvTimes)
                }
            }
            // 首充提示
            1032011 -> {
                val temp = data as CloudGameFirstChargeToastInfo
                synchronized(this) { mCurrentFirstChargeToastInfo = temp }
            }
            // 互动数据
            1032008 -> {
                val interactData = data as CloudGameInteractDataNotify? ?: return
                // A null vData is ignored; otherwise the bytes are decoded a second time as a
                // LocalSocketPacket.
                interactData.vData?.run {
                    val ins = JceInputStream(this)
                    val localSocketPacket = LocalSocketPacket()
                    localSocketPacket.readFrom(ins)
                    // Protocol 3 refreshes the PC list whatever the machine id; any other protocol
                    // goes to the broadcast listener only when sMachineId equals the local unique
                    // id, compared case-sensitively.
                    if (localSocketPacket.iProtocolId == 3) {
                        mRefreshPCListListener?.onRefresh()
                    } else {
                        FigLogManager.info(TAG, "接收到广播消息，iProtocolId=${localSocketPacket.iProtocolId}, interactData.sMachineId=${interactData.sMachineId}")
                        if (interactData.sMachineId.equals(UniqueIdUtil.getUniqueId(), false)) {
                            FigGamingRoomComponent.mLocalStreamBroadcastListener?.onBroadcast(localSocketPacket)
                        } else {
                            return
                        }
                    }
                }
            }
            else -> {
                //do nothing
            }
        }
    }

    /**
     * Only removes the listener; registrations and the refresh listener are kept for a later
     * start.
     */
    fun stop() {
        NS.get(NSLongLinkApi::class.java).removePushListener(this)
    }

    fun start() {
        NS.get(NSLongLinkApi::class.java).addPushListener(this)
    }

    fun register(type: Int, clazz: Class<out JceStruct>) {
        mRegisters[type] = clazz
    }

    fun unregister(type: Int) {
        mRegisters.remove(type)
    }

    /**
     * A single slot: registering replaces the previous listener, and a protocol-3 packet is
     * ignored while it is null.
     */
    private var mRefreshPCListListener : RefreshPCListListener? = null

    fun registerRefreshPCListener(refreshPCListListener : RefreshPCListListener){
        mRefreshPCListListener = refreshPCListListener
    }

    fun unRegisterRefreshPCListener(){
        mRefreshPCListListener = null
    }

    interface RefreshPCListListener{
        fun onRefresh()
    }
}
