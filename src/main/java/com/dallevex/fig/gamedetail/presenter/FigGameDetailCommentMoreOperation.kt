/*
 * Listener for the outcome of the more-options menu on a moment. Each callback reports
 * PAGE_DETAIL_CLICK_MORE_OPTION with the moment's comment_id and an option label naming the
 * choice; delete also closes the screen.
 */
package com.dallevex.fig.gamedetail.presenter

import android.app.Activity

import com.duowan.HUYA.CloudGameMomentDetail
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.gamedetail.comment.FigCommentOperationManager
import com.dallevex.fig.report.FigReportEvent.Companion.newEvent
import com.dallevex.fig.report.FigReportManager
import com.dallevex.fig.report.ReportCommentDetailEventEnum

@Suppress("unused")
class FigGameDetailCommentMoreOperation(private val comment: CloudGameMomentDetail,
                                        private val activity: Activity?) : FigCommentOperationManager.FigGameCommentOperationListener {

    /**
     * Type 3 is reported as "top"; every other type, including unknown ones, is reported as
     * "cancel_top".
     */
    override fun onRecommend(type: Int) {
        FigReportManager.reportEvent(newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_MORE_OPTION.figReportEntity)
                .addProperty("comment_id", comment.sMomentId)
                .addProperty("option", if (type == 3) "top" else "cancel_top"))
    }

    override fun onDelete(parentId: String, id: String) {
        // Finishing is posted to the main thread, so the report below is sent right after posting
        // and may run before the activity closes. A null activity means only the report happens.
        BaseApp.runOnMainThread { activity?.finish() }

        FigReportManager.reportEvent(newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_MORE_OPTION.figReportEntity)
                .addProperty("comment_id", comment.sMomentId)
                .addProperty("option", "delete"))
    }

    /**
     * Type 1 is reported as "gag"; any other value is reported as "cancel_gag".
     */
    override fun onMute(type: Int) {
        FigReportManager.reportEvent(newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_MORE_OPTION.figReportEntity)
                .addProperty("comment_id", comment.sMomentId)
                .addProperty("option", if (type == 1) "gag" else "cancel_gag"))
    }

    override fun onReport() {
        FigReportManager.reportEvent(newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_MORE_OPTION.figReportEntity)
                .addProperty("comment_id", comment.sMomentId)
                .addProperty("option", "report"))
    }

    /**
     * Dismissing the menu is still reported, with option "cancel".
     */
    override fun onCancel() {
        FigReportManager.reportEvent(newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_MORE_OPTION.figReportEntity)
                .addProperty("comment_id", comment.sMomentId)
                .addProperty("option", "cancel"))
    }

}
