/*
 * Routes clicks on one game-detail comment card to their actions. clickCallback first reads the
 * card's "status" from the view object's bundle and, unless the comment is published, lets only
 * the retry key through. It then branches on viewKey to open the comment detail, retry publishing,
 * preview a picture, toggle a like, open the feed reply page, show the poster's card, or show the
 * report/delete sheet. Like, reply and more need FigBindPhoneManager.validLogin to return true and
 * do nothing otherwise. Several branches copy the bundle's "commentId" into comment.sMomentId
 * before use, and nearly every action sends a FigReportManager event carrying that id.
 */
package com.dallevex.fig.gamedetail.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.duowan.HUYA.gamedetail.CGFavorMomentRsp
import com.duowan.HUYA.gamedetail.CGMomUserPrivilegeRsp
import com.duowan.HUYA.gamedetail.CGMomentInfo
import com.duowan.ark.app.BaseApp
import com.duowan.biz.wup.WupHelper
import com.dallevex.fig.gamedetail.IFigGameDetailFragment
import com.dallevex.fig.gamedetail.bindphone.FigBindPhoneManager
import com.dallevex.fig.gamedetail.comment.FigCommentOperationManager
import com.dallevex.fig.gamedetail.component.FigGameCommentComponent
import com.dallevex.fig.gamedetail.module.FigGameDetailModule
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.report.FigReportManager
import com.dallevex.fig.report.ReportGameDetailEventEnum
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.KRouter

/**
 * 游戏详情事件回调
 */
class FigGameDetailCommentComponentEvent(val viewObject: FigGameCommentComponent.ViewObject, val comment: CGMomentInfo, val presenter: FigGameDetailPresenter, val gameId: String, val picLists: ArrayList<String>?) : FigGameCommentComponent.Event() {
    /**
     * Returns true for every key, including keys no branch matches, so each click counts as
     * consumed.
     */
    override fun clickCallback(
        activity: Activity?,
        view: View?,
        viewKey: String?,
        bundle: Bundle,
        componentPosition: Int
    ): Boolean {
        //1表示发布成功，其他表示发布中，发布中只支持点击重试
        if (viewObject.bundle.getInt("status", 1) != 1 && viewKey != "FigGameCommentComponent-TV_GAME_DETAIL_COMMENT_UPLOAD_SUCCESS") {
            // A comment still being published (status other than 1) ignores every tap except the
            // retry key. A bundle without "status" counts as published because the default is 1.
            // For example, status 0 with the header key returns here, while status 0 with the
            // upload key goes on to the retry branch.
            return true
        }
        when(viewKey) {
            "FigGameCommentComponent-LAYOUT_FIG_GAME_DETAIL_ITEM", "FigGameCommentComponent-LAYOUT_FIG_GAME_COMMENT_HEADER", "FigGameCommentComponent-COMMENT_CONTENT", "FigGameCommentComponent-GAME_COMMENT_CONTENT_MORE" -> {
                //去评论详情页
                comment.sMomentId = viewObject.bundle.getString("commentId")
                // The id is refreshed from the bundle first, so the detail page and the report
                // both use the card's current id rather than whatever the comment object held
                // before.
                presenter.jumpCommentDetail(activity, comment.sMomentId, gameId)
                // show 游戏详情页的某条评论
                FigReportManager.reportEvent(
                    FigReportEvent.newEvent(
                        ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_CLICK_COMMENT_DETAIL.figReportEntity
                    ).addProperty(
                        "comment_id",
                        comment.sMomentId
                    )
                )
            }
            "FigGameCommentComponent-TV_GAME_DETAIL_COMMENT_UPLOAD_SUCCESS" -> {
                //重试
                activity?.let {
                    // Retry is skipped when activity is null. This branch uses comment.sMomentId
                    // as already stored, without reading the bundle.
                    FigCommentOperationManager.retryPublish(it, gameId, gameId, comment.sMomentId)
                }
            }
            "FigGameCommentComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_THIRD" -> {
                // The preview opens at index 2 only when there are pictures. The click-photo event
                // below is reported even when the list is null or empty, and both reports use the
                // stored sMomentId.
                if (!picLists.isNullOrEmpty()) {
                    presenter.jumpImagePreview(activity, 2, picLists)
                    FigReportManager.reportEvent(
                        FigReportEvent.newEvent(
                            ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_SHOW_PHOTO.figReportEntity
                        ).addProperty("comment_id", comment.sMomentId)
                    )
                }
                // 用户点击查看大图
                FigReportManager.reportEvent(
                    FigReportEvent.newEvent(
                        ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_CLICK_PHOTO.figReportEntity
                    ).addProperty("comment_id", comment.sMomentId)
                )
            }
            "FigGameCommentComponent-LAYOUT_GAME_DETAIL_SUPPORT_CONTAINER" -> {
                comment.sMomentId = viewObject.bundle.getString("commentId")
                // When validLogin returns false, the like is left untouched and nothing is
                // reported.
                when (FigBindPhoneManager.validLogin(activity)) {
                    true -> {
                        // The icon's current selected state decides the direction: selected sends
                        // favor type 0 to remove the like, otherwise type 1 adds it.
                        if (viewObject.likeIconParams.isSelected) {
                            //取消
                            FigGameDetailModule.favorCGMoment(0, comment.sMomentId, 0, object : IFavorMomentCallback {
                                override fun onResult(rsp: CGFavorMomentRsp?) {
                                    // A null response means no update, so the displayed count
                                    // stays as it was.
                                    if (rsp == null) {
                                        return
                                    }
                                    // The view update is posted to the main thread with the
                                    // server's iCount and liked=false, so the shown count is the
                                    // server's, not a local decrement.
                                    BaseApp.runOnMainThread {
                                        presenter.updateCommentLike(view, comment.sMomentId, rsp.iCount, false)
                                    }
                                }
                            })
                            // The unlike event is reported right after the request is issued,
                            // before any response, so it is recorded whatever the request's
                            // outcome.
                            FigReportManager.reportEvent(
                                FigReportEvent.newEvent(
                                    ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_CLICK_LIKE.figReportEntity
                                ).addProperty(
                                    "comment_id", comment.sMomentId
                                ).addProperty(
                                    "button_name", "unlike"
                                )
                            )
                        } else {
                            //点赞
                            FigGameDetailModule.favorCGMoment(1, comment.sMomentId, 0, object : IFavorMomentCallback {
                                override fun onResult(rsp: CGFavorMomentRsp?) {
                                    if (rsp == null) {
                                        return
                                    }
                                    BaseApp.runOnMainThread {
                                        presenter.updateCommentLike(view, comment.sMomentId, rsp.iCount, true)
                                    }
                                }
                            })
                            // As in the unlike case, this is reported when the request is issued,
                            // with button_name "like".
                            FigReportManager.reportEvent(
                                FigReportEvent.newEvent(
                                    ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_CLICK_LIKE.figReportEntity
                                ).addProperty(
                                    "comment_id", comment.sMomentId
                                ).addProperty(
                                    "button_name", "like"
                                )
                            )
                        }
                    }
                    false -> {
                    }
                }
            }
            "FigGameCommentComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_ONE" -> {
                if (!picLists.isNullOrEmpty()) {
                    // The three image keys map to indices 0, 1 and 2 of the same picture list;
                    // this one opens the first picture.
                    presenter.jumpImagePreview(activity, 0, picLists)
                    FigReportManager.reportEvent(
                        FigReportEvent.newEvent(
                            ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_SHOW_PHOTO.figReportEntity
                        ).addProperty("comment_id", comment.sMomentId)
                    )
                }
                FigReportManager.reportEvent(
                    FigReportEvent.newEvent(
                        ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_CLICK_PHOTO.figReportEntity
                    ).addProperty("comment_id", comment.sMomentId)
                )
            }
            "FigGameCommentComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_TWO" -> {
                if (!picLists.isNullOrEmpty()) {
                    presenter.jumpImagePreview(activity, 1, picLists)
                    FigReportManager.reportEvent(
                        FigReportEvent.newEvent(
                            ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_SHOW_PHOTO.figReportEntity
                        ).addProperty("comment_id", comment.sMomentId)
                    )
                }
                FigReportManager.reportEvent(
                    FigReportEvent.newEvent(
                        ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_CLICK_PHOTO.figReportEntity
                    ).addProperty("comment_id", comment.sMomentId)
                )
            }
            "FigGameCommentComponent-LAYOUT_GAME_DETAIL_COMMENT_CONTAINER" -> {
                // Reply needs login; when validLogin returns false, nothing opens and nothing is
                // reported.
                when(FigBindPhoneManager.validLogin(activity)) {
                    true -> {
                        comment.sMomentId = viewObject.bundle.getString("commentId")
                        //去feed流动态中，评论步骤接入的模组
                        val routerCenter = KRouter.build("feed/feed_detail_url")
                        routerCenter.putString("moment_id", comment.sMomentId)
                        routerCenter.putBoolean("show_comment", true)
                        // The feed detail page opens with show_comment true from the app's top
                        // activity, not from the activity passed to clickCallback.
                        routerCenter.navigate(BaseApp.gStack.topActivity())

                        FigReportManager.reportEvent(
                            FigReportEvent.newEvent(
                                ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_CLICK_REPLY.figReportEntity
                            ).addProperty(
                                "comment_id", comment.sMomentId
                            )
                        )
                    }
                    false -> {

                    }
                }
            }
            "FigGameCommentComponent-USER_AVATAR", "FigGameCommentComponent-USER_NAME" -> {
                // Avatar and name taps open the poster's user-info pop-up through the
                // IFigUserInfoComponent service. The pop-up uses the uid, the nickname and avatar
                // from comment.tUserInfo, and the detail-page pop-up tag, with no login check. Two
                // events follow: user card shown and head clicked.
                ServiceCenter.getService(IFigUserInfoComponent::class.java)
                    .ui.showUserInfoPopUp(
                    comment.lUid,
                    comment.tUserInfo.sNickName,
                    comment.tUserInfo.sAvatarUrl,
                    FigGameDetailPresenter.FIG_GAME_DETAIL_POP
                )
                // 用户信息卡弹出
                FigReportManager.reportEvent(
                    FigReportEvent.newEvent(
                        ReportGameDetailEventEnum.PAGE_SHOW_USER_CARD.figReportEntity
                    ).addProperty("poster_uid", "${comment.lUid}")
                        .addProperty("comment_id", comment.sMomentId)
                )

                // 用户点击头像
                FigReportManager.reportEvent(
                    FigReportEvent.newEvent(
                        ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_CLICK_HEAD.figReportEntity
                    ).addProperty("poster_uid", "${comment.lUid}")
                )
            }
            "FigGameCommentComponent-COMMENT_MORE" -> {
                //举报或删除
                comment.sMomentId = viewObject.bundle.getString("commentId")
                // Login is checked first; without it, no privilege request is made and nothing is
                // reported.
                when (FigBindPhoneManager.validLogin(activity)) {
                    true -> {
                        //调用接口判断是否管理员
                        FigGameDetailModule.getCGMomUserPrivilege(object : IMomUserPrivilegeCallback {
                            override fun onResult(rsp: CGMomUserPrivilegeRsp?) {
                                // isSelf is computed inside the callback by comparing the
                                // comment's uid with WupHelper's current user uid.
                                val isSelf = comment.lUid == WupHelper.getUserId().lUid
                                // Without a privilege record, the sheet still opens with admin
                                // false; otherwise admin is true only when iAdmin equals 1.
                                // mIBaseListView must implement IFigGameDetailFragment, or the
                                // cast throws.
                                if (rsp?.tUserPrivilege == null) {
                                    (presenter.mIBaseListView as IFigGameDetailFragment).onShowBottomSheet(
                                        isSelf,
                                        false,
                                        comment.sMomentId,
                                        null
                                    )
                                    return
                                }
                                (presenter.mIBaseListView as IFigGameDetailFragment).onShowBottomSheet(
                                    isSelf,
                                    rsp?.tUserPrivilege?.iAdmin == 1,
                                    comment.sMomentId,
                                    null
                                )
                            }
                        })

                        // This branch alone reports through reportEventWithBasic, and it does so
                        // without waiting for the privilege answer.
                        FigReportManager.reportEventWithBasic(
                            FigReportEvent.newEvent(
                                ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_CLICK_MORE.figReportEntity
                            ).addProperty("comment_id", comment.sMomentId)
                        )
                    }
                    false -> {

                    }
                }
            }
        }
        return true
    }

    /**
     * Long presses are consumed with no action.
     */
    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        return true
    }

    /**
     * No per-bind work is done; click handling relies only on the constructor's view object,
     * comment and picture list.
     */
    override fun onBindViewHolder(componentPosition: Int) {

    }

}
