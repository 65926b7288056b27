/*
 * Network speed test. Callers check whether a test is needed, start it with a listener that
 * receives progress and a success or fail result, and can stop it early.
 */
package com.dallevex.fig.gamingroom.api

interface IFigNetSpeedMeasureModule {

    /**
     * 当前是否需要测速
     */
    fun isNeedMeasure(): Boolean

    /**
     * 上次测速是否成功
     */
    fun isMeasureSuccess(): Boolean

    fun getSuitableBitrate(): Int

    fun startMeasure(listener: OnNetSpeedMeasureListener)

    fun stopMeasure()

    interface OnNetSpeedMeasureListener {
        fun onProgress(progress: Int)
        // Despite the parameter name, the value is a MeasureState and may be either success or
        // fail.
        fun onMeasureDone(success: MeasureState)
    }

    enum class MeasureState {
        success,
        fail
    }
}
