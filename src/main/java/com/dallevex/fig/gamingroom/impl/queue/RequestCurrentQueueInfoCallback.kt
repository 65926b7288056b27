/*
 * Handles the current-queue-info result. When info is present, it applies any start arguments and
 * reports the start click, then passes the info, exceed count and privilege detail to the
 * listeners. It also stores the ad count and session id in FigGamingRoomQueue. When the info is
 * null, it clears the stored queue info and runs the optional request action given at
 * construction.
 */
package com.dallevex.fig.gamingroom.impl.queue

import com.duowan.HUYA.CloudGameQueuePushInfo
import com.duowan.HUYA.EnterCloudGameQueuePrivilegeDetail
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomLifeCircleEvent
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomStatistics
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.log.FigLogManager

internal class RequestCurrentQueueInfoCallback(
    private val requestQueueInfoAction: (() -> Unit)?
) : FigQueueRequestManager.OnGetQueueInfoCallback {
    override fun onResult(queueInfo: CloudGameQueuePushInfo?,
                          privilegeDetail: EnterCloudGameQueuePrivilegeDetail?,
                          exceedCount: Int,
                          startUpArgs: GameStartArgs?) {
        // return@run ends the block after the present-info path, so the clear-and-request path
        // runs only for null info.
        run {
            if (queueInfo != null) {
                // The start arguments are applied through GameConnectManager with a null second
                // argument and true, and the click report reuses their game id, name, mobile flag
                // and source.
                if(startUpArgs != null) {
                    GameConnectManager.initStartUpArgs(startUpArgs, null, true)
                    FigGamingRoomReport.onRecordQueue()
                     FigGamingRoomReport.reportClickStartGame(startUpArgs.mGameId,
                         startUpArgs.mGameName,
                         startUpArgs.mMobileGame,
                         startUpArgs.mSource)
                }
                FigGamingRoomStatistics.reportGamingRoomEvent(FigGamingRoomLifeCircleEvent.LifeCircleEvent1020)

                FigGamingRoomQueue.mPrivilegeListeners.forEach {
                    it.onPrivilegeInfoChanged(queueInfo, exceedCount, privilegeDetail)
                }
                FigGamingRoomQueue.setAdRemainTimes(queueInfo.lReaminAdvTimes)
                FigGamingRoomQueue.mQueueSessionId = queueInfo.sQueueSessionId
                FigGamingRoomQueue.onQueueInfoChanged(queueInfo)
                return@run
            }

            val requestInfo = requestQueueInfoAction
            FigLogManager.info("FigGamingRoomQueue", "requestCurrentQueueInfo")
            // The stored queue info is cleared before the action runs; a null action leaves only
            // the clear.
            FigGamingRoomQueue.clearQueueInfo()

            requestInfo?.invoke()
        }
    }
}
