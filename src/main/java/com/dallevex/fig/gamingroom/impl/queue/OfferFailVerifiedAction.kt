/*
 * Action that reports a queue verification failure to FigTeenagerVerifiedManager, passing null for
 * both arguments.
 */
package com.dallevex.fig.gamingroom.impl.queue

import com.dallevex.fig.gamingroom.teenager.FigTeenagerVerifiedManager

internal object OfferFailVerifiedAction : () -> Unit {
    override fun invoke() {
        FigTeenagerVerifiedManager.queueVerifiedFail(null, null)
    }
}
