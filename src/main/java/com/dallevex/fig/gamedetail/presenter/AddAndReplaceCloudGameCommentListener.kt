/*
 * Handles a tap on a person named in a comment reply by opening that user's info pop-up through
 * the user-info service, tagged with the comment-detail pop source, and then reporting a
 * person-page-show event that carries the tapped uid as a string.
 */
package com.dallevex.fig.gamedetail.presenter

import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.report.FigReportManager
import com.dallevex.fig.report.ReportCommentDetailEventEnum
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.oak.componentkit.service.ServiceCenter

class AddAndReplaceCloudGameCommentListener : FigGameDetailCommentPresenter.OnReplyPersonClickListener {

    override fun onPersonClick(lReplyUid: Long, sReplyNickName: String?, sReplyAvatar: String?) {
        ServiceCenter.getService(IFigUserInfoComponent::class.java).getUI().showUserInfoPopUp(lReplyUid, sReplyNickName, sReplyAvatar, FigGameDetailCommentPresenter.FIG_GAME_COMMENT_DETAIL_POP)
        val europeEvent = FigReportEvent.newEvent(ReportCommentDetailEventEnum.PERSON_INFO_SHOW_PERSON_PAGE.figReportEntity)
            .addProperty("poster_uid", lReplyUid.toString())
        FigReportManager.reportEvent(europeEvent)
    }
}
