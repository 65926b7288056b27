/*
 * Builds and keeps the list rows for one user's moment feed on a personal home page, turning paged
 * CGMomentListByUidRsp responses into LineItem rows. createComponentList, or createErrorComponent
 * on failure, produces a header on the first page, one FigPersonMomentComponent row per moment and
 * a footer on the last page; the rows are returned and also added to the shared list. Each moment
 * row carries an Event that routes taps by view key to liking, detail pages, image preview, a
 * bottom sheet, shared games or a user popup. removeMoment and updateLike later find rows in the
 * fragment's dataSource by the moment id stored in each row's extraBundle, and removeMoment does
 * nothing until createComponentList has stored the fragment.
 */
package com.dallevex.fig.userinfo.component

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import com.duowan.HUYA.CGFavorMomentRsp
import com.duowan.HUYA.CGMomImageInfo
import com.duowan.HUYA.CGMomUserPrivilegeRsp
import com.duowan.HUYA.CGMomentInfo
import com.duowan.HUYA.CGMomentListByUidRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.fig.userinfo.impl.R
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.home.circle.FeedReportManager
import com.dallevex.fig.home.circle.feed.event.MomentLikeEvent
import com.dallevex.fig.home.circle.inner.IFavorMomentCallback
import com.dallevex.fig.home.circle.inner.IMomUserPrivilegeCallback
import com.dallevex.fig.home.game.module.FigGameModule
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.fig.userinfo.ui.FigPersonalHomePageFragment
import com.dallevex.fig.userinfo.ui.IFigPersonalHomePageFragment
import com.dallevex.fig.utils.FeedCalendarUtils
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.ListEx
import com.draviria.krouter.KRouter
import org.apache.commons.lang.StringEscapeUtils

/**
 * One instance holds paging state across pages, so every page of one feed should go through the
 * same instance in order, starting with seek 0, which resets the accumulated rows.
 */
class FigUserMomentViewComponentManger {

    /**
     * Recomputed on each page as lSeed != -1 and forced to false by createErrorComponent;
     * hasMore() returns the same value.
     */
    var hasMore = false

    /**
     * Assigned on every createComponentList call; removeMoment checks isInitialized and returns
     * early if no page has been built yet.
     */
    private lateinit var mIBaseListView: IFigPersonalHomePageFragment

    /**
     * Rows from every page since the last seek-0 page; getMemberList-style access through
     * getMomentList hands out this same mutable object, not a copy.
     */
    val list = mutableListOf<LineItem<*, *>>()

    /**
     * Picks the footer text by comparing uid with the logged-in user id: uid 42 while logged in as
     * 42 gives the no-more text, uid 7 gives the other-user text, and a null uid always gives the
     * other-user text.
     */
    private fun initCommentNoMoreComponent(uid: Long?): LineItem<*, *> {
        val viewObject = FigUserinfoMomentNoMoreComponent.ViewObject()
        viewObject.commentLikes.setText(if (uid != null && ((WupHelper.getUserId().lUid == uid))) BaseApp.gContext.getString(R.string.fig_user_moment_list_no_more_component) else BaseApp.gContext.getString(R.string.fig_user_moment_list_no_data_other_component))
        return LineItemBuilder<FigUserinfoMomentNoMoreComponent.ViewObject, FigUserinfoMomentNoMoreComponent.Event>()
            .setViewType(FigUserinfoMomentNoMoreComponent::class.java)
            .setViewObject(viewObject)
            .build()
    }

    /**
     * The header row's event returns true from both click and long-click callbacks without doing
     * anything, and binding does nothing either.
     */
    private fun initMomentHeaderComponent(): LineItem<*, *> {
        val viewObject = FigGameUserMomentHeaderComponent.ViewObject()
        val event = object : FigGameUserMomentHeaderComponent.Event() {

            override fun clickCallback(
                activity: Activity?,
                view: View?,
                viewKey: String?,
                bundle: Bundle,
                componentPosition: Int
            ): Boolean {
                return true
            }

            override fun longClickCallback(
                viewKey: String?,
                bundle: Bundle,
                componentPosition: Int
            ): Boolean {
                return true
            }

            override fun onBindViewHolder(componentPosition: Int) {
            }
        }
        return LineItemBuilder<FigGameUserMomentHeaderComponent.ViewObject, FigGameUserMomentHeaderComponent.Event>()
            .setViewType(FigGameUserMomentHeaderComponent::class.java)
            .setViewObject(viewObject)
            .setLineEvent(event)
            .build()
    }

    /**
     * Empty-state row with a default view object and no event; createComponentList adds it only
     * when the last page has no moments.
     */
    private fun initNoMoreMomentItem(): LineItem<*, *> {
        val viewObject = FigNoMoreUserMomentComponent.ViewObject()
        return LineItemBuilder<FigNoMoreUserMomentComponent.ViewObject, FigNoMoreUserMomentComponent.Event>()
            .setViewType(FigNoMoreUserMomentComponent::class.java)
            .setViewObject(viewObject)
            .build()
    }


    /**
     * Copies one moment's fields onto a FigPersonMomentComponent.ViewObject, then attaches the
     * click handling built by setComponentEvent for the same moment object.
     */
    private fun initMomentItem(
        moment: CGMomentInfo,
        iBaseListView: IFigPersonalHomePageFragment
    ): LineItem<*, *> {

        FigLogManager.info("FigGameCirclePresenter", "initMomentItem moment:$moment")

        val viewObject = FigPersonMomentComponent.ViewObject().apply {
            nickNameParams.setText(moment.tUserInfo.sNickName)
            avatarParams.setImageUrl(moment.tUserInfo.sAvatarUrl)
            // Content is HTML-unescaped before display, so text such as "&lt;b&gt;" appears as
            // "<b>".
            contentParams.setText(StringEscapeUtils.unescapeHtml(moment.sContent))
            containerParams.setClickable(true)
            avatarParams.setClickable(true)
            nickNameParams.setClickable(true)
            moreParams.setClickable(true)
            // The game source line is set only when vGameInfo has entries, and only the first
            // game's name is used; otherwise gameFromParams keeps its defaults.
            if (!moment.vGameInfo.isNullOrEmpty()) {
                gameFromParams.setText("来自《${moment.vGameInfo.first().sGameName}》")
                gameFromParams.setClickable(true)
            }
            commentContainerParams.setClickable(true)
            supportContainerParams.setClickable(true)
            // The moment id saved here is the lookup key that removeMoment and updateLike later
            // match against.
            extraBundle.putString(EXTRA_BUNDLE_KEY, moment.sMomentId)

            //分享的游戏
            if (moment.vShareGameInfo.isNullOrEmpty()) {
                shareGameParams.setVisibility(View.GONE)
            } else {
                shareGameParams.setVisibility(View.VISIBLE)
                shareGameParams.setText(
                    "${moment.vShareGameInfo.first().sDesc}"
                )
            }
            shareGameParams.setClickable(true)

            //点赞数
            if (moment.iFavorCount == 0) {
                likeCountParams.setVisibility(View.GONE)
            } else {
                likeCountParams.setVisibility(View.VISIBLE)
                likeCountParams.setText("${moment.iFavorCount}")
            }

            //评论数
            if (moment.iCommentCount == 0) {
                commentCountParams.setVisibility(View.GONE)
            } else {
                commentCountParams.setVisibility(View.VISIBLE)
                commentCountParams.setText("${moment.iCommentCount}")
            }

            //是否点赞
            moment.iOpt.apply {
                if (this == 1) {
                    KLog.info("FigUserMomentViewComponentManger", "smomentidtest: $this")
                    likeIconParams.setImageRes(com.dallevex.fig.home.R.drawable.fig_game_circle_like_icon)
                } else {
                    likeIconParams.setImageRes(com.dallevex.fig.home.R.drawable.fig_game_circle_like_normal_icon)
                }
            }

            //时间
            timeParams.setText(FeedCalendarUtils.formatRelativeTime(BaseApp.gContext, moment.lCTime))

            //认证标识
            vipIconParams.setVisibility(
                if (moment.tUserInfo.tUserPrivilege.iVip == 1) View.VISIBLE else View.GONE
            )

            //管理员标识
            adminIconParams.setVisibility(
                if (moment.tUserInfo.tUserPrivilege.iAdmin == 1) View.VISIBLE else View.GONE
            )

            //发布地址
            if (null == moment.tPosition) {
                locationParams.setText("未知地区")
            } else if (moment.tPosition.sProvince.isNullOrEmpty()) {
                if (moment.tPosition.sCountry.isNullOrEmpty()) {
                    locationParams.setText("未知地区")
                } else {
                    locationParams.setText(moment.tPosition.sCountry)
                }
            } else {
                locationParams.setText(moment.tPosition.sProvince)
            }

            //图片
            setImageUrls(this, moment.vImageUrl)
        }

        // The event captures this same moment object, so changes to iOpt and iFavorCount made by
        // the like callback are seen by later taps on the row.
        val event: FigPersonMomentComponent.Event = setComponentEvent(
            iBaseListView,
            moment,
            viewObject
        )

        return LineItemBuilder<FigPersonMomentComponent.ViewObject, FigPersonMomentComponent.Event>()
            .setViewType(FigPersonMomentComponent::class.java)
            .setViewObject(viewObject)
            .setLineEvent(event)
            .build()
    }

    /**
     * Returns an Event whose clickCallback switches on the tapped view's key string; taps with a
     * null activity do nothing, and every tap returns true.
     */
    private fun setComponentEvent(
        iBaseListView: IFigPersonalHomePageFragment,
        moment: CGMomentInfo,
        viewObject: FigPersonMomentComponent.ViewObject
    ): FigPersonMomentComponent.Event {
        return object : FigPersonMomentComponent.Event() {

            override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                // The whole dispatch is skipped when no activity is passed in.
                activity?.let { theActivity ->
                    val momentInfo = moment
                    val manger = this@FigUserMomentViewComponentManger
                    val fragment = iBaseListView
                    when (viewKey) {
                        "FigPersonMomentComponent-LAYOUT_GAME_CIRCLE_SUPPORT_CONTAINER" -> {
                            // The pre-tap state is captured once and drives the request, the
                            // stored state and the report: opt 1 sends 0 and becomes 0, any other
                            // value sends 1 and becomes 1.
                            val opt = momentInfo.iOpt
                            // When logged out, validLogin opens the login page and no favor
                            // request is sent, but the report below still runs.
                            if (manger.validLogin(theActivity)) {
                                FigGameModule.favorCGMoment(
                                    if (opt == 1) 0 else 1,
                                    momentInfo.sMomentId,
                                    0,
                                    object : IFavorMomentCallback {
                                        override fun onResult(rsp: CGFavorMomentRsp?) {
                                            // A null response leaves the moment unchanged and
                                            // sends no event; otherwise the count is taken from
                                            // the server's iCount rather than computed locally.
                                            rsp?.apply {
                                                momentInfo.iFavorCount = this.iCount
                                                momentInfo.iOpt =
                                                    if (opt == 1) 0 else 1
                                                val momentId = momentInfo.sMomentId
                                                val lFavorCount = momentInfo.iFavorCount
                                                // The liked flag in the event is opt == 0, so it is
                                                // true only when the pre-tap state was exactly 0.
                                                ArkUtils.send(
                                                    MomentLikeEvent(
                                                        momentId,
                                                        lFavorCount,
                                                        opt == 0
                                                    )
                                                )
                                            }
                                        }
                                    }
                                )
                            }
                            // Game id and name fall back to "" when vGameInfo is null, empty, or
                            // its first entry's field is empty; the same fallback is used by the
                            // card and comment reports.
                            FeedReportManager.clickPostLikePersonalPage(
                                momentInfo.sMomentId,
                                componentPosition.toString(),
                                if (momentInfo.vGameInfo?.firstOrNull()?.sGameId.isNullOrEmpty().not()) {
                                    momentInfo.vGameInfo.first().sGameId
                                } else {
                                    ""
                                },
                                if (momentInfo.vGameInfo?.firstOrNull()?.sGameName.isNullOrEmpty().not()) {
                                    momentInfo.vGameInfo.first().sGameName
                                } else {
                                    ""
                                },
                                opt == 0
                            )
                        }
                        "FigPersonMomentComponent-LAYOUT_FIG_GAME_CIRCLE_ITEM" -> {
                            // A card tap opens the detail page with comments not expanded,
                            // navigating from the current top activity rather than the callback's
                            // activity.
                            KRouter.build("feed/feed_detail_url")
                                .putString("moment_id", momentInfo.sMomentId)
                                .putBoolean("show_comment", false)
                                .navigate(BaseApp.gStack.currentActivity())
                            FeedReportManager.clickPersonalPagePostCard(
                                momentInfo.sMomentId,
                                componentPosition.toString(),
                                if (momentInfo.vGameInfo?.firstOrNull()?.sGameId.isNullOrEmpty().not()) {
                                    momentInfo.vGameInfo.first().sGameId
                                } else {
                                    ""
                                },
                                if (momentInfo.vGameInfo?.firstOrNull()?.sGameName.isNullOrEmpty().not()) {
                                    momentInfo.vGameInfo.first().sGameName
                                } else {
                                    ""
                                },
                                momentInfo.lUid.toString()

                            )
                        }
                        "FigPersonMomentComponent-LAYOUT_GAME_CIRCLE_COMMENT_CONTAINER" -> {
                            // Comment taps need login; returning early skips both the report and
                            // the detail navigation.
                            if (manger.validLogin(activity).not()) {
                                return true
                            }
                            FeedReportManager.clickPersonalPagePostComment(
                                momentInfo.sMomentId,
                                componentPosition.toString(),
                                if (momentInfo.vGameInfo?.firstOrNull()?.sGameId.isNullOrEmpty().not()) {
                                    momentInfo.vGameInfo.first().sGameId
                                } else {
                                    ""
                                },
                                if (momentInfo.vGameInfo?.firstOrNull()?.sGameName.isNullOrEmpty().not()) {
                                    momentInfo.vGameInfo.first().sGameName
                                } else {
                                    ""
                                }
                            )
                            KRouter.build("feed/feed_detail_url")
                                .putString("moment_id", momentInfo.sMomentId)
                                .putBoolean("show_comment", true)
                                .navigate(BaseApp.gStack.currentActivity())
                        }
                        "FigPersonMomentComponent-FIG_GAME_CIRCLE_COMMENT_CONTENT_IMAGE_ONE" -> {
                            // The three image keys pass index 0, 1 or 2 so the preview opens on
                            // the tapped slot, with the moment's full image list behind it.
                            manger.jumpImagePreview(
                                activity,
                                0,
                                momentInfo.vImageUrl
                            )
                        }
                        "FigPersonMomentComponent-FIG_GAME_CIRCLE_COMMENT_CONTENT_IMAGE_TWO" -> {
                            manger.jumpImagePreview(
                                activity,
                                1,
                                momentInfo.vImageUrl
                            )
                        }
                        "FigPersonMomentComponent-FIG_GAME_CIRCLE_COMMENT_CONTENT_IMAGE_THREE" -> {
                            manger.jumpImagePreview(
                                activity,
                                2,
                                momentInfo.vImageUrl
                            )
                        }
                        "FigPersonMomentComponent-CIRCLE_MORE" -> {
                            // The menu needs login; privileges are fetched on each tap before the
                            // bottom sheet is shown.
                            if (manger.validLogin(activity).not()) {
                                return true
                            }
                            //点开弹窗获取是否是管理员
                            FigGameModule.getCGMomUserPrivilege(object : IMomUserPrivilegeCallback {
                                // The first sheet flag is true when the moment's author is the
                                // logged-in user; a null response or a null tUserPrivilege leaves
                                // the admin flag false.
                                override fun onResult(rsp: CGMomUserPrivilegeRsp?) {
                                    rsp?.let {
                                        //是我自己的动态
                                        val described = momentInfo.tUserInfo.lUid == WupHelper.getUserId().lUid
                                        //我是管理员
                                        val isAdmin = it.tUserPrivilege?.let { privilege ->
                                            privilege.iAdmin == 1
                                        } ?: false
                                        fragment.onShowBottomSheet(described, isAdmin, momentInfo.sMomentId, null, momentInfo.vGameInfo[0])
                                    }
                                        ?: run {
                                            //是我自己的动态
                                            val described = momentInfo.tUserInfo.lUid == WupHelper.getUserId().lUid
                                            //我是管理员
                                            val isAdmin = false
                                            fragment.onShowBottomSheet(described, isAdmin, momentInfo.sMomentId, null, momentInfo.vGameInfo[0])
                                        }
                                }
                            })
                        }
                        "FigPersonMomentComponent-FIG_GAME_CIRCLE_SHARE_GAME" -> {
                            if (manger.validLogin(activity).not()) {
                                return true
                            }
                            // Opens the first shared game's share URL through the fragment.
                            fragment.onShowSharedGames(momentInfo.vShareGameInfo.first().sShareUrl)
                        }
                        "FigPersonMomentComponent-CIRCLE_USER_AVATAR",
                        "FigPersonMomentComponent-CIRCLE_USER_NAME" -> {
                            // Avatar and nickname taps both open the same user popup for the
                            // moment's author, passing the literal 2 as the last argument.
                            ServiceCenter.getService(IFigUserInfoComponent::class.java).ui
                                .showUserInfoPopUp(
                                    momentInfo.tUserInfo.lUid,
                                    momentInfo.tUserInfo.sNickName,
                                    momentInfo.tUserInfo.sAvatarUrl,
                                    2
                                )
                        }
                        else -> {
                        }
                    }
                }
                // True is returned for every key, unknown keys and a null activity included.
                return true
            }

            override fun onBindViewHolder(componentPosition: Int) {
                // do nothing
            }
        }
    }

    /**
     * Fills image slots by list size: 1 shows slot one, 2 shows slots one and two, and 3 or more
     * show all three with only the first three URLs; unused slots are INVISIBLE, so they keep
     * their space, and only visible slots become clickable.
     */
    private fun setImageUrls(
        viewObject: FigPersonMomentComponent.ViewObject,
        picLists: ArrayList<CGMomImageInfo>?
    ) {
        // Plain let with no safe call, so a null list reaches isNullOrEmpty, counts as empty and
        // hides the container.
        picLists.let {
            if (!it.isNullOrEmpty()) {
                viewObject.imageContainerParams.setVisibility(View.VISIBLE)
                when (it.size) {
                    1 -> {
                        viewObject.imageOneParams.setImageUrl(it[0].sImageUrl)
                        viewObject.imageOneParams.setVisibility(View.VISIBLE)
                        viewObject.imageTwoParams.setVisibility(View.INVISIBLE)
                        viewObject.imageThreeParams.setVisibility(View.INVISIBLE)

                        viewObject.imageOneParams.setClickable(true)
                    }
                    2 -> {
                        viewObject.imageOneParams.setImageUrl(it[0].sImageUrl)
                        viewObject.imageTwoParams.setImageUrl(it[1].sImageUrl)
                        viewObject.imageOneParams.setVisibility(View.VISIBLE)
                        viewObject.imageTwoParams.setVisibility(View.VISIBLE)
                        viewObject.imageThreeParams.setVisibility(View.INVISIBLE)
                        viewObject.imageOneParams.setClickable(true)
                        viewObject.imageTwoParams.setClickable(true)
                    }
                    else -> {
                        viewObject.imageOneParams.setImageUrl(it[0].sImageUrl)
                        viewObject.imageTwoParams.setImageUrl(it[1].sImageUrl)
                        viewObject.imageThreeParams.setImageUrl(it[2].sImageUrl)
                        viewObject.imageOneParams.setVisibility(View.VISIBLE)
                        viewObject.imageTwoParams.setVisibility(View.VISIBLE)
                        viewObject.imageThreeParams.setVisibility(View.VISIBLE)
                        viewObject.imageOneParams.setClickable(true)
                        viewObject.imageTwoParams.setClickable(true)
                        viewObject.imageThreeParams.setClickable(true)
                    }
                }
            } else {
                viewObject.imageContainerParams.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Returns the current login state; when logged out with a non-null context it also opens the
     * login page, and a null context just returns false.
     */
    internal fun validLogin(context: Context?): Boolean {
        val isLogin = ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin()
        if (!isLogin && context != null) {
            KRouter.build("login/newLoginPage").navigate(context)
        }
        return isLogin
    }

    /**
     * List of creating moment item
     */
    fun createComponentList(
        seek: Long,
        iBaseListView: IFigPersonalHomePageFragment,
        response: CGMomentListByUidRsp
    ): List<LineItem<*, *>>? {

        // createComponentList treats seek 0 as the first page; the fragment is kept for later
        // removeMoment calls.
        mIBaseListView = iBaseListView

        val listFirstPage = mutableListOf<LineItem<*, *>>()
        // An lSeed of -1 marks the last page; any other value means more pages can be requested.
        hasMore = response.lSeed != -1L

        // Only the first page clears the accumulated rows and starts with the header; later pages
        // are added after the existing rows with no header.
        if (seek == 0L) {
            //第一页清空
            list.clear()
            //添加UID Header
            ListEx.add(listFirstPage, initMomentHeaderComponent())
        }

        // map is used only for its side effect: each moment becomes one row, in response order.
        response.vMoments.map {
            ListEx.add(listFirstPage, initMomentItem(it, iBaseListView))
        }
        //评论没有更多了
        if (response.lSeed == -1L
            && !response.vMoments.isNullOrEmpty()
        ) {
            // The footer takes the moments' author, so it shows the own-user text on the
            // logged-in user's own page and the other-user text elsewhere.
            ListEx.add(listFirstPage, initCommentNoMoreComponent(response.vMoments.first().lUid))
        }

        //没有评论
        if (response.lSeed == -1L
            && (response.vMoments.isNullOrEmpty())
        ) {
            // At most one footer goes on a last page: the no-more footer when it has moments, this
            // empty-state row when it has none, and neither when lSeed is not -1; a first page
            // with seed -1 and no moments therefore yields header plus this row.
            ListEx.add(listFirstPage, initNoMoreMomentItem())
        }

        // The accumulated list gets this page's rows, while only this page is returned so the
        // caller can add it to what it already shows.
        list.addAll(listFirstPage)

        return listFirstPage
    }

    /**
     * Always clears hasMore; on the first page it returns a header plus the no-more footer for
     * uid, and on later pages it returns an empty list and leaves the accumulated rows untouched.
     */
    fun createErrorComponent(seek: Long, uid: Long?): List<LineItem<*, *>>? {
        hasMore = false

        val listFirstPage = mutableListOf<LineItem<*, *>>()
        if (seek == 0L) {
            //第一页清空
            list.clear()
            //添加UID Header
            ListEx.add(listFirstPage, initMomentHeaderComponent())
            ListEx.add(listFirstPage, initCommentNoMoreComponent(uid))
        }

        list.addAll(listFirstPage)

        return listFirstPage
    }

    /**
     * Hands out the accumulated list object itself, so later pages and resets show up in it.
     */
    fun getMomentList(): List<LineItem<*, *>> {
        return list
    }

    /**
     * Same value as the hasMore property.
     */
    fun hasMore(): Boolean {
        return hasMore
    }

    /**
     * Copies each entry's sImageUrl in order into the list the preview receives; a null list opens
     * the preview with no URLs, and position indexes into this list.
     */
    fun jumpImagePreview(activity: Activity?, position: Int, imageUrls: ArrayList<CGMomImageInfo>?) {
        val picLists: MutableList<String> = mutableListOf()
        imageUrls?.let {
            for (urlOfPic in it) {
                picLists.add(urlOfPic.sImageUrl)
            }
        }
        KRouter.build("gamedetail/gamepreviews")
            .putInt("current_position", position)
            .putBoolean("preview_gif_enable", true)
            .putStringArrayList("image_url", picLists as ArrayList<String>)
            .navigate(activity)
    }

    /**
     * Works on the fragment's dataSource, not on the accumulated list, and does nothing for a null
     * id or before any page has been built; the search and removal run on the main thread.
     */
    fun removeMoment(momentId: String?) {
        if (!this::mIBaseListView.isInitialized) {
            return
        }
        if (momentId != null) {
            BaseApp.runOnMainThread(Runnable {
                var index: Int = -1
                (mIBaseListView as FigPersonalHomePageFragment).dataSource.let { dataSource ->
                    for (item in dataSource) {
                        if (item.viewObject !is FigPersonMomentComponent.ViewObject) {
                            continue
                        }
                        // Only moment rows are compared; the first row whose stored id matches is
                        // the one removed.
                        if ((item.viewObject as FigPersonMomentComponent.ViewObject).extraBundle.getString(EXTRA_BUNDLE_KEY) == momentId) {
                            if (mIBaseListView is FigPersonalHomePageFragment) {
                                index = ListEx.indexOf(dataSource, item)
                                break
                            }
                        }
                    }
                    // The index stays -1 when no row matches, so nothing is removed.
                    if (index != -1) {
                        (mIBaseListView as FigPersonalHomePageFragment).removeAndNotify(index)
                    }
                }
            })
        }
    }

    /**
     * Finds the first moment row in the given fragment's dataSource whose stored id matches, on
     * the main thread, and updates only its count label and like icon.
     */
    fun updateLike(
        iBaseListView: IFigPersonalHomePageFragment,
        momentId: String,
        likeCount: Int, isLiked: Boolean
    ) {
        BaseApp.runOnMainThread(Runnable {
            (iBaseListView as FigPersonalHomePageFragment).dataSource.let { dataSource ->
                for (item in dataSource) {
                    if (item.viewObject !is FigPersonMomentComponent.ViewObject) {
                        continue
                    }
                    if ((item.viewObject as FigPersonMomentComponent.ViewObject).extraBundle.getString(EXTRA_BUNDLE_KEY) == momentId) {
                        // A zero count hides the label with INVISIBLE, though the text "0" is
                        // still set; the icon follows isLiked directly rather than iOpt.
                        if (likeCount == 0) {
                            (item.viewObject as FigPersonMomentComponent.ViewObject).likeCountParams.setVisibility(View.INVISIBLE)
                        } else {
                            (item.viewObject as FigPersonMomentComponent.ViewObject).likeCountParams.setVisibility(View.VISIBLE)
                        }
                        (item.viewObject as FigPersonMomentComponent.ViewObject).likeCountParams.setText("${likeCount}")
                        if (isLiked) {
                            (item.viewObject as FigPersonMomentComponent.ViewObject).likeIconParams.setImageRes(com.dallevex.fig.home.R.drawable.fig_game_circle_like_icon)
                        } else {
                            (item.viewObject as FigPersonMomentComponent.ViewObject).likeIconParams.setImageRes(com.dallevex.fig.home.R.drawable.fig_game_circle_like_normal_icon)
                        }
                        // Only the changed row is refreshed, by its index in dataSource, and the
                        // search stops at the first match.
                        iBaseListView.notifyItemChanged(ListEx.indexOf(dataSource, item), 0)
                        break
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Bundle key under which each moment row stores its moment id; initMomentItem writes it,
         * removeMoment and updateLike read it.
         */
        const val EXTRA_BUNDLE_KEY = "momentIdKey"
    }
}
