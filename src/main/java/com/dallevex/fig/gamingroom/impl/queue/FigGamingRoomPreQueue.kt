/*
 * Requests a game's pre-queue info, then decides whether to queue. The callback resets wish trial
 * tasks. A null response queues at once. Otherwise parseEnterQueueInfo loads the trial tasks and
 * the time-limit values, then either queues or clears the queue state.
 */
package com.dallevex.fig.gamingroom.impl.queue

import com.duowan.HUYA.GetCloudGameEnterQueueInfoRsp
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.impl.timelimit.FigGameTimeLimit
import com.dallevex.fig.gamingroom.impl.trial.FigTrialTask4Wish
import com.dallevex.fig.gamingroom.log.FigLogManager

/**
 * 排队前置信息
 */
internal object FigGamingRoomPreQueue {
    const val TAG = "FigGamingRoomPreQueue"

    fun preOfferQueue(startUpArgs: GameStartArgs) {
        FigQueueRequestManager.getCloudGameEnterQueueInfo(
            startUpArgs.mGameId,
            object : FigQueueRequestManager.OnPreEnterQueueCallback {
                override fun onResult(data: GetCloudGameEnterQueueInfoRsp?) {
                    // Clearing comes first on every response, null included, so tasks from an
                    // earlier request never linger.
                    FigTrialTask4Wish.clear()
                    if (data != null) {
                        parseEnterQueueInfo(startUpArgs, data)
                    }
                    // A non-null response never reaches this branch, because parseEnterQueueInfo
                    // decides queueing for that case.
                    if (data == null){
                        FigLogManager.info(TAG, "获取不到排队前置信息， 直接去排队")
                        FigGamingRoomQueue.offerInner(startUpArgs)
                    }
                }

            }
        )
    }

    private fun parseEnterQueueInfo(startUpArgs: GameStartArgs, data: GetCloudGameEnterQueueInfoRsp) {
        FigTrialTask4Wish.parseTrialTasks(data.vDrawInfo)
        // 返回 true 表示被时长限制拦截，不进入排队
        val onTimeOver = FigGameTimeLimit.onRemainTimeInit(
            data.lTrialTime,
            data.lAvailableTime,
            data.iLimitStatus
        )
        if (onTimeOver) {
            FigLogManager.info(TAG, "排队前置信息，有时长限制中断")
            // The game is not queued, and the pending queue state is reset.
            FigGamingRoomQueue.clearQueueState()
        } else {
            FigGamingRoomQueue.offerInner(startUpArgs)
        }
    }
}
