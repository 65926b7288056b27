/*
 * Action that makes every privilege listener hide the queue UI, then passes the start arguments,
 * which may be null, to the trial-time-used-up handling.
 */
package com.dallevex.fig.gamingroom.impl.queue

import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.impl.timelimit.FigGameTimeLimit

internal class OfferFailTrialTimeAction(private val startUpArgs: GameStartArgs?) : () -> Unit {
    override fun invoke() {
        FigGamingRoomQueue.mPrivilegeListeners.forEach {
            it.onQueueUIHide()
        }
        FigGameTimeLimit.onTrialTimeUsedUp(startUpArgs)
    }
}
