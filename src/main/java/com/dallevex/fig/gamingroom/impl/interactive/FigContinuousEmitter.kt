/*
 * Runs repeated callbacks at per-event intervals from one shared timer that ticks about every 17
 * ms. Adding an event gives it a new id, fires it once at once, and starts the timer if it is
 * idle. Each tick fires every event whose interval has elapsed and stamps its time. Removing the
 * last event stops the timer, and mLock guards the map for both ticks and callers.
 */
package com.dallevex.fig.gamingroom.impl.interactive

import com.dallevex.fig.gamingroom.impl.utils.FigControlTimer
import kotlin.math.abs
import kotlin.math.roundToLong

object FigContinuousEmitter {

    interface ContinuousEventCallback {
        fun onEvent()
    }

    class EventTimerInfo(var mLastTime: Long, val mInterval: Long, val mCallback: ContinuousEventCallback?)

    /**
     * Shortest allowed period: 1000 / 60 = 16.67, rounded to 17 ms.
     */
    private val kMinInterval = (1000 / 60f).roundToLong()

    private val mEvents = hashMapOf<Int, EventTimerInfo>()

    private val mLock = Any()

    /**
     * Pre-incremented under the lock, so the first id handed out is 1.
     */
    private var mEventId = 0

    private var mControlTimer: FigControlTimer? = null

    private fun eventTimerInfoWithCallback(interval: Long, callback: ContinuousEventCallback?): EventTimerInfo {
        return EventTimerInfo(System.currentTimeMillis(), interval, callback)
    }

    private fun startContinuousEventTimer(firstInterval: Long) {
        if (null == mControlTimer) {
            mControlTimer = FigControlTimer(0)
        }
        mControlTimer?.apply {
            // firstInterval only takes effect when the timer starts; an event added while the
            // timer is running joins the current schedule.
            if (!isRunning()) {
                this.resetAndStart(firstInterval, kMinInterval, {
                    synchronized(mLock) {
                        val current = System.currentTimeMillis()
                        for (entry in mEvents) {
                            val delta = current - entry.value.mLastTime
                            // 到达间隔（允许5ms误差）时触发
                            if (abs(delta - entry.value.mInterval) <= 5 || delta > entry.value.mInterval) {
                                entry.value.mLastTime = current
                                entry.value.mCallback?.onEvent()
                            }
                        }
                    }
                })
            }
        }
    }

    private fun stopContinuousEventTimer() {
        mControlTimer?.apply {
            this.stop()
        }
    }

    fun addContinuousEvent(
        firstInterval: Long,
        interval: Long,
        callback: ContinuousEventCallback?
    ): Int {
        synchronized(mLock) {
            mEventId++
            val validInterval = if (interval < kMinInterval) kMinInterval else interval
            mEvents[mEventId] = eventTimerInfoWithCallback(validInterval, callback)
            startContinuousEventTimer(firstInterval)

            // 第一次允许立刻发送出去
            callback?.onEvent()

            return mEventId
        }
    }

    fun removeContinuousEvent(eventId: Int) {
        synchronized(mLock) {
            mEvents.remove(eventId)
            if (mEvents.isEmpty()) {
                stopContinuousEventTimer()
            }
        }
    }
}
