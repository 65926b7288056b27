/*
 * Handles clicks inside one comment-detail list row by matching the view key string against fixed
 * keys and running one action per key. The actions are: opening the moment's detail route,
 * expanding or collapsing the row, showing the presenter's more-options menu, previewing a
 * picture, showing the poster's info popup, or liking and unliking. Each action also reports an
 * analytics event tagged with the moment id, or with the poster uid for the person-page event.
 * Expand and collapse change viewObject fields in place and then ask the presenter's list fragment
 * to rebind this row at componentPosition. Binding and long clicks do nothing.
 */
package com.dallevex.fig.gamedetail.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.duowan.HUYA.CloudGameMomentDetail
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.gamedetail.FigGameDetailCommentFragment
import com.dallevex.fig.gamedetail.bindphone.FigBindPhoneManager
import com.dallevex.fig.gamedetail.component.FigGameCommentDetailComponent
import com.dallevex.fig.report.FigReportConst
import com.dallevex.fig.report.FigReportEvent.Companion.newEvent
import com.dallevex.fig.report.FigReportManager
import com.dallevex.fig.report.ReportCommentDetailEventEnum
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.KRBuilder
import com.draviria.krouter.KRouter

/**
 * All constructor values are fixed per row; picLists may be null, and a null list skips the
 * picture preview while the click is still reported.
 */
@Suppress("unused", "UNCHECKED_CAST")
class FigGameDetailCommentDetailEvent(
        private val viewObject: FigGameCommentDetailComponent.ViewObject,
        private val presenter: FigGameDetailCommentPresenter,
        private val gameId: String,
        private val detail: CloudGameMomentDetail,
        private val picLists: ArrayList<String>?) : FigGameCommentDetailComponent.Event() {
    /**
     * Keys that match no branch fall through and do nothing; the method returns true in every
     * case.
     */
    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        when (viewKey) {
            "FigGameCommentDetailComponent-LAYOUT_GAME_DETAIL_COMMENT_CONTAINER" -> {//到动态详情
                // The route gets moment_id and show_comment=true, and it navigates from the top
                // activity on BaseApp.gStack rather than from the activity argument, which may be
                // null.
                val builder: KRBuilder = KRouter.build("feed/feed_detail_url")
                builder.putString("moment_id", detail.sMomentId)
                builder.putBoolean("show_comment", true)
                builder.navigate(BaseApp.gStack.topActivity())

                FigReportManager.reportEvent(newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_REPLY.figReportEntity)
                        .addProperty("comment_id", detail.sMomentId)
                )
            }
            "FigGameCommentDetailComponent-GAME_COMMENT_CONTENT_MORE", "FigGameCommentDetailComponent-TV_FIG_GAME_COMMENT_CONTENT" -> {//评论收展
                // Acts only when g.l is exactly 4; it sets g.l to -1, hides h and i, and shows j.
                // The rebind with payload 0 requires mIBaseListView to be a
                // FigGameDetailCommentFragment, or the cast throws.
                if (viewObject.g.l == 4) {
                    viewObject.g.l = -1
                    viewObject.h.visibility = View.GONE
                    viewObject.i.visibility = View.GONE
                    viewObject.j.visibility = View.VISIBLE
                    (presenter.mIBaseListView as FigGameDetailCommentFragment).notifyItemChanged(componentPosition, 0)
                }
            }
            "FigGameCommentDetailComponent-GAME_COMMENT_CONTENT_REPLY_COLLAPSE" -> {
                // Mirror of the expand branch, acting only from -1: g.l returns to 4, h and i show
                // again and j hides. So after one expand, a first collapse click restores the row,
                // and a second collapse click does nothing because g.l is already 4.
                if (viewObject.g.l == -1) {
                    viewObject.g.l = 4
                    viewObject.h.visibility = View.VISIBLE
                    viewObject.i.visibility = View.VISIBLE
                    viewObject.j.visibility = View.GONE
                    FigReportConst.reportHitShowDetailHide()
                    (presenter.mIBaseListView as FigGameDetailCommentFragment).notifyItemChanged(componentPosition, 0)
                }
            }
            "FigGameCommentDetailComponent-IMAGE_BUTTON_FIG_GAME_COMMENT_MORE" -> {
                // gameId is passed for both of the two id parameters, together with the
                // presenter's mAdmin flag and the full moment detail.
                presenter.onMoreAction(activity, presenter.mAdmin, gameId, gameId, detail)
                FigReportManager.reportEventWithBasic(newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_MORE.figReportEntity)
                        .addProperty("comment_id", detail.sMomentId))
            }

            "FigGameCommentDetailComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_ONE" -> {
                // The preview index is fixed per key (0, 1 or 2 for the three image views).
                // PAGE_DETAIL_SHOW_PHOTO is sent only when a preview opens, i.e. the list is
                // non-null and non-empty.
                picLists?.run {
                    if (isNotEmpty()) {
                        val position = 0
                        presenter.jumpImagePreview(activity, position, picLists)
                        FigReportManager.reportEvent(newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_SHOW_PHOTO.figReportEntity)
                                .addProperty("comment_id", detail.sMomentId)
                        )
                    }
                }
                // PAGE_DETAIL_CLICK_PHOTO is sent on every click of this image view, whether or
                // not a preview opened.
                FigReportManager.reportEvent(newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_PHOTO.figReportEntity)
                        .addProperty("comment_id", detail.sMomentId)
                )
            }
            "FigGameCommentDetailComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_TWO" -> {
                picLists?.run {
                    if (isNotEmpty()) {
                        // Same flow as the first image, opening the preview at index 1.
                        val position = 1
                        presenter.jumpImagePreview(activity, position, picLists)
                        FigReportManager.reportEvent(newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_SHOW_PHOTO.figReportEntity)
                                .addProperty("comment_id", detail.sMomentId)
                        )
                    }
                }
                FigReportManager.reportEvent(newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_PHOTO.figReportEntity)
                        .addProperty("comment_id", detail.sMomentId)
                )
            }
            "FigGameCommentDetailComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_THIRD" -> {
                picLists?.run {
                    if (isNotEmpty()) {
                        // Same flow as the first image, opening the preview at index 2.
                        val position = 2
                        presenter.jumpImagePreview(activity, position, picLists)
                        FigReportManager.reportEvent(newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_SHOW_PHOTO.figReportEntity)
                                .addProperty("comment_id", detail.sMomentId)
                        )
                    }
                }
                FigReportManager.reportEvent(newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_PHOTO.figReportEntity)
                        .addProperty("comment_id", detail.sMomentId)
                )
            }
            "FigGameCommentDetailComponent-DRAW_VIEW_FIG_GAME_COMMENT_USER_AVATAR", "FigGameCommentDetailComponent-TV_FIG_GAME_COMMENT_USER_NAME" -> {//点击事件（评论头像、昵称）
                // Two events are sent for one click: the head click keyed by comment_id, then the
                // person-page show keyed by poster_uid as the decimal string of lUid.
                FigReportManager.reportEvent(newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_HEAD.figReportEntity)
                        .addProperty("comment_id", detail.sMomentId)
                )
                FigReportManager.reportEvent(newEvent(ReportCommentDetailEventEnum.PERSON_INFO_SHOW_PERSON_PAGE.figReportEntity)
                        .addProperty("poster_uid", detail.lUid.toString())
                )
                //触发气泡
                val userInfoPopUI =
                        ServiceCenter.getService(IFigUserInfoComponent::class.java)
                                .ui
                // The popup gets the poster's uid, nickname and avatar from the detail, plus the
                // presenter's FIG_GAME_COMMENT_DETAIL_POP constant.
                userInfoPopUI.showUserInfoPopUp(detail.lUid, detail.sNickName, detail.sAvatar, FigGameDetailCommentPresenter.FIG_GAME_COMMENT_DETAIL_POP)
            }
            "FigGameCommentDetailComponent-IV_GAME_DETAIL_COMMENT_ICON" -> if (FigBindPhoneManager.validLogin(activity)) {//点赞、取消点赞
                //如果selected为true，说明当前图标为赞过的，取消赞操作
                if (!viewObject.q.isSelected) {
                    // Reached only after validLogin passes; otherwise the click does nothing and
                    // reports nothing. An unselected icon sends true (like), and the event carries
                    // button_name "like".
                    presenter.operateComment(view, detail, true)
                    FigReportManager.reportEvent(newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_LIKE.figReportEntity)
                            .addProperty("comment_id", detail.sMomentId)
                            .addProperty("button_name", "like")
                    )
                } else {
                    // A selected icon sends false (unlike) and reports button_name "unlike"; the
                    // presenter call comes before the report in both branches.
                    presenter.operateComment(view, detail, false)
                    FigReportManager.reportEvent(newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_CLICK_LIKE.figReportEntity)
                            .addProperty("comment_id", detail.sMomentId)
                            .addProperty("button_name", "unlike")
                    )
                }
            }
        }
        // True is returned even when no key matched.
        return true
    }

    /**
     * Nothing is done per bind; row state lives in viewObject and is changed only by the click
     * branches.
     */
    override fun onBindViewHolder(componentPosition: Int) {

    }

    /**
     * Long clicks take no action and still return true.
     */
    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        return true
    }

}
