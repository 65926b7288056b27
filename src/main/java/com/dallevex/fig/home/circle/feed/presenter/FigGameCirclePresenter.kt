/*
 * Turns the paged moment feed from FigGameModule.getCGMomentList into list rows and keeps those
 * rows in step with later changes. getData resets or keeps the seed cursor in mSeek,
 * adaptMoments-style conversion builds one FigGameCircleComponent row per moment plus a footer row
 * when the backend seed is -1, and the result goes to the view through onDataArrived. Each row
 * stores its moment id in extraBundle under EXTRA_BUNDLE_KEY. removeMoment, updateCommentCount and
 * updateLike find rows by that id in the fragment's data source and then patch or remove them on
 * the main thread. Each row's Event routes taps by view key to navigation, popups, the like
 * toggle, image preview or sharing.
 */
package com.dallevex.fig.home.circle.feed.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.duowan.HUYA.CGFavorMomentRsp
import com.duowan.HUYA.CGMomImageInfo
import com.duowan.HUYA.CGMomUserPrivilegeInfo
import com.duowan.HUYA.CGMomUserPrivilegeRsp
import com.duowan.HUYA.CGMomentInfo
import com.duowan.HUYA.CGMomentListRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.listframe.BaseListPresenter
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.dallevex.fig.gamedetail.bindphone.FigBindPhoneManager
import com.dallevex.fig.gamedetail.presenter.FigGameDetailCommentPresenter
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.home.R
import com.dallevex.fig.home.bean.DeletedFeedNotice
import com.dallevex.fig.home.circle.FeedReportManager
import com.dallevex.fig.home.circle.feed.event.MomentLikeEvent
import com.dallevex.fig.home.circle.feed.view.FigGameCirclePageFragment
import com.dallevex.fig.home.circle.inner.ICGMomentListCallback
import com.dallevex.fig.home.circle.inner.IFavorMomentCallback
import com.dallevex.fig.home.circle.inner.IFigGameCirclePresenter
import com.dallevex.fig.home.circle.inner.IMomUserPrivilegeCallback
import com.dallevex.fig.home.component.FigGameCircleComponent
import com.dallevex.fig.home.component.FigGameLibraryNoMoreComponent
import com.dallevex.fig.home.game.module.FigGameModule
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.fig.utils.FeedCalendarUtils
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.ListEx
import com.draviria.krouter.KRouter
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import org.apache.commons.lang.StringEscapeUtils

/**
 * The view passed in is also cast to FigGameCirclePageFragment by the row-update methods, so those
 * methods expect that concrete fragment as the view.
 */
class FigGameCirclePresenter(iBaseListView: IFigGameCirclePresenter) : BaseListPresenter<IFigGameCirclePresenter>(iBaseListView) {

    /*
     * 第一次拉下来的seed值是0，之后使用后台返回的seed
     */
    @JvmField
    var mSeek = 0L

    /**
     * Appends rows into the caller's list rather than returning a new one; a null vMoments adds
     * nothing, not even the footer.
     */
    private fun adapterMoments(rsp: CGMomentListRsp, listItems: MutableList<LineItem<*, *>>) {
        if (rsp.vMoments != null) {
            for (moments in rsp.vMoments) {
                listItems.add(initMomentItem(moments))
            }

            // -1 is the backend's end-of-feed marker; the footer goes after all moment rows, so it
            // is always the last row of the last page.
            if (rsp.lSeed == -1L) {
                // 没有更多数据时追加底部提示
                val footer = initNoMoreItem()
                listItems.add(footer)
            }
        }
    }

    /**
     * Reads tUserInfo and tUserPrivilege without null checks, so every moment is expected to carry
     * both; the returned row binds this view object to the Event from setComponentEvent.
     */
    private fun initMomentItem(moment: CGMomentInfo): LineItem<*, *> {

        FigLogManager.info("FigGameCirclePresenter", "initMomentItem moment:$moment")
        val supportViewObject = FigGameCircleComponent.ViewObject()
        supportViewObject.userName.setText(moment.tUserInfo.sNickName)
        supportViewObject.userAvatar.setImageUrl(moment.tUserInfo.sAvatarUrl)
        // Content arrives HTML-escaped and is unescaped before display, e.g. "a &amp; b" is shown
        // as "a & b".
        supportViewObject.commentContent.setText(StringEscapeUtils.unescapeHtml(moment.sContent))

        // Each view marked clickable here has a matching view-key branch in the Event's
        // clickCallback.
        supportViewObject.itemLayout.setClickable(true)
        supportViewObject.userAvatar.setClickable(true)
        supportViewObject.userName.setClickable(true)
        supportViewObject.more.setClickable(true)
        // Only the first linked game is named; when the list is null or empty the label text is
        // left as the view object's default.
        if (moment.vGameInfo != null && !moment.vGameInfo.isEmpty()) {
            supportViewObject.relationGame.setText("来自《" + moment.vGameInfo.first().sGameName + "》")
        }
        supportViewObject.commentContainer.setClickable(true)
        supportViewObject.supportContainer.setClickable(true)
        // This id is the only link between a row and its moment; the delete, comment-count and
        // like updates all match rows by this key.
        supportViewObject.extraBundle.putString(EXTRA_BUNDLE_KEY, moment.sMomentId)
        // A zero count hides the number instead of showing "0"; any other value is shown as is.
        if (moment.iFavorCount == 0) {
            supportViewObject.supportCount.setVisibility(View.GONE)
        } else {
            supportViewObject.supportCount.setVisibility(View.VISIBLE)
            supportViewObject.supportCount.setText(moment.iFavorCount.toString())
        }
        // As with the game label, only the first shared-game entry is used, here for its
        // description text.
        if (moment.vShareGameInfo == null || moment.vShareGameInfo.isEmpty()) {
            supportViewObject.shareGame.setVisibility(View.GONE)
        } else {
            supportViewObject.shareGame.setVisibility(View.VISIBLE)
            supportViewObject.shareGame.setText("${moment.vShareGameInfo.first().sDesc}")
        }
        supportViewObject.shareGame.setClickable(true)
        if (moment.iCommentCount == 0) {
            supportViewObject.commentCount.setVisibility(View.GONE)
        } else {
            supportViewObject.commentCount.setVisibility(View.VISIBLE)
            supportViewObject.commentCount.setText(moment.iCommentCount.toString())
        }
        // iOpt 1 selects the filled like icon and any other value the normal icon; the like toggle
        // below treats 1 the same way.
        if (moment.iOpt == 1) {
            supportViewObject.supportIcon.setImageRes(R.drawable.fig_game_circle_like_icon)
            KLog.info("FigUserMomentViewComponentManger", "smomentidtest: " + moment.iOpt)
        } else {
            supportViewObject.supportIcon.setImageRes(R.drawable.fig_game_circle_like_normal_icon)
        }

        // The creation time is turned into relative text against the app context when the row is
        // built, so it does not refresh by itself later.
        supportViewObject.time.setText(FeedCalendarUtils.formatRelativeTime(BaseApp.gContext, moment.lCTime))
        FigLogManager.info("FigGameCirclePresenter", "moment.tUserInfo.tUserPrivilege:"
                + moment.tUserInfo.tUserPrivilege)
        // Badges show only for a flag value of exactly 1; any other value hides them.
        supportViewObject.userVipLogo.setVisibility(if (moment.tUserInfo.tUserPrivilege.iVip == 1) View.VISIBLE else View.GONE)
        supportViewObject.userAdmin.setVisibility(if (moment.tUserInfo.tUserPrivilege.iAdmin == 1) View.VISIBLE else View.GONE)
        // Location falls back in order: province, then country, then a fixed placeholder. For
        // example, an empty province with country "X" shows "X", and a null position shows the
        // placeholder.
        if (moment.tPosition == null) {
            supportViewObject.location.setText("未知地区")
        } else {
            if (moment.tPosition.sProvince.isNullOrEmpty()) {
                if (moment.tPosition.sCountry.isNullOrEmpty()) {
                    supportViewObject.location.setText("未知地区")
                } else {
                    supportViewObject.location.setText(moment.tPosition.sCountry)
                }
            } else {
                supportViewObject.location.setText(moment.tPosition.sProvince)

            }
        }

        setImageUrls(supportViewObject, moment.vImageUrl)

        // The Event captures this moment object, so the like toggle's later changes to iFavorCount
        // and iOpt are seen by the next tap on the same row.
        val event = setComponentEvent(moment, supportViewObject)

        val supportlineItemBuilder = LineItemBuilder<FigGameCircleComponent.ViewObject, FigGameCircleComponent.Event>()
        supportlineItemBuilder.setViewType(FigGameCircleComponent::class.java)
        supportlineItemBuilder.setViewObject(supportViewObject)
        supportlineItemBuilder.setLineEvent(event)
        return supportlineItemBuilder.build()
    }

    /**
     * Every branch of clickCallback returns true, including unknown keys and a null activity.
     * Login-gated branches stop early when FigBindPhoneManager.validLogin is false.
     */
    private fun setComponentEvent(moment: CGMomentInfo, supportViewObject: FigGameCircleComponent.ViewObject): FigGameCircleComponent.Event {


        return object : FigGameCircleComponent.Event() {
            override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                // Without an activity no branch can run, so the tap is only reported as handled.
                if (activity == null) {
                    return true
                }
                when (viewKey) {
                    "FigGameCircleComponent-LAYOUT_FIG_GAME_CIRCLE_ITEM" -> {
                        val builder = KRouter.build("feed/feed_detail_url")
                        builder.putString("moment_id", moment.sMomentId)
                        builder.putBoolean("show_comment", false)
                        builder.navigate(BaseApp.gStack.getTopActivity())
                        FeedReportManager.clickPostCard(moment.sMomentId, componentPosition.toString(), moment.vGameInfo?.firstOrNull()?.sGameId
                                ?: "", moment.vGameInfo?.firstOrNull()?.sGameName ?: "", moment.lUid.toString())
                        return true
                    }

                    "FigGameCircleComponent-CIRCLE_USER_NAME", "FigGameCircleComponent-CIRCLE_USER_AVATAR" -> {

                        // Tapping the name and tapping the avatar open the same user popup, fed
                        // from the moment's embedded user info.
                        val userInfoComponent = ServiceCenter.getService<IFigUserInfoComponent>(IFigUserInfoComponent::class.java)
                        userInfoComponent.ui.showUserInfoPopUp(moment.tUserInfo.lUid, moment.tUserInfo.sNickName, moment.tUserInfo.sAvatarUrl, FigGameDetailCommentPresenter.FIG_GAME_COMMENT_DETAIL_POP)
                        return true
                    }

                    "FigGameCircleComponent-CIRCLE_MORE" -> {
                        if (!FigBindPhoneManager.validLogin(activity)) {
                            return true
                        }
                        // The bottom sheet opens only after the privilege request answers. A null
                        // response or a null privilege counts as not admin, and isSelf compares
                        // the author's uid with the logged-in user's uid.
                        FigGameModule.getCGMomUserPrivilege(object : IMomUserPrivilegeCallback {
                            override fun onResult(rsp: CGMomUserPrivilegeRsp?) {
                                var privilege: CGMomUserPrivilegeInfo? = null
                                if (rsp != null) {
                                    privilege = rsp!!.tUserPrivilege
                                }
                                val isSelf = moment.tUserInfo.lUid == WupHelper.getUserId().lUid
                                if (privilege == null) {
                                    (mIBaseListView as IFigGameCirclePresenter).onShowBottomSheet(isSelf, false, moment.sMomentId, null, componentPosition, moment.vGameInfo?.firstOrNull())
                                } else {
                                    (mIBaseListView as IFigGameCirclePresenter).onShowBottomSheet(isSelf, privilege.iAdmin == 1, moment.sMomentId, null, componentPosition, moment.vGameInfo?.firstOrNull())
                                }
                            }
                        })
                        return true
                    }
                    "FigGameCircleComponent-LAYOUT_GAME_CIRCLE_COMMENT_CONTAINER" -> {
                        if (!FigBindPhoneManager.validLogin(activity)) {
                            return true
                        }
                        val builder = KRouter.build("feed/feed_detail_url")
                        builder.putString("moment_id", moment.sMomentId)
                        builder.putBoolean("show_comment", true)
                        builder.navigate(BaseApp.gStack.getTopActivity())
                        FeedReportManager.clickPostCommentCircle(moment.sMomentId, componentPosition.toString(), moment.vGameInfo?.firstOrNull()?.sGameId
                                ?: "", moment.vGameInfo?.firstOrNull()?.sGameName ?: "")
                        return true
                    }
                    "FigGameCircleComponent-LAYOUT_GAME_CIRCLE_SUPPORT_CONTAINER" -> {
                        if (!FigBindPhoneManager.validLogin(activity)) {
                            return true
                        }
                        // The request flips the current state: sourceOpt 1 sends 0 (unlike) and 0
                        // sends 1 (like). sourceOpt is captured before the async call so the
                        // callback and the report use the state from the moment of the tap.
                        val sourceOpt = moment.iOpt
                        val iOpt =
                                if (sourceOpt == 1)
                                    0
                                else
                                    1
                        // The row is not changed locally here; the MomentLikeEvent sent on success
                        // is left to drive the visible update.
                        FigGameModule.favorCGMoment(iOpt, moment.sMomentId, 0, object : IFavorMomentCallback {
                            override fun onResult(rsp: CGFavorMomentRsp?) {
                                if (rsp != null) {
                                    // The count comes from the server response rather than being
                                    // computed locally, and a null response leaves the moment
                                    // unchanged.
                                    moment.iFavorCount = rsp!!.iCount
                                    moment.iOpt = if (sourceOpt == 1) 0 else 1
                                    // isLiked is true when the tap started from the unliked state
                                    // (sourceOpt 0).
                                    ArkUtils.send(MomentLikeEvent(moment.sMomentId, moment.iFavorCount, sourceOpt == 0))
                                }
                            }
                        })
                        // The report is sent right away, not after the server answers, so it is
                        // recorded even if the favor request fails.
                        FeedReportManager.clickPostLikeCircle(moment.sMomentId, componentPosition.toString(), moment.vGameInfo?.firstOrNull()?.sGameId
                                ?: "", moment.vGameInfo?.firstOrNull()?.sGameName ?: "", sourceOpt == 0)
                        return true
                    }
                    "FigGameCircleComponent-FIG_GAME_CIRCLE_COMMENT_CONTENT_IMAGE_ONE" -> {
                        // The three image slots map to start indices 0, 1 and 2 of the full image
                        // list passed to the preview.
                        jumpImagePreview(activity, 0, moment.vImageUrl)
                        return true
                    }
                    "FigGameCircleComponent-FIG_GAME_CIRCLE_COMMENT_CONTENT_IMAGE_TWO" -> {
                        jumpImagePreview(activity, 1, moment.vImageUrl)
                        return true
                    }
                    "FigGameCircleComponent-FIG_GAME_CIRCLE_COMMENT_CONTENT_IMAGE_THREE" -> {
                        jumpImagePreview(activity, 2, moment.vImageUrl)
                        return true
                    }
                    "FigGameCircleComponent-FIG_GAME_CIRCLE_SHARE_GAME" -> {
                        if (!FigBindPhoneManager.validLogin(activity)) {
                            return true
                        }
                        (mIBaseListView as IFigGameCirclePresenter).onShowSharedGames(moment.vShareGameInfo.first().sShareUrl)
                        return true
                    }
                    else -> return true
                }
            }

            /**
             * Rows need no per-bind work; all content is set once when the view object is built.
             */
            override fun onBindViewHolder(componentPosition: Int) {

            }
        }
    }

    /**
     * A null or empty image list produces an empty URL list, and the start position is passed
     * through unchecked.
     */
    private fun jumpImagePreview(activity: Activity, position: Int, imageUrls: ArrayList<CGMomImageInfo>?) {
        val imageUrlsStr = ArrayList<String>()
        if (imageUrls != null && !imageUrls.isEmpty()) {
            for (info in imageUrls) {
                imageUrlsStr.add(info.sImageUrl)
            }
        }
        val builder = KRouter.build("gamedetail/gamepreviews")
        builder.putInt("current_position", position)
        builder.putBoolean("preview_gif_enable", true)
        builder.putStringArrayList("image_url", imageUrlsStr)
        builder.putString("fragment_class_name", "FigImagePreviewFragment")
        builder.navigate(activity)
    }

    /**
     * Shows up to three thumbnails. Sizes 1 and 2 fill that many slots, and any larger size fills
     * all three, so images past the third appear only in the preview. Unused slots are INVISIBLE
     * rather than GONE, so they keep their layout space.
     */
    private fun setImageUrls(supportViewObject: FigGameCircleComponent.ViewObject, picLists: ArrayList<CGMomImageInfo>?) {
        if (null != picLists && !picLists.isEmpty()) {
            supportViewObject.infoImageContainer.setVisibility(View.VISIBLE)
            when (picLists.size) {
                1 -> {
                    // The position constants are 1-based, hence the -1 to get list indices 0, 1
                    // and 2.
                    supportViewObject.commentImageOne.setImageUrl(picLists!![FIRST_IMAGE_POSITION - 1].sImageUrl)
                    supportViewObject.commentImageOne.setVisibility(View.VISIBLE)
                    supportViewObject.commentImageTwo.setVisibility(View.INVISIBLE)
                    supportViewObject.commentImageThree.setVisibility(View.INVISIBLE)
                    supportViewObject.commentImageOne.setClickable(true)
                }
                2 -> {
                    supportViewObject.commentImageOne.setImageUrl(picLists!![FIRST_IMAGE_POSITION - 1].sImageUrl)
                    supportViewObject.commentImageTwo.setImageUrl(picLists[SECOND_IMAGE_POSITION - 1].sImageUrl)
                    supportViewObject.commentImageOne.setVisibility(View.VISIBLE)
                    supportViewObject.commentImageTwo.setVisibility(View.VISIBLE)
                    supportViewObject.commentImageThree.setVisibility(View.INVISIBLE)
                    supportViewObject.commentImageOne.setClickable(true)
                    supportViewObject.commentImageTwo.setClickable(true)
                }
                else -> {
                    supportViewObject.commentImageOne.setImageUrl(picLists!![FIRST_IMAGE_POSITION - 1].sImageUrl)
                    supportViewObject.commentImageTwo.setImageUrl(picLists[SECOND_IMAGE_POSITION - 1].sImageUrl)
                    supportViewObject.commentImageThree.setImageUrl(picLists[THIRD_IMAGE_POSITION - 1].sImageUrl)
                    supportViewObject.commentImageOne.setVisibility(View.VISIBLE)
                    supportViewObject.commentImageTwo.setVisibility(View.VISIBLE)
                    supportViewObject.commentImageThree.setVisibility(View.VISIBLE)
                    supportViewObject.commentImageOne.setClickable(true)
                    supportViewObject.commentImageTwo.setClickable(true)
                    supportViewObject.commentImageThree.setClickable(true)
                }
            }
        } else {
            // With no images the whole container is GONE, so no empty gap is left.
            supportViewObject.infoImageContainer.setVisibility(View.GONE)
        }
    }

    /**
     * The footer row carries only a view object and no Event, so it has no click handling.
     */
    private fun initNoMoreItem(): LineItem<*, *> {
        val viewObject = FigGameLibraryNoMoreComponent.ViewObject()
        val lineItemBuilder = LineItemBuilder<FigGameLibraryNoMoreComponent.ViewObject, FigGameLibraryNoMoreComponent.Event>()
        lineItemBuilder.setViewType(FigGameLibraryNoMoreComponent::class.java)
        lineItemBuilder.setViewObject(viewObject)
        return lineItemBuilder.build()
    }

    /**
     * Callers pass false for a refresh and true for the next page. The page is always requested
     * with the current mSeek, and the result arrives asynchronously through the callback.
     */
    fun getData(isLoadMore: Boolean) {
        initPage(isLoadMore)

        FigGameModule.getCGMomentList(mSeek, object : ICGMomentListCallback {
            override fun onResult(rsp: CGMomentListRsp?) {
                // On a null response an empty page is delivered with hasMore false. mSeek is left
                // untouched, so a later load-more retries with the same seed.
                if (rsp == null) {
                    val listItems = ArrayList<LineItem<*, *>>()
                    (mIBaseListView as IFigGameCirclePresenter).onDataArrived(listItems, null,
                            mSeek == 0L, false, listItems.size)
                } else {
                    val listItems = ArrayList<LineItem<*, *>>()
                    adapterMoments(rsp!!, listItems)
                    (mIBaseListView as IFigGameCirclePresenter).onDataArrived(listItems, rsp.vMoments, mSeek == 0L, rsp.lSeed != -1L, listItems.size)
                    // A response with lSeed -1 leaves mSeek at -1, and that value is what the next
                    // load-more request sends.
                    mSeek = rsp.lSeed
                }
            }
        })
    }

    /**
     * Only a refresh resets the cursor to 0; load-more keeps the seed from the last response.
     */
    private fun initPage(isLoadMore: Boolean) {
        if (!isLoadMore) {
            mSeek = 0
        }
    }

    /**
     * Delivered on the main thread; removeMoment still posts its own runnable, so the removal runs
     * on a later main-thread turn.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onDeletedFeedFromDetailActivity(deletedFeedNotice: DeletedFeedNotice) {
        removeMoment(deletedFeedNotice.getMomentId())
    }

    /**
     * A null id does nothing. Only the first row whose stored id matches is removed, and
     * non-moment rows such as the footer are skipped.
     */
    private fun removeMoment(eventMomentId: String?) {
        if (eventMomentId != null) {
            BaseApp.runOnMainThread(Runnable {
                var index = 0
                var res = false
                // Reaching the data source requires the view to be FigGameCirclePageFragment; the
                // later is-check inside the loop comes after this cast.
                val dataSource = (mIBaseListView as FigGameCirclePageFragment).getDataSource()
                for (item in dataSource) {
                    if (item.getViewObjectValue() !is FigGameCircleComponent.ViewObject) {
                        continue
                    }
                    val viewObject = item.getViewObjectValue() as FigGameCircleComponent.ViewObject
                    var momentId = viewObject.extraBundle.getString(EXTRA_BUNDLE_KEY)
                    if (momentId == eventMomentId && mIBaseListView is FigGameCirclePageFragment) {
                        // The index comes from a list search rather than a loop counter, so it
                        // counts skipped non-moment rows too and matches the adapter position.
                        index = ListEx.indexOf(dataSource, item)
                        res = true
                        break
                    }
                }
                if (res) {
                    (mIBaseListView as FigGameCirclePageFragment).removeAndNotify(index)
                }
            })

        }
    }

    /**
     * A null or zero count clears the text but leaves the view's visibility unchanged, so a zero
     * after a positive count leaves an empty visible label. Any other count makes it visible with
     * the number.
     */
    fun updateCommentCount(momentId: String?, commentCount: Int?) {
        FigLogManager.info("FigGameCirclePresenter", "updateLike momentId:" + momentId + " commentCount:" + commentCount)
        // All reads and writes of the data source run inside a main-thread runnable, together with
        // the adapter notify.
        BaseApp.runOnMainThread(Runnable {
            var index = 0
            val dataSource = (mIBaseListView as FigGameCirclePageFragment).getDataSource()
            for (item in dataSource) {
                if (item.getViewObjectValue() !is FigGameCircleComponent.ViewObject) {
                    continue
                }
                val viewObject = item.getViewObjectValue() as FigGameCircleComponent.ViewObject
                val itemMomentId = viewObject.extraBundle.getString(EXTRA_BUNDLE_KEY)
                if (itemMomentId == momentId) {
                    if (commentCount == null || commentCount ==0) {
                        viewObject.commentCount.setText("")
                    } else {
                        viewObject.commentCount.setVisibility(View.VISIBLE)
                        viewObject.commentCount.setText(commentCount.toString())
                    }

                    if (mIBaseListView is FigGameCirclePageFragment) {
                        index = ListEx.indexOf(dataSource, item)
                        (mIBaseListView as FigGameCirclePageFragment).notifyItemChanged(index, 0)
                    }
                    break
                }
            }
        })

    }
    /**
     * Mirrors updateCommentCount for likes, but the icon state comes from isLiked, not from the
     * moment's iOpt.
     */
    fun updateLike(momentId: String, likeCount: Int, isLiked: Boolean) {
        FigLogManager.info("FigGameCirclePresenter", "updateLike momentId:$momentId likeCount:$likeCount isLiked:$isLiked")
        BaseApp.runOnMainThread(Runnable {
            var index = 0
            val dataSource = (mIBaseListView as FigGameCirclePageFragment).getDataSource()
            for (item in dataSource) {
                if (item.getViewObjectValue() !is FigGameCircleComponent.ViewObject) {
                    continue
                }
                val viewObject = item.getViewObjectValue() as FigGameCircleComponent.ViewObject
                val itemMomentId = viewObject.extraBundle.getString(EXTRA_BUNDLE_KEY)
                if (itemMomentId == momentId) {
                    // A zero count makes the number INVISIBLE, while row building uses GONE; the
                    // text is still set to "0" in that case.
                    if (likeCount == 0) {
                        viewObject.supportCount.setVisibility(View.INVISIBLE)
                    } else {
                        viewObject.supportCount.setVisibility(View.VISIBLE)
                    }
                    viewObject.supportCount.setText(likeCount.toString())
                    if (isLiked) {
                        viewObject.supportIcon.setImageRes(R.drawable.fig_game_circle_like_icon)
                    } else {
                        viewObject.supportIcon.setImageRes(R.drawable.fig_game_circle_like_normal_icon)
                    }

                    if (mIBaseListView is FigGameCirclePageFragment) {
                        index = ListEx.indexOf(dataSource, item)
                        (mIBaseListView as FigGameCirclePageFragment).notifyItemChanged(index, 0)
                    }
                    break
                }
            }
        })

    }


    /**
     * Shared constants. EXTRA_BUNDLE_KEY must stay the same for the row builder and for every
     * lookup, or rows can no longer be found by moment id.
     */
    companion object {

        const val EXTRA_BUNDLE_KEY = "momentIdKey"

        /**
         * Image positions are 1-based slot numbers; setImageUrls subtracts 1 to index the list.
         */
        const val FIRST_IMAGE_POSITION = 1

        const val SECOND_IMAGE_POSITION = 2
        const val THIRD_IMAGE_POSITION = 3
        const val TAG = "FigGameCirclePresenter";
    }
}
