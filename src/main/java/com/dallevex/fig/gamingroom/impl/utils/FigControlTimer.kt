/*
 * Runs a runnable on its own handler thread, first after a delay and then again every duration,
 * driven by START, LOOP and STOP messages. The running flag and rescheduling change only inside
 * the handler, so callers just post messages. resetAndStart swaps the runnable, clears pending
 * work and queues a fresh START, while quit ends the looper for good.
 */
package com.dallevex.fig.gamingroom.impl.utils

import android.os.Handler
import android.os.HandlerThread
import com.dallevex.mtp.utils.ThreadUtils

/**
 * 可操作Timer
 *
 * 延迟delay后执行runnable, 然后每隔duration时间执行一次runnable
 */
open class FigControlTimer constructor(
    priority: Int,
    name: String = "FigTimer"
) {

    companion object {
        const val START = 1
        const val LOOP = 2
        const val STOP = 3
    }

    private var mIsRunning = false
    private var mRunnable: Runnable? = null
    private val mTimerThread = ThreadUtils.newStartHandlerThread(name, priority)
    private val mHandler: Handler = Handler(mTimerThread.looper) {
        when (it.what) {
            START -> run {
                // The flag is set on the timer thread when START arrives, so isRunning stays false
                // until the first delay has passed.
                mIsRunning = true
                loop()
            }
            LOOP -> loop()
            STOP -> run {
                mIsRunning = false
                mHandler.removeMessages(LOOP)
            }
            else -> {
            }
        }
        true
    }
    private var mDuration = 0L

    private fun loop() {
        // Each pass reschedules LOOP after mDuration; with a duration of 0 it reposts right away.
        if (mIsRunning) {
            mRunnable?.run()
            mHandler.sendEmptyMessageDelayed(
                LOOP, mDuration
            )
        }
    }

    private fun start(delay: Long) {
        mHandler.sendEmptyMessageDelayed(START, delay)
    }

    fun stop() {
        // Pending START and LOOP messages are dropped before STOP is queued, so stopping during
        // the first delay also prevents any run.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.sendEmptyMessage(STOP)
    }

    fun isRunning(): Boolean {
        return mIsRunning
    }

    fun resetAndStart(
        firstTimeDelay: Long, duration: Long, runnable: Runnable?
    ) {
        this.mRunnable = runnable
        stop()
        this.mDuration = duration
        start(firstTimeDelay)
    }

    fun quit() {
        mHandler.removeCallbacksAndMessages(null)
        // Once the looper quits, later messages are not delivered, so this timer cannot be started
        // again.
        mHandler.looper.quit()
    }
}
