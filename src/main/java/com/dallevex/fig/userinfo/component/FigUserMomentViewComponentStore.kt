/*
 * Turns pages of a user's moment-list response into list rows (a header, one row per item, and "no
 * more" or "no data" footers), keeps a running copy of all rows, and handles what happens when
 * those rows are clicked. createComponentList and createErrorComponent set the shared hasMore flag
 * and append to list, and a null list context means a first page that clears everything and starts
 * with the header. Each item row stores an "itemId" key built from game id, moment id, comment id
 * and item type. Later like and delete callbacks rebuild that same key to find the row in the
 * fragment's data source and refresh or remove it, always on the main thread. Clicks route to game
 * detail, a user popup, the feed detail page, the image preview or the more-actions menu, and most
 * of them also send a report event.
 */
package com.dallevex.fig.userinfo.component

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.annotation.IdRes
import com.duowan.HUYA.CloudGameListContext
import com.duowan.HUYA.CloudGameMomentCommentContent
import com.duowan.HUYA.CloudGameMomentListContent
import com.duowan.HUYA.CloudGameUserMomentListItem
import com.duowan.HUYA.GetCloudGameUserMomentListRsp
import com.duowan.ark.app.BaseApp
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.fig.userinfo.impl.R
import com.dallevex.fig.gamedetail.IFigGameDetailComponent
import com.dallevex.fig.gamedetail.callback.FigGameCommentCallBack
import com.dallevex.fig.gamedetail.callback.FigLikeOperationListener
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.userinfo.FigUserInfo
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.fig.userinfo.impl.FigCommentOperationManager
import com.dallevex.fig.userinfo.report.ReportPersonHomePageEventEnum
import com.dallevex.fig.userinfo.ui.FigPersonalHomePageFragment
import com.dallevex.fig.userinfo.ui.IFigPersonalHomePageFragment
import com.dallevex.fig.userinfo.ui.view.CustomClickableSpan
import com.dallevex.fig.utils.FeedCalendarUtils
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.ListEx
import com.draviria.krouter.KRouter

/**
 * Holds state across pages: hasMore reflects the latest response, and list collects rows from
 * every page since the last first-page load.
 */
class FigUserMomentViewComponentStore {
    /**
     * Set to true only when the last response had iHasMore equal to 1; createErrorComponent forces
     * it to false, which ends paging.
     */
    var hasMore = false
    /**
     * Grows with each page; cleared only when a first page (null context) is built or a first-page
     * error occurs.
     */
    val list: MutableList<LineItem<*, *>> = mutableListOf()

    fun hasMore(): Boolean {
        return hasMore
    }

    fun getMomentList(): List<LineItem<*, *>> {
        return list
    }

    /**
     * Footer row added after the last page of a non-empty list; it carries no event handler.
     */
    private fun initNoMoreMomentItem(): LineItem<*, *> {
        val viewObject = FigNoMoreUserMomentComponent.ViewObject()
        return LineItemBuilder<FigNoMoreUserMomentComponent.ViewObject, FigNoMoreUserMomentComponent.Event>()
            .setViewType(FigNoMoreUserMomentComponent::class.java)
            .setViewObject(viewObject).build()
    }

    /**
     * Empty-state row. The text depends on whether the profile being shown belongs to the
     * signed-in user: a matching uid picks the own-profile string, while a null or different uid
     * picks the other-user string.
     */
    private fun initCommentNoMoreComponent(uid: Long?): LineItem<*, *> {
        val viewObject = FigUserinfoMomentNoMoreComponent.ViewObject()
        viewObject.commentLikes.setText(
            if (uid != null && WupHelper.getUserId().lUid == uid) {
                BaseApp.gContext.getString(R.string.fig_user_moment_list_no_more_component)
            } else {
                BaseApp.gContext.getString(R.string.fig_user_moment_list_no_data_other_component)
            }
        )
        return LineItemBuilder<FigUserinfoMomentNoMoreComponent.ViewObject, FigUserinfoMomentNoMoreComponent.Event>()
            .setViewType(FigUserinfoMomentNoMoreComponent::class.java)
            .setViewObject(viewObject).build()
    }

    /**
     * Header row that starts every first page; its event swallows clicks and long clicks by
     * returning true without acting.
     */
    private fun initMomentHeaderComponent(): LineItem<*, *> {
        val viewObject = FigGameUserMomentHeaderComponent.ViewObject()
        val listOption = object : FigGameUserMomentHeaderComponent.Event() {
            override fun onBindViewHolder(componentPosition: Int) {}
            override fun clickCallback(
                activity: Activity?, view: View?, viewKey: String?,
                bundle: Bundle, componentPosition: Int
            ): Boolean {
                return true
            }

            override fun longClickCallback(
                viewKey: String?, bundle: Bundle,
                componentPosition: Int
            ): Boolean {
                return true
            }
        }

        return LineItemBuilder<FigGameUserMomentHeaderComponent.ViewObject, FigGameUserMomentHeaderComponent.Event>()
            .setViewType(FigGameUserMomentHeaderComponent::class.java)
            .setViewObject(viewObject)
            .setLineEvent(listOption).build()
    }

    /**
     * Builds the rows for one response page and returns only that page's rows, while also
     * appending them to the stored list. Example: a first page (null context) with two items and
     * iHasMore 0 yields header, two item rows and the no-more footer, four rows in all. A later
     * page with one item and iHasMore 1 yields just that one row.
     */
    fun createComponentList(
        mTContext: CloudGameListContext?,
        iBaseListView: IFigPersonalHomePageFragment,
        response: GetCloudGameUserMomentListRsp,
        figUserInfo: FigUserInfo?,
    ): List<LineItem<*, *>>? {
        // Local list holds this page only; the field this.list is appended at the end so callers
        // can insert just the new rows.
        val list = mutableListOf<LineItem<*, *>>()
        hasMore = response.iHasMore == 1
        // A null list context marks the first page, so the accumulated rows are dropped and the
        // header is placed first.
        if (mTContext == null) {
            this.list.clear()
            ListEx.add(list, initMomentHeaderComponent())
        }
        // iAdminType 1 marks admin rights, and that flag is carried into each row for the
        // more-actions menu.
        response.vItem.forEach { vItem ->
            ListEx.add(
                list,
                createLineItemComponent(
                    iBaseListView,
                    response.iAdminType == 1,
                    vItem,
                    figUserInfo
                )
            )
        }
        // The empty-state row appears only on a first page with no items; an empty later page adds
        // nothing.
        if (mTContext == null) {
            if (response.vItem == null || response.vItem.isEmpty()) {
                ListEx.add(list, initCommentNoMoreComponent(figUserInfo?.uid))
            }
        }
        // The end-of-list footer needs both no further pages and at least one item on this page,
        // so an empty first page shows the empty-state row without a footer.
        if (!hasMore && response.vItem != null && response.vItem.isNotEmpty()) {
            ListEx.add(list, initNoMoreMomentItem())
        }
        this.list.addAll(list)

        return list
    }

    /**
     * Failure path: on a first page it resets to header plus the empty-state row; on a later page
     * it returns an empty list and leaves the stored rows alone, but either way stops further
     * paging.
     */
    fun createErrorComponent(
        mTContext: CloudGameListContext?,
        uid: Long?
    ): List<LineItem<*, *>>? {
        hasMore = false
        val list = mutableListOf<LineItem<*, *>>()
        if (mTContext == null) {
            this.list.clear()
            ListEx.add(list, initMomentHeaderComponent())
            ListEx.add(list, initCommentNoMoreComponent(uid))
            this.list.addAll(list)
        }
        return list
    }

    /**
     * Sends a like or unlike request for the item's moment id; the local count and row change only
     * after the server reports success.
     */
    internal fun operateComment(
        iBaseListView: IFigPersonalHomePageFragment,
        item: CloudGameUserMomentListItem,
        isLike: Boolean
    ) {
        FigCommentOperationManager.operateComment(
            isLike, item.tMomentItem.sMomentId,
            object : FigLikeOperationListener {
                override fun onResponse(type: Int, id: String, isSuccess: Boolean) {
                    if (isSuccess) {
                        // The listener may fire off the main thread, and the count and list
                        // refresh must happen on the main thread.
                        BaseApp.runOnMainThread {
                            if (isLike) {
                                // Unlike lowers the count but clamps at 0 so a stale count can
                                // never go negative.
                                item.tMomentItem.iLikeCount++
                            } else {
                                item.tMomentItem.iLikeCount =
                                    if (item.tMomentItem.iLikeCount > 0) item.tMomentItem.iLikeCount - 1 else 0
                            }
                            // The key must be built exactly as the "itemId" stored in
                            // createLineItemComponent, e.g. game "g1", moment "m2", comment "c3",
                            // type 2 give "g1m2c32"; a different order would match no row.
                            updateItemLike(
                                iBaseListView,
                                item.tMomentItem.sGameId + item.tMomentItem.sMomentId + item.tCommentItem.sCommentId + item.iItemType,
                                item.tMomentItem.iLikeCount, isLike
                            )
                        }
                    }
                }
            })
    }

    /**
     * Opens the shared comment operation menu and wires its callbacks: reply opens the feed detail
     * with comments shown, and delete removes the matching row. Mute, report, cancel and recommend
     * do nothing here.
     */
    internal fun onMoreAction(
        activity: Activity?,
        iBaseListView: IFigPersonalHomePageFragment,
        isAdmin: Boolean,
        sId: String,
        sSearchId: String,
        isComment: Boolean,
        item: CloudGameUserMomentListItem,
        uid: Long?
    ) {
        FigCommentOperationManager.onOperateAction(activity, isAdmin, sId, sSearchId,
            isComment, item, object : FigGameCommentCallBack {
                override fun onMute(uid: Int) {}
                override fun onReply() {
                    jumpCommentDetail(
                        activity,
                        true,
                        item.tCommentItem.sCommentId,
                        item.tMomentItem.sMomentId,
                        item.tMomentItem.sGameId
                    )
                }

                override fun onReport() {}
                // The row key is rebuilt from item, not from the sId and sSearchId the callback
                // passes in.
                override fun onDelete(sId: String, sSearchId: String) {
                    delCloudGameCommentInner(
                        iBaseListView,
                        item.tMomentItem.sGameId + item.tMomentItem.sMomentId + item.tCommentItem.sCommentId + item.iItemType,
                        uid
                    )
                }

                override fun onCancel() {}
                override fun onRecommend(uid: Int) {}
            })
    }

    /**
     * Refreshes the like state of the first row whose "itemId" equals sId, then redraws just that
     * row. Requires iBaseListView to be a FigPersonalHomePageFragment, because the cast throws
     * otherwise.
     */
    internal fun updateItemLike(
        iBaseListView: IFigPersonalHomePageFragment,
        sId: String, likeCount: Int, isLike: Boolean
    ) {
        val iListView = iBaseListView as FigPersonalHomePageFragment
        val iListData = iListView.dataSource

        for (index in iListData.indices) {
            val component = iListData[index]
            val vData = component.viewObjectValue
            // Only moment rows carry the key; header and footer rows are skipped.
            if (vData is FigPersonMomentListComponent.ViewObject) {
                if (vData.extraBundle.getString("itemId") == sId) {
                    // INVISIBLE rather than GONE keeps the count's space in the layout when there
                    // are no likes.
                    if (likeCount == 0) {
                        vData.supportCount.setVisibility(View.INVISIBLE)
                    } else {
                        vData.supportCount.setVisibility(View.VISIBLE)
                    }
                    // Counts above 99 are capped for display, e.g. 150 shows "99+" and 42 shows
                    // "42".
                    vData.supportCount.setText("${if (likeCount <= 99) likeCount else "99+"}")
                    vData.supportContainer.setClickable(true)
                    vData.supportIcon.setSelected(isLike)
                    vData.supportIcon.setImageRes(
                        if (isLike) R.drawable.drawable_fig_userinfo_click_supported else
                            R.drawable.drawable_fig_userinfo_click_support
                    )
                    // Liked state uses the green text color and the filled drawable; otherwise
                    // black text and the outline drawable, matching the initial setup in
                    // createLineItemComponent.
                    vData.supportCount.textColorResId = if (isLike) R.color.text_green1_color
                    else R.color.text_black2_color
                    // Passes the row's index with a second argument of 0 so only this row is
                    // redrawn.
                    iListView.notifyItemChanged(
                        ListEx.indexOf(
                            iListData, component
                        ), 0
                    )
                    // Keys are expected to be unique, so the scan stops at the first hit.
                    break
                }
            }
        }
    }

    /**
     * Removes the row whose key matches sId on the main thread, then may add the empty-state row
     * back. The scan does not stop early, so if several rows matched, the last one would be
     * removed.
     */
    private fun delCloudGameCommentInner(
        iBaseListView: IFigPersonalHomePageFragment,
        sId: String,
        uid: Long?
    ) {
        BaseApp.runOnMainThread {
            val iListView = iBaseListView as FigPersonalHomePageFragment
            val iListData = iListView.dataSource
            var position = 0
            var canNotify = false
            for (index in iListData.indices) {
                val component = iListData[index]
                val vData = component.viewObjectValue
                if (vData is FigPersonMomentListComponent.ViewObject) {
                    if (vData.extraBundle.getString("itemId") == sId) {
                        position = ListEx.indexOf(iListData, component)
                        canNotify = true
                    }
                }
            }

            // When no row matches, nothing is removed, but the size check below still runs.
            if (canNotify) {
                iBaseListView.removeAndNotify(position)
            }

            // The check runs on the data source after removal; when exactly three rows remain, the
            // empty-state row is inserted at position 3.
            if (iListData.size == 3) {
                iBaseListView.insertAndNotify(initCommentNoMoreComponent(uid), 3)
            }
        }
    }

    /**
     * Builds one moment row. iItemType picks which content and layout appear: 1 and 3 show moment
     * content in gameLayoutComment, 2 and 4 show comment content in gameCommentLayout. Any other
     * type leaves content and images null and only sets a label. The click handler captures
     * moment, images, isComment and viewObject, so every click acts on this row's own data.
     */
    fun createLineItemComponent(
        iBaseListView: IFigPersonalHomePageFragment,
        admin: Boolean, moment: CloudGameUserMomentListItem,
        userInfo: FigUserInfo?
    ): LineItem<*, *> {
        val iContentType = moment.iItemType
        val viewObject = FigPersonMomentListComponent.ViewObject()
        // Row views receive clicks only when set clickable on the view object, so each tappable
        // part is enabled explicitly.
        viewObject.momentItemView.setClickable(true)
        var content: String? = null
        var images: ArrayList<String>? = null
        // Author name and avatar come from the profile owner, not from the item, because every row
        // belongs to the same user.
        viewObject.commentUserName.setText(userInfo?.nickName)
        viewObject.commentUserAvatar.setImageUrl(userInfo?.avatar)
        viewObject.commentUserName.setClickable(true)
        viewObject.commentUserAvatar.setClickable(true)
        viewObject.commentMoreButton.setClickable(true)
        // True for types 1 and 3 (moment content); it picks the search id passed to the
        // more-actions menu.
        var isComment = false
        when (iContentType) {
            1 -> {
                // Type 1: moment content, moment layout visible and clickable.
                viewObject.commentUserSign.setText("\u53d1\u5e03\u8bc4\u8bba")
                viewObject.gameCommentLayout.setVisibility(View.GONE)
                viewObject.gameLayoutComment.setVisibility(View.VISIBLE)
                viewObject.gameLayoutComment.setClickable(true)
                isComment = true
                images = getMomentContentPic(moment.tMomentItem.vMomentContent)
                content = getMomentContentText(moment.tMomentItem.vMomentContent)
            }
            2 -> {
                // Type 2: comment content; gameLayout is made clickable so tapping the game opens
                // its detail.
                viewObject.commentUserSign.setText("\u56de\u590d")
                viewObject.gameCommentLayout.setVisibility(View.VISIBLE)
                viewObject.gameLayoutComment.setVisibility(View.GONE)
                viewObject.gameLayout.setClickable(true)
                isComment = false
                images = getComentContentPic(moment.tCommentItem.vCommentContent)
                content = getComentContentText(moment.tCommentItem.vCommentContent)
            }
            3 -> {
                // Type 3 uses the same moment content and layout as type 1 and differs only in the
                // label.
                viewObject.commentUserSign.setText("\u70b9\u8d5e")
                viewObject.gameCommentLayout.setVisibility(View.GONE)
                viewObject.gameLayoutComment.setVisibility(View.VISIBLE)
                viewObject.gameLayoutComment.setClickable(true)
                isComment = true
                images = getMomentContentPic(moment.tMomentItem.vMomentContent)
                content = getMomentContentText(moment.tMomentItem.vMomentContent)
            }
            4 -> {
                // Type 4 uses comment content like type 2, but gameLayout is not made clickable
                // here.
                viewObject.commentUserSign.setText("\u70b9\u8d5e")
                viewObject.gameCommentLayout.setVisibility(View.VISIBLE)
                viewObject.gameLayoutComment.setVisibility(View.GONE)
                isComment = false
                images = getComentContentPic(moment.tCommentItem.vCommentContent)
                content = getComentContentText(moment.tCommentItem.vCommentContent)
            }
            else -> {
                // Unknown types keep content and images null, so the text is cleared and the image
                // container is hidden below.
                viewObject.commentUserSign.setText("\u8bc4\u8bba")
                viewObject.gameLayout.setClickable(true)
            }
        }

        viewObject.commentContent.setText(content)
        viewObject.gameNameContentTextComment.setText(moment.tMomentItem.sGameName)
        viewObject.momentItemGameIconComment.setImageUrl(moment.tMomentItem.sMobilePic)
        viewObject.gameNameContentText.setText(moment.tMomentItem.sGameName)
        viewObject.momentItemGameIcon.setImageUrl(moment.tMomentItem.sMobilePic)
        // The quoted line always shows the moment poster's name plus the moment text, whatever the
        // item type, with an empty prefix.
        viewObject.commentContentText.setText(
            generateMomentContentSpannable(
                moment.tMomentItem.sMomentPostNickName,
                moment.tMomentItem.lMomentPostUid,
                "",
                getMomentContentText(moment.tMomentItem.vMomentContent),
                androidx.core.content.ContextCompat.getColor(
                    BaseApp.gContext,
                    R.color.color_758696
                )
            )
        )

        // Up to three thumbnails are shown; with more than three URLs, only the first three are
        // used, and the preview still receives the full list.
        images.let { list ->
            if (!list.isNullOrEmpty()) {
                viewObject.gameInfoImageContainer.setVisibility(View.VISIBLE)
                when (list.size) {
                    1 -> {
                        viewObject.commentContentImageOne.setImageUrl(list[0])
                        viewObject.commentContentImageOne.setVisibility(View.VISIBLE)
                        // Unused slots are INVISIBLE rather than GONE so the first images keep
                        // their place and size.
                        viewObject.commentContentImageTwo.setVisibility(View.INVISIBLE)
                        viewObject.commentContentImageThird.setVisibility(View.INVISIBLE)
                        viewObject.commentContentImageOne.setClickable(true)
                    }
                    2 -> {
                        viewObject.commentContentImageOne.setImageUrl(list[0])
                        viewObject.commentContentImageTwo.setImageUrl(list[1])
                        viewObject.commentContentImageOne.setVisibility(View.VISIBLE)
                        viewObject.commentContentImageTwo.setVisibility(View.VISIBLE)
                        viewObject.commentContentImageThird.setVisibility(View.INVISIBLE)
                        viewObject.commentContentImageOne.setClickable(true)
                        viewObject.commentContentImageTwo.setClickable(true)
                    }
                    else -> {
                        viewObject.commentContentImageOne.setImageUrl(list[0])
                        viewObject.commentContentImageTwo.setImageUrl(list[1])
                        viewObject.commentContentImageThird.setImageUrl(list[2])
                        viewObject.commentContentImageOne.setVisibility(View.VISIBLE)
                        viewObject.commentContentImageTwo.setVisibility(View.VISIBLE)
                        viewObject.commentContentImageThird.setVisibility(View.VISIBLE)
                        viewObject.commentContentImageOne.setClickable(true)
                        viewObject.commentContentImageTwo.setClickable(true)
                        viewObject.commentContentImageThird.setClickable(true)
                    }
                }
            } else {
                // Null (unknown type) and empty lists both hide the whole image area.
                viewObject.gameInfoImageContainer.setVisibility(View.GONE)
            }
        }

        // A count of 0 hides the number but keeps its space, and values above 99 show as "99+".
        if (moment.tMomentItem.iCommentCount == 0) {
            viewObject.commentCount.setVisibility(View.INVISIBLE)
        } else {
            viewObject.commentCount.setVisibility(View.VISIBLE)
        }
        viewObject.commentCount.setText("${if (moment.tMomentItem.iCommentCount <= 99) moment.tMomentItem.iCommentCount else "99+"}")
        if (moment.tMomentItem.iLikeCount == 0) {
            viewObject.supportCount.setVisibility(View.INVISIBLE)
        } else {
            viewObject.supportCount.setVisibility(View.VISIBLE)
        }
        viewObject.supportCount.setText("${if (moment.tMomentItem.iLikeCount <= 99) moment.tMomentItem.iLikeCount else "99+"}")

        // The update timestamp is formatted by a helper whose name says seconds, so the field is
        // expected in seconds.
        val timestamp = moment.tMomentItem.lUpdateTimestamp
        viewObject.commentTime.setText(
            FeedCalendarUtils.formatFeedTimestampSeconds(
                BaseApp.gContext,
                timestamp
            )
        )
        viewObject.supportContainer.setClickable(true)
        // Any non-zero iLikeStatus counts as liked, which drives the selected state, drawable and
        // text color together.
        viewObject.supportIcon.setSelected(moment.tMomentItem.iLikeStatus != 0)
        viewObject.supportIcon.setImageRes(
            if (moment.tMomentItem.iLikeStatus != 0) R.drawable.drawable_fig_userinfo_click_supported else
                R.drawable.drawable_fig_userinfo_click_support
        )
        viewObject.supportCount.textColorResId = if (moment.tMomentItem.iLikeStatus !=
            0
        ) R.color.text_green1_color else R.color.text_black2_color
        viewObject.commentContainer.setClickable(true)
        // Key used later to find this item in the list again
        viewObject.extraBundle.putString(
            "itemId",
            moment.tMomentItem.sGameId + moment.tMomentItem.sMomentId + moment.tCommentItem.sCommentId + moment.iItemType
        )
        // clickCallback dispatches on the view key and returns true for every key, including ones
        // not listed, so clicks are always consumed.
        val listOption = object : FigPersonMomentListComponent.Event() {
            override fun onBindViewHolder(componentPosition: Int) {
            }

            override fun clickCallback(
                activity: Activity?, view: View?,
                viewKey: String?, bundle: Bundle,
                componentPosition: Int
            ): Boolean {
                viewKey?.let {
                    when (it) {
                        "FigPersonMomentListComponent-LAYOUT_VIEW_FIG_USERINFO_GAME_LAYOUT", "FigPersonMomentListComponent-LAYOUT_VIEW_FIG_USERINFO_GAME_LAYOUT_COMMENT" -> {
                            // Both game layouts open game detail from the current top activity
                            // rather than the passed activity.
                            ServiceCenter.getService(IFigGameDetailComponent::class.java)
                                .startGameDetail(
                                    BaseApp.gStack.topActivity,
                                    moment.tMomentItem.sGameId, moment.tMomentItem.sGameName
                                )
                        }

                        "FigPersonMomentListComponent-TV_FIG_USERINFO_COMMENT_USER_NAME", "FigPersonMomentListComponent-DRAW_VIEW_FIG_GAME_COMMENT_USER_AVATAR" -> {
                            // With no profile info, tapping the name or avatar does nothing and
                            // reports nothing.
                            userInfo?.let {
                                ServiceCenter.getService(IFigUserInfoComponent::class.java).ui.showUserInfoPopUp(
                                        it.uid,
                                        it.nickName,
                                        it.avatar
                                    )
                                // Reported position is 1-based, and page_status is "edit" when the
                                // signed-in uid equals the profile uid, otherwise "visit".
                                FigReportEvent.newEvent(ReportPersonHomePageEventEnum.MOMENT_CLICK_HEADER.figReportEntity, componentPosition + 1)
                                    .addProperty("poster_uid", WupHelper.getUserId().lUid.toString())
                                    .addProperty("content_type", getContenType(moment.iItemType))
                                    .addProperty("page_status",
                                        if (WupHelper.getUserId().lUid.toLong() == it.uid) "edit" else "visit"
                                    )
                                    .reportEvent()
                            }
                        }
                        "FigPersonMomentListComponent-LAYOUT_USERINFO_COMMENT_CONTAINER" -> {
                            // The comment container opens the feed detail with the comment section
                            // shown.
                            jumpCommentDetail(
                                activity,
                                true, moment.tCommentItem.sCommentId,
                                moment.tMomentItem.sMomentId,
                                moment.tMomentItem.sGameId
                            )
                            FigReportEvent.newEvent(ReportPersonHomePageEventEnum.MOMENT_CLICK_REPLY.figReportEntity, componentPosition + 1)
                                .addProperty("poster_uid", WupHelper.getUserId().lUid.toString())
                                .addProperty("content_type", getContenType(moment.iItemType))
                                .addProperty("page_status",
                                    if (userInfo != null && WupHelper.getUserId().lUid.toLong() == userInfo.uid) "edit" else "visit"
                                )
                                .reportEvent()
                            return true
                        }
                        "FigPersonMomentListComponent-LAYOUT_FIG_USERINFO_MOMENT_ITEM_VIEW" -> {
                            // Tapping the row body opens the same detail page with the comment
                            // section not forced open.
                            jumpCommentDetail(
                                activity,
                                false, moment.tCommentItem.sCommentId,
                                moment.tMomentItem.sMomentId,
                                moment.tMomentItem.sGameId
                            )
                            FigReportEvent.newEvent(ReportPersonHomePageEventEnum.MOMENT_CLICK_CONTENT.figReportEntity)
                                .addProperty("game_id", moment.tMomentItem.sGameId)
                                .addProperty("game_name", moment.tMomentItem.sGameName)
                                .addProperty("indexpos", (componentPosition + 1).toString())
                                .reportEventWithBasic()
                            return true
                        }

                        "FigPersonMomentListComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_ONE" -> {
                            // Each thumbnail passes its own index (0, 1 or 2) and the full image
                            // list to the preview, and reports only when images exist.
                            images?.let { list ->
                                if (list.isNotEmpty()) {
                                    jumpImagePreview(activity, 0, list)
                                    FigReportEvent.newEvent(ReportPersonHomePageEventEnum.MOMENT_CLICK_PICTURE.figReportEntity, componentPosition + 1)
                                        .reportEvent()
                                    return true
                                }
                            }
                            return true
                        }

                        "FigPersonMomentListComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_TWO" -> {
                            images?.let { list ->
                                if (list.isNotEmpty()) {
                                    jumpImagePreview(activity, 1, list)
                                    FigReportEvent.newEvent(ReportPersonHomePageEventEnum.MOMENT_CLICK_PICTURE.figReportEntity, componentPosition + 1)
                                        .reportEvent()
                                    return true
                                }
                            }
                            return true
                        }

                        "FigPersonMomentListComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_THIRD" -> {
                            images?.let { list ->
                                if (list.isNotEmpty()) {
                                    jumpImagePreview(activity, 2, list)
                                    FigReportEvent.newEvent(ReportPersonHomePageEventEnum.MOMENT_CLICK_PICTURE.figReportEntity, componentPosition + 1)
                                        .reportEvent()
                                    return true
                                }
                            }
                            return true
                        }

                        "FigPersonMomentListComponent-IMAGE_BUTTON_FIG_GAME_COMMENT_MORE" -> {
                            // Item sId is the game id; the search id is the game id for
                            // moment-type rows (1 and 3) and the moment id for comment-type rows
                            // (2 and 4).
                            onMoreAction(
                                activity,
                                iBaseListView,
                                admin,
                                moment.tMomentItem.sGameId,
                                if (isComment) moment.tMomentItem.sGameId else moment.tMomentItem.sMomentId,
                                isComment,
                                moment,
                                userInfo?.uid
                            )
                            return true
                        }

                        "FigPersonMomentListComponent-LAYOUT_USERINFO_SUPPORT_CONTAINER" -> {
                            // The icon's current selected state decides the action: selected sends
                            // an unlike request, otherwise a like request. The icon stays as it is
                            // until updateItemLike runs after a successful response.
                            if (viewObject.supportIcon.isSelected()) {
                                operateComment(iBaseListView, moment, false)
                                FigReportEvent.newEvent(ReportPersonHomePageEventEnum.MOMENT_CLICK_LIKE.figReportEntity, componentPosition + 1)
                                    .addProperty("button_name", "like")
                                    .addProperty("poster_uid", WupHelper.getUserId().lUid.toString())
                                    .addProperty("content_type", getContenType(moment.iItemType))
                                    .addProperty("page_status",
                                        if (userInfo != null && WupHelper.getUserId().lUid.toLong() == userInfo.uid) "edit" else "visit"
                                    )
                                    .reportEvent()
                            } else {
                                // Before a like request, the icon fades in over 2500 ms and the
                                // like animation restarts for immediate feedback.
                                var alphaAnimation = AlphaAnimation(0f, 1f)
                                alphaAnimation.setDuration(2500)
                                viewObject.supportIcon.startAnimation(alphaAnimation)
                                viewObject.supportLottieIcon.setAnimationName("anim/fig_game_detail_like_lottie_night.json")
                                viewObject.supportLottieIcon.restartAnimation()
                                operateComment(iBaseListView, moment, true)
                                FigReportEvent.newEvent(ReportPersonHomePageEventEnum.MOMENT_CLICK_LIKE.figReportEntity, componentPosition + 1)
                                    .addProperty("button_name", "unlike")
                                    .addProperty("poster_uid", WupHelper.getUserId().lUid.toString())
                                    .addProperty("content_type", getContenType(moment.iItemType))
                                    .addProperty("page_status",
                                        if (userInfo != null && WupHelper.getUserId().lUid.toLong() == userInfo.uid) "edit" else "visit"
                                    )
                                    .reportEvent()
                            }
                            return true
                        }
                    }
                }
                return true
            }

            override fun longClickCallback(
                viewKey: String?, bundle: Bundle,
                componentPosition: Int
            ): Boolean {
                return true
            }
        }
        // The row type, view object and event are bound together here; the view object keeps the
        // "itemId" used by later lookups.
        return LineItemBuilder<FigPersonMomentListComponent.ViewObject, FigPersonMomentListComponent.Event>()
            .setViewType(FigPersonMomentListComponent::class.java)
            .setViewObject(viewObject)
            .setLineEvent(listOption).build()
    }

    /**
     * Collects, in order, the sContent of every comment entry with iType 1 as image URLs; an empty
     * input gives an empty list.
     */
    fun getComentContentPic(
        vContent: ArrayList<CloudGameMomentCommentContent>
    ): ArrayList<String> {
        val content: ArrayList<String> = ArrayList<String>()
        vContent.forEach { item ->
            if (item.iType == 1) {
                ListEx.add(content, item.sContent)
            }
        }
        return content
    }

    /**
     * Returns the first comment entry with iType 2, or "" when none exists. Example: entries [type
     * 2 "hi", type 1 "u1", type 2 "bye"] give "hi" here and ["u1"] from getComentContentPic.
     */
    fun getComentContentText(
        vContent: ArrayList<CloudGameMomentCommentContent>
    ): String {
        vContent.forEach { item ->
            if (item.iType == 2) {
                return item.sContent
            }
        }
        return ""
    }

    /**
     * Same image rule as getComentContentPic, applied to moment content entries.
     */
    fun getMomentContentPic(vContent: ArrayList<CloudGameMomentListContent>):
            ArrayList<String> {
        val content: ArrayList<String> = ArrayList<String>()
        vContent.forEach { item ->
            if (item.iType == 1) {
                ListEx.add(content, item.sContent)
            }
        }
        return content
    }

    /**
     * Returns the first moment entry with iType 2, or "" if there is none; later text entries are
     * ignored.
     */
    fun getMomentContentText(vContent: ArrayList<CloudGameMomentListContent>):
            String {
        vContent.forEach { item ->
            if (item.iType == 2) {
                return item.sContent
            }
        }

        return ""
    }

    /**
     * Builds preStr + nickname + full-width colon + endStr and colors each part. The prefix and
     * endStr get the black text color, and the nickname gets colorId or the fallback color.
     * Example: nickname "Ann", empty preStr, endStr "hello" give "Ann：hello" with the nickname
     * span over 0..4 and the black span over 4..9. With an empty nickname, preStr is dropped as
     * well and the nickname span is empty.
     */
    fun generateMomentContentSpannable(
        sPostMomentNickName: String?,
        lPostMomentUid: Long,
        preStr: String?, endStr: String?,
        @IdRes colorId: Int
    ):
            SpannableString? {
        val contentText = StringBuilder()
        var postMomentNickName = ""
        var startIndexSpan = 0
        var endStrStartIndex = 0
        var endIndexSpan = 0

        // preStr is added only when a nickname exists, so startIndexSpan stays 0 otherwise and the
        // first black span covers nothing.
        if (!sPostMomentNickName.isNullOrEmpty()) {
            if (!preStr.isNullOrEmpty()) {
                startIndexSpan = preStr.length
                contentText.append(preStr)
            }

            postMomentNickName = "$sPostMomentNickName："
        }

        val nickNameClickableSpan: CustomClickableSpan = object : CustomClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // A positive colorId is used as the color directly; otherwise the fallback
                // resource color is resolved.
                ds.setColor(
                    if (colorId > 0) colorId else androidx.core.content.ContextCompat.getColor(
                        BaseApp.gContext,
                        R.color.color_758696
                    )
                )
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
            }
        }.apply {
            // The nickname span starts after any prefix, which is the builder's length before the
            // nickname is appended.
            start = contentText.toString().length
        }
        if (!postMomentNickName.isNullOrEmpty()) {
            contentText.append(postMomentNickName)
        }

        nickNameClickableSpan.end = contentText.toString().length

        // Without endStr, both end indices stay 0 and the last black span is empty.
        if (!endStr.isNullOrEmpty()) {
            endStrStartIndex = contentText.toString().length
            endIndexSpan = endStrStartIndex + endStr.length
            contentText.append(endStr)
        }

        val contentSpan = SpannableString(contentText.toString())
        // Colors are resolved against the top activity when one exists, falling back to the
        // application context.
        val context: Context = BaseApp.gStack.topActivity ?: BaseApp.gContext
        contentSpan.setSpan(
            ForegroundColorSpan(
                androidx.core.content.ContextCompat.getColor(
                    context,
                    R.color.text_black1_color
                )
            ),
            0,
            startIndexSpan,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        contentSpan.setSpan(
            nickNameClickableSpan,
            nickNameClickableSpan.start,
            nickNameClickableSpan.end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        contentSpan.setSpan(
            ForegroundColorSpan(
                androidx.core.content.ContextCompat.getColor(
                    context,
                    R.color.text_black1_color
                )
            ),
            endStrStartIndex,
            endIndexSpan,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return contentSpan
    }


    /**
     * Opens the feed detail route with commentId under "moment_id" and showReply under
     * "show_comment"; callers pass the moment id as commentId.
     */
    fun jumpCommentDetail(
        activity: Activity?,
        showReply: Boolean, replyId: String,
        commentId: String, gameId: String
    ) {
        KRouter.build("feed/feed_detail_url")
            .putString("moment_id", commentId)
            .putBoolean("show_comment", showReply)
            .navigate(activity)
    }

    /**
     * Opens the image preview at the tapped index with GIF preview allowed; position must index
     * into imageUrls, which the thumbnail clicks pass as 0 to 2.
     */
    fun jumpImagePreview(
        activity: Activity?, position: Int,
        imageUrls: ArrayList<String>?
    ) {
        KRouter.build("gamedetail/gamepreviews")
            .putInt("current_position", position)
            .putBoolean("preview_gif_enable", true)
            .putStringArrayList("image_url", imageUrls)
            .navigate(activity)
    }

    /**
     * Maps item types 1 to 4 to report labels, using the same numbering as the layout branches in
     * createLineItemComponent; other types report "".
     */
    internal fun getContenType(iItemType: Int): String {
        return when (iItemType) {
            1 -> "comment"
            2 -> "reply"
            3 -> "comment_like"
            4 -> "reply_like"
            else -> ""
        }
    }


}
