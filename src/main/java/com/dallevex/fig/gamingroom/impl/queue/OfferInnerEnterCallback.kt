/*
 * Handles the enter-queue request result for one set of start arguments. An error reports start
 * status "1" and passes the code and message to offerFail. On success, a negative rank means there
 * is no wait, so the status moves to QueueEnd and the game starts. Otherwise the heartbeat
 * interval is updated, and the listeners, queue position, expected wait, session id and remaining
 * ad count are set. Games flagged mIsHaimaGame take a shorter path without the statistics and
 * reports of the other branch.
 */
package com.dallevex.fig.gamingroom.impl.queue

import com.duowan.HUYA.EnterCloudGameQueueRsp
import com.dallevex.fig.gamingroom.api.FigGamingStatus
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.impl.FigGamingStatusManager
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomLifeCircleEvent
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomStatistics
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.api.NSTimeSyncApi

internal class OfferInnerEnterCallback(private val startUpArgs: GameStartArgs) : FigQueueRequestManager.OnEnterQueueCallback {

    override fun onError(code: Int, msg: String?) {
        FigGamingRoomReport.onStartGameStatus("1")
        FigGamingRoomQueue.offerFail(code, msg)
    }

    override fun onSuccess(data: EnterCloudGameQueueRsp) {
        FigLogManager.info("FigGamingRoomQueue", "进入排队队列成功")

        // The Haima branch skips the offer-queue statistics, the enter-time recording, the
        // start-status reports and the queue record.
        if (startUpArgs.mIsHaimaGame) {
            if (data.iRank < 0) {
                FigGamingStatusManager.onGamingStatusChanged(FigGamingStatus.QueueEnd)
                FigGamingRoomQueue.startGame()
            } else {
                FigGamingRoomQueueHeartBeat.setHeartBeatInterval(data.iHeartbeatInterval)

                FigGamingRoomQueue.mPrivilegeListeners.forEach {
                    it.onPrivilegeInfoChanged(data)
                }

                FigGamingRoomQueue.inQueue(data.iRank, data.lExpectedWaitTime, data.sQueueSessionId)
                FigGamingRoomQueue.setAdRemainTimes(data.lReaminAdvTimes.toLong())

            }
        } else {
            // Records the offer as ended with true and 0 before the code chooses between starting
            // and waiting.
            FigGamingRoomStatistics.onOfferQueueEnd(true, 0)

            if (data.iRank < 0) {
                // Stores the synced epoch time divided by 1000 as the enter-game time, before the
                // status change and startGame.
                FigGamingRoomQueue.mEnterGameTime.set(NS.get(NSTimeSyncApi::class.java).getEpochTime() / 1000)
                FigGamingRoomReport.onStartGameStatus("2")
                FigGamingRoomStatistics.onQueueEnd()
                FigGamingRoomStatistics.reportGamingRoomEvent(
                    FigGamingRoomLifeCircleEvent.LifeCircleEvent1060,
                    FigGamingRoomLifeCircleEvent.LifeCircleEvent2010)

                FigGamingStatusManager.onGamingStatusChanged(FigGamingStatus.QueueEnd)
                FigGamingRoomQueue.startGame()
            } else {
                FigGamingRoomReport.onStartGameStatus("3")

                FigGamingRoomQueueHeartBeat.setHeartBeatInterval(data.iHeartbeatInterval)
                FigGamingRoomQueue.mPrivilegeListeners.forEach {
                    it.onPrivilegeInfoChanged(data)
                }

                FigGamingRoomQueue.inQueue(data.iRank, data.lExpectedWaitTime, data.sQueueSessionId)
                FigGamingRoomQueue.setAdRemainTimes(data.lReaminAdvTimes.toLong())

                // Only the waiting, non-Haima path records the queue in the report.
                FigGamingRoomReport.onRecordQueue()
            }
        }
    }
}
