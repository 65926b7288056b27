/*
 * PC game list page that lays out the shared list with a ControlSpeedLayoutManager and a
 * FigGameListItemDecoration, ignores status-bar colour callbacks, and reports a PC page-entry
 * event when it becomes visible.
 */
package com.dallevex.fig.home.game

import androidx.recyclerview.widget.GridLayoutManager
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.fragment.layoutmanager.ControlSpeedLayoutManager
import com.dallevex.fig.home.R
import com.dallevex.fig.home.report.FigReportConst

/**
 * PC 游戏列表页
 */
class FigPCGameListFragment : FigGameListFragment(), ILightThemeStatusBarColorListener {

    /**
     * Left empty, so colour switches leave this page unchanged.
     */
    override fun onColorChange(whiteColor: Boolean) {
    }

    override fun resetColor() {
    }

    override fun initRecycleView() {
        mListView?.apply {
            val manager = ControlSpeedLayoutManager(activity, GridLayoutManager.VERTICAL, false, 3)
            layoutManager = manager
            addItemDecoration(
                FigGameListItemDecoration(
                    BaseApp.gContext.resources.getDimension(R.dimen.dp30),
                    BaseApp.gContext.resources.getDimension(R.dimen.dp8).toInt()
                )
            )
            // This call sits inside apply, so it runs after the layout manager and decoration are
            // set, and it is skipped entirely when mListView is null.
            super.initRecycleView()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The report fires only when both the incoming hint and the fragment's own
        // isVisibleToUser() agree.
        if (isVisibleToUser && this.isVisibleToUser()) {
            FigReportConst.reportEnterPCFragment()
        }
    }
}
