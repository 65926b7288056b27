/*
 * Fills the game-info block of a detail page from a CloudGameBaseInfo: name, icon, score,
 * evaluation, up to three label chips and an expandable summary. The constructor finds every view
 * first and then wires the click listeners, so handlers exist before any data is bound.
 * bindViewHolder sets the content and, once the summary has been laid out, decides whether it
 * needs a "more" control. mContentViewStatus is the state shared by bindViewHolder,
 * showMoreContent, collapseMoreContent and the click handlers, which check it before expanding or
 * collapsing. Label taps navigate to a tag game list and send a report event.
 */
package com.dallevex.fig.gamedetail.component

import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.duowan.HUYA.CloudGameBaseInfo
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.fig.gamedetail.impl.R
import com.dallevex.fig.gamedetail.presenter.FigGameDetailPresenter
import com.dallevex.fig.report.FigReportConst
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.report.FigReportManager
import com.dallevex.fig.report.ReportGameDetailEventEnum
import com.draviria.krouter.KRouter
import java.text.DecimalFormat

/**
 * Every view field is nullable, and each view access is a safe call except the lineCount read in
 * showMoreContent.
 */
class FigGameDetailInfoComponent(view: RelativeLayout?) {


    @JvmField
    var mGameIcon: SimpleDraweeView? = null
    @JvmField
    var mGameName: TextView? = null
    @JvmField
    var mGameScore: TextView? = null
    @JvmField
    var mGameEvaluation: TextView? = null
    @JvmField
    var mGameTag1: TextView? = null
    @JvmField
    var mGameTag2: TextView? = null
    @JvmField
    var mGameTag3: TextView? = null
    @JvmField
    var mGameContent: TextView? = null
    @JvmField
    var mGameContentMorePre: ImageView? = null
    @JvmField
    var mGameContentMore: TextView? = null
    @JvmField
    var mGameContentCollapse: TextView? = null
    /**
     * Holds one of the three companion constants. It starts as UNDER_MAX_LINE and is set again
     * after each bind's layout pass.
     */
    @JvmField
    var mContentViewStatus: Int = 0

    init {
        findViewHolderInner(view)
        setViewOnClick()
    }

    /**
     * UNDER_MAX_LINE means the summary fits in three lines. The other two values mean it is longer
     * and is currently collapsed or expanded.
     */
    companion object {
        val UNDER_MAX_LINE = 0
        val OVER_MAX_LINE_CLOSE = 1
        val OVER_MAX_LINE_OPEN = 2
    }

    private fun findViewHolderInner(view: RelativeLayout?) {
        mGameIcon = view?.findViewById(R.id.game_icon)
        mGameName = view?.findViewById(R.id.game_name)
        mGameScore = view?.findViewById(R.id.game_score)
        mGameEvaluation = view?.findViewById(R.id.game_evaluation)
        mGameTag1 = view?.findViewById(R.id.game_tag_1)
        mGameTag2 = view?.findViewById(R.id.game_tag_2)
        mGameTag3 = view?.findViewById(R.id.game_tag_3)
        mGameContent = view?.findViewById(R.id.game_content)
        mGameContentMorePre = view?.findViewById(R.id.game_content_more_pre)
        mGameContentMore = view?.findViewById(R.id.game_content_more)
        mGameContentCollapse = view?.findViewById(R.id.game_content_collapse)
    }

    /**
     * Scores of 10 or more are rounded to a whole number, so 10.6 gives "11". Lower scores are
     * truncated to one decimal place before formatting, so 9.87 becomes 98, then 9.8, then "9.8".
     */
    private fun getFinalScore(score: Double): String {
        KLog.debug("FigGameDetailPresenter", "FigGameDetailPresenter getFinalScore %s", score)
        return if (score >= 10.0) {
            var formatter = DecimalFormat("0")
            formatter.format(score)
        } else {
            var formatter = DecimalFormat("0.0")
            formatter.format((score * 10).toInt().toDouble() / 10);
        };
    }

    /**
     * Opens the common game list for the tapped label, passing its id and name, then reports the
     * click with the label name as the game category.
     */
    private fun startLabelGame(moduleId: Int, title: String) {
        val builder = KRouter.build("figgamelist/commongamelist")
        builder.putHeader("module_fragment", "fig/tag_game")
        builder.putInt("module_id", moduleId)
        builder.putString("module_title", title)
        builder.navigate(BaseApp.gContext, 1001)
        FigReportManager.reportEvent(FigReportEvent.newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_CLICK_LABEL.figReportEntity)
                .addProperty(FigReportManager.GAME_CATEGORY, title))
    }

    fun bindViewHolder(baseInfo: CloudGameBaseInfo) {
        mGameName?.text = baseInfo.sGameName

        // Type 2 shows the mobile picture at a 1.0 aspect ratio. Every other type shows the web
        // picture at 0.75.
        if (baseInfo.iGameType == 2) {
            ImageLoader.getInstance().displayImage(baseInfo.sMobilePic, mGameIcon, FigGameDetailPresenter.RECTANGLE_IMAGE_NO_PLACE_CONFIG);
            mGameIcon?.setAspectRatio(1.0f)
        } else {
            ImageLoader.getInstance().displayImage(baseInfo.sWebPic, mGameIcon, FigGameDetailPresenter.IMAGE_NO_PLACE_CONFIG);
            mGameIcon?.setAspectRatio(0.75f)
        }

        mGameScore?.text = getFinalScore(baseInfo.dIGNScore)
        mGameEvaluation?.text = baseInfo.sEvaluation

        var labels = baseInfo.vLabel

        // At most the first three labels are shown, and any beyond that are ignored. Each chip
        // shown keeps its label id as its view tag for the click handler, and unused chips are set
        // to GONE.
        if (labels != null && labels.isNotEmpty()) {
            mGameTag1?.visibility = View.VISIBLE
            mGameTag1?.text = labels[0].sLabelName
            mGameTag1?.setTag(labels[0].iLabelId)
            mGameTag1?.setClickable(true)


            if (labels.size > 1) {
                mGameTag2?.visibility = View.VISIBLE
                mGameTag2?.text = labels[1].sLabelName
                mGameTag2?.tag = labels[1].iLabelId
                mGameTag2?.isClickable = true

                if (labels.size > 2) {
                    mGameTag3?.visibility = View.VISIBLE
                    mGameTag3?.text = labels[2].sLabelName
                    mGameTag3?.tag = labels[2].iLabelId
                    mGameTag3?.isClickable = true
                }else{
                    mGameTag3?.visibility = View.GONE
                }
            }else{
                mGameTag2?.visibility = View.GONE
                mGameTag3?.visibility = View.GONE
            }

        } else {
            mGameTag1?.visibility = View.GONE
            mGameTag2?.visibility = View.GONE
            mGameTag3?.visibility = View.GONE
        }

        var rect = Rect()
        var paint = Paint()
        paint.textSize = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp14).toFloat()
        paint.getTextBounds(baseInfo.sSummary, 0, baseInfo.sSummary.length, rect)

        // Resets the summary to plain text with every toggle hidden before the layout pass, so a
        // rebind does not keep the previous game's expanded state.
        mGameContentMorePre?.isClickable = true
        mGameContentMore?.isClickable = true
        mGameContentCollapse?.isClickable = true
        mGameContentCollapse?.visibility = View.GONE
        mGameContent?.text = baseInfo.sSummary
        mGameContentMorePre?.visibility = View.GONE
        mGameContentMore?.visibility = View.GONE

        // The line count is only known after layout
        mGameContent?.post {
            // For example, a 5-line summary is capped at 3 lines, shows the "more" controls and
            // becomes OVER_MAX_LINE_CLOSE. A 2-line summary gets maxLines 2 and becomes
            // UNDER_MAX_LINE. A null view skips this block.
            var lines = mGameContent?.lineCount
            lines?.let {
                if (it > 3) {
                    mGameContent?.maxLines = 3
                    mGameContent?.isClickable = true
                    mGameContentMorePre?.visibility = View.VISIBLE
                    mGameContentMore?.visibility = View.VISIBLE
                    mContentViewStatus = FigGameDetailInfoComponent.OVER_MAX_LINE_CLOSE
                } else {
                    mGameContent?.maxLines = it
                    mGameContentMorePre?.visibility = View.GONE
                    mGameContentMore?.visibility = View.GONE
                    mContentViewStatus = FigGameDetailInfoComponent.UNDER_MAX_LINE
                }
            }
        }
    }

    /**
     * Returns the summary to its three-line state with the "more" controls showing and "collapse"
     * hidden, then reports the hide action.
     */
    fun collapseMoreContent() {
        mGameContent?.maxLines = 3
        mGameContentMorePre?.visibility = View.VISIBLE
        mGameContentMore?.visibility = View.VISIBLE
        mGameContentCollapse?.visibility = View.GONE
        mContentViewStatus = FigGameDetailInfoComponent.OVER_MAX_LINE_CLOSE
        FigReportConst.reportHitShowDetailHide()
    }

    fun setViewOnClick() {
        // Collapse takes effect only while expanded, and its report event is sent only in that
        // case.
        mGameContentCollapse?.setOnClickListener {
            if (mContentViewStatus == FigGameDetailInfoComponent.OVER_MAX_LINE_OPEN) {
                collapseMoreContent()
                FigReportManager.reportEvent(FigReportEvent.newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_CLICK_RETRACT.figReportEntity))
            }
        }

        // Unlike the collapse control, "more" expands without checking mContentViewStatus.
        mGameContentMore?.setOnClickListener {
            showMoreContent()
            FigReportManager.reportEventWithBasic(FigReportEvent.newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_CLICK_MORE.figReportEntity))
        }

        // Tapping the summary itself expands it only while it is collapsed. Short or
        // already-expanded text ignores the tap.
        mGameContent?.setOnClickListener {
            if (mContentViewStatus == FigGameDetailInfoComponent.OVER_MAX_LINE_CLOSE) {
                showMoreContent()
            }
        }

        mGameContent?.setOnClickListener {
            if (mContentViewStatus == FigGameDetailInfoComponent.OVER_MAX_LINE_CLOSE) {
                showMoreContent()
            }
        }

        // A chip navigates only when its tag is an Int, which bindViewHolder sets from the label
        // id. Its displayed text becomes the list title.
        mGameTag1?.setOnClickListener {
            when (it.tag) {
                is Int -> {
                    startLabelGame(it.tag as Int, "${mGameTag1?.text}")
                }
            }
        }

        mGameTag2?.setOnClickListener {
            when (it.tag) {
                is Int -> {
                    startLabelGame(it.tag as Int, "${mGameTag2?.text}")
                }
            }
        }

        mGameTag3?.setOnClickListener {
            when (it.tag) {
                is Int -> {
                    startLabelGame(it.tag as Int, "${mGameTag3?.text}")
                }
            }
        }

    }

    /**
     * Lifts the line cap to the view's current lineCount and shows "collapse" instead of "more".
     * The non-null assertion throws if the summary view was never found.
     */
    fun showMoreContent() {
        mGameContent?.maxLines = mGameContent!!.lineCount
        mGameContentMorePre?.visibility = View.GONE
        mGameContentMore?.visibility = View.GONE
        mGameContentCollapse?.visibility = View.VISIBLE
        mContentViewStatus = FigGameDetailInfoComponent.OVER_MAX_LINE_OPEN
        FigReportConst.reportHitShowDetail()
    }

}
