/*
 * Countdown timer for a game start through the queue. Its second constructor argument is passed as
 * the total duration, and it ticks every 1000 ms. When it expires, it sends 0 to every callback
 * under a lock on the list, then runs the queue timeout and its report.
 */
package com.dallevex.fig.gamingroom.impl.queue

import android.os.CountDownTimer

import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport

// 排队方式开始游戏，超时计时器
internal class QueueStartTimeoutTimer(private val remainTime: Long,
                                      countDownInterval: Long) : CountDownTimer(countDownInterval, 1000) {

    override fun onFinish() {
        synchronized(FigGamingRoomQueue.mCallbacks) {
            FigGamingRoomQueue.mCallbacks.forEach {
                it.queueTiming(0)
            }
        }
        FigGamingRoomQueue.queueTimeout()
        FigGamingRoomReport.reportQueueOutTime()
    }

    override fun onTick(millisUntilFinished: Long) {
        val remainSecond = (millisUntilFinished / 1000).toInt()
        // A tick is skipped until (remainTime+1)*1000 minus the remaining ms exceeds 2000, and
        // also once the whole seconds reach 0. With remainTime 10, 9500 ms left gives 1500 and is
        // skipped, while 8500 ms left gives 2500 and sends 8.
        if ((remainTime + 1) * 1000 - millisUntilFinished > 2000 && remainSecond > 0) {
            FigGamingRoomQueue.queueTiming(remainSecond.toLong())
        }
    }
}
