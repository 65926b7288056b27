/*
 * Callback for queue progress: entering the queue with a rank and wait time, leaving it, remaining
 * queue time updates, and remaining ad time.
 */
package com.dallevex.fig.gamingroom.api

interface FigGamingRoomQueueCallback {

    fun inQueue(rank: Int, waitTime: Long)

    fun outQueue()

    fun queueTiming(remainTime: Long)

    fun adRemainTime(remainAdvTime: Long)

}
