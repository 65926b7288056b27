/*
 * Takes the first entry of a notice list as the presenter's announcement, or null if there is
 * none, and hands that same value to the presenter's list view on the main thread.
 */
package com.dallevex.fig.home.game.presenter

import com.duowan.HUYA.CloudGameNoticeInfo
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.dallevex.fig.home.notice.FigNoticeCallback
import com.raldavex.collections.ListEx

import java.util.ArrayList

class GameListByTypeNoticeCallback(val presenter: FigGameListPresenter<*>) : FigNoticeCallback {
    override fun onNoticeResult(list: ArrayList<CloudGameNoticeInfo>?) {
        KLog.info("FigGameListPresenter", "当前通知:%s", list)
        if (list != null && list.size > 0) {
            // The null argument is what comes back if index 0 can't be read.
            val announcement = ListEx.get(list, 0, null)
            if (announcement != null) {
                presenter.mAnnouncement = announcement
                BaseApp.runOnMainThread {
                    presenter.mIBaseListView.onAnnouncementArrived(announcement)
                }
                // Returning here skips the fallback below, which clears the announcement for a
                // null list, an empty list or a null first entry.
                return
            }
        }
        presenter.mAnnouncement = null
        BaseApp.runOnMainThread {
            presenter.mIBaseListView.onAnnouncementArrived(null)
        }
    }
}
