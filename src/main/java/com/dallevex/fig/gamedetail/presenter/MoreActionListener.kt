/*
 * Reports which option the user picked from a moment's more-actions menu, tagging each event with
 * the moment's sMomentId and an option name. Delete also closes the given activity. Reply handling
 * is left to the interface's default bodies.
 */
package com.dallevex.fig.gamedetail.presenter

import android.app.Activity
import com.duowan.HUYA.CloudGameMomentDetail
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.gamedetail.comment.FigCommentOperationManager
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.report.FigReportManager
import com.dallevex.fig.report.ReportCommentDetailEventEnum

/**
 * 更多操作监听
 */
class MoreActionListener(private val comment: CloudGameMomentDetail,
                         private val activity: Activity?) : FigCommentOperationManager.FigGameCommentOperationListener {

    /**
     * Both reply hooks defer to the interface defaults and send no report.
     */
    override fun onReply() {
        super.onReply()
    }

    override fun interceptReply(): Boolean {
        return super.interceptReply()
    }

    /**
     * Type 1 is reported as gag; any other value is reported as cancel_gag.
     */
    override fun onMute(type: Int) {
        FigReportManager.reportEvent(FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_MORE_OPTION.figReportEntity)
                .addProperty("comment_id", comment.sMomentId)
                .addProperty("option", if (type == 1) "gag" else "cancel_gag"))
    }

    /**
     * Closing the menu without a choice is also reported, with option cancel.
     */
    override fun onCancel() {
        FigReportManager.reportEvent(FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_MORE_OPTION.figReportEntity)
                .addProperty("comment_id", comment.sMomentId)
                .addProperty("option", "cancel"))
    }

    override fun onDelete(parentId: String, id: String) {
        // Finishing goes through the main-thread helper and is skipped when activity is null; the
        // delete report after it is sent whether or not an activity exists.
        BaseApp.runOnMainThread {
            activity?.finish()
        }

        FigReportManager.reportEvent(FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_MORE_OPTION.figReportEntity)
                .addProperty("comment_id", comment.sMomentId)
                .addProperty("option", "delete"))
    }

    /**
     * Only the choice is reported here; nothing else happens in this class when the report option
     * is picked.
     */
    override fun onReport() {
        FigReportManager.reportEvent(FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_MORE_OPTION.figReportEntity)
                .addProperty("comment_id", comment.sMomentId)
                .addProperty("option", "report"))
    }

    /**
     * Type 3 is reported as top; any other value is reported as cancel_top.
     */
    override fun onRecommend(type: Int) {
        FigReportManager.reportEvent(FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_MORE_OPTION.figReportEntity)
                .addProperty("comment_id", comment.sMomentId)
                .addProperty("option", if (type == 3) "top" else "cancel_top"))
    }

}
