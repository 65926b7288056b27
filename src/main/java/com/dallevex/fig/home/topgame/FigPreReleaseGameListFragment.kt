/*
 * Shows the pre-release list inside the top-game tabs. It reloads from the module detail for
 * mCategory, and reloads the whole list again whenever the login state changes.
 */
package com.dallevex.fig.home.topgame

import com.duowan.ark.util.KLog
import com.duowan.kiwi.listframe.RefreshListener

/**
 * 预约抢鲜专用fragment
 */
class FigPreReleaseGameListFragment : FigTopGameListFragment() {
    override fun onFirstViewTopChange(top: Int) {
        //ignore
    }

    override fun onLoginStatusChanged() {
        super.onLoginStatusChanged()
        refresh(
            RefreshListener.RefreshMode.REPLACE_ALL
        )
    }

    override fun refresh(refreshMode: RefreshListener.RefreshMode) {
        KLog.info("FigPreReleaseGameListFragment", "refresh=%s", refreshMode)

        // The append flag is true only for ADD_TO_TAIL.
        mPresenter.fetchGameModuleDetail(this.mCategory, refreshMode == RefreshListener.RefreshMode.ADD_TO_TAIL)
    }
}
