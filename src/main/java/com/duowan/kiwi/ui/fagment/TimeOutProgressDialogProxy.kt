/*
 * Shows a progress dialog fragment with a timeout. Showing arms a main-thread timer and dismissing
 * cancels it. If the timer fires while the fragment still shows, the dialog is dismissed and false
 * is reported. True is reported through the callback given to ProgressDialogFragment.showProgress.
 */
package com.duowan.kiwi.ui.fagment

import android.app.Activity

import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog

class TimeOutProgressDialogProxy @JvmOverloads constructor(private val activity: Activity, private val progressText: String = "", private val timeOutMills: Long = TimeOutProgressDialogProxy.DEFAULT_TIME_OUT_MILLS, private val mListener: (Boolean) -> Unit = {}) {

    // This local flag makes repeated show or dismiss calls do nothing, while the timer checks the
    // fragment's own state.
    private var isDialogShowing = false
    private val mTimeOutTimer = Runnable {
        if (isDialogShow()) {
            dismissProgressing()
            mListener.invoke(false)
        }
    }

    fun showProgressing() {
        KLog.debug(TAG, "showProgressing")
        if (isDialogShowing) {
            return
        }
        isDialogShowing = true
        ProgressDialogFragment.showProgress(TAG, activity, progressText, true, false, {
            isDialogShowing = false
            BaseApp.removeRunOnMainThread(mTimeOutTimer)
            mListener.invoke(true)
        })
        // Removing first keeps only one timer pending. With the default 20000 ms, the false report
        // comes 20 s after this call.
        BaseApp.removeRunOnMainThread(mTimeOutTimer)
        BaseApp.runOnMainThreadDelayed(mTimeOutTimer, timeOutMills)
    }

    fun dismissProgressing() {
        KLog.debug(TAG, "dismissProgressing")
        if (!isDialogShowing) {
            return
        }
        isDialogShowing = false
        BaseApp.removeRunOnMainThread(mTimeOutTimer)
        ProgressDialogFragment.dismiss(TAG, activity)
    }

    private fun isDialogShow(): Boolean {
        return ProgressDialogFragment.isShowing(activity, TAG)
    }

    companion object {

        private const val TAG = "TimeOutProgressDialogProxy"
        private const val DEFAULT_TIME_OUT_MILLS = 20000L //默认20秒超时
    }
}
