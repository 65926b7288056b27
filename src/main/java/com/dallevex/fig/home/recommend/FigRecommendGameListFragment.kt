/*
 * Plain variant of the recommended game list: it has the same vertical list setup and login
 * refresh as FigRecommendFragmentExp, but no header, message or search handling, and tighter item
 * spacing from dp3. It reports entering the page when it is created and whenever it becomes
 * visible.
 */
package com.dallevex.fig.home.recommend

import android.os.Bundle

import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.listframe.RefreshListener
import com.dallevex.fig.fragment.layoutmanager.ControlSpeedLayoutManager
import com.dallevex.fig.home.R
import com.dallevex.fig.home.game.FigGameListFragment
import com.dallevex.fig.home.game.FigGameListItemDecoration
import com.dallevex.fig.home.game.ILightThemeStatusBarColorListener
import com.dallevex.fig.home.report.FigReportConst

class FigRecommendGameListFragment : FigGameListFragment(), ILightThemeStatusBarColorListener {
    override fun initRecycleView() {
        mListView?.let {
            // orientation 1 = vertical
            val layoutManager = ControlSpeedLayoutManager(activity, 1, false, 3)
            it.layoutManager = layoutManager
            it.addItemDecoration(FigGameListItemDecoration(BaseApp.gContext.resources.getDimension(R.dimen.dp3), BaseApp.gContext.resources.getDimension(R.dimen.dp2).toInt()))
            super.initRecycleView()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FigReportConst.reportEnterRecommendFragment()
    }

    override fun onLoginStatusChanged() {
        super.onLoginStatusChanged()
        // Login changes reload the whole list.
        refresh(RefreshListener.RefreshMode.REPLACE_ALL)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Both the new hint and isVisibleToUser() must be true before the enter event is reported.
        if (isVisibleToUser && isVisibleToUser()) {
            FigReportConst.reportEnterRecommendFragment()
        }
    }

    /**
     * Status bar color callbacks have no effect on this page.
     */
    override fun onColorChange(whiteColor: Boolean) {

    }

    override fun resetColor() {

    }
}
