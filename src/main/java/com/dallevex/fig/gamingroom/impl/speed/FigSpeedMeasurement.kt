/*
 * Runs a network speed test before a game starts. start with args either measures directly when
 * the gaming status is started, or shows the measurement dialog, which then calls start(callback).
 * Progress and completion are posted to the main thread, and completion stops the test, hides the
 * dialog and reports success together with the saved start args. State lives in two shared fields,
 * and stop clears both, so a completion that arrives after the args are cleared never reaches the
 * callback.
 */
package com.dallevex.fig.gamingroom.impl.speed

import android.os.Looper
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.api.IFigNetSpeedMeasureModule
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.FigGamingStatusManager
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

object FigSpeedMeasurement {
    const val TAG = "FigSpeedMeasurement"
    private var mIsMeasuring = false
    private var mStartUpArgs: GameStartArgs? = null
    /**
     * 是否正在测量网速
     */
    fun isMeasuring() = mIsMeasuring

    /**
     * Moving to the background cancels any test, and returning to the foreground does nothing.
     */
    fun onAppGround(isForeGround: Boolean) {
        if (!isForeGround) {
            stop()
            FigLogManager.info(TAG, "前后台切换，放弃测速")
        }
    }

    fun start(startUpArgs: GameStartArgs, callback: FigSpeedMeasurementCallback? = null) {
        FigLogManager.info(TAG, "开始测速")
        mStartUpArgs = startUpArgs
        if (FigGamingStatusManager.isStarted()) {
            start(callback)
        } else {
            FigSpeedMeasurementUI.showFragment()
        }
    }


    fun stop() {
        mStartUpArgs = null
        FigGamingRoomComponent.measureModule.stopMeasure()
        mIsMeasuring = false
        // Hides the dialog on the main thread, posting the call when stop runs on another thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            FigSpeedMeasurementUI.hideFragment()
        } else {
            FigLifecycleManager.runOnMainThread {
                FigSpeedMeasurementUI.hideFragment()
            }
        }
    }

    fun start(callback: FigSpeedMeasurementCallback?) {
        mIsMeasuring = true
        FigGamingRoomComponent.measureModule.startMeasure(object :
            IFigNetSpeedMeasureModule.OnNetSpeedMeasureListener {
            override fun onProgress(progress: Int) {
                FigLifecycleManager.runOnMainThread {
                    FigLogManager.debug(TAG, "当前下载progress：$progress")
                    callback?.onProgressUpdated(progress)
                }
            }

            override fun onMeasureDone(success: IFigNetSpeedMeasureModule.MeasureState) {
                FigLifecycleManager.runOnMainThread {
                    // Read before stop, which nulls mStartUpArgs; without this copy the callback
                    // would never fire.
                    val args = mStartUpArgs
                    stop()
                    if (args != null) {
                        callback?.onMeasureDone(args, success == IFigNetSpeedMeasureModule.MeasureState.success)
                    }
                }
            }


        })
    }
    interface FigSpeedMeasurementCallback {
        fun onProgressUpdated(progress: Int)
        fun onMeasureDone(startup: GameStartArgs, success: Boolean)
    }
}
