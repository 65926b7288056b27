/*
 * Shows one ranking list inside the top-game tabs. It sets a linear layout with a rank decoration
 * and reports a page show on creation. Each refresh fetches the top game list for mCategory, and
 * click callbacks report with mTitle. When data arrives, the first row's top-3 view object
 * supplies a header image URL, which is passed to the enclosing FigTopGameFragment.
 */
package com.dallevex.fig.home.topgame

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.component.LineItem
import com.dallevex.fig.home.R
import com.dallevex.fig.home.component.FigPreReleaseTop3Component
import com.dallevex.fig.home.component.FigTop3GameComponent
import com.dallevex.fig.home.game.FigGameListFragment
import com.dallevex.fig.home.game.IFigGameListFragment
import com.dallevex.fig.home.game.presenter.FigGameListPresenter
import com.dallevex.fig.home.game.presenter.IFigGameListPresenter
import com.dallevex.fig.home.report.FigReportConst
import com.dallevex.fig.home.subject.FigTopGameItemDecoration

/**
 * 百图列表页
 */
open class FigTopGameListFragment : FigGameListFragment(), IFigGameListFragment {
    /**
     * The layout manager and decoration are set before the base setup runs. Nothing happens while
     * mListView is null.
     */
    override fun initRecycleView() {
        mListView?.run {
            val layoutManager = LinearLayoutManager(activity)
            setLayoutManager(layoutManager)
            addItemDecoration(
                FigTopGameItemDecoration(
                    false,
                    BaseApp.gContext.resources.getDimension(R.dimen.dp0_half),
                    BaseApp.gContext.resources.getDimension(R.dimen.dp20).toInt(),
                    BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp113)
                )
            )
            super.initRecycleView()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The report fires once per fragment creation, not on each refresh.
        FigReportConst.reportRankFragmentShow(mTitle)
    }

    override fun onFirstViewTopChange(top: Int) {
        //ignore
    }

    /**
     * Only the first row is inspected. If it is a top-3 view object of either kind, its
     * extraBundle is parsed for the image URL. Any other row type yields null, and that null is
     * still passed on, so the parent caches and may show an empty image.
     */
    override fun onDataArrived(data: MutableList<LineItem<*, *>>?, refresh: Boolean, hasMore: Boolean) {
        super.onDataArrived(data, refresh, hasMore)
        data?.run {
            getOrNull(0)?.run {
                viewObjectValue?.run {
                    val imgUrl = when (this) {
                        is FigTop3GameComponent.ViewObject -> {
                            ((mPresenter) as FigGameListPresenter<IFigGameListFragment>).parseGamePicBundle(this.extraBundle)
                        }
                        is FigPreReleaseTop3Component.ViewObject -> {
                            ((mPresenter) as FigGameListPresenter<IFigGameListFragment>).parseGamePicBundle(this.extraBundle)
                        }
                        else -> {
                            null
                        }
                    }
                    (parentFragment as? FigTopGameFragment)?.run {
                        loadGameImage(mCategory, imgUrl)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent header lets the parent's image show through behind the list.
        mHeader?.setBackgroundResource(R.color.transparent)
    }

    /**
     * Apart from logging, refreshMode is not used, so every mode reloads the whole list.
     */
    override fun refresh(refreshMode: RefreshListener.RefreshMode) {
        KLog.info("FigTopGameFragment", "refresh=%s", refreshMode)
        mPresenter.fetchTopGameNewList(mCategory, object : IFigGameListPresenter.OnListItemAction {
            override fun reportGotoDetail(gameId: String, gameName: String, isM: Boolean) {
                FigReportConst.reportRankItemGotoDetail(mTitle, gameId, gameName, isM)
            }

            override fun reportStartGame(gameId: String, gameName: String, isM: Boolean) {
                FigReportConst.reportRankItemGamingRoom(mTitle, gameId, gameName, isM)
            }

        })
    }
}
