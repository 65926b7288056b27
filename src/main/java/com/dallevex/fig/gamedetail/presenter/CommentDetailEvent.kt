/*
 * Handles taps on the parts of one comment's detail card, switching on the view key string to pick
 * an action. Each branch calls the shared presenter or a manager object (image preview, reply,
 * user pop-up, like toggle, more-actions menu) and sends a report event tagged with the moment's
 * sMomentId. The card's view object is read and changed directly for the like animation and for
 * switching the visibility of the reply header, footer and toggle. After a visibility switch, the
 * list item is redrawn through the presenter's fragment. Image taps read the picture list from a
 * shared reference at the moment of the tap.
 */
package com.dallevex.fig.gamedetail.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import com.duowan.HUYA.CloudGameMomentDetail
import com.dallevex.fig.gamedetail.FigGameDetailCommentFragment
import com.dallevex.fig.gamedetail.bindphone.FigBindPhoneManager
import com.dallevex.fig.gamedetail.comment.FigCommentOperationManager
import com.dallevex.fig.gamedetail.component.FigGameCommentDetailComponent
import com.dallevex.fig.model.util.DarkModeHelper
import com.dallevex.fig.report.FigReportConst
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.report.FigReportManager
import com.dallevex.fig.report.ReportCommentDetailEventEnum
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.oak.componentkit.service.ServiceCenter
import kotlin.jvm.internal.Ref

/**
 * 游戏详情停留评论页
 */
class CommentDetailEvent(private val viewObject: FigGameCommentDetailComponent.ViewObject,
                         private val presenter: FigGameDetailCommentPresenter,
                         private val gameId: String?,
                         private val cloudGameMomentDetail: CloudGameMomentDetail,
                         private val picLists: Ref.ObjectRef<ArrayList<String>>) : FigGameCommentDetailComponent.Event() {

    /**
     * Nothing happens at bind time; all work in this class starts from a click.
     */
    override fun onBindViewHolder(componentPosition: Int) {
    }


    /**
     * Long presses do no work and return true for every key.
     */
    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        return true
    }

    /**
     * Returns true on every path, including a null or unmatched key; only the matched branch does
     * any work.
     */
    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {

        if (viewKey == null) return true

        when (viewKey) {
            "FigGameCommentDetailComponent-IMAGE_BUTTON_FIG_GAME_COMMENT_MORE" -> {
                // Opens the more-actions flow with the presenter's mAdmin value and the whole
                // moment, passing gameId in both id slots.
                presenter.onMoreAction(activity, presenter.mAdmin, gameId, gameId, cloudGameMomentDetail)
                FigReportManager.reportEvent(FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_MORE.figReportEntity)
                        .addProperty("comment_id", cloudGameMomentDetail.sMomentId))
            }

            "FigGameCommentDetailComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_ONE",
            "FigGameCommentDetailComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_TWO",
            "FigGameCommentDetailComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_THIRD" -> {
                // The list is read from the ref's element at tap time, so a list assigned to the
                // shared ref after construction is the one used; a null element opens no preview,
                // but the photo-click report below still fires.
                picLists.element?.let {
                    when (viewKey) {
                        "FigGameCommentDetailComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_ONE" -> {
                            // Each image key maps to a fixed start index (0, 1, 2) into the same
                            // full list; an empty list opens nothing and skips the show-photo
                            // report.
                            if (!it.isEmpty()) {
                                presenter.jumpImagePreview(activity, 0, it)
                                FigReportManager.reportEvent(FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_SHOW_PHOTO.figReportEntity)
                                        .addProperty("comment_id", cloudGameMomentDetail.sMomentId))
                            }
                        }
                        "FigGameCommentDetailComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_TWO" -> {
                            if (!it.isEmpty()) {
                                presenter.jumpImagePreview(activity, 1, it)
                                FigReportManager.reportEvent(FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_SHOW_PHOTO.figReportEntity)
                                        .addProperty("comment_id", cloudGameMomentDetail.sMomentId))
                            }
                        }
                        "FigGameCommentDetailComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_THIRD" -> {
                            if (!it.isEmpty()) {
                                presenter.jumpImagePreview(activity, 2, it)
                                FigReportManager.reportEvent(FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_SHOW_PHOTO.figReportEntity)
                                        .addProperty("comment_id", cloudGameMomentDetail.sMomentId))
                            }
                        }
                    }
                }
                // Sent for every image tap, whether or not a preview opened.
                FigReportManager.reportEvent(FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_PHOTO.figReportEntity)
                        .addProperty("comment_id", cloudGameMomentDetail.sMomentId))
            }

            "FigGameCommentDetailComponent-LAYOUT_GAME_DETAIL_COMMENT_CONTAINER" -> {
                // A null activity skips the reply screen, but the reply-click report is still
                // sent; the moment id fills both id slots of the reply call.
                activity?.let {
                    FigCommentOperationManager.reply(it, gameId, cloudGameMomentDetail.sMomentId, cloudGameMomentDetail.sMomentId)
                }
                FigReportManager.reportEvent(FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_REPLY.figReportEntity)
                        .addProperty("comment_id", cloudGameMomentDetail.sMomentId))
            }

            "FigGameCommentDetailComponent-TV_FIG_GAME_COMMENT_USER_NAME",
            "FigGameCommentDetailComponent-DRAW_VIEW_FIG_GAME_COMMENT_USER_AVATAR" -> {
                // Avatar and name taps send two reports, one keyed by comment id and one by the
                // poster's uid, then show the user pop-up built from the moment's own uid,
                // nickname and avatar.
                FigReportManager.reportEvent(FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_HEAD.figReportEntity)
                        .addProperty("comment_id", cloudGameMomentDetail.sMomentId))
                FigReportManager.reportEvent(FigReportEvent.newEvent(ReportCommentDetailEventEnum.PERSON_INFO_SHOW_PERSON_PAGE.figReportEntity)
                        .addProperty("poster_uid", cloudGameMomentDetail.lUid.toString()))

                ServiceCenter.getService(IFigUserInfoComponent::class.java).getUI().showUserInfoPopUp(cloudGameMomentDetail.lUid,
                        cloudGameMomentDetail.sNickName, cloudGameMomentDetail.sAvatar, FigGameDetailCommentPresenter.FIG_GAME_COMMENT_DETAIL_POP)
            }

            "FigGameCommentDetailComponent-FRAME_GAME_DETAIL_SUPPORT_LAYOUT" -> {
                // When the login and phone-binding check fails, nothing happens at all, not even a
                // report.
                if (FigBindPhoneManager.validLogin(activity)) {//校验登录和手机绑定
                    // The like view's current selected state decides the direction: selected means
                    // this tap un-likes, and un-liking plays no animation.
                    if (viewObject.likeView.isSelected) {
                        presenter.operateComment(view, cloudGameMomentDetail, false)
                        FigReportManager.reportEvent(FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_LIKE.figReportEntity)
                                .addProperty("comment_id", cloudGameMomentDetail.sMomentId)
                                .addProperty("button_name", "unlike"))
                    } else {
                        // Liking first fades the like view from fully transparent to opaque over
                        // 2500 ms, then plays an animation asset chosen by dark mode, and only
                        // after that sends the like request.
                        val animation = AlphaAnimation(0f, 1f)
                        animation.duration = 2500
                        viewObject.likeView.startAnimation(animation)
                        //设置动画
                        if (DarkModeHelper.isDarkMode()) {
                            viewObject.likeAnimationView.setAnimation("anim/fig_game_detail_like_lottie_night.json")
                        } else {
                            viewObject.likeAnimationView.setAnimation("anim/fig_game_detail_like_lottie.json")
                        }
                        viewObject.likeAnimationView.playAnimation()

                        // The like request and its report are issued right after the animation
                        // starts, without waiting for it to finish.
                        presenter.operateComment(view, cloudGameMomentDetail, true)
                        FigReportManager.reportEvent(FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_LIKE.figReportEntity)
                                .addProperty("comment_id", cloudGameMomentDetail.sMomentId)
                                .addProperty("button_name", "like"))
                    }
                }
            }

            "FigGameCommentDetailComponent-TV_FIG_GAME_COMMENT_CONTENT",
            "FigGameCommentDetailComponent-GAME_COMMENT_CONTENT_MORE" -> {
                // Content taps act only when collapseState is 4: they set it to -1, hide the reply
                // header and footer, show the toggle, and redraw this item; any other state is
                // ignored. The redraw casts the presenter's list view to
                // FigGameDetailCommentFragment, so the list view must be of that type.
                if (viewObject.contentParams.collapseState == 4) {
                    viewObject.contentParams.collapseState = -1
                    viewObject.replyHeaderView.visibility = View.GONE
                    viewObject.replyFooterView.visibility = View.GONE
                    viewObject.replyToggleView.visibility = View.VISIBLE

                    (presenter.mIBaseListView as FigGameDetailCommentFragment).notifyItemChanged(componentPosition, 0)
                }

            }

            "FigGameCommentDetailComponent-GAME_COMMENT_CONTENT_REPLY_COLLAPSE" -> {
                // The reverse of the content tap: it acts only when collapseState is -1, sets it
                // back to 4, shows the header and footer, and hides the toggle.
                if (viewObject.contentParams.collapseState == -1) {
                    viewObject.contentParams.collapseState = 4
                    viewObject.replyHeaderView.visibility = View.VISIBLE
                    viewObject.replyFooterView.visibility = View.VISIBLE
                    viewObject.replyToggleView.visibility = View.GONE

                    // This report is sent only on the collapse path, not when content is tapped.
                    FigReportConst.reportHitShowDetailHide()

                    //刷新列表
                    (presenter.mIBaseListView as FigGameDetailCommentFragment).notifyItemChanged(componentPosition, 0)
                }
            }

        }

        return true
    }
}
