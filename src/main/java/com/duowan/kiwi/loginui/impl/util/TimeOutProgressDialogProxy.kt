/*
 * Shows a progress dialog fragment keyed by TAG and reports how it ended through mListener: true
 * from the dialog's own callback, false when the delayed timer finds it still showing after
 * timeOutMills. The isDialogShowing flag turns repeated show or dismiss calls into no-ops, and the
 * timer is posted to and removed from the main thread.
 */
package com.duowan.kiwi.loginui.impl.util

import android.app.Activity

import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.ui.fagment.ProgressDialogFragment

class TimeOutProgressDialogProxy @JvmOverloads constructor(
    private val activity: Activity,
    private val progressText: String = "",
    private val timeOutMills: Long = DEFAULT_TIME_OUT_MILLS,
    private val mListener: (Boolean) -> Unit = {}
) {

    companion object {
        const val TAG = "TimeOutProgressDialogProxy"
        const val DEFAULT_TIME_OUT_MILLS: Long = 20000

    }

    // Set only by showProgressing and cleared by dismissProgressing or by the dialog's callback,
    // so it can differ from what isDialogShow reports.
    private var isDialogShowing: Boolean = false

    // Closes the dialog and reports failure if it is still shown when the timeout expires
    private val mTimeOutTimer: Runnable = Runnable {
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
        ProgressDialogFragment.showProgress(TAG, activity, progressText, true, false) {
            isDialogShowing = false
            BaseApp.removeRunOnMainThread(mTimeOutTimer)
            mListener.invoke(true)
        }
        // Removing before posting leaves a single pending timer even if one from an earlier show
        // is still queued.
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

}
