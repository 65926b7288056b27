/*
 * Action that only forwards to FigGamingRoomQueue.onQueueInterrupted.
 */
package com.dallevex.fig.gamingroom.impl.queue

internal object OfferFailInterruptAction : () -> Unit {
    override fun invoke() {
        FigGamingRoomQueue.onQueueInterrupted()
    }
}
