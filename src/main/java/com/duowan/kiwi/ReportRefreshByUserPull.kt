/*
 * Reports an event, tagged with the constructor's source string, when a user's pull on a
 * pull-to-refresh view turns into a refresh. The listener keeps the previous state so only that
 * transition is counted.
 */
package com.duowan.kiwi

import android.view.View
import com.duowan.kiwi.wup.model.api.IReportModule
import com.handmark.pulltorefresh.library.PullToRefreshBase
import com.dallevex.oak.componentkit.service.ServiceCenter

class ReportRefreshByUserPull(private val mFrom: String) {
    /**
     * Starts at RESET, so the first REFRESHING event is never reported.
     */
    private var mLastState = PullToRefreshBase.State.RESET

    fun attach(pullView: PullToRefreshBase<*>?) {
        pullView?.setOnPullEventListener(object : PullToRefreshBase.OnPullEventListener {
            override fun onPullEvent(refreshView: PullToRefreshBase<out View>, state: PullToRefreshBase.State, direction: PullToRefreshBase.Mode) {
                // A REFRESHING event that follows any state other than RELEASE_TO_REFRESH is not
                // reported.
                if (mLastState == PullToRefreshBase.State.RELEASE_TO_REFRESH && state == PullToRefreshBase.State.REFRESHING) {
                    ServiceCenter.getService(IReportModule::class.java).event("Click/Livelist/PullRefresh", mFrom)
                }
                mLastState = state
            }
        })
    }
}
