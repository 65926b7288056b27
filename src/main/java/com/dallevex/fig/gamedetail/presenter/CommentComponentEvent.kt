/*
 * Handles clicks inside one reply row of the comment detail list, choosing a branch by the viewKey
 * string of the tapped view. Each branch calls back into the presenter or a manager to like,
 * preview, reply, open more actions or retry publishing, and then logs a report event keyed by
 * mommentId and the reply's sCommentId. The comment item is shared and changed here: its
 * sCommentId is overwritten from the row's bundle before liking or opening more actions. Expand
 * and collapse switch contentParams.maxLines between 4 and -1 and then ask the fragment to redraw
 * the row.
 */
package com.dallevex.fig.gamedetail.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import com.duowan.HUYA.CloudGameMomentCommentItem
import com.dallevex.fig.gamedetail.FigGameDetailCommentFragment
import com.dallevex.fig.gamedetail.bindphone.FigBindPhoneManager
import com.dallevex.fig.gamedetail.comment.FigCommentOperationManager
import com.dallevex.fig.gamedetail.component.FigGameCommentDetailReplyComponent
import com.dallevex.fig.report.FigReportConst
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.report.FigReportManager
import com.dallevex.fig.report.ReportCommentDetailEventEnum
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.oak.componentkit.service.ServiceCenter

/**
 * 回复 Component Event 事件
 */
internal class CommentComponentEvent(private val presenter: FigGameDetailCommentPresenter, private val viewObject: FigGameCommentDetailReplyComponent.ViewObject, private val comment: CloudGameMomentCommentItem, private val admin: Boolean, private val gameId: String, private val mommentId: String, private val picLists: ArrayList<String>?) :
    FigGameCommentDetailReplyComponent.Event() {

    /**
     * Nothing to bind; every value used here is read from viewObject and the constructor arguments
     * when a click arrives.
     */
    override fun onBindViewHolder(componentPosition: Int) {
    }

    /**
     * Always returns true, so every click, handled or not, is reported as consumed.
     */
    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        //上传失败或者重试部分，后面直接拦截
        if (viewObject.bundle.getInt("status", 1) != 1 && viewKey != "FigGameCommentDetailReplyComponent-TV_GAME_DETAIL_COMMENT_REPLY_UPLOAD_SUCCESS") {
            // A status other than 1 marks a reply whose upload failed or is pending (a missing
            // status counts as 1); such rows swallow every click except the retry key handled at
            // the end.
            return true
        }

        when (viewKey) {
            "FigGameCommentDetailReplyComponent-LAYOUT_GAME_DETAIL_COMMENT_REPLY_SUPPORT_CONTAINER" -> {
                //评论点赞
                comment.sCommentId = viewObject.bundle.getString("commentId")
                // sCommentId was just refreshed from the row bundle; if FigBindPhoneManager finds
                // no valid login, nothing is liked or reported.
                if (FigBindPhoneManager.validLogin(activity)) {
                    // A selected support icon means the reply is already liked, so this tap
                    // unlikes it and reports button_name unlike.
                    if (viewObject.supportIconParams.isSelected) {
                        presenter.likeOperation(view , comment, false)
                        val entity = ReportCommentDetailEventEnum.PAGE_DETAIL_ITEM_CLICK_LIKE.toReportEntity()
                        FigReportManager.reportEvent(FigReportEvent.newEvent(entity)
                            .addProperty("comment_id", mommentId)
                            .addProperty("reply_id", comment.sCommentId)
                            .addProperty("button_name", "unlike"))
                    } else {
                        // Fades the icon in from alpha 0 to 1 over 1000 ms while the Lottie
                        // animation plays, before the like request is sent.
                        val animat = AlphaAnimation(0.0f, 1.0f);
                        animat.setDuration(1000L);
                        viewObject.supportIconParams.setAnimation(animat);

                        viewObject.supportLottieParams.playAnimation()
                        presenter.likeOperation(view, comment, true)
                        val entity = ReportCommentDetailEventEnum.PAGE_DETAIL_ITEM_CLICK_LIKE.toReportEntity()
                        FigReportManager.reportEvent(FigReportEvent.newEvent(entity)
                            .addProperty("comment_id", mommentId)
                            .addProperty("reply_id", comment.sCommentId)
                            .addProperty("button_name", "like"))
                    }
                }

            }
            "FigGameCommentDetailReplyComponent-DRAW_VIEW_FIG_GAME_COMMENT_REPLY_USER_AVATAR",
            "FigGameCommentDetailReplyComponent-TV_FIG_GAME_COMMENT_REPLY_USER_NAME" -> {
                // Avatar and name open the same user popup with the reply author's own uid,
                // nickname and avatar.
                ServiceCenter.getService(IFigUserInfoComponent::class.java).getUI().showUserInfoPopUp(comment.lUid, comment.sNickName, comment.sAvatar)
                val entity = ReportCommentDetailEventEnum.PAGE_DETAIL_ITEM_CLICK_HEAD.toReportEntity()
                FigReportManager.reportEvent(FigReportEvent.newEvent(entity)
                    .addProperty("comment_id", comment.sCommentId))
            }
            "FigGameCommentDetailReplyComponent-DRAW_VIEW_FIG_GAME_COMMENT_REPLY_CONTENT_IMAGE_ONE" -> {
                // Preview opens at index 0 of picLists; the show-photo event is sent only when
                // there are pictures, while the click-photo event below is sent regardless.
                if (!picLists.isNullOrEmpty()) {
                    presenter.jumpImagePreview(activity, 0, picLists)
                    val showEntity = ReportCommentDetailEventEnum.PAGE_DETAIL_SHOW_PHOTO.toReportEntity()
                    FigReportManager.reportEvent(FigReportEvent.newEvent(showEntity)
                        .addProperty("comment_id", comment.sCommentId))
                }

                val entity = ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_PHOTO.toReportEntity()
                FigReportManager.reportEvent(FigReportEvent.newEvent(entity)
                    .addProperty("comment_id", comment.sCommentId))
            }
            "FigGameCommentDetailReplyComponent-DRAW_VIEW_FIG_GAME_COMMENT_REPLY_CONTENT_IMAGE_TWO" -> {
                if (!picLists.isNullOrEmpty()) {
                    // Same as the first image, but the preview starts at index 1.
                    presenter.jumpImagePreview(activity, 1, picLists)
                    val showEntity = ReportCommentDetailEventEnum.PAGE_DETAIL_SHOW_PHOTO.toReportEntity()
                    FigReportManager.reportEvent(FigReportEvent.newEvent(showEntity)
                        .addProperty("comment_id", comment.sCommentId))
                }

                val entity = ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_PHOTO.toReportEntity()
                FigReportManager.reportEvent(FigReportEvent.newEvent(entity)
                    .addProperty("comment_id", comment.sCommentId))
            }
            "FigGameCommentDetailReplyComponent-DRAW_VIEW_FIG_GAME_COMMENT_REPLY_CONTENT_IMAGE_THIRD" -> {
                if (!picLists.isNullOrEmpty()) {
                    // Index 2 is used for the third image.
                    presenter.jumpImagePreview(activity, 2, picLists)
                    val showEntity = ReportCommentDetailEventEnum.PAGE_DETAIL_SHOW_PHOTO.toReportEntity()
                    FigReportManager.reportEvent(FigReportEvent.newEvent(showEntity)
                        .addProperty("comment_id", comment.sCommentId))
                }

                val entity = ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_PHOTO.toReportEntity()
                FigReportManager.reportEvent(FigReportEvent.newEvent(entity)
                    .addProperty("comment_id", comment.sCommentId))
            }
            "FigGameCommentDetailReplyComponent-LAYOUT_FIG_COMMENT_DETAIL_ITEM",
            "FigGameCommentDetailReplyComponent-TV_FIG_GAME_COMMENT_REPLY_CONTENT",
            "FigGameCommentDetailReplyComponent-LAYOUT_GAME_DETAIL_COMMENT_REPLY_CONTAINER" ->{
                if (activity != null) {
                    // With no activity the reply input is skipped, but the reply event is still
                    // reported and the list still scrolls.
                    FigCommentOperationManager.reply(activity, gameId, mommentId, comment.sCommentId, comment.lUid, comment.sNickName)
                }
                val entity = ReportCommentDetailEventEnum.PAGE_DETAIL_ITEM_CLICK_REPLY.toReportEntity()
                FigReportManager.reportEvent(FigReportEvent.newEvent(entity)
                    .addProperty("comment_id", mommentId)
                    .addProperty("reply_id", comment.sCommentId))

                // Scrolls the list to componentPosition, the row that was tapped.
                presenter.getMIBaseListView().scrollRecycleview(componentPosition)
            }
            "FigGameCommentDetailReplyComponent-IMAGE_BUTTON_FIG_GAME_COMMENT_REPLY_MORE" -> {
                // Overwrites the shared comment's id from the row bundle, which gives null if the
                // key is absent, before handing the comment to the more-actions menu.
                comment.sCommentId = viewObject.bundle.getString("commentId")
                //更多
                presenter.onMoreAction(activity, admin, gameId, mommentId, comment)

                val entity = ReportCommentDetailEventEnum.PAGE_DETAIL_ITEM_CLICK_MORE.toReportEntity()
                FigReportManager.reportEvent(FigReportEvent.newEvent(entity)
                    .addProperty("comment_id", mommentId)
                    .addProperty("reply_id", comment.sCommentId))
            }
            "FigGameCommentDetailReplyComponent-GAME_COMMENT_CONTENT_REPLY_MORE" -> {
                // Expands only from the collapsed state of 4 lines, and -1 is the value this class
                // uses for no line limit. Both more indicators hide and collapse shows, then the
                // row is redrawn with payload 0; this needs the list view to be a
                // FigGameDetailCommentFragment for the cast.
                if (viewObject.contentParams.maxLines == 4) {
                    viewObject.contentParams.maxLines = -1
                    viewObject.contentMorePreParams.setVisibility(View.GONE)
                    viewObject.contentMoreParams.setVisibility(View.GONE)
                    viewObject.contentCollapseParams.setVisibility(View.VISIBLE)
                    (presenter.getMIBaseListView() as FigGameDetailCommentFragment).notifyItemChanged(componentPosition, 0)
                }
            }
            "FigGameCommentDetailReplyComponent-GAME_COMMENT_CONTENT_REPLY_COLLAPSE" ->{
                // Reverses the expand branch: it acts only when the text is unlimited (-1),
                // restores the 4-line limit and the more indicators, and logs the hide event
                // through FigReportConst.
                if (viewObject.contentParams.maxLines == -1) {
                    viewObject.contentParams.maxLines = 4
                    viewObject.contentMorePreParams.setVisibility(View.VISIBLE)
                    viewObject.contentMoreParams.setVisibility(View.VISIBLE)
                    viewObject.contentCollapseParams.setVisibility(View.GONE)
                    FigReportConst.reportHitShowDetailHide()
                    (presenter.getMIBaseListView() as FigGameDetailCommentFragment).notifyItemChanged(componentPosition, 0)
                }
            }
            "FigGameCommentDetailReplyComponent-TV_GAME_DETAIL_COMMENT_REPLY_UPLOAD_SUCCESS" ->{
                if (activity != null) {
                    // Reached even when status is not 1, because this key is exempt from the guard
                    // at the top; it re-publishes the reply identified by sCommentId.
                    FigCommentOperationManager.retryPublish(activity, gameId, mommentId, comment.sCommentId)
                }
            }
        }
        return true
    }

    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        // Long clicks are consumed without any action.
        return true;
    }
}
