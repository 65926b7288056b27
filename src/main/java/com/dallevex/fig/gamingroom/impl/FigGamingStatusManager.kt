/*
 * Holds the current gaming status and a stream-ready flag as DependencyProperty values. Views bind
 * to the status through a ViewBinder, and the getters read it or test flags of the current status.
 * Setting the status to Invalid also clears the stream-ready flag.
 */
package com.dallevex.fig.gamingroom.impl

import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.api.FigGamingStatus
import com.dallevex.fig.gamingroom.impl.utils.DependencyUtil
import com.dallevex.fig.gamingroom.log.FigLogManager

object FigGamingStatusManager {

    private var mFigGamingStatus = DependencyProperty(FigGamingStatus.Invalid)
    private var mStreamReady = DependencyProperty(false)

    fun <V> bindFigGamingStatus(v: V, viewBinder: ViewBinder<V, FigGamingStatus>) {
        DependencyUtil.bind(v, mFigGamingStatus, viewBinder)
    }

    fun <V> unbindFigGamingStatus(v: V) {
        DependencyUtil.unbind(v, mFigGamingStatus)
    }

    /**
     * Example: onGamingStatusChanged(FigGamingStatus.Invalid) stores Invalid and then calls
     * onStreamReady(false), so isStreamReady returns false afterwards.
     */
    fun onGamingStatusChanged(status: FigGamingStatus) {
        FigLogManager.info("FigGamingStatusManager","onGamingStatusChanged status=$status")
        mFigGamingStatus.set(status)

        //状态无效时，重置流就绪状态
        if (status == FigGamingStatus.Invalid) {
            onStreamReady(false)
        }
    }

    fun getFigGamingStatus(): FigGamingStatus {
        return mFigGamingStatus.get()
    }

    fun isGaming(): Boolean {
        return mFigGamingStatus.get().isGaming
    }

    fun isQueuing(): Boolean {
        return mFigGamingStatus.get().isQueuing
    }

    fun isInQueue(): Boolean {
        return mFigGamingStatus.get().isInQueue
    }


    fun isQueueEnd(): Boolean {
        return mFigGamingStatus.get().isQueueEnd
    }

    fun isStarted(): Boolean {
        return mFigGamingStatus.get().isStarted
    }

    fun isInvalid(): Boolean {
        return mFigGamingStatus.get() == FigGamingStatus.Invalid
    }

    fun isStartingQueue(): Boolean {
        return mFigGamingStatus.get().isStartingQueue
    }

    fun isSuspend(): Boolean {
        return mFigGamingStatus.get().isSuspend
    }

    /**
     * Reads the same flag as isStarted, so the two always agree.
     */
    fun isStartQeue(): Boolean {
        return mFigGamingStatus.get().isStarted
    }

    fun onStreamReady(ready: Boolean) {
        FigLogManager.info("FigGamingStatusManager","onStreamReady ready=$ready")
        mStreamReady.set(ready)
    }

    fun isStreamReady(): Boolean {
        return mStreamReady.get()
    }
}
