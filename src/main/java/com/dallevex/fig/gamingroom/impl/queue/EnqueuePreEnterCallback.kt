/*
 * Handles the pre-enter queue response: it first clears FigTrialTask4Wish, then parses the
 * returned queue info for the stored start arguments, or enqueues directly when no info came back.
 */
package com.dallevex.fig.gamingroom.impl.queue

import com.duowan.HUYA.GetCloudGameEnterQueueInfoRsp
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.impl.trial.FigTrialTask4Wish
import com.dallevex.fig.gamingroom.log.FigLogManager

internal class EnqueuePreEnterCallback(private val startUpArgs: GameStartArgs) : FigQueueRequestManager.OnPreEnterQueueCallback {

    override fun onResult(data: GetCloudGameEnterQueueInfoRsp?) {
        FigTrialTask4Wish.clear()

        // A null response skips parsing and goes straight to offerInner.
        if (data != null) {
            FigGamingRoomQueue.parseEnterQueueInfo(startUpArgs, data)
        } else {
            FigLogManager.info("FigGamingRoomQueue", "获取不到排队前置信息， 直接去排队")
            FigGamingRoomQueue.offerInner(startUpArgs)
        }
    }
}
