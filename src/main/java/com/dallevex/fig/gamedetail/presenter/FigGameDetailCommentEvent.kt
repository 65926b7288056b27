/*
 * Handles taps on one reply row of a game comment detail list. Each view key is sent to the
 * presenter, the comment operation manager, the user info popup or the image preview, and most
 * branches also send report events. The reply item, its view object and the game and moment ids
 * are fixed when the event is built. Expand and collapse change the view object's text and
 * visibility params and then ask the fragment to redraw that row. Every path returns true, so taps
 * and long presses are always consumed.
 */
package com.dallevex.fig.gamedetail.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation

import com.duowan.HUYA.CloudGameMomentCommentItem
import com.dallevex.fig.gamedetail.FigGameDetailCommentFragment
import com.dallevex.fig.gamedetail.IFigGameDetailCommentFragment
import com.dallevex.fig.gamedetail.bindphone.FigBindPhoneManager
import com.dallevex.fig.gamedetail.comment.FigCommentOperationManager
import com.dallevex.fig.gamedetail.component.FigGameCommentDetailReplyComponent
import com.dallevex.fig.report.FigReportConst
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.report.FigReportManager
import com.dallevex.fig.report.ReportCommentDetailEventEnum
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.oak.componentkit.service.ServiceCenter

class FigGameDetailCommentEvent(
    private val viewObject: FigGameCommentDetailReplyComponent.ViewObject,
    private val presenter: FigGameDetailCommentPresenter,
    private val comment: CloudGameMomentCommentItem,
    private val admin: Boolean,
    private val gameId: String,
    private val mommentId: String,
    private val picLists: ArrayList<String>?
) : FigGameCommentDetailReplyComponent.Event() {

    /**
     * Does nothing on bind. All work happens in the tap callback.
     */
    override fun onBindViewHolder(componentPosition: Int) {
    }

    /**
     * Picks a branch from the view key string. No path returns false, so the tap never passes on
     * to other handlers.
     */
    override fun clickCallback(
        activity: Activity?,
        view: View?,
        viewKey: String?,
        objectInfo: Bundle,
        componentPosition: Int
    ): Boolean {
        // While the reply is not in status 1, only the retry-upload view reacts to clicks
        if(viewObject.bundle.getInt("status", 1) != 1 && "FigGameCommentDetailReplyComponent-TV_GAME_DETAIL_COMMENT_REPLY_UPLOAD_SUCCESS" != viewKey) {
            // A missing "status" key counts as 1, so such rows react normally. With status 0,
            // tapping the avatar ends here and does nothing.
            return true
        }
        when (viewKey) {
            "FigGameCommentDetailReplyComponent-IMAGE_BUTTON_FIG_GAME_COMMENT_REPLY_MORE" -> {
                // Copies the bundle's commentId into the shared reply item before the presenter
                // and the report use it. If the bundle has no such key, the id becomes null.
                comment.sCommentId = viewObject.bundle.getString("commentId")
                presenter.onMoreAction(activity, admin, gameId, mommentId, comment)
                FigReportManager.reportEventWithBasic(
                    FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_ITEM_CLICK_MORE.figReportEntity)
                        .addProperty("comment_id", mommentId)
                        .addProperty("reply_id", comment.sCommentId)
                )
                return true
            }

            "FigGameCommentDetailReplyComponent-DRAW_VIEW_FIG_GAME_COMMENT_REPLY_USER_AVATAR",
            "FigGameCommentDetailReplyComponent-TV_FIG_GAME_COMMENT_REPLY_USER_NAME" -> {
                // Fetches the user info service on every tap and opens its popup with the
                // replier's uid, nickname and avatar, tagged with the presenter's detail popup
                // constant.
                ServiceCenter.getService(IFigUserInfoComponent::class.java).ui.run {
                    showUserInfoPopUp(
                        comment.lUid,
                        comment.sNickName,
                        comment.sAvatar,
                        FigGameDetailCommentPresenter.FIG_GAME_COMMENT_DETAIL_POP
                    )
                }
                // Sends two reports for one avatar or name tap. The first is keyed by the reply's
                // comment id, the second by the poster uid as a string.
                FigReportManager.reportEvent(
                    FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_ITEM_CLICK_HEAD.figReportEntity)
                        .addProperty("comment_id", comment.sCommentId)
                )
                FigReportManager.reportEvent(
                    FigReportEvent.newEvent(ReportCommentDetailEventEnum.PERSON_INFO_SHOW_PERSON_PAGE.figReportEntity)
                        .addProperty("poster_uid", comment.lUid.toString())
                )
                return true
            }

            "FigGameCommentDetailReplyComponent-TV_FIG_GAME_COMMENT_REPLY_CONTENT",
            "FigGameCommentDetailReplyComponent-LAYOUT_GAME_DETAIL_COMMENT_REPLY_CONTAINER",
            "FigGameCommentDetailReplyComponent-LAYOUT_FIG_COMMENT_DETAIL_ITEM" -> {
                // Opening the reply composer needs a non-null activity. The report and the scroll
                // below still run without one.
                if (activity != null) {
                    FigCommentOperationManager.reply(
                        activity,
                        gameId, mommentId, comment.sCommentId, comment.lUid,
                        comment.sNickName
                    )
                }
                // After reporting, the presenter's list view is cast to
                // IFigGameDetailCommentFragment, so it must implement that interface for the
                // scroll to the tapped row to work.
                FigReportManager.reportEvent(
                    FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_ITEM_CLICK_REPLY.figReportEntity)
                        .addProperty("comment_id", mommentId)
                        .addProperty("reply_id", comment.sCommentId)
                )
                (presenter.mIBaseListView as IFigGameDetailCommentFragment).scrollRecycleview(
                    componentPosition
                )
                return true
            }

            "FigGameCommentDetailReplyComponent-GAME_COMMENT_CONTENT_REPLY_MORE" -> {
                // A maxLines of 4 means collapsed and -1 means expanded. Tracing 4: it becomes -1,
                // the more label and its cover are hidden, the collapse label is shown, and the
                // row is redrawn with payload 0. Any other value leaves everything unchanged.
                viewObject.contentParams.apply {
                    if (maxLines == 4) {
                        maxLines = -1
                        viewObject.moreParams.visibility = View.GONE
                        viewObject.moreCoverParams.visibility = View.GONE
                        viewObject.collapseParams.visibility = View.VISIBLE
                        (presenter.mIBaseListView as FigGameDetailCommentFragment).notifyItemChanged(
                            componentPosition,
                            0
                        )
                    }
                }
                return true
            }

            "FigGameCommentDetailReplyComponent-GAME_COMMENT_CONTENT_REPLY_COLLAPSE" -> {
                viewObject.contentParams.apply {
                    // This is the reverse of expand. -1 goes back to 4, the more label and cover
                    // are shown again, and the collapse label is hidden. Only this direction
                    // reports through FigReportConst. The list view must be a
                    // FigGameDetailCommentFragment for the cast.
                    if (maxLines == -1) {
                        maxLines = 4
                        viewObject.moreParams.visibility = View.VISIBLE
                        viewObject.moreCoverParams.visibility = View.VISIBLE
                        viewObject.collapseParams.visibility = View.GONE
                        FigReportConst.reportHitShowDetailHide()
                        (presenter.mIBaseListView as FigGameDetailCommentFragment).notifyItemChanged(
                            componentPosition,
                            0
                        )
                    }
                }
                return true
            }

            "FigGameCommentDetailReplyComponent-DRAW_VIEW_FIG_GAME_COMMENT_REPLY_CONTENT_IMAGE_ONE" -> {
                // The preview opens only when the picture list is non-null and non-empty, starting
                // at index 0. The show-photo report goes with it, but the click-photo report below
                // is sent either way.
                if (!picLists.isNullOrEmpty()) {
                    presenter.jumpImagePreview(activity, 0, picLists)
                    FigReportManager.reportEvent(
                        FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_SHOW_PHOTO.figReportEntity)
                            .addProperty("comment_id", comment.sCommentId)
                    )
                }
                FigReportManager.reportEvent(FigReportEvent.newEvent(
                    ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_PHOTO.figReportEntity)
                    .addProperty("comment_id", comment.sCommentId))
                return true
            }

            "FigGameCommentDetailReplyComponent-DRAW_VIEW_FIG_GAME_COMMENT_REPLY_CONTENT_IMAGE_TWO" -> {
                // Same as the first image, except the preview opens at fixed index 1 with the
                // whole list.
                if (!picLists.isNullOrEmpty()) {
                    presenter.jumpImagePreview(activity, 1, picLists)
                    FigReportManager.reportEvent(
                        FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_SHOW_PHOTO.figReportEntity)
                            .addProperty("comment_id", comment.sCommentId)
                    )
                }
                FigReportManager.reportEvent(FigReportEvent.newEvent(
                    ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_PHOTO.figReportEntity)
                    .addProperty("comment_id", comment.sCommentId))
                return true
            }

            "FigGameCommentDetailReplyComponent-DRAW_VIEW_FIG_GAME_COMMENT_REPLY_CONTENT_IMAGE_THIRD" -> {
                // Same as the first image, except the preview opens at fixed index 2 with the
                // whole list.
                if (!picLists.isNullOrEmpty()) {
                    presenter.jumpImagePreview(activity, 2, picLists)
                    FigReportManager.reportEvent(
                        FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_SHOW_PHOTO.figReportEntity)
                            .addProperty("comment_id", comment.sCommentId)
                    )
                }
                FigReportManager.reportEvent(FigReportEvent.newEvent(
                    ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_PHOTO.figReportEntity)
                    .addProperty("comment_id", comment.sCommentId))
                return true
            }

            "FigGameCommentDetailReplyComponent-LAYOUT_GAME_DETAIL_COMMENT_REPLY_SUPPORT_CONTAINER" -> {
                // As in the more branch, the bundle's commentId is copied into the reply item so
                // the like request and the reports use the row's current id.
                comment.sCommentId = viewObject.bundle.getString("commentId")
                // If the login check fails, nothing else happens here: no like change and no
                // report.
                if (FigBindPhoneManager.validLogin(activity)) {
                    // The like icon's selected state sets the direction. Selected means the tap
                    // removes the like, and it is reported as "unlike".
                    if (viewObject.likeIconParams.isSelected) {
                        presenter.likeOperation(view, comment, false)
                        FigReportManager.reportEvent(
                            FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_ITEM_CLICK_LIKE.figReportEntity)
                                .addProperty("comment_id", mommentId)
                                .addProperty("reply_id", comment.sCommentId)
                                .addProperty("button_name", "unlike")
                        )
                    } else {
                        // Before the like request, the icon fades in over 2500 ms and the lottie
                        // asset plays. The report below is labelled "like".
                        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
                        alphaAnimation.setDuration(2500)
                        viewObject.likeIconParams.startAnimation(alphaAnimation)
                        viewObject.likeLottieParams.setAnimation("anim/fig_game_detail_like_lottie_night.json")
                        viewObject.likeLottieParams.playAnimation()
                        presenter.likeOperation(view, comment, true)
                        FigReportManager.reportEvent(
                            FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_ITEM_CLICK_LIKE.figReportEntity)
                                .addProperty("comment_id", mommentId)
                                .addProperty("reply_id", comment.sCommentId)
                                .addProperty("button_name", "like")
                        )
                    }
                }
                return true
            }

            "FigGameCommentDetailReplyComponent-TV_GAME_DETAIL_COMMENT_REPLY_UPLOAD_SUCCESS" -> {
                // This is the only key that passes the status check at the top. Without an
                // activity, the retry is skipped.
                if (activity == null) {
                    return true
                }
                // Publishes the reply again using the reply item's own comment id. The bundle's id
                // is not copied in this branch.
                FigCommentOperationManager.retryPublish(
                    activity,
                    gameId, mommentId, comment.sCommentId
                )
                return true
            }

            else -> {
                // Unknown keys are consumed with no action.
                return true
            }
        }
    }

    /**
     * Every long press is consumed with no action.
     */
    override fun longClickCallback(viewKey: String?, objectInfo: Bundle, componentPosition: Int) = true

}
