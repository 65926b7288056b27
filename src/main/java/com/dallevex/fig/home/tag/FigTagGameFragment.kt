/*
 * Shows a game list narrowed to one tag. The tag is this fragment's mCategory. Each refresh wraps
 * that value in a single library tag filter and asks the presenter for library games. Item views
 * and the rest of the list behaviour come from FigGameListFragment.
 */
package com.dallevex.fig.home.tag

import com.duowan.HUYA.CloudGameClassifiedGameLibTagFilter
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.component.LineItem
import com.dallevex.fig.home.R
import com.dallevex.fig.home.game.FigGameListFragment
import com.dallevex.fig.home.game.IFigGameListFragment
import com.dallevex.fig.home.game.presenter.FigGameListPresenter
import com.dallevex.fig.home.subject.FigTopGameItemDecoration
import com.draviria.krouter.annotation.RouterPath

/**
 * actually category is gametype if type is tagId,category a list of tagIds
 */
@RouterPath(value = "fig/tag_game", type = 1)
class FigTagGameFragment : FigGameListFragment(), IFigGameListFragment {

    override fun onFirstViewTopChange(top: Int) {
        //ignore
    }

    /**
     * The top decoration is added before the base setup runs. Nothing is set up while mListView is
     * null.
     */
    override fun initRecycleView() {
        mListView?.run {
            addItemDecoration(
                FigTopGameItemDecoration(true,
                    BaseApp.gContext.resources.getDimension(R.dimen.dp0_half), 0,
                    BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp94))
            )
            super.initRecycleView()
        }
    }

    override fun onDataArrived(data: MutableList<LineItem<*, *>>?, refresh: Boolean, hasMore: Boolean) {
        super.onDataArrived(data, refresh, hasMore)
    }

    /**
     * The filter list always holds exactly one filter, built with 1 as its first argument and a
     * one-element list holding mCategory. The last fetch argument is false only for REPLACE_ALL,
     * so ADD_TO_TAIL passes true. The cast expects the presenter to be a FigGameListPresenter.
     */
    override fun refresh(refreshMode: RefreshListener.RefreshMode) {
        KLog.info("FigTagGameFragment", "refresh=%s", refreshMode)

        //we need send gameType and tagIds
        val tagIelect = ArrayList<CloudGameClassifiedGameLibTagFilter>()
        tagIelect.add(CloudGameClassifiedGameLibTagFilter(1, ArrayList<Int>().apply {
            add(mCategory)
        }))

        (mPresenter as FigGameListPresenter<*>).fetchLibraryGameList(0, tagIelect, 0, refreshMode != RefreshListener.RefreshMode.REPLACE_ALL)
    }
}
