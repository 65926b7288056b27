/*
 * Builds and updates the list rows for a moment detail screen: one header row for the moment, one
 * row per top-level comment with its replies nested inside, and an end-of-list marker row.
 * getMomentContent requests the moment and the first comment page at the same time, waits for
 * both, and passes the finished rows to the view through onDataArrived. Reply paging state is kept
 * in mCommentToPageMap, keyed by comment id; a reload clears it and each "more replies" tap
 * updates it. Later changes (reply refresh, removal, like state) find a row by the comment id
 * stored in its extraBundle, and then notify the fragment on the main thread.
 */
package com.dallevex.fig.home.circle.detail.presenter

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.duowan.HUYA.CGCommentInfo
import com.duowan.HUYA.CGCommentListReq
import com.duowan.HUYA.CGCommentListRsp
import com.duowan.HUYA.CGCommentReplyInfo
import com.duowan.HUYA.CGFavorCommentRsp
import com.duowan.HUYA.CGMomImageInfo
import com.duowan.HUYA.CGMomUserPrivilegeRsp
import com.duowan.HUYA.CGMomentContentReq
import com.duowan.HUYA.CGMomentContentRsp
import com.duowan.HUYA.CGMomentInfo
import com.duowan.HUYA.CGReplyListReq
import com.duowan.HUYA.CGReplyListRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.listframe.BaseListPresenter
import com.duowan.kiwi.listframe.component.BaseLineEvent
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.duowan.kiwi.ui.widget.SelectableTextView
import com.guoxiaoxing.phoenix.picker.util.ScreenUtil
import com.dallevex.fig.ex.lifecycleScopeLaunch
import com.dallevex.fig.gamedetail.bindphone.FigBindPhoneManager
import com.dallevex.fig.gamedetail.component.FigGameCommentNoMoreComponent
import com.dallevex.fig.gamedetail.presenter.FigGameDetailCommentPresenter
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.home.CloudGameNMomentServant
import com.dallevex.fig.home.R
import com.dallevex.fig.home.bean.DeletedCommentNotice
import com.dallevex.fig.home.bean.ReceivedMomentContent
import com.dallevex.fig.home.circle.FeedReportManager
import com.dallevex.fig.home.circle.detail.CommentType
import com.dallevex.fig.home.circle.detail.event.CommentLikeEvent
import com.dallevex.fig.home.circle.detail.model.SubCommentInfo
import com.dallevex.fig.home.circle.detail.view.FigFeedDetailFragment
import com.dallevex.fig.home.circle.editor.Utils
import com.dallevex.fig.home.circle.inner.IFavorCommentCallback
import com.dallevex.fig.home.circle.inner.IFigFeedDetailFragment
import com.dallevex.fig.home.circle.inner.IMomUserPrivilegeCallback
import com.dallevex.fig.home.component.FigGameLibraryNoMoreComponent
import com.dallevex.fig.home.component.FigMomentDetailComponent
import com.dallevex.fig.home.component.FigMomentDetailHeaderComponent
import com.dallevex.fig.home.game.module.FigGameModule
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.fig.utils.FeedCalendarUtils
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.ListEx
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Several methods cast mIBaseListView to FigFeedDetailFragment with `as`, so the view passed in
 * must be that concrete class; any other IFigFeedDetailFragment throws ClassCastException as soon
 * as a row lookup runs.
 */
class FigFeedDetailPresenter(iBaseListView: IFigFeedDetailFragment) : BaseListPresenter<IFigFeedDetailFragment>(iBaseListView) {

    companion object {
        const val TAG = "FigFeedDetailPresenter"
        /**
         * Every comment row stores its comment id under this key, and onShowMoreReplyData,
         * removeComment and updateLike find the row to change by matching this value.
         */
        const val EXTRA_BUNDLE_KEY = "commentIdKey"
        /**
         * createCommentItem writes the comment's parent id into the row's extraBundle under this
         * key, next to the comment id.
         */
        const val EXTRA_BUNDLE_COMMENT_PARENT_KEY = "commentParentIdKey"
    }

    /**
     * Set only when the moment request returns iCode 0. While it is null, every report call falls
     * back to empty strings for the game id and game name.
     */
    private var mMomentInfo: CGMomentInfo? = null

    // value用于分页显示二级评论
    private val mCommentToPageMap: MutableMap<String, SubCommentInfo> = LinkedHashMap()

    /**
     * Fills the header view object from the moment's author, time, location, game label and
     * rich-text content. It then attaches the click event from setComponentEvent and wraps both in
     * a LineItem for the list.
     */
    private fun createMomentItem(moment: CGMomentInfo): LineItem<*, *> {
        val viewObject = FigMomentDetailHeaderComponent.ViewObject().apply {
            portrait.clickable = true
            portrait.setImageUrl(moment.tUserInfo.sAvatarUrl)
            nickname.clickable = true
            nickname.setText(moment.tUserInfo.sNickName)
            vipLogo.visibility = if (moment.tUserInfo.tUserPrivilege.iVip == 1) View.VISIBLE else View.GONE
            adminLogo.visibility = if (moment.tUserInfo.tUserPrivilege.iAdmin == 1) View.VISIBLE else View.GONE
            time.setText(FeedCalendarUtils.formatRelativeTime(BaseApp.gContext,moment.lCTime))
            val position = moment.tPosition
            // Province takes priority over country, and a fixed placeholder text is shown when the
            // position is missing or both fields are empty. For example, an empty province and
            // country "X" shows "X".
            if (position == null) {
                location.setText("未知地区")
            } else {
                when {
                    !position.sProvince.isNullOrEmpty() -> {
                        location.setText(position.sProvince)
                    }
                    !position.sCountry.isNullOrEmpty() -> {
                        location.setText(position.sCountry)

                    }
                    else -> {
                        location.setText("未知地区")
                    }
                }
            }
            // The game label is set only when vGameInfo has a first entry with a non-empty name.
            if (!moment.vGameInfo?.firstOrNull()?.sGameName.isNullOrEmpty()) {
                // The check above guarantees that a first entry with a name exists, so first()
                // here matches what firstOrNull() returned.
                game.setText("来自《${moment.vGameInfo.first().sGameName}》")
            }
            // The content editor is at least 30% of the screen height. For example, a 2400 px tall
            // screen gives a minimum height of 720 px.
            editor.mMinHeight = (ScreenUtil.getScreenHeight(mIBaseListView.getActivity()) * 0.3).toInt()
            editor.setBackgroundColor(R.color.transparent)
            // The editor is read-only here and is used only to render the moment text and its
            // embedded links.
            editor.setEditable(false)
            editor.setTextSize(16)
            editor.setTextColor(Color.WHITE)
            editor.setContent(moment.sContent)
            editor.visibility = View.VISIBLE
            // Link targets carry a prefix that picks the action. "shared_games/<id>" opens the
            // shared-games view with that id. "click_images/<key>" opens the image preview. The
            // prefix is removed with replace, which would also remove any later copy of it inside
            // the value.
            editor.setOnLinkClickListener {
                if (null != it) {
                    if (it.startsWith("shared_games/")) {
                        val gameId = it.replace("shared_games/", "")
                        mIBaseListView.onShowSharedGames(gameId)
                    } else {
                        if (it.startsWith("click_images/")) {
                            val pictureUrl = it.replace("click_images/", "")
                            // Nothing happens for an image link when the moment has no image list,
                            // because the preview needs the full URL list.
                            val vImageUrlList: ArrayList<CGMomImageInfo>? = moment.vImageUrl
                            if (!vImageUrlList.isNullOrEmpty()) {
                                val picList: ArrayList<String> = ArrayList()
                                vImageUrlList.forEach {
                                    picList.add(it.sImageUrl)
                                }
                                // The link holds an image key, not a URL, so each full URL is
                                // converted with Utils.getImageKey until one matches the key.
                                val url = picList.find { picUrl ->
                                    Utils.getImageKey(picUrl) == pictureUrl
                                }
                                val index = picList.indexOf(url)
                                // The preview opens only when a match is found, at that image's
                                // position in the full list. For example, a key matching the third
                                // URL opens the preview at index 2 of all the moment's images.
                                if (index >= 0) {
                                    mIBaseListView.onShowImagePreview(index,picList)
                                }
                            }
                        }
                    }
                }
            }
        }
        // The event is built from the same view object, so its handlers work on the exact data
        // bound to this row.
        val event: FigMomentDetailHeaderComponent.Event = setComponentEvent(moment, viewObject)
        return LineItemBuilder<FigMomentDetailHeaderComponent.ViewObject, FigMomentDetailHeaderComponent.Event>()
            .run {
                setViewType(FigMomentDetailHeaderComponent::class.java)
                setViewObject(viewObject)
                setLineEvent(event)
                build()
            }
    }

    /**
     * Row added when the first comment page failed, returned null, or had no comments; it takes
     * the place of all comment rows.
     */
    private fun initCommentNoMoreComponent(): LineItem<*, *> {
        val viewObject = FigGameCommentNoMoreComponent.ViewObject()
        return LineItemBuilder<FigGameCommentNoMoreComponent.ViewObject, BaseLineEvent>()
                .run {
                    setViewType(FigGameCommentNoMoreComponent::class.java)
                    setViewObject(viewObject)
                    build()
                }
    }

    /**
     * End marker appended after the comment rows when the server reports iHasMore == 0 for the
     * first page.
     */
    private fun initNoMoreItem(): LineItem<*, *> {
        val viewObject = FigGameLibraryNoMoreComponent.ViewObject()
        return LineItemBuilder<FigGameLibraryNoMoreComponent.ViewObject, BaseLineEvent>()
                .run {
                    setViewType(FigGameLibraryNoMoreComponent::class.java)
                    setViewObject(viewObject)
                    build()
                }
    }

    /**
     * Returns true while fewer replies are loaded than iReplyCount and the paging state has not
     * reported that the server ran out. For example, 3 loaded of 10 with no map entry gives true.
     * After a page comes back with iHasMore 0, it gives false even if the counts still differ.
     */
    private fun isShowMoreBtn(comment: CGCommentInfo): Boolean {
        val hasMore: Boolean = mCommentToPageMap[comment.sCommentId]?.hasMore ?: true
        return comment.vCommentReply.size < comment.iReplyCount && hasMore
    }

    /**
     * 刷新2级评论列表
     */
    private fun onShowMoreReplyData(comment: CGCommentInfo) {
        // Runs on the main thread and rebinds only the first row whose stored id matches.
        // notifyItemChanged makes onBindViewHolder rebuild the reply views from
        // comment.vCommentReply. The reply callback has already changed that list, and this row's
        // event holds the same comment object.
        BaseApp.runOnMainThread {
            val adapterItems = (mIBaseListView as FigFeedDetailFragment).dataSource
            adapterItems.forEach { item ->
                if (item.viewObjectValue is FigMomentDetailComponent.ViewObject) {
                    val viewObject: FigMomentDetailComponent.ViewObject = item.viewObjectValue as FigMomentDetailComponent.ViewObject
                    if (viewObject.extraBundle.getString(EXTRA_BUNDLE_KEY) == comment.sCommentId) {
                        val index = ListEx.indexOf(adapterItems, item)
                        (mIBaseListView as FigFeedDetailFragment).notifyItemChanged(index,0)
                        return@runOnMainThread
                    }
                }
            }
        }
    }

    /**
     * Rows are matched by comment id alone. Nothing is removed when no row matches, for example
     * when the comment is not on screen.
     */
    private fun removeComment(momentId: String, commentId: String) {
        BaseApp.runOnMainThread {
            val adapterItems = (mIBaseListView as FigFeedDetailFragment).dataSource
            var found: Int? = null
            // find is used only to stop at the first match; the match's index is saved in found so
            // the list is changed after the search, not during it.
            adapterItems.find { item ->
                if (item.viewObjectValue is FigMomentDetailComponent.ViewObject) {
                    val viewObject: FigMomentDetailComponent.ViewObject = item.viewObjectValue as FigMomentDetailComponent.ViewObject
                    if (viewObject.extraBundle.getString(EXTRA_BUNDLE_KEY) == commentId) {
                        val index = ListEx.indexOf(adapterItems, item)
                        found = index
                        return@find true
                    }
                }
                return@find false
            }
            found?.let {
                (mIBaseListView as FigFeedDetailFragment).removeAndNotify(it)
            }
        }
    }


    /* ---------------------------Component的事件监听回调--------------------------- */
    /**
     * setCommentComponentEvent为评论Item添加点击事件，弹出评论框、点赞、跳转用户详情等
     * @param comment 评论
     * @param viewObject 要设置Item中的data
     */
    private fun setCommentComponentEvent(comment: CGCommentInfo, viewObject: FigMomentDetailComponent.ViewObject): FigMomentDetailComponent.Event {
        // The returned event captures this comment and view object. Its bind step and click
        // handlers therefore read and change this comment's live state, including its reply list
        // and like fields.
        return object : FigMomentDetailComponent.Event() {

            override fun onBindViewHolder(componentPosition: Int) {
                // With no replies, both the reply container and its parent are hidden, so a
                // recycled row shows no leftover replies.
                if (comment.vCommentReply.isNullOrEmpty()) {     // 如果没有二级评论
                    viewObject.commentReplyContainer.visibility = View.GONE
                    viewObject.lvContentParent.visibility = View.GONE
                } else {
                    viewObject.lvContentParent.visibility = View.VISIBLE
                    viewObject.commentReplyContainer.visibility = View.VISIBLE
                    viewObject.commentReplyContainer.clickable = true
                    // Binding runs again on every rebind (for example after notifyItemChanged), so
                    // old reply views are cleared first; without this, each refresh would add
                    // another copy of every reply.
                    viewObject.commentReplyContainer.removeAllViews()
                    comment.vCommentReply.forEach { commentReply ->
                        // 样式为 ： 啊啊啊啊啊：" "  但是 如果是回复某人 则为 啊啊啊啊啊 回复 爆米花啊啊：" "
                        val linearLayout = LinearLayout(BaseApp.gContext).apply {
                            orientation = LinearLayout.HORIZONTAL
                        }

                        val commentReplyContent = SelectableTextView(BaseApp.gContext)

                        // A reply counts as a direct reply only when it has neither a target uid
                        // (0) nor a target nickname. Otherwise it is drawn as three name parts
                        // followed by the text, and each name opens its own user popup.
                        if (commentReply.lReplyToUid == 0L && commentReply.sReplyToNickName.isNullOrEmpty()){
                            val commentReplyUserName = TextView(BaseApp.gContext)
                            linearLayout.addView(commentReplyUserName)
                            linearLayout.addView(commentReplyContent)

                            commentReplyUserName.setTextColor(BaseApp.gContext.resources.getColor(R.color.color_8F9497))
                            commentReplyUserName.text = "${commentReply.tUserInfo.sNickName}: "
                            commentReplyUserName.setOnClickListener {
                                ServiceCenter.getService(IFigUserInfoComponent::class.java).ui.showUserInfoPopUp(commentReply.tUserInfo.lUid,
                                        commentReply.tUserInfo.sNickName,
                                        commentReply.tUserInfo.sAvatarUrl, FigGameDetailCommentPresenter.FIG_GAME_COMMENT_DETAIL_POP)
                            }
                        }else{
                            val commentUserName = TextView(BaseApp.gContext)
                            val commentReplyType = TextView(BaseApp.gContext)
                            val commentReplyToUserName = TextView(BaseApp.gContext)

                            linearLayout.addView(commentUserName)
                            linearLayout.addView(commentReplyType)
                            linearLayout.addView(commentReplyToUserName)
                            linearLayout.addView(commentReplyContent)

                            commentUserName.setTextColor(BaseApp.gContext.resources.getColor(R.color.color_8F9497))
                            commentUserName.text = commentReply.tUserInfo.sNickName
                            commentUserName.setOnClickListener {
                                ServiceCenter.getService(IFigUserInfoComponent::class.java).ui.showUserInfoPopUp(commentReply.tUserInfo.lUid,
                                        commentReply.tUserInfo.sNickName,
                                        commentReply.tUserInfo.sAvatarUrl, FigGameDetailCommentPresenter.FIG_GAME_COMMENT_DETAIL_POP)
                            }
                            commentReplyType.setTextColor(BaseApp.gContext.resources.getColor(R.color.white))
                            commentReplyType.text = " 回复 "
                            commentReplyToUserName.setTextColor(BaseApp.gContext.resources.getColor(R.color.color_8F9497))
                            commentReplyToUserName.text = "${commentReply.sReplyToNickName}: "
                            commentReplyToUserName.setOnClickListener {
                                // The reply target's popup gets an empty avatar string, because
                                // the reply record supplies only the target's uid and nickname
                                // here.
                                ServiceCenter.getService(IFigUserInfoComponent::class.java).ui.showUserInfoPopUp(commentReply.lReplyToUid,
                                        commentReply.sReplyToNickName,
                                        "", FigGameDetailCommentPresenter.FIG_GAME_COMMENT_DETAIL_POP)
                            }
                        }
                        commentReplyContent.setMovementMethod(LinkMovementMethod.getInstance())
                        commentReplyContent.text = commentReply.sContent
                        commentReplyContent.setTextColor(Color.WHITE)
                        // Padding is in pixels, not dp, so the spacing changes with screen
                        // density.
                        commentReplyContent.setPadding(0, 6, 0, 6)

                        // Tapping a reply's text opens the comment dialog in COMMENT_TO_SUBCOMMENT
                        // mode. It passes the reply's parent id and id, plus the replied-to user's
                        // uid and nickname, so the new text is threaded under that reply. The
                        // current show-more state is passed along with them.
                        commentReplyContent.setOnClickListener {
                            (mIBaseListView as IFigFeedDetailFragment).onShowCommentDialog(comment, comment.sMomentId, commentReply.sParentId, commentReply.sCommentId, commentReply.tUserInfo.lUid, commentReply.tUserInfo.sNickName, CommentType.COMMENT_TO_SUBCOMMENT, isShowMoreBtn(comment))
                            FeedReportManager.clickCommentCard(comment.sMomentId, mMomentInfo?.vGameInfo?.firstOrNull()?.sGameId
                                    ?: "", mMomentInfo?.vGameInfo?.firstOrNull()?.sGameName
                                    ?: "", comment.lUid.toString(), comment.sCommentId, "")
                        }
                        linearLayout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        viewObject.commentReplyContainer.addView(linearLayout)
                    }
                    // Same rule as isShowMoreBtn: the "more" link shows only while loaded replies
                    // are fewer than iReplyCount and paging has not reported the end.
                    val hasMore: Boolean = mCommentToPageMap[comment.sCommentId]?.hasMore ?: true
                    if (comment.vCommentReply.size < comment.iReplyCount && hasMore) {
                        viewObject.lvContentParent.visibility = View.VISIBLE
                        viewObject.tvReplyCommentContentMore.visibility = View.VISIBLE
                        viewObject.tvReplyCommentContentMore.clickable = true
                        viewObject.tvReplyCommentContentMore.setText(BaseApp.gContext.resources.getString(R.string.fig_game_comment_reply_more))
                    } else {
                        viewObject.tvReplyCommentContentMore.visibility = View.GONE
                    }
                }
            }

            /**
             * Picks the action from the component's viewKey string. Every branch except the
             * avatar/name popup first requires validLogin to succeed. It always returns true
             * whether or not a key matched.
             */
            override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {

                when (viewKey) {
                    "FigMomentDetailComponent-LAYOUT_COMMENT_REPLY_CONTAINER",
                    "FigMomentDetailComponent-COMMENT_CONTENT" -> {
                        // Tapping the comment body or its reply area opens the dialog in
                        // COMMENT_TYPE mode. Parent and target are both this comment's id and the
                        // target uid is 0, so the reply goes directly under the top-level comment.
                        // Only the analytics call differs between the two keys.
                        if (FigBindPhoneManager.validLogin(activity)) {
                            (mIBaseListView as IFigFeedDetailFragment).onShowCommentDialog(comment, comment.sMomentId, comment.sCommentId, comment.sCommentId, 0, comment.tUserInfo?.sNickName, CommentType.COMMENT_TYPE,isShowMoreBtn(comment))
                            if (viewKey == "FigMomentDetailComponent-LAYOUT_COMMENT_REPLY_CONTAINER") {
                                FeedReportManager.clickCommentReply(comment.sMomentId, mMomentInfo?.vGameInfo?.firstOrNull()?.sGameId
                                        ?: "", mMomentInfo?.vGameInfo?.firstOrNull()?.sGameName
                                        ?: "", comment.sCommentId)
                            } else {
                                FeedReportManager.clickCommentCard(comment.sMomentId, mMomentInfo?.vGameInfo?.firstOrNull()?.sGameId
                                        ?: "", mMomentInfo?.vGameInfo?.firstOrNull()?.sGameName ?: "", comment.lUid.toString(), comment.sCommentId, "")
                            }
                        }
                    }
                    "FigMomentDetailComponent-TV_REPLY_COMMENT_CONTENT_MORE" -> {
                        if (FigBindPhoneManager.validLogin(activity)) {
                            // The page to request comes from the map and is 0 on the first tap.
                            // Example: the first tap asks for page 0. If that response has
                            // iHasMore 1, the entry becomes (true, 1) and the next tap asks for
                            // page 1. A later iHasMore 0 keeps the page and sets hasMore false,
                            // which hides the link.
                            val replyPage = mCommentToPageMap[comment.sCommentId]?.relyPage ?: 0
                            requestCommentReplyList(comment.sMomentId, comment.sCommentId, replyPage, object : IGetReplyCallBack {
                                override fun onGetReplyDataSuccess(data: CGReplyListRsp?, page: Int) {
                                    val commentReplyList = java.util.ArrayList<CGCommentReplyInfo>()
                                    ListEx.addAll(commentReplyList, data?.vReplys, false)
                                    KLog.info(TAG, "onGetReplyDataSuccess page $replyPage  size: ${comment.vCommentReply.size}")

                                    // A null response returns before any state changes, so the
                                    // replies on screen and the paging entry stay as they were.
                                    if (data == null) {
                                        return
                                    }
                                    // A page-0 response clears the replies that came embedded with
                                    // the comment, so the fetched page replaces them instead of
                                    // being appended after them.
                                    if (page == 0) {
                                        comment.vCommentReply.clear()
                                    }
                                    // The next page advances only while the server reports more.
                                    // When iHasMore is not 1, the current page is stored again and
                                    // hasMore becomes false.
                                    val morePageData = SubCommentInfo(data?.iHasMore == 1,
                                            if (data?.iHasMore == 1) {
                                                replyPage + 1
                                            } else {
                                                replyPage
                                            })
                                    // Later pages are appended to the same list the row's event
                                    // reads, and the paging entry is replaced. Both happen before
                                    // the row is refreshed.
                                    ListEx.addAll(comment.vCommentReply, commentReplyList, false)
                                    mCommentToPageMap[comment.sCommentId] = morePageData
                                    // 刷新item data
                                    BaseApp.runOnMainThread { onShowMoreReplyData(comment) }
                                }

                                // A failed request leaves the paging state and the replies
                                // unchanged, so the user can tap "more" again to retry the same
                                // page.
                                override fun onGetReplyDataFailed() {

                                }
                            })
                        }
                    }
                    "FigMomentDetailComponent-COMMENT_MORE" -> {
                        if (FigBindPhoneManager.validLogin(activity)) {
                            // Admin status is fetched fresh on each tap. A null response or
                            // missing privilege counts as not admin. Ownership compares the
                            // comment author's uid with the current user's uid.
                            FigGameModule.getCGMomUserPrivilege(object : IMomUserPrivilegeCallback {
                                override fun onResult(rsp: CGMomUserPrivilegeRsp?) {
                                    val isAdmin = rsp?.tUserPrivilege?.iAdmin == 1
                                    val isMyComment = comment.tUserInfo.lUid == WupHelper.getUserId().lUid
                                    mIBaseListView.onShowBottomSheet(isMyComment, isAdmin, comment.sMomentId, comment.sCommentId)
                                }
                            })
                        }

                    }
                    "FigMomentDetailComponent-LAYOUT_MOMENT_SUPPORT_CONTAINER" -> {
                        if (FigBindPhoneManager.validLogin(activity)) {
                            // The like state and count are captured before the request, and both
                            // the toggle and the result handling use these values. iOpt 1 means
                            // already liked, so 0 (unlike) is sent; any other value sends 1
                            // (like). The report's last argument is true when the tap is a like.
                            val opt = comment.iOpt
                            val supportCount  = comment.iFavorCount
                            FeedReportManager.clickCommentLike(comment.sMomentId, mMomentInfo?.vGameInfo?.firstOrNull()?.sGameId
                                    ?: "", mMomentInfo?.vGameInfo?.firstOrNull()?.sGameName
                                    ?: "", comment.lUid.toString(), comment.sCommentId, "", if (opt == 1) false else true)
                            FigGameModule.favorCGComment(if (opt == 1) {
                                0
                            } else {
                                1
                            }, comment.sMomentId, comment.sCommentId, 0, object : IFavorCommentCallback {
                                override fun onResult(rsp: CGFavorCommentRsp?) {
                                    // A null response is treated as a network error, and the
                                    // comment's like state is left unchanged.
                                    if (rsp == null) {
                                        ToastUtil.showShortToast(FigLifecycleManager.mContext.resources.getString(R.string.no_isbn_network_error))
                                    } else {
                                        val code = rsp.iCode
                                        // Only code 0 changes local state. Codes 1 to 3 show fixed
                                        // resource messages, and any other code shows the server's
                                        // sMsg.
                                        when(code) {
                                            0 -> {
                                                // The count is moved one step from the captured
                                                // value and never goes below 0. For example, liking
                                                // at 4 gives 5, and unliking at 0 stays 0. The
                                                // CommentLikeEvent then carries the new count and
                                                // the new liked state (true when opt was 0).
                                                comment.iFavorCount = if (opt == 1) {
                                                    Math.max(supportCount - 1, 0)
                                                } else {
                                                    supportCount + 1
                                                }
                                                comment.iOpt = if (opt == 1) {
                                                    0
                                                } else {
                                                    1
                                                }
                                                ArkUtils.send(CommentLikeEvent(comment.sCommentId, comment.iFavorCount, opt == 0))
                                            }
                                            1 -> {
                                                ToastUtil.showShortToast(FigLifecycleManager.mContext.resources.getString(R.string.fig_feed_comment_does_not_exist))
                                            }
                                            2 -> {
                                                ToastUtil.showShortToast(FigLifecycleManager.mContext.resources.getString(R.string.fig_feed_comment_has_been_deleted))
                                            }
                                            3 -> {
                                                ToastUtil.showShortToast(FigLifecycleManager.mContext.resources.getString(R.string.fig_feed_repeat_operation))
                                            }
                                            else -> {
                                                ToastUtil.showShortToast(rsp.sMsg)
                                            }
                                        }
                                    }
                                }
                            })
                        }
                    }
                    "FigMomentDetailComponent-COMMENT_USER_AVATAR",
                    "FigMomentDetailComponent-COMMENT_USER_NAME" -> {
                        // The avatar and name popup opens without a login check, unlike the other
                        // branches.
                        ServiceCenter.getService(IFigUserInfoComponent::class.java).ui.showUserInfoPopUp(comment.tUserInfo.lUid, comment.tUserInfo.sNickName, comment.tUserInfo.sAvatarUrl, FigGameDetailCommentPresenter.FIG_GAME_COMMENT_DETAIL_POP)
                    }
                    else -> {

                    }
                }
                return true
            }
        }
    }
    /**
     * setComponentEvent为动态Item添加点击事件，跳转用户详情
     * @param moment 点击的动态
     * @param viewObject 要设置Item中的data
     */
    private fun setComponentEvent(moment: CGMomentInfo, viewObject: FigMomentDetailHeaderComponent.ViewObject): FigMomentDetailHeaderComponent.Event {
        // Header clicks are handled only when an activity is present. Only the portrait and
        // nickname keys do anything, opening the author's user popup.
        return object : FigMomentDetailHeaderComponent.Event() {
            override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                activity?.run {
                    when (viewKey) {
                        "FigMomentDetailHeaderComponent-IV_PORTRAIT",
                        "FigMomentDetailHeaderComponent-TV_NICKNAME" -> {
                            ServiceCenter.getService(IFigUserInfoComponent::class.java).ui.showUserInfoPopUp(moment.tUserInfo.lUid, moment.tUserInfo.sNickName, moment.tUserInfo.sAvatarUrl, FigGameDetailCommentPresenter.FIG_GAME_COMMENT_DETAIL_POP)
                        }
                        else -> {

                        }
                    }
                }
                return true
            }
        }
    }

    /* ---------------------------Component的事件监听回调--------------------------- */


    /**
     * 创建单条评论Item
     * @param comment 评论内容
     * */
    fun createCommentItem(comment: CGCommentInfo): LineItem<*, *> {
        // Builds one comment row. The view object carries the comment's id, author, time,
        // location, like state and reply count. The event from setCommentComponentEvent renders
        // the replies when bound.
        KLog.info(TAG, "createCommentItem comment:$comment")
        val viewObject = FigMomentDetailComponent.ViewObject().apply {
            // These ids are what later lookups by comment id match against, so a row built without
            // them could not be refreshed or removed.
            extraBundle.putString(EXTRA_BUNDLE_KEY, comment.sCommentId)
            extraBundle.putString(EXTRA_BUNDLE_COMMENT_PARENT_KEY,comment.sParentId)
            commentUserAvatar.clickable = true
            commentUserAvatar.setImageUrl(comment.tUserInfo.sAvatarUrl)
            commentUserName.setText(comment.tUserInfo.sNickName)
            commentUserName.clickable = true
            commentContent.clickable = true
            commentContent.setOverrideLongClick(false)
            layoutMomentSupportContainer.clickable = true
            layoutCommentReplyContainer.clickable = true
            commentTime.setText(FeedCalendarUtils.formatRelativeTime(BaseApp.gContext,comment.lCTime))
            commentMore.clickable = true
            val position = comment.tPosition
            // Same location rule as the header: province first, then country, otherwise the
            // placeholder text.
            if (position == null) {
                commentLocation.setText("未知地区")
            } else {
                when {
                    !position.sProvince.isNullOrEmpty() -> {
                        commentLocation.setText(position.sProvince)
                    }
                    !position.sCountry.isNullOrEmpty() -> {
                        commentLocation.setText(comment.tPosition.sCountry)

                    }
                    else -> {
                        commentLocation.setText("未知地区")
                    }
                }
            }
            commentContent.setText(comment.sContent)
            // iOpt 1 shows the liked icon and any other value shows the normal icon, which matches
            // the toggle in the like click handler.
            when (comment.iOpt) {
                1 -> {
                    KLog.info(TAG, "smomentidtest: 1")
                    ivLayoutMomentSupportIcon.setImageRes(R.drawable.fig_game_circle_like_icon)
                }
                else -> {
                    ivLayoutMomentSupportIcon.setImageRes(R.drawable.fig_game_circle_like_normal_icon)
                }
            }
            commentUserVipLogo.visibility = if (comment.tUserInfo.tUserPrivilege.iVip == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            commentUserAdmin.visibility = if (comment.tUserInfo.tUserPrivilege.iAdmin == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // A zero count is hidden with INVISIBLE rather than GONE, so the row keeps the same
            // layout whether or not anyone has liked it.
            if (comment.iFavorCount == 0) {
                ivLayoutMomentSupportCount.visibility = View.INVISIBLE
            } else {
                ivLayoutMomentSupportCount.visibility = View.VISIBLE
                ivLayoutMomentSupportCount.setText(comment.iFavorCount.toString())
            }

            // With no replies, the reply count and the reply area's parent are hidden. When
            // replies exist, onBindViewHolder sets the parent's visibility at bind time.
            if (comment.iReplyCount == 0) {
                tvCommentReplyCount.visibility = View.INVISIBLE
                lvContentParent.visibility = View.INVISIBLE
            } else {
                tvCommentReplyCount.visibility = View.VISIBLE
                tvCommentReplyCount.setText(comment.iReplyCount.toString())
            }
        }

        val event: FigMomentDetailComponent.Event = setCommentComponentEvent(comment, viewObject)
        return LineItemBuilder<FigMomentDetailComponent.ViewObject, FigMomentDetailComponent.Event>()
                .run {
                    setViewType(FigMomentDetailComponent::class.java)
                    setViewObject(viewObject)
                    setLineEvent(event)
                    build()
                }
    }

    /**
     * Clears all reply paging state, then loads on the IO dispatcher in the current activity's
     * lifecycle scope; if there is no current activity, nothing is requested. The moment and the
     * first comment page are requested at the same time and both are awaited. A moment response
     * that is null or has a code other than 0 gives no header row, but the comment rows are still
     * delivered.
     */
    fun getMomentContent(momentId: String) {
        mCommentToPageMap.clear()
        val context = BaseApp.gStack.currentActivity()
        context?.lifecycleScopeLaunch(Dispatchers.IO) {
            val requestItems = ArrayList<LineItem<*, *>>()
            val momentDeferred = async {
                requestMomentContent(momentId)
            }
            val commentContentDeferred = async {
                // Top-level comments are fetched with the moment id as their parent id, starting
                // at page 0.
                requestCommentList(momentId, momentId, 0)
            }
            val momentData = momentDeferred.await()
            val commentContentData = commentContentDeferred.await()
            if (momentData != null) {
                when {
                    // Code 0 stores the moment for later report calls, adds the header as the
                    // first row, and broadcasts the full response. Code 1 tells the view the
                    // moment does not exist.
                    momentData.iCode == 0 -> {
                        mMomentInfo = momentData.tMoment
                        val momentItem = createMomentItem(momentData.tMoment)
                        requestItems.add(momentItem)
                        ArkUtils.send(ReceivedMomentContent(momentData))
                    }
                    momentData.iCode == 1 -> {
                        mIBaseListView.onMomentDoesNotExist()
                    }
                    else -> {
                    }
                }
            }
            val bHasMore: Boolean
            // A failed request and an empty first page are handled the same way: one "no comments"
            // row, and no further paging.
            if (commentContentData == null || commentContentData.vComment.isNullOrEmpty()) {
                bHasMore = false
                requestItems.add(initCommentNoMoreComponent())
            } else {
                commentContentData.vComment?.forEach { item ->
                    val commentItem = createCommentItem(item)
                    requestItems.add(commentItem)
                }
                if (commentContentData.iHasMore == 0) {// 0 表示没有更多数据
                    bHasMore = false
                    // The end marker is added only when comments exist and the server reports no
                    // further pages.
                    requestItems.add(initNoMoreItem())
                } else {
                    bHasMore = true
                }
            }
            // The full row list is delivered at once: header (if any), comments and marker rows,
            // together with its size and the paging flag worked out above.
            mIBaseListView.onDataArrived(requestItems, true, bHasMore, requestItems.size)
        }
    }

    /**
     * 拉取评论列表
     */
    private suspend fun requestCommentList(momentId: String, parentId: String, page: Int): CGCommentListRsp? {
        // Turns the enqueue callback into a suspend call. Each callback path resumes exactly once,
        // and errors and cancellation resume with null, so a null result covers both network
        // failure and a response with no data.
        return suspendCancellableCoroutine<CGCommentListRsp?> { continuation: CancellableContinuation<CGCommentListRsp?> ->
            val request = CGCommentListReq()
            request.tId = WupHelper.getUserId()
            request.sMomId = momentId
            request.sParentId = parentId
            request.iPage = page
            NS.get(CloudGameNMomentServant::class.java).getCGCommentList(request).enqueue(object : NSCallback<CGCommentListRsp> {

                override fun onCancelled() {
                    FigLogManager.error(TAG, "getCGCommentList.onCancelled")
                    continuation.resume(null)
                }

                override fun onError(e: NSException?) {
                    FigLogManager.error(TAG, "getCGCommentList.onError e: $e")
                    continuation.resume(null)
                }

                override fun onResponse(response: NSResponse<CGCommentListRsp>?) {
                    FigLogManager.info(TAG, "getCGCommentList.onResponse data: ${response?.data}")
                    continuation.resume(response?.data)
                }
            })
        }
    }

    /**
     * 拉取具体评论下的回复
     */
    fun requestCommentReplyList(momentId: String, commentId: String, page: Int
                                , callBack: IGetReplyCallBack?) {
        // Callback-based, unlike the suspend request helpers. Success passes the response data,
        // which may be null, together with the page that was requested. An error calls
        // onGetReplyDataFailed. Cancellation only logs and calls neither callback method.
        val request = CGReplyListReq()
        request.tId = WupHelper.getUserId()
        request.sMomId = momentId
        request.sComId = commentId
        request.iPage = page
        NS.get(CloudGameNMomentServant::class.java).getCGReplyList(request).enqueue(object : NSCallback<CGReplyListRsp> {

            override fun onCancelled() {
                FigLogManager.error(TAG, "getCGCommentList.onCancelled")

            }

            override fun onError(e: NSException?) {
                FigLogManager.error(TAG, "getCGCommentList.onError e: $e")
                callBack?.onGetReplyDataFailed()
            }

            override fun onResponse(response: NSResponse<CGReplyListRsp>?) {
                FigLogManager.debug(TAG, "getCGCommentList.onResponse data: ${response?.data}")
                callBack?.onGetReplyDataSuccess(response?.data, page)
            }
        })
    }

    /**
     * 拉取动态详情
     */
    private suspend fun requestMomentContent(momentId: String): CGMomentContentRsp? {
        // Same callback-to-suspend pattern as requestCommentList: cancellation and errors resume
        // with null, and a response resumes with its data, which may itself be null.
        return suspendCancellableCoroutine<CGMomentContentRsp?> { continuation: CancellableContinuation<CGMomentContentRsp?> ->
            val request = CGMomentContentReq()
            request.tId = WupHelper.getUserId()
            request.sMomentId = momentId
            NS.get(CloudGameNMomentServant::class.java).getCGMomentContent(request).enqueue(object : NSCallback<CGMomentContentRsp> {

                override fun onCancelled() {
                    FigLogManager.error(TAG, "getCGMomentContent.onCancelled")
                    continuation.resume(null)
                }

                override fun onError(e: NSException?) {
                    FigLogManager.error(TAG, "getCGMomentContent.onError e: $e")
                    continuation.resume(null)
                }

                override fun onResponse(response: NSResponse<CGMomentContentRsp>?) {
                    FigLogManager.info(TAG, "getCGMomentContent.onResponse data: ${response?.data}")
                    continuation.resume(response?.data)
                }
            })
        }
    }

    /**
     * Delivered on the main thread; removeComment still posts its list change through
     * runOnMainThread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onDeletedComment(notice: DeletedCommentNotice) {
        removeComment(notice.momentId, notice.commentId)
    }

    /* ---------------------------Presenter内部使用的Interface--------------------------- */
    interface IGetReplyCallBack {
        /**
         * data may be null; page is the page number that was requested, which the caller uses to
         * decide whether to replace or append replies.
         */
        fun onGetReplyDataSuccess(data: CGReplyListRsp?, page: Int)
        fun onGetReplyDataFailed()
    }
    /* ---------------------------Presenter内部使用的Interface--------------------------- */

    fun updateLike(commentId: String, likeCount: Int, isLiked: Boolean) {
        // Updates the like count text and icon directly on the matching row's view object, then
        // refreshes only that row. The count text is set even when it is 0 and hidden. The comment
        // object's own like fields are not changed here.
        FigLogManager.info(TAG, "updateLike commentId:$commentId likeCount:$likeCount isLiked:$isLiked")
        BaseApp.runOnMainThread {
            val adapterItems = (mIBaseListView as FigFeedDetailFragment).dataSource
            adapterItems.forEach { item ->
                if (item.viewObjectValue is FigMomentDetailComponent.ViewObject) {
                    val viewObject: FigMomentDetailComponent.ViewObject = item.viewObjectValue as FigMomentDetailComponent.ViewObject
                    if (viewObject.extraBundle.getString(EXTRA_BUNDLE_KEY) == commentId) {
                        // A zero count hides the number but keeps its space, matching how
                        // createCommentItem first draws the row.
                        if (likeCount == 0) {
                            viewObject.ivLayoutMomentSupportCount.visibility = View.INVISIBLE
                        } else {
                            viewObject.ivLayoutMomentSupportCount.visibility = View.VISIBLE
                        }
                        viewObject.ivLayoutMomentSupportCount.setText(likeCount.toString())
                        if (isLiked) {
                            viewObject.ivLayoutMomentSupportIcon.setImageRes(R.drawable.fig_game_circle_like_icon)
                        } else {
                            viewObject.ivLayoutMomentSupportIcon.setImageRes(R.drawable.fig_game_circle_like_normal_icon)
                        }
                        // This check always passes by this point, because the dataSource lookup
                        // above already cast the view to FigFeedDetailFragment.
                        if (mIBaseListView is FigFeedDetailFragment) {
                            val index = ListEx.indexOf(adapterItems, item)
                            (mIBaseListView as FigFeedDetailFragment).notifyItemChanged(index, 0)
                        }
                        return@runOnMainThread
                    }
                }
            }
        }
    }
}
