/*
 * Routes clicks on one game-detail comment row to the presenter and FigCommentOperationManager,
 * and logs most of these actions through FigReportManager. clickCallback first drops clicks on
 * rows whose status is not 1, except the retry-upload key. It then picks a branch by the clicked
 * view key: reply, retry publish, like or unlike, photo preview, comment detail, user card or the
 * more menu. Several branches copy the "commentId" value held by viewObject into the shared
 * comment object before acting, so the later calls and reports use that id. Every path of
 * clickCallback and longClickCallback returns true.
 */
package com.dallevex.fig.gamedetail.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation

import com.duowan.HUYA.CloudGameMomentListItem
import com.dallevex.fig.gamedetail.bindphone.FigBindPhoneManager
import com.dallevex.fig.gamedetail.comment.FigCommentOperationManager
import com.dallevex.fig.gamedetail.component.FigGameCommentComponent
import com.dallevex.fig.model.util.DarkModeHelper
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.report.FigReportManager
import com.dallevex.fig.report.ReportGameDetailEventEnum
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.oak.componentkit.service.ServiceCenter

import kotlin.jvm.internal.Ref

/**
 * picLists is a Ref.ObjectRef, so the handler reads its element at click time. It sees whichever
 * list was stored there last, not the one present at construction. admin is only passed on to
 * onMoreAction.
 */
class FigGameDetailPresenterInitCommentComponentEvent1(private val viewObject: FigGameCommentComponent.ViewObject, private val comment: CloudGameMomentListItem, private val presenter: FigGameDetailPresenter, private val admin: Boolean, private val gameId: String?, private val picLists: Ref.ObjectRef<ArrayList<String>>) : FigGameCommentComponent.Event() {
    /**
     * The status check reads "status" with a default of 1, so a row with no status value is
     * treated like a status-1 row and reaches the key switch below.
     */
    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        // Comments not in status 1 only react to the retry-upload action
        if (viewObject.b.getInt("status", 1) != 1
                && viewKey != "FigGameCommentComponent-TV_GAME_DETAIL_COMMENT_UPLOAD_SUCCESS") {
            return true
        }
        // A null viewKey skips the switch and falls through to the final return.
        if (viewKey != null) {
            when (viewKey) {
                "FigGameCommentComponent-LAYOUT_GAME_DETAIL_COMMENT_CONTAINER" -> {
                    // Both id arguments to reply receive this freshly read comment id. The report
                    // below is sent even when activity is null and no reply is opened.
                    comment.sMomentId = viewObject.b.getString("commentId")
                    if (activity != null) {
                        FigCommentOperationManager.reply(activity, gameId, comment.sMomentId, comment.sMomentId)
                    }
                    FigReportManager.reportEvent(FigReportEvent
                            .newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_CLICK_REPLY.figReportEntity)
                            .addProperty("comment_id", comment.sMomentId))
                    return true
                }
                "FigGameCommentComponent-TV_GAME_DETAIL_COMMENT_UPLOAD_SUCCESS" -> if (activity != null) {
                    // Retry runs only with a non-null activity. This branch has no return and no
                    // report of its own, and it reaches the final return true. It uses
                    // comment.sMomentId as last stored, without re-reading it from viewObject.
                    FigCommentOperationManager.retryPublish(activity, gameId, gameId, comment.sMomentId)
                }
                "FigGameCommentComponent-LAYOUT_GAME_DETAIL_SUPPORT_CONTAINER" -> {
                    comment.sMomentId = viewObject.b.getString("commentId")
                    // Without a valid login, neither the request nor a report is sent, but the
                    // click still returns true.
                    if (FigBindPhoneManager.validLogin(activity)) {
                        val selected = viewObject.y.isSelected
                        // When viewObject.y.isSelected is true, the click sends an unlike (isLike
                        // false, button_name "unlike"). Otherwise the fade and lottie start first
                        // and a like is sent afterwards.
                        if (selected) {
                            presenter.likeOperation(view, comment, false)
                            FigReportManager.reportEvent(FigReportEvent
                                    .newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_CLICK_LIKE.figReportEntity)
                                    .addProperty("comment_id", comment.sMomentId)
                                    .addProperty("button_name", "unlike"))
                        } else {
                            // The fade runs from alpha 0 to 1 over 2500 ms. It and the lottie
                            // file, chosen by DarkModeHelper.isDarkMode(), start before the like request is
                            // sent.
                            val anim = AlphaAnimation(0F, 1F)
                            anim.setDuration(2500)
                            viewObject.y.a(anim)
                            if (DarkModeHelper.isDarkMode()) {
                                viewObject.z.b("anim/fig_game_detail_like_lottie_night.json")
                            } else {
                                viewObject.z.b("anim/fig_game_detail_like_lottie.json")
                            }
                            viewObject.z.a()
                            presenter.likeOperation(view, comment, true)
                            FigReportManager.reportEvent(FigReportEvent
                                    .newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_CLICK_LIKE.figReportEntity)
                                    .addProperty("comment_id", comment.sMomentId)
                                    .addProperty("button_name", "like"))
                        }
                    }
                    return true
                }
                "FigGameCommentComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_ONE" -> {
                    // Each photo key maps to a fixed preview start index: ONE to 0, TWO to 1 and
                    // THIRD to 2. SHOW_PHOTO is reported only when a non-empty list was opened,
                    // while CLICK_PHOTO is reported on every click, even when there are no
                    // pictures.
                    if (picLists.element != null && !picLists.element.isEmpty()) {
                        presenter.jumpImagePreview(activity, 0, picLists.element)
                        FigReportManager.reportEvent(FigReportEvent
                                .newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_SHOW_PHOTO.figReportEntity)
                                .addProperty("comment_id", comment.sMomentId))
                    }
                    FigReportManager.reportEvent(FigReportEvent
                            .newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_CLICK_PHOTO.figReportEntity)
                            .addProperty("comment_id", comment.sMomentId))
                    return true
                }
                "FigGameCommentComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_TWO" -> {
                    if (picLists.element != null && !picLists.element.isEmpty()) {
                        presenter.jumpImagePreview(activity, 1, picLists.element)
                        FigReportManager.reportEvent(FigReportEvent
                                .newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_SHOW_PHOTO.figReportEntity)
                                .addProperty("comment_id", comment.sMomentId))
                    }
                    FigReportManager.reportEvent(FigReportEvent
                            .newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_CLICK_PHOTO.figReportEntity)
                            .addProperty("comment_id", comment.sMomentId))
                    return true
                }
                "FigGameCommentComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_THIRD" -> {
                    if (picLists.element != null && !picLists.element.isEmpty()) {
                        presenter.jumpImagePreview(activity, 2, picLists.element)
                        FigReportManager.reportEvent(FigReportEvent
                                .newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_SHOW_PHOTO.figReportEntity)
                                .addProperty("comment_id", comment.sMomentId))
                    }
                    FigReportManager.reportEvent(FigReportEvent
                            .newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_CLICK_PHOTO.figReportEntity)
                            .addProperty("comment_id", comment.sMomentId))
                    return true
                }
                "FigGameCommentComponent-LAYOUT_FIG_GAME_DETAIL_ITEM", "FigGameCommentComponent-LAYOUT_FIG_GAME_COMMENT_HEADER",
                "FigGameCommentComponent-COMMENT_CONTENT", "FigGameCommentComponent-GAME_COMMENT_CONTENT_MORE" -> {
                    // Four keys share this branch: the item layout, the header, the content text
                    // and its more link all open the comment detail page.
                    comment.sMomentId = viewObject.b.getString("commentId")
                    presenter.jumpCommentDetail(activity, comment.a().toString(), gameId)
                    FigReportManager.reportEvent(FigReportEvent
                            .newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_CLICK_COMMENT_DETAIL.figReportEntity)
                            .addProperty("comment_id", comment.sMomentId))

                    return true
                }
                "FigGameCommentComponent-USER_AVATAR", "FigGameCommentComponent-USER_NAME" -> {
                    // The user card is built from the comment's own lUid, sNickName and sAvatar,
                    // and the comment id is not refreshed first. Two reports follow: the first
                    // carries the poster uid and the comment id, the second only the poster uid.
                    ServiceCenter.getService(IFigUserInfoComponent::class.java).getUI().showUserInfoPopUp(comment.lUid, comment.sNickName, comment.sAvatar, FigGameDetailPresenter.FIG_GAME_DETAIL_POP)
                    FigReportManager.reportEvent(FigReportEvent
                            .newEvent(ReportGameDetailEventEnum.PAGE_SHOW_USER_CARD.figReportEntity)
                            .addProperty("poster_uid", comment.lUid.toString())
                            .addProperty("comment_id", comment.sMomentId))
                    FigReportManager.reportEvent(FigReportEvent
                            .newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_CLICK_HEAD.figReportEntity)
                            .addProperty("poster_uid", comment.lUid.toString()))
                    return true
                }
                "FigGameCommentComponent-COMMENT_MORE" -> {
                    comment.sMomentId = viewObject.b.getString("commentId")
                    // onMoreAction receives the shared comment object itself, whose sMomentId was
                    // just set from viewObject's commentId value.
                    presenter.onMoreAction(activity, admin, gameId, comment)
                    FigReportManager.reportEvent(FigReportEvent
                            .newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_CLICK_MORE.figReportEntity)
                            .addProperty("comment_id", comment.sMomentId))
                    return true
                }
                else -> return true
            }
        }
        return true
    }

    /**
     * Long clicks are accepted and trigger no action.
     */
    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        return true
    }

    /**
     * Nothing is bound per position; the handler keeps no per-row state beyond its constructor
     * values.
     */
    override fun onBindViewHolder(componentPosition: Int) {
    }

}
