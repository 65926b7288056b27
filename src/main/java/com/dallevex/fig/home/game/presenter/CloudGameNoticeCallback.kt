/*
 * Keeps the first entry of a notice result as the presenter's current announcement and pushes it
 * to the list view on the main thread; a null or empty list, or a null first entry, stores and
 * sends null instead.
 */
package com.dallevex.fig.home.game.presenter

import com.duowan.HUYA.CloudGameNoticeInfo
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.dallevex.fig.home.notice.FigNoticeCallback
import com.raldavex.collections.ListEx

class CloudGameNoticeCallback(private val presenter: FigGameListPresenter<*>) : FigNoticeCallback {
    override fun onNoticeResult(notices: ArrayList<CloudGameNoticeInfo>?) {
        KLog.info("FigGameListPresenter", "当前通知:%s", notices)
        if (notices != null && notices.size > 0) {
            val info = ListEx.get(notices, 0, null)
            if (info != null) {
                presenter.mAnnouncement = info
                BaseApp.runOnMainThread {
                    presenter.mIBaseListView.onAnnouncementArrived(info)
                }
                // Return so the clearing path below does not overwrite the announcement just
                // stored.
                return
            }
        }
        presenter.mAnnouncement = null
        BaseApp.runOnMainThread {
            presenter.mIBaseListView.onAnnouncementArrived(null)
        }
    }
}
