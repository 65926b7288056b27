/*
 * Specializes the game list fragment for a special-subject page. It gives a vertical spaced list,
 * a title bar that fades in while scrolling, a page-show report on creation, and refreshes that
 * fetch the subject's games through the inherited presenter. The inherited list reports the first
 * view's top to onFirstViewTopChange, which sets the toolbar's visibility, opacity and slide.
 * refresh hands the presenter callbacks that report detail and start-game taps tagged with mTitle.
 */
package com.dallevex.fig.home.subject

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.system.SystemUiUtils
import com.dallevex.fig.home.R
import com.dallevex.fig.home.game.FigGameListFragment
import com.dallevex.fig.home.game.FigGameListItemDecoration
import com.dallevex.fig.home.game.presenter.IFigGameListPresenter
import com.dallevex.fig.home.report.FigReportConst

class FigSpecialSubjectFragment : FigGameListFragment() {

    companion object {
        /**
         * The activity writes the title under this key when it builds the arguments.
         */
        val TOOLBAR_TITLE = "toolbar_title"
    }

    // 动画渐变的最小y轴
    var MIN_SCROLL_TOOLBAR_SHOW = -BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp300)

    // 动画渐变的最大y轴
    var MAX_SCROLL_TOOLBAR_SHOW = -BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp360)

    private var mToolbar: TextView? = null

    override fun initRecycleView() {
        // If mListView is null, nothing here runs, not even the base setup. Otherwise the layout
        // manager and decoration are set before the base initialization runs.
        mListView?.run {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(FigGameListItemDecoration(BaseApp.gContext.resources.getDimension(R.dimen.dp32), BaseApp.gContext.resources.getDimension(R.dimen.dp8).toInt()))
            super.initRecycleView()
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        mToolbar = view.findViewById<TextView>(R.id.fig_shadow_toolbar)
        mToolbar?.run {
            // The fallback applies only when the key is absent. With no arguments at all, the text
            // becomes null.
            text = arguments?.getString(TOOLBAR_TITLE, "未知")
        }
        val params: ViewGroup.LayoutParams? = mToolbar?.layoutParams
        // The bar is 44dp tall plus the status bar height, and the top padding of the same height
        // keeps its text below the status bar.
        params?.height = SystemUiUtils.getStatusBarHeight() + BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp44)
        mToolbar?.layoutParams = params
        mToolbar?.run {
            setPadding(0, SystemUiUtils.getStatusBarHeight(), 0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 专题页面曝光上报
        FigReportConst.reportSpecialFragmentShow(mTitle)
    }

    override fun onFirstViewTopChange(top: Int) {
        // A worked case: with top at -330dp, alpha = (-300 - -330) / (-300 - -360) = 0.5. The bar
        // is then half transparent and shifted up by half its height. Any top above -300dp hides
        // it.
        if (top > MIN_SCROLL_TOOLBAR_SHOW) {
            mToolbar?.visibility = View.GONE
        } else {
            mToolbar?.run {
                visibility = View.VISIBLE
                // The subtraction is integer and is converted to float only for the division, so
                // the result is fractional.
                var alpha = (MIN_SCROLL_TOOLBAR_SHOW - top) / (MIN_SCROLL_TOOLBAR_SHOW - MAX_SCROLL_TOOLBAR_SHOW).toFloat()
                if (alpha > 1.0f) {
                    alpha = 1.0f
                } else if (alpha < 0.0f) {
                    alpha = 0.0f
                }
                this.alpha = alpha
                // At alpha 0 the bar sits fully above its place, and at 1 it rests in position.
                translationY = -height * (1 - alpha)
            }
        }
    }

    override fun onDataArrived(data: MutableList<LineItem<*, *>>?, isResetPage: Boolean, hasNextPage: Boolean) {
        super.onDataArrived(data, isResetPage, hasNextPage)
    }

    override fun refresh(refreshMode: RefreshListener.RefreshMode) {

        KLog.info("FigSpecialSubjectFragment", "refresh=%s", refreshMode)
        // Every mode except REPLACE_ALL is passed as true.
        mPresenter.fetchSpecialSubjectGameList(mCategory, refreshMode != RefreshListener.RefreshMode.REPLACE_ALL, object : IFigGameListPresenter.OnListItemAction {

            override fun reportGotoDetail(gameId: String, gameName: String, isMobile: Boolean) {
                FigReportConst.reportSpecialItemGotoDetail(mTitle, gameId, gameName, isMobile)
            }

            override fun reportStartGame(gameId: String, gameName: String, isMobile: Boolean) {
                FigReportConst.reportSpecialItemGamingRoom(mTitle, gameId, gameName, isMobile)
            }
        })
    }
}
