/*
 * Shows a purchase or download prompt on the game detail page. The constructor looks up the child
 * views once. Each call to bindViewHolder then sets visibility from loginType and buyUrl, reports
 * a show event, and picks texts by isMobile. It also installs a click handler that opens buyUrl
 * through KRouter in a web page with the share and refresh buttons hidden, and reports a click
 * event that differs for mobile and non-mobile games.
 */
package com.dallevex.fig.gamedetail.component

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.duowan.ark.app.BaseApp
import com.dallevex.fig.gamedetail.impl.R
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.report.FigReportManager
import com.dallevex.fig.report.ReportGameDetailEventEnum
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.dallevex.mtp.utils.FP
import com.draviria.krouter.KRouter

internal class FigGameDetailStreamPromptComponent(view: RelativeLayout?) {

    private var mFigGameStreamPromptTv: TextView? = null
    private var mFigGameStreamPromptTrialTv: TextView? = null
    private var mFigGameStreamPromptTrialLayout: LinearLayout? = null
    private var mRootView: View? = null


    /**
     * Any view may be missing or the root may be null, so each field can stay null and every later
     * use goes through a safe call.
     */
    private fun findViewHolderInner(view: RelativeLayout?) {
        mFigGameStreamPromptTv = view?.findViewById(R.id.tv_fig_game_detail_stream_prompt)
        mFigGameStreamPromptTrialTv = view?.findViewById(R.id.tv_game_detail_stream_prompt_trial)
        mFigGameStreamPromptTrialLayout = view?.findViewById(R.id.layout_game_detail_stream_prompt_trial)
        mRootView = view?.findViewById(R.id.layout_fig_game_detail_stream_prompt)
    }

    init {
        findViewHolderInner(view)
    }

    /**
     * bind data
     */
    fun bindViewHolder(gameId: String, isMobile: Boolean, buyUrl: String?, loginType: Int) {
        // The prompt text is shown only for loginType 1 at first. The mobile branch further down
        // runs after this line and can make it visible again with download text.
        mFigGameStreamPromptTv?.visibility = if (loginType == 1) View.VISIBLE else View.GONE
        // A null or empty buyUrl hides the whole prompt block, so nothing inside it can be seen or
        // clicked.
        mRootView?.visibility =
            if (buyUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        mFigGameStreamPromptTrialLayout?.apply {
            val noFreeGame = buyUrl.isNullOrEmpty()
            if (noFreeGame) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                // The show event is sent on every bind that has a non-empty buyUrl, so binding the
                // same data twice reports it twice.
                FigReportManager.reportEvent(
                    FigReportEvent.newEvent(
                        ReportGameDetailEventEnum.PAGE_DOWNLOAD_SHOW.figReportEntity
                    )
                )
                // For example, isMobile true picks the download prompt string, and false picks the
                // buy-and-stream prompt string.
                mFigGameStreamPromptTrialTv?.text = BaseApp.gContext.getString(
                    if (isMobile) {
                        R.string.fig_game_detail_download_game_prompt
                    } else{
                        R.string.fig_game_detail_buy_stream_prompt
                    }
                )
                // Each bind replaces the previous listener, and the lambda keeps this call's
                // buyUrl and isMobile.
                mFigGameStreamPromptTrialLayout?.setOnClickListener {
                    if (!FP.empty(buyUrl)) {
                        KRouter.build(buyUrl)
                            .addExtras(
                                HYWebRouterParamBuilder()
                                    .showShareButton(false)
                                    .showRefreshButton(false)
                                    .build()
                            )
                            .navigate(BaseApp.gContext)
                        // Mobile games report a download click. Other games report the buy-game
                        // click event.
                        if(isMobile){
                            FigReportManager.reportEvent(
                                FigReportEvent.newEvent(
                                    ReportGameDetailEventEnum.PAGE_DOWNLOAD_CLICK.figReportEntity
                                )
                            )
                        }else{
                            FigReportManager.reportEvent(
                                FigReportEvent.newEvent(
                                    ReportGameDetailEventEnum.PAGE_GAME_DETAIL_CLICK_BUG_GAME.figReportEntity
                                )
                            )
                        }
                    }
                }
                // For mobile games with a URL, the plain prompt shows the download text whatever
                // loginType was. This works only because this step runs after the loginType check
                // above.
                if (isMobile) {
                    mFigGameStreamPromptTv?.apply {
                        text = BaseApp.gContext.getString(R.string.fig_game_detail_download_prompt)
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
