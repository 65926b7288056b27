/*
 * Binds an optional marquee tip bar from a CloudGameMarqueeItem. Three separate checks run in
 * order. The scrolling text decides whether the whole bar shows, the jump text decides whether the
 * jump button shows, and the jump URL decides whether that button has a click handler. A shown
 * marquee and a clicked jump each send a report event.
 */
package com.dallevex.fig.gamedetail.component

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.duowan.HUYA.CloudGameMarqueeItem
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.gamedetail.impl.R
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.report.FigReportManager
import com.dallevex.fig.report.ReportGameDetailEventEnum
import com.draviria.krouter.KRouter

internal class FigGameDetailTipsComponent(view: ConstraintLayout?) {

    private var tipsJumpLayout: LinearLayout? = null
    private var tvGameMarqueeDesc: TextView? = null
    private var tvJumpContent: TextView? = null
    private var parentLayout: ConstraintLayout? = null

    init {
        findViewHolderInner(view)
    }

    private fun findViewHolderInner(view: ConstraintLayout?) {
        // The root itself is kept so the whole bar can be hidden when there is no marquee text.
        parentLayout = view
        tvGameMarqueeDesc = view?.findViewById(R.id.tvGameMarqueeDesc)
        tvJumpContent = view?.findViewById(R.id.tvJumpContent)
        tipsJumpLayout = view?.findViewById(R.id.tipsJumpLayout)
    }

    /**
     * bind data
     */
    fun bindViewHolder(marqueeItem: CloudGameMarqueeItem?) {
        // 滚动文本框
        if(marqueeItem?.sContent.isNullOrEmpty()){
            // A null item or empty sContent hides the bar. The jump views below are still updated
            // inside the hidden parent.
            parentLayout?.visibility = View.GONE
        }else{
            parentLayout?.visibility = View.VISIBLE
            tvGameMarqueeDesc?.text = marqueeItem?.sContent
            tvGameMarqueeDesc?.invalidate() // 重新开启跑马灯
            // The marquee show event is sent on each bind that has text.
            FigReportManager.reportEvent(
                FigReportEvent.newEvent(
                    ReportGameDetailEventEnum.PAGE_GAME_DETAIL_MARQUEE_SHOW.figReportEntity
                )
            )
        }

        // 文案
        if(marqueeItem?.sJumpContent.isNullOrEmpty()){
            tipsJumpLayout?.visibility = View.GONE
        }else{
            tipsJumpLayout?.visibility = View.VISIBLE
            tvJumpContent?.text = marqueeItem?.sJumpContent
        }

        // 点击跳转
        if(!marqueeItem?.sJumpUrl.isNullOrEmpty()){
            // The handler reads from the item held by this closure. It reports sJumpContent as
            // button_name, which may be null when only a URL is set.
            tipsJumpLayout?.setOnClickListener {
                KRouter.build(marqueeItem?.sJumpUrl).navigate(BaseApp.gContext)
                FigReportManager.reportEvent(
                    FigReportEvent.newEvent(
                        ReportGameDetailEventEnum.PAGE_GAME_DETAIL_MARQUEE_CLICK.figReportEntity
                    ).addProperty("button_name", marqueeItem?.sJumpContent)
                )
            }
        }else{
            // Clearing the listener stops a URL from an earlier bind being opened after rebinding
            // with an item that has no URL.
            tipsJumpLayout?.setOnClickListener(null)
        }
    }


}
