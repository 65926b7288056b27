/*
 * Action that only tells FigGameTimeLimit that the remaining time has been used up.
 */
package com.dallevex.fig.gamingroom.impl.queue

import com.dallevex.fig.gamingroom.impl.timelimit.FigGameTimeLimit

internal object OfferFailRemainTimeAction : () -> Unit {
    override fun invoke() {
        FigGameTimeLimit.onRemainTimeUsedUp()
    }
}
