/*
 * Loads a game's detail page, hands its parts (preview, base info, marquee, queue length, action
 * buttons) to the fragment, then pages in the game's comment moments as list rows. A successful
 * detail load chains straight into a fresh comment load, and both share the mIsLoading flag, so a
 * comment request made while another request is in flight is dropped. Between onResume and
 * onDestroyView the presenter also listens to the publisher module. It inserts or updates rows for
 * posted comments and replies in the fragment's live data source, and keeps like counts and
 * deletions in step with that list. mGameIdInfo holds the package ids that bound views observe.
 */
package com.dallevex.fig.gamedetail.presenter

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.duowan.HUYA.CloudGameBaseInfo
import com.duowan.HUYA.CloudGameDetailPageGameInfo
import com.duowan.HUYA.CloudGameDetailPageTrialGameInfo
import com.duowan.HUYA.CloudGameHighConfigPlayInfo
import com.duowan.HUYA.CloudGameListContext
import com.duowan.HUYA.CloudGameMomentCommentContent
import com.duowan.HUYA.CloudGameMomentListContent
import com.duowan.HUYA.GetCloudGameDetailPageRsp
import com.duowan.HUYA.gamedetail.CGGameMomentListRsp
import com.duowan.HUYA.gamedetail.CGMomImageInfo
import com.duowan.HUYA.gamedetail.CGMomUserInfo
import com.duowan.HUYA.gamedetail.CGMomUserPrivilegeInfo
import com.duowan.HUYA.gamedetail.CGMomentInfo
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.BindUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.listframe.BaseListPresenter
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.dallevex.fig.callback.FigGameBaseCallback
import com.dallevex.fig.callback.FigGameBaseData
import com.dallevex.fig.callback.FigGameListCallback
import com.dallevex.fig.callback.FigGameListData
import com.dallevex.fig.gamedetail.FigGameDetailActivity
import com.dallevex.fig.gamedetail.FigGameDetailFragment
import com.dallevex.fig.gamedetail.IFigGameDetailFragment
import com.dallevex.fig.gamedetail.comment.FigCommentOperationManager
import com.dallevex.fig.gamedetail.component.FigGameCommentComponent
import com.dallevex.fig.gamedetail.component.FigGameMomentNoMoreComponent
import com.dallevex.fig.gamedetail.impl.R
import com.dallevex.fig.gamedetail.module.FigGameDetailModule
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.publisher.FigPublisherDraft
import com.dallevex.fig.publisher.IFigPublisherListener
import com.dallevex.fig.publisher.IFigPublisherModule
import com.dallevex.fig.report.FigReportConst
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.report.FigReportManager
import com.dallevex.fig.report.ReportGameDetailEventEnum
import com.dallevex.fig.trace.FigStartGameReporter
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.fig.utils.FeedCalendarUtils
import com.dallevex.mtp.utils.Config
import com.dallevex.mtp.utils.FP
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.ListEx
import com.draviria.krouter.KRouter
import org.apache.commons.lang.StringEscapeUtils
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Acts both as the presenter the fragment calls and as the publisher listener that receives
 * publish results. Several methods cast mIBaseListView to FigGameDetailFragment to reach its data
 * source and notify calls, so those paths need the view to be that fragment, or the cast throws.
 */
class FigGameDetailPresenter(view: IFigGameDetailFragment) : BaseListPresenter<IFigGameDetailFragment>(view), IFigGameDetailPresenter, IFigPublisherListener {

    companion object {
        const val TAG = "FigGameDetailPresenter"
        /**
         * The three image positions are 1-based slot numbers; each use subtracts 1 to index the
         * 0-based picture list.
         */
        const val FIRST_IMAGE_POSITION = 1
        const val SECOND_IMAGE_POSITION = 2
        const val THIRD_IMAGE_POSITION = 3
        val COMMENT_LOGIN = 9998
        val FIG_GAME_DETAIL_POP = 1
        @JvmField
        val radius = BaseApp.gContext.resources.getDimension(R.dimen.dp4)
        @JvmField
        val rectangleRadius = BaseApp.gContext.resources.getDimension(R.dimen.dp14)

        /**
         * Decodes with RGB_565, which uses two bytes per pixel and has no alpha, and passes the
         * same radius to each of setScaleT, setScaleU, setScaleV and setScaleW.
         */
        val IMAGE_NO_PLACE_CONFIG = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            setDecodeOptions(ImageDecodeOptions(ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>()
                    .setBitmapConfig(Bitmap.Config.RGB_565)))
            setScaleT(radius)
            setScaleU(radius)
            setScaleV(radius)
            setScaleW(radius)
        }.build()

        /**
         * Built the same way as IMAGE_NO_PLACE_CONFIG, but with rectangleRadius as the value given
         * to all four scale setters.
         */
        val RECTANGLE_IMAGE_NO_PLACE_CONFIG = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            setDecodeOptions(ImageDecodeOptions(ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>()
                    .setBitmapConfig(Bitmap.Config.RGB_565)))
            setScaleT(rectangleRadius)
            setScaleU(rectangleRadius)
            setScaleV(rectangleRadius)
            setScaleW(rectangleRadius)
        }.build()

    }

    /**
     * Changed only by local inserts in addAndReplaceCloudGameComment and deletions in
     * delCloudGameCommentInner. It is the number sent to onGameCommentHeader, and its zero value
     * gates adding or removing the no-more placeholder row.
     */
    private var mCommentCount: Int = 0
    /**
     * Paging cursor sent with each comment request. 0 asks for the first page; -1, taken from the
     * response or set on a null response, means there are no more pages.
     */
    private var mCommentSeed: Long = 0
    private var mPage: Int = 0

    //游戏基础的信息
    private var mCloudGameBaseInfo: CloudGameBaseInfo? = null
    //游戏详情用的游戏信息
    private var mCloudGameDetailPageGameInfo: CloudGameDetailPageGameInfo? = null
    //高配版的信息
    private var mCloudGameHighConfigPlayInfo: CloudGameHighConfigPlayInfo? = null
    //Plus版的信息
    private var mCloudGameHighConfigPlusPlayInfo: CloudGameHighConfigPlayInfo? = null
    //试玩的游戏信息
    private var mTrialCloudGameTrialGameInfo: CloudGameDetailPageTrialGameInfo? = null

    /**
     * One flag guards both the detail request and the comment request. getCloudGameCommentList
     * claims it with compareAndSet, so a second comment load while one is running does nothing.
     */
    private var mIsLoading: AtomicBoolean = AtomicBoolean(false)
    /**
     * Views bound through bindRealGameId are told of changes when notifyChanged runs. Slot 0 gets
     * the game's package and slot 1 the trial game's package, so the ids array must hold at least
     * two entries.
     */
    private var mGameIdInfo: DependencyProperty<IFigGameDetailPresenter.GameIdInfo> = DependencyProperty(IFigGameDetailPresenter.GameIdInfo())

    /**
     * Set to null on every REPLACE_ALL comment load, even when that load is then skipped because
     * another request is in flight.
     */
    private var mTContext: CloudGameListContext? = null

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?, key: String?) {
        super.onViewCreated(view, savedInstanceState, key)
    }

    /**
     * Resets paging, marks a request as in flight and asks the module for the detail page. The
     * callback either shows the error state or fills the stored game fields, pushes them to the
     * view and starts the first comment page.
     */
    override fun getCloudGameBaseInfoById(gameId: String) {
        mPage = 0
        mIsLoading.set(true)
        FigGameDetailModule.getCloudGameDetailPage(gameId, object : FigGameListCallback {
            override fun onDataArrived(data: FigGameListData) {
                // Cleared before anything else, so that the getCloudGameCommentList call at the
                // end of this callback can claim the flag with compareAndSet.
                mIsLoading.set(false)
                val jceData = data.data
                // A null payload ends in an empty REPLACE_ALL list with hasMore false, followed by
                // the error state. The same two calls are made when the response lacks game info.
                if (jceData == null) {
                    //游戏id不存在时直接提示内容异常/游戏id不存在
                    mIBaseListView.onDataArrived(null, true, false)
                    mIBaseListView.onDataError()
                } else if (jceData is GetCloudGameDetailPageRsp) {
                    val rsp = jceData
                    val game = rsp.tGameInfo
                    val highGamePlay = rsp.tHighConfigPlayInfo
                    // The high-config and plus fields are only written when the response carries
                    // them. A response without them leaves whatever an earlier load stored.
                    if (highGamePlay != null) {
                        mCloudGameHighConfigPlayInfo = highGamePlay
                    }
                    rsp.tHighPlusInfo?.let {
                        mCloudGameHighConfigPlusPlayInfo = it
                    }
                    if (game == null) {
                        //游戏id不存在时直接提示内容异常/游戏id不存在
                        mIBaseListView.onDataArrived(null, true, false)
                        mIBaseListView.onDataError()
                    } else {
                        mCloudGameBaseInfo = game.tBaseInfo
                        mCloudGameDetailPageGameInfo = game
                        // The package is written into slot 0 only when that slot is empty, so an
                        // id already there is kept. A null base info or package becomes an empty
                        // string through the elvis.
                        if (FP.empty(mGameIdInfo.get().ids[0])) mGameIdInfo.get().ids[0] = mCloudGameBaseInfo?.sGamePackage
                                ?: ""
                        //可能等待排队，需要把等待排队人数跟原有页面交互
                        if (game.tBaseInfo.iGameStatus == 2) {
                            mIBaseListView.onQueueLength(game.iQueueSize)
                        }
                        mIBaseListView.onGamePreviewInfo(game.tBaseInfo.vPreviewInfo)
                        mIBaseListView.onGameDetailInfo(game.tBaseInfo)
                        mIBaseListView.onGameDetailMarqueeItem(rsp.tMarqueeItem)

                        // Both report managers get the same package, name and platform label:
                        // iGameType 2 gives "Mobile", and any other value, such as 1, gives "PC".
                        FigReportManager.setupGameInfo(FigReportManager.FigGameInfo(
                                game.tBaseInfo.sGamePackage,
                                game.tBaseInfo.sGameName,
                                if (game.tBaseInfo.iGameType == 2) "Mobile" else "PC"))

                        FigReportConst.setupGameInfo(FigReportConst.FigGameInfo(
                                game.tBaseInfo.sGamePackage,
                                game.tBaseInfo.sGameName,
                                if (game.tBaseInfo.iGameType == 2) "Mobile" else "PC"))

                        //这里需要找到真正含有gamePackage的一个试玩
                        val trialGameInfo: CloudGameDetailPageTrialGameInfo? = rsp.vTrialGameInfo?.firstOrNull {
                            // The safe call makes an entry with a null tBaseInfo count as empty,
                            // so it is skipped. If no entry qualifies, the trial is null and slot
                            // 1 of the ids is left unchanged.
                            !it.tBaseInfo?.sGamePackage.isNullOrEmpty()
                        }
                        // Stored even when null, so a load without a usable trial clears any trial
                        // kept from an earlier load.
                        mTrialCloudGameTrialGameInfo = trialGameInfo
                        if (trialGameInfo != null) {
                            mGameIdInfo.get().ids[1] = trialGameInfo.tBaseInfo.sGamePackage
                        }
                        mIBaseListView.onGameActionInfo(game, trialGameInfo)
                        // Fired once, after both id slots have been written, so bound views
                        // receive slot 0 and slot 1 together.
                        mGameIdInfo.notifyChanged()
                        // Runs only after mIsLoading was cleared at the top of this callback. Sort
                        // type 1 and REPLACE_ALL start the comments from the first page.
                        getCloudGameCommentList(gameId, 1, RefreshListener.RefreshMode.REPLACE_ALL)

                        // The visit event is reported only on the path where the game info was
                        // present.
                        FigReportManager.reportEvent(FigReportEvent
                                .newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_VISIT.figReportEntity))
                    }
                }
            }
        })
    }

    //跟外界的linecell绑定
    override fun <V> bindRealGameId(v: V, viewBinder: ViewBinder<V, IFigGameDetailPresenter.GameIdInfo>) {
        // The viewBinder receives the current GameIdInfo whenever mGameIdInfo.notifyChanged runs,
        // as it does after each successful detail load.
        BindUtil.bind(v, mGameIdInfo, viewBinder)
    }

    override fun unBindRealGameId(view: Any) {
        // Removes the binding that bindRealGameId made for the same view object.
        BindUtil.unbind(view, mGameIdInfo)
    }

    /**
     * Loads one page of comment moments using seed-based paging. REPLACE_ALL restarts from seed 0
     * and replaces the list; any other mode appends the next page using the seed from the last
     * response.
     */
    override fun getCloudGameCommentList(gameId: String, iSortType: Int, refreshMode: RefreshListener.RefreshMode) {
        if (refreshMode == RefreshListener.RefreshMode.REPLACE_ALL) {
            mTContext = null
        }
        // If another request holds the flag the whole load is skipped, including the seed reset,
        // and the caller is not told.
        if (mIsLoading.compareAndSet(false, true)) {
            if (refreshMode == RefreshListener.RefreshMode.REPLACE_ALL) {
                mCommentSeed = 0
            }

            // Only gameId and the current seed go to the module; iSortType is not part of this
            // request.
            FigGameDetailModule.getCGGameMomentList(gameId, mCommentSeed, object : FigGameBaseCallback {
                override fun onDataArrived(data: FigGameBaseData) {
                    val jceData = data.data
                    val dataList = ArrayList<LineItem<*, *>>()
                    // A null payload is treated as the end of the list: one no-more row, seed -1,
                    // and hasMore false.
                    if (jceData == null) {
                        // add no more component
                        ListEx.add(dataList, initCommentNoMoreComponent())
                        mCommentSeed = -1
                        //无更多评论
                        mIBaseListView.onDataArrived(dataList, refreshMode == RefreshListener.RefreshMode.REPLACE_ALL, false)
                    } else if (jceData is CGGameMomentListRsp) {
                        val rsp = jceData
                        // The next call sends this seed back. For example, if the first page
                        // returns lSeed 20 the next append sends 20, and once a page returns -1,
                        // hasMore becomes false.
                        mCommentSeed = rsp.lSeed

                        val hasMore = rsp.lSeed != -1L
                        // Each server moment becomes a row with status 1, which shows the time and
                        // hides the failure view.
                        for (comment in rsp.vMoments) {
                            //步骤：构造评论组件的数据
                            ListEx.add(dataList, initCommentComponent(false, gameId, comment, 1))
                        }

                        // The placeholder is added only when the last page is empty and the list
                        // is being replaced. An empty last page while appending adds no rows.
                        if (mCommentSeed == -1L) {
                            // 当这个评论列表为空的时候就显示空列表页
                            if (rsp.vMoments.isNullOrEmpty() && refreshMode == RefreshListener.RefreshMode.REPLACE_ALL) {
                                // add no more component
                                ListEx.add(dataList, initCommentNoMoreComponent())
                            }
                        }
                        //步骤：根据结果回调数据
                        mIBaseListView.onDataArrived(dataList, refreshMode == RefreshListener.RefreshMode.REPLACE_ALL, hasMore)
                    }
                    // Cleared after either branch, and also for a payload of another type. If this
                    // callback never runs, the flag stays set and later comment loads are skipped.
                    mIsLoading.set(false)
                }
            })
        }
    }

    // 这个函数用来给评论内容的时候弄评论跟图片的
    private fun initCommentComponent(admin: Boolean, gameId: String, comment: CGMomentInfo, status: Int): LineItem<*, *> {
        val commentComponent = FigGameCommentComponent.ViewObject()
        // The setClickable flags on the row and its parts decide which parts route taps to the
        // row's Event.
        commentComponent.itemParams.setClickable(true)
        //昵称
        if (!TextUtils.isEmpty(comment.tUserInfo.sNickName)) {
            commentComponent.nickNameParams.setText(comment.tUserInfo.sNickName)
        } else {
            commentComponent.nickNameParams.setText("我是一颗小虎牙")
        }

        commentComponent.avatarParams.setImageUrl(comment.tUserInfo.sAvatarUrl)
        commentComponent.nickNameParams.setClickable(true)
        commentComponent.avatarParams.setClickable(true)
        //评论正文
        commentComponent.contentParams.setText(StringEscapeUtils.unescapeHtml(comment.sContent))
        commentComponent.contentParams.setClickable(true)
        commentComponent.fullTextParams.setClickable(true)
        // The same bundle flag is set again by addAndReplaceCloudGameComment whenever it rewrites
        // a row.
        commentComponent.bundle.putBoolean("BIND_COMMENT_VIEW_STATE", true)
        //会员标识
        if (comment.tUserInfo.tUserPrivilege.iVip == 1) {
            commentComponent.vipParams.visibility = View.VISIBLE
        }
        //评论图片
        val picList = getMomentContentPicNew(comment.vImageUrl)
        if (!picList.isNullOrEmpty()) {
            commentComponent.imageContainerParams.visibility = View.VISIBLE
            // One picture shows slot 1 only; two pictures show slots 1 and 2. Three or more fill
            // all three slots from the first three URLs. Unused slots are INVISIBLE rather than
            // GONE, so they keep their space.
            when (picList.size) {
                1 -> {
                    commentComponent.firstImageParams.setImageUrl(picList[FIRST_IMAGE_POSITION - 1])
                    commentComponent.firstImageParams.visibility = View.VISIBLE
                    commentComponent.secondImageParams.visibility = View.INVISIBLE
                    commentComponent.thirdImageParams.visibility = View.INVISIBLE
                    commentComponent.firstImageParams.setClickable(true)
                }

                2 -> {
                    commentComponent.firstImageParams.setImageUrl(picList[FIRST_IMAGE_POSITION - 1])
                    commentComponent.secondImageParams.setImageUrl(picList[SECOND_IMAGE_POSITION - 1])
                    commentComponent.firstImageParams.visibility = View.VISIBLE
                    commentComponent.secondImageParams.visibility = View.VISIBLE
                    commentComponent.thirdImageParams.visibility = View.INVISIBLE
                    commentComponent.firstImageParams.setClickable(true)
                    commentComponent.secondImageParams.setClickable(true)
                }

                else -> {
                    commentComponent.firstImageParams.setImageUrl(picList[FIRST_IMAGE_POSITION - 1])
                    commentComponent.secondImageParams.setImageUrl(picList[SECOND_IMAGE_POSITION - 1])
                    commentComponent.thirdImageParams.setImageUrl(picList[THIRD_IMAGE_POSITION - 1])
                    commentComponent.firstImageParams.visibility = View.VISIBLE
                    commentComponent.secondImageParams.visibility = View.VISIBLE
                    commentComponent.thirdImageParams.visibility = View.VISIBLE
                    commentComponent.firstImageParams.setClickable(true)
                    commentComponent.secondImageParams.setClickable(true)
                    commentComponent.thirdImageParams.setClickable(true)
                }
            }
        } else {
            commentComponent.imageContainerParams.visibility = View.GONE
        }
        //最新评论
        val commentList = comment.vComment
        if (commentList != null && commentList.size > 0) {
            commentComponent.replyContainerParams.visibility = View.VISIBLE
            commentComponent.replyContainerParams.setClickable(true)
            // The tag holds the total reply count. addCommentReplyItem reads it back to raise or
            // lower the count when a reply is posted or fails.
            commentComponent.replyMoreParams.tag = comment.iCommentCount
            // 回复数大于1时展示更多回复
            if (comment.iCommentCount > 1) {
                commentComponent.replyMoreParams.visibility = View.VISIBLE
                commentComponent.replyMoreParams.setText(BaseApp.gContext.resources.getString(R.string.fig_game_comment_reply_more_format, comment.iCommentCount))
                commentComponent.replySenderParams.setText(BaseApp.gContext.resources.getString(R.string.fig_game_comment_reply_sender_format, comment.vComment[0].tUserInfo.sNickName))
                commentComponent.replyContentParams.setText(comment.vComment[0].sContent)
            } else {
                commentComponent.replyMoreParams.visibility = View.GONE
                commentComponent.replySenderParams.setText(BaseApp.gContext.resources.getString(R.string.fig_game_comment_reply_sender_format, comment.vComment[0].tUserInfo.sNickName))
                commentComponent.replyContentParams.setText(comment.vComment[0].sContent)
            }
        } else {
            // A tag of 0 lets a first locally posted reply start counting from zero.
            commentComponent.replyMoreParams.tag = 0
            commentComponent.replyContainerParams.visibility = View.GONE
        }
        //评论数
        if (comment.iCommentCount == 0) {
            commentComponent.replyCountParams.visibility = View.INVISIBLE
        } else {
            commentComponent.replyCountParams.visibility = View.VISIBLE
        }
        // Counts above 99 show as "99+": 42 shows "42" and 150 shows "99+".
        commentComponent.replyCountParams.setText("" + if (comment.iCommentCount <= 99) comment.iCommentCount else "99+")
        //点赞数
        if (comment.iFavorCount == 0) {
            commentComponent.likeCountParams.visibility = View.INVISIBLE
        } else {
            commentComponent.likeCountParams.visibility = View.VISIBLE
        }
        // Likes use the same rule: hidden at 0, and "99+" above 99.
        commentComponent.likeCountParams.setText("" + if (comment.iFavorCount <= 99) comment.iFavorCount else "99+")
        // lCTime is in seconds, matching addCommentItem, which divides currentTimeMillis by 1000.
        commentComponent.timeParams.setText(FeedCalendarUtils.formatRelativeTime(BaseApp.gContext, comment.lCTime))

        // Status 2 swaps the time for the failure view and makes retry clickable. Every other
        // value shows the time and hides the failure view.
        when (status) {
            0 -> {
                commentComponent.timeParams.visibility = View.VISIBLE
                commentComponent.failedParams.visibility = View.GONE
            }

            1 -> {
                commentComponent.timeParams.visibility = View.VISIBLE
                commentComponent.failedParams.visibility = View.GONE
            }

            2 -> {//发布失败
                commentComponent.timeParams.visibility = View.GONE
                commentComponent.failedParams.visibility = View.VISIBLE
                commentComponent.retryParams.setClickable(true)
            }

            else -> {
                commentComponent.timeParams.visibility = View.VISIBLE
                commentComponent.failedParams.visibility = View.GONE
            }
        }

        // 用来让点赞的默认状态跟服务器的状态一致
        commentComponent.likeIconParams.setSelected(comment.iOpt == 1)
        commentComponent.likeParams.setClickable(true)
        commentComponent.likeCountParams.textColorResId = if (comment.iOpt == 1) R.color.text_green1_color else R.color.text_black2_color

        commentComponent.moreParams.setClickable(true)
        commentComponent.replyParams.setClickable(true)
        // Every later lookup (like updates, deletes, replies and the temporary-id swap) finds a
        // row by this bundle key.
        commentComponent.bundle.putString("commentId", comment.sMomentId)
        commentComponent.bundle.putInt("status", status)

        // 评论条目的点击事件
        val event = object : FigGameCommentComponent.Event() {
            override fun onImageClick(activity: Activity, position: Int) {
                jumpImagePreview(activity, position, picList)
            }

            override fun onCommentClick(activity: Activity) {
                jumpCommentDetail(activity, comment.sMomentId, gameId)
            }

            override fun onLikeClick(view: View) {
                // The direction is chosen at tap time from iOpt. A successful like sets iOpt to 1
                // in likeOperation, so the next tap on the same row sends an unlike.
                likeOperation(view, comment, comment.iOpt != 1)
            }

            override fun onMoreClick(activity: Activity) {
                onMoreAction(activity, false, gameId, comment)
            }

            // the keys the callbacks above leave (the author's name and avatar, retry) go to the row's event
            private val rowEvent = FigGameDetailCommentComponentEvent(commentComponent, comment, this@FigGameDetailPresenter, gameId, picList)

            // The base Event handles the tap first. rowEvent is asked only when the base class
            // returns false.
            override fun clickCallback(activity: Activity?, v: View?, viewKey: String?, bundle: Bundle, position: Int): Boolean =
                super.clickCallback(activity, v, viewKey, bundle, position) || rowEvent.clickCallback(activity, v, viewKey, bundle, position)
        }

        // The builder ties the ViewObject to the component's view type and to the event built
        // above.
        val itemBuilder = LineItemBuilder<FigGameCommentComponent.ViewObject, FigGameCommentComponent.Event>()
        itemBuilder.setViewType(FigGameCommentComponent::class.java)
        itemBuilder.setViewObject(commentComponent)
        itemBuilder.setLineEvent(event)
        return itemBuilder.build()
    }

    /**
     * Returns the object held by the property, which getCloudGameBaseInfoById changes in place.
     */
    override val realGameId: IFigGameDetailPresenter.GameIdInfo
        get() = mGameIdInfo.get()


    /**
     * The placeholder row has no event attached, so it has no click handling.
     */
    private fun initCommentNoMoreComponent(): LineItem<*, *> {
        val commentNoMoreComponent = FigGameMomentNoMoreComponent.ViewObject()
        val itemBuilder = LineItemBuilder<FigGameMomentNoMoreComponent.ViewObject, FigGameMomentNoMoreComponent.Event>()
        itemBuilder.setViewType(FigGameMomentNoMoreComponent::class.java)
        itemBuilder.setViewObject(commentNoMoreComponent)
        return itemBuilder.build()
    }

    /**
     * 点赞操作
     *
     * @param view       点赞的View
     * @param comment    评论对象
     * @param isLike     是否点赞
     */
    private fun likeOperation(view: View, comment: CGMomentInfo, isLike: Boolean) {
        // Sends operation 1 to like and 2 to unlike. Only a successful response changes the shared
        // moment and the row; a failure leaves both as they were.
        FigCommentOperationManager.operateComment(
                if (isLike) 1 else 2,
                comment.sMomentId,
                object : FigCommentOperationManager.FigLikeOperationListener {
                    override fun onResponse(type: Int, id: String, success: Boolean) {
                    if (success) {
                        comment.iOpt = if (isLike) 1 else 0
                        // An unlike cannot go below zero: 5 goes to 4, and 0 stays 0. A like adds
                        // one, so 5 becomes 6.
                        comment.iFavorCount = if (isLike) comment.iFavorCount + 1 else Math.max(comment.iFavorCount - 1, 0)
                        updateCommentLike(view, comment.sMomentId, comment.iFavorCount, isLike)
                    }
                    }
                }
        )
    }

    /**
     * Shows the comment's operation menu with admin false. Every listener callback reports the
     * chosen option, and onDelete also removes the row from the list.
     */
    private fun onMoreAction(activity: Activity, admin: Boolean, gameId: String, comment: CGMomentInfo) {

        FigCommentOperationManager.onOperateAction(activity, admin, gameId, comment, object : FigCommentOperationManager.FigGameCommentOperationListener {

            override fun onCancel() {
                FigReportManager.reportEvent(FigReportEvent.newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_CLICK_MORE_OPTION.figReportEntity)
                        .addProperty("comment_id", comment.sMomentId)
                        .addProperty("option", "cancel"))
            }

            override fun onDelete(parentId: String, id: String) {
                // The row is removed on the main thread by delCloudGameCommentInner, matched by
                // the id the manager passes rather than by this row's id.
                delCloudGameCommentInner(id)
                FigReportManager.reportEvent(FigReportEvent.newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_CLICK_MORE_OPTION.figReportEntity)
                        .addProperty("comment_id", comment.sMomentId)
                        .addProperty("option", "delete"))
            }

            override fun onMute(type: Int) {
                FigReportManager.reportEvent(FigReportEvent.newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_CLICK_MORE_OPTION.figReportEntity)
                        .addProperty("comment_id", comment.sMomentId)
                        .addProperty("option", if (type == 1) "gag" else "cancel_gag"))
            }

            override fun onRecommend(type: Int) {
                FigReportManager.reportEvent(FigReportEvent.newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_CLICK_MORE_OPTION.figReportEntity)
                        .addProperty("comment_id", comment.sMomentId)
                        .addProperty("option", if (type == 3) "top" else "cancel_top"))
            }

            // Reporting is the only action here; the list is not changed.
            override fun onReport() {
                FigReportManager.reportEvent(FigReportEvent.newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_ITEM_CLICK_MORE_OPTION.figReportEntity)
                        .addProperty("comment_id", comment.sMomentId)
                        .addProperty("option", "report"))
            }
        })
    }

    /**
     * Acts only when the top activity is a FigGameDetailActivity that is neither finishing nor
     * destroyed. The list change is then posted to the main thread. An empty reply id means a new
     * comment; otherwise the result belongs to a reply under the comment with that id.
     */
    override fun onPublishResult(id: String, draft: FigPublisherDraft, status: Int) {
        KLog.info(TAG, "status:$status,content:${draft.getContent()},id:$id")
        val context = BaseApp.gStack.getTopActivity()
        if (context is FigGameDetailActivity) {
            if (!context.isFinishing && !context.isDestroyed) {
                BaseApp.runOnMainThread {
                    if(draft.getReplyId().isNullOrEmpty()) {
                        addCommentItem(id, draft, status)
                    } else {
                        addCommentReplyItem(id, draft, status)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registration runs on every onResume, while removal runs once in onDestroyView.
        ServiceCenter.getService(IFigPublisherModule::class.java).addPublisherListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ServiceCenter.getService(IFigPublisherModule::class.java).removePublisherListener(this)
    }

    /**
     * Builds a local moment from the draft and the signed-in user, so a posted comment appears
     * before the list is reloaded.
     */
    fun addCommentItem(id: String, draft: FigPublisherDraft, status: Int) {
        val uid = ServiceCenter.getService(ILoginComponent::class.java).loginModule.uid
        val userInfo = ServiceCenter.getService(IFigUserInfoComponent::class.java).module.userInfo
        val item = CGMomentInfo().apply {
            // Until the server's id arrives the row carries the draft's temporary id, which
            // addAndReplaceCloudGameComment looks up to update the row in place.
            sMomentId = if (status == 1) id else draft.getTemporaryId()
            // The poster's uid comes from the login module, and the nickname and avatar below come
            // from the user info module.
            lUid = uid
            tUserInfo = CGMomUserInfo().apply {
                lUid = uid
                sNickName = userInfo.nickName
                sAvatarUrl = userInfo.avatar
                // An empty privilege object is set so that initCommentComponent can read
                // tUserPrivilege.iVip without a null value.
                tUserPrivilege = CGMomUserPrivilegeInfo()
            }
            sContent = draft.getContent()
            vImageUrl = ArrayList()
            draft.getPictures()?.forEach {
                val url = if (it.getUrl().startsWith("http") || it.getUrl().startsWith("file")) it.getUrl() else "file://" + it.getUrl()
                vImageUrl.add(CGMomImageInfo().apply { sImageUrl = url })
            }
            // Stored in seconds, so formatRelativeTime treats it the same way as server moments.
            lCTime = System.currentTimeMillis() / 1000
        }
        addAndReplaceCloudGameComment(item, draft, status)
    }

    /**
     * Either updates the row that still carries the draft's temporary id or inserts a new row. The
     * row is built first but used only on the insert path. draft.getId() is passed where
     * initCommentComponent expects the game id.
     */
    override fun addAndReplaceCloudGameComment(commentInfo: CGMomentInfo, draft: FigPublisherDraft, status: Int) {
        val item = initCommentComponent(false, draft.getId(), commentInfo, status)
        // If the fragment has no data source yet, nothing is changed and the counter is not
        // raised.
        val dataList = (mIBaseListView as FigGameDetailFragment).dataSource ?: return
        // The placeholder is removed only when it is the only row and no comment has been added
        // locally.
        if (mCommentCount == 0 && dataList.size == 1 && dataList[0].viewObjectValue is FigGameMomentNoMoreComponent.ViewObject) {
            (mIBaseListView as FigGameDetailFragment).removeAndNotify(0)
        }

        var exist = false

        for (lineItem in dataList) {
            if (lineItem.viewObjectValue !is FigGameCommentComponent.ViewObject) continue
            // Matched rows then get their commentId replaced with the given moment id, so later
            // results for the same temporary id no longer match them.
            if ((lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).bundle.getString("commentId") == draft.getTemporaryId()) {
                //刷新当前评论
                (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).bundle.putInt("status", status)
                // Same footer rule as in initCommentComponent: 2 shows the failure view and retry,
                // and all other values show the time.
                when (status) {
                    0 -> {
                        (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).timeParams.visibility = View.VISIBLE
                        (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).failedParams.visibility = View.GONE
                    }

                    1 -> {
                        (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).timeParams.visibility = View.VISIBLE
                        (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).failedParams.visibility = View.GONE
                    }

                    2 -> {//发送失败
                        (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).timeParams.visibility = View.GONE
                        (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).failedParams.visibility = View.VISIBLE
                        (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).retryParams.setClickable(true)
                    }

                    else -> {
                        (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).timeParams.visibility = View.VISIBLE
                        (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).failedParams.visibility = View.GONE
                    }
                }

                //评论正文
                (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).contentParams.setText(commentInfo.sContent)
                (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).contentParams.setClickable(true)
                (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).fullTextParams.setClickable(true)
                (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).bundle.putBoolean("BIND_COMMENT_VIEW_STATE", true)

                //评论图片
                val picList = getMomentContentPicNew(commentInfo.vImageUrl)
                // The picture slots are filled again using the same size rule as a new row: one,
                // two, or three or more.
                if (!picList.isNullOrEmpty()) {
                    (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).imageContainerParams.visibility = View.VISIBLE
                    when (picList.size) {
                        1 -> {
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).firstImageParams.setImageUrl(picList[FIRST_IMAGE_POSITION - 1])
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).firstImageParams.visibility = View.VISIBLE
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).secondImageParams.visibility = View.INVISIBLE
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).thirdImageParams.visibility = View.INVISIBLE
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).firstImageParams.setClickable(true)
                        }

                        2 -> {
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).firstImageParams.setImageUrl(picList[FIRST_IMAGE_POSITION - 1])
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).secondImageParams.setImageUrl(picList[SECOND_IMAGE_POSITION - 1])
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).firstImageParams.visibility = View.VISIBLE
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).secondImageParams.visibility = View.VISIBLE
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).thirdImageParams.visibility = View.INVISIBLE
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).firstImageParams.setClickable(true)
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).secondImageParams.setClickable(true)
                        }

                        else -> {
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).firstImageParams.setImageUrl(picList[FIRST_IMAGE_POSITION - 1])
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).secondImageParams.setImageUrl(picList[SECOND_IMAGE_POSITION - 1])
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).thirdImageParams.setImageUrl(picList[THIRD_IMAGE_POSITION - 1])
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).firstImageParams.visibility = View.VISIBLE
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).secondImageParams.visibility = View.VISIBLE
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).thirdImageParams.visibility = View.VISIBLE
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).firstImageParams.setClickable(true)
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).secondImageParams.setClickable(true)
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).thirdImageParams.setClickable(true)
                        }
                    }
                } else {
                    (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).imageContainerParams.visibility = View.GONE
                }

                (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).bundle.putString("commentId", commentInfo.sMomentId)

                val pos = ListEx.indexOf(dataList, lineItem)

                // Status 0 rebinds the whole row; any other status sends a partial update with
                // payload 0.
                if (status == 0) {
                    (mIBaseListView as FigGameDetailFragment).notifyItemChanged(pos)
                } else {
                    (mIBaseListView as FigGameDetailFragment).notifyItemChanged(pos, 0)
                }

                mIBaseListView.scrollToPosition(pos)
                // The loop does not stop here, so every row with the temporary id is updated, and
                // exist stays true.
                exist = true
            }
        }

        //新增的数据
        if (!exist) {
            //步骤：新增一条数据
            //步骤：刷新数据
            mCommentCount++

            mIBaseListView.onGameCommentHeader(mCommentCount)

            // Reached only when no row carried the temporary id. The counter has just been raised
            // and the header told. The new row goes to the fragment's insert position and is
            // scrolled into view.
            val pos = (mIBaseListView as FigGameDetailFragment).getInsertPostion()
            mIBaseListView.insertAndNotify(item, pos)
            mIBaseListView.scrollToPosition(pos)
        }
    }

    /**
     * Finds the parent comment by the draft's reply id. The temporaryId bundle key tells the first
     * result for a draft apart from the second one. If the data source is missing, nothing
     * happens.
     */
    private fun addCommentReplyItem(id: String, draft: FigPublisherDraft, status: Int) {
        val dataList = (mIBaseListView as FigGameDetailFragment).dataSource ?: return
        for (lineItem in dataList) {
            if (lineItem.viewObjectValue !is FigGameCommentComponent.ViewObject) continue
            if ((lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).bundle.getString("commentId")
                    == draft.getReplyId()) {
                // The first result for a draft stores its temporary id and adds the reply. A later
                // result with the same id removes the key, and if its status is 2 it undoes the
                // earlier increase.
                val replyTagKey = "temporaryId"
                if ((lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).bundle.getString(replyTagKey) == draft.getTemporaryId()) {
                    (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).bundle.remove(replyTagKey)
                    //回复变更状态，前置回复数-1
                    if (status == 2) {
                        // Reverses the earlier increase. A tag of 3 becomes 2; 2 becomes 1 and
                        // hides the "more" label; 1 becomes 0 and hides the whole reply block. A
                        // tag that is not an Int counts as 0.
                        val tag = (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).replyMoreParams.tag
                        var count = if (tag is Int) tag else 0
                        if (count > 0) count -= 1
                        (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).replyMoreParams.tag = count
                        if (count == 0) {
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).replyContainerParams.visibility = View.GONE
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).replyMoreParams.visibility = View.GONE
                        }
                        if (count == 1) {
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).replyMoreParams.visibility = View.GONE
                        }
                        (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).replyMoreParams.setText(BaseApp.gContext.resources.getString(
                                R.string.fig_game_comment_reply_more_format, count))
                        // Derives the same decreased value again from the original tag, for the
                        // reply count label.
                        var tmpCount = if (tag is Int) tag else 0
                        if (tmpCount > 0) tmpCount -= 1
                        //回复数
                        if (tmpCount == 0) {
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).replyCountParams.visibility = View.INVISIBLE
                        } else {
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).replyCountParams.visibility = View.VISIBLE
                        }
                        (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).replyCountParams.setText("" + if (tmpCount <= 99) tmpCount else "99+")
                    }
                } else {
                    (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).bundle.putString(replyTagKey, draft.getTemporaryId())
                    //新增回复
                    if ((lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).replyContainerParams.visibility == View.VISIBLE) {//当前有之前的评论，需要新增
                        (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).replyContainerParams.setClickable(true)
                        // Raises the stored total by one, for example 4 to 5, and shows the "more"
                        // label with the new total. The sender and text of the reply already shown
                        // are kept.
                        val tag = (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).replyMoreParams.tag
                        (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).replyMoreParams.tag = if (tag is Int) tag + 1 else 1
                        (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).replyMoreParams.visibility = View.VISIBLE
                        (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).replyMoreParams.setText(
                                BaseApp.gContext.resources.getString(R.string.fig_game_comment_reply_more_format,
                                        if (tag is Int) tag + 1 else 1))
                        // This is the same raised total, used again for the reply count label
                        // under the 99+ cap.
                        val count = if (tag is Int) tag + 1 else 1
                        //回复数
                        if (count == 0) {
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).replyCountParams.visibility = View.INVISIBLE
                        } else {
                            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).replyCountParams.visibility = View.VISIBLE
                        }
                        (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).replyCountParams.setText("" + if (count <= 99) count else "99+")
                    } else {
                        //没有回复评论
                        (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).replyContainerParams.visibility = View.VISIBLE
                        (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).replyContainerParams.setClickable(true)
                        (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).replyMoreParams.tag = 1
                        (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).replyMoreParams.visibility = View.GONE
                        //回复的发送者
                        (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).replySenderParams.setText(BaseApp.gContext.resources.getString(
                                R.string.fig_game_comment_reply_sender_format, ServiceCenter.getService(IFigUserInfoComponent::class.java).module.userInfo.nickName))
                        //回复的内容
                        (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).replyContentParams.setText(draft.getContent())
                        //回复数
                        (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).replyCountParams.visibility = View.VISIBLE
                        (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).replyCountParams.setText("1")

                    }
                }
                // The partial update uses payload 0, then the row is scrolled into view. The loop
                // keeps checking the remaining rows.
                val pos = ListEx.indexOf(dataList, lineItem)
                (mIBaseListView as FigGameDetailFragment).notifyItemChanged(pos, 0)
                mIBaseListView.scrollToPosition(pos)
            }
        }
    }

    /**
     * Updates the like count, icon, colour and selected state of the first row whose commentId
     * matches, then stops. A null data source or no match leaves the list unchanged.
     */
    fun updateCommentLike(view: View?, commentId: String, likeCount: Int, isLiked: Boolean) {
        val dataList = (mIBaseListView as FigGameDetailFragment).dataSource ?: return
        for (lineItem in dataList) {
            if (lineItem.viewObjectValue !is FigGameCommentComponent.ViewObject) {
                continue
            }
            if ((lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).bundle.getString("commentId") != commentId) {
                continue
            }
            //点赞数
            if (likeCount == 0) {
                (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).likeCountParams.visibility = View.INVISIBLE
            } else {
                (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).likeCountParams.visibility = View.VISIBLE
            }
            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).likeCountParams.setText(if (likeCount <= 99) likeCount.toString() else "99+")
            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).likeParams.setClickable(true)
            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).likeIconParams.setSelected(isLiked)
            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).likeIconParams.setImageResId(
                    if (isLiked) R.drawable.fig_game_circle_like_icon else R.drawable.fig_game_circle_like_normal_icon)
            (lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).likeCountParams.textColorResId =
                    if (isLiked) R.color.text_green1_color else R.color.text_black2_color
            (mIBaseListView as FigGameDetailFragment).notifyItemChanged(ListEx.indexOf(dataList, lineItem), 0)
            // Only the first matching row is updated.
            break
        }
    }

    /**
     * Runs on the main thread. If several rows match, the index of the last match is kept and only
     * that row is removed. The counter does not go below zero.
     */
    fun delCloudGameCommentInner(commentId: String) {
        BaseApp.runOnMainThread {
            val dataList = (mIBaseListView as FigGameDetailFragment).dataSource ?: return@runOnMainThread
            var existComment = false
            var index = 0
            for (lineItem in dataList) {
                if (lineItem.viewObjectValue !is FigGameCommentComponent.ViewObject) continue
                if ((lineItem.viewObjectValue as FigGameCommentComponent.ViewObject).bundle.getString("commentId") == commentId) {
                    existComment = true
                    index = ListEx.indexOf(dataList, lineItem)
                }
            }

            if (existComment) {
                //删除该条评论
                mIBaseListView.removeAndNotify(index)
                //刷新数据
                mCommentCount = if (mCommentCount > 0) mCommentCount - 1 else 0

                mIBaseListView.onGameCommentHeader(mCommentCount)
            }

            // The placeholder is added back only when the list is completely empty. If other rows
            // remain, no placeholder is added.
            if (mCommentCount == 0 && dataList.size == 0) {
                //添加空情况页状态
                val item = initCommentNoMoreComponent()
                mIBaseListView.insertAndNotify(item, 0)
            }
        }

    }

    /**
     * Acts only for gameType 1 and only after a detail load has stored the base info. Otherwise
     * the call does nothing.
     */
    override fun startGame(activity: Activity, gameType: Int, dTimeCostRate: Double, machineType: String, fromSource: String?) {
        if (gameType == 1) {
            mCloudGameBaseInfo?.let {
                // True when iGameType is 2; this value goes to the start-game reporter.
                var itemZhufu = it.iGameType == 2
                FigGamingRoomComponent.gamingRoomUI.startGame(activity, it.sGamePackage, machineType)
                // Any rate other than exactly 1.0 reports "1": 0.5 gives "1" and 1.0 gives "0".
                // The comparison is an exact double check.
                val strFrom = if (dTimeCostRate != 1.0) "1" else "0"

                //统计
                FigStartGameReporter.clickStartGame(WupHelper.getUserId().lUid,
                        it.sGamePackage, it.sGameName, itemZhufu, "游戏详情页", fromSource, strFrom)

                // The key joins the uid and package with no separator: uid 123 and package "a.b"
                // give "123a.b". The stored value is the gameType.
                Config.getInstance(BaseApp.gContext).setInt(
                        "" + WupHelper.getUserId().lUid + it.getGamePackage(),
                        gameType
                )
            }
        }
    }

    /**
     * Opens the preview route at the tapped position with the full URL list and GIF preview
     * enabled.
     */
    fun jumpImagePreview(activity: Activity?, position: Int, imageUrls: ArrayList<String>?) {
        val builder = KRouter.build("gamedetail/gamepreviews")
        builder.putInt("current_position", position)
        builder.putBoolean("preview_gif_enable", true)
        builder.putStringArrayList("image_url", imageUrls)
        builder.putString("fragment_class_name", "FigImagePreviewFragment")
        builder.navigate(activity)
    }

    /**
     * Opens the moment detail route with the moment id and show_comment false. gameId is not put
     * into the route.
     */
    fun jumpCommentDetail(activity: Activity?, commentId: String, gameId: String) {
        val builder = KRouter.build("feed/feed_detail_url")
        builder.putString("moment_id", commentId)
        builder.putBoolean("show_comment", false)
        builder.navigate(activity)
    }

    //获取内容中的图片地址
    fun getMomentContentPic(vContent: ArrayList<CloudGameMomentListContent>): ArrayList<String> {
        val picList = ArrayList<String>()
        //获取图片
        for (i in vContent.indices) {
            if (vContent[i].iType == 1) {
                ListEx.add(picList, vContent[i].sContent)
            }
        }
        return picList
    }

    //获取评论中的图片地址
    fun getMomentContentPicNew(vContent: ArrayList<CGMomImageInfo>): ArrayList<String> {
        val picList = ArrayList<String>()
        //获取图片
        for (i in vContent.indices) {
            ListEx.add(picList, vContent[i].sImageUrl)
        }
        return picList
    }

    //获取内容中的第一段文字
    fun getMomentContentText(vContent: ArrayList<CloudGameMomentListContent>): String {
        for (i in vContent.indices) {
            if (vContent[i].iType == 2) {
                return vContent[i].sContent
            }
        }
        return ""
    }

    //获取回复内容中的第一段文字
    fun getMomentReplyContentText(vContent: ArrayList<CloudGameMomentCommentContent>): String {
        for (i in vContent.indices) {
            if (vContent[i].iType == 2) {
                return vContent[i].sContent
            }
        }
        return ""
    }

    /**
     * These getters return the values stored by the last successful detail load. They are null
     * until then, except where a field was set earlier and kept.
     */
    override val gameInfo: CloudGameBaseInfo?
        get() = mCloudGameBaseInfo

    override val pageGameInfo: CloudGameDetailPageGameInfo?
        get() = mCloudGameDetailPageGameInfo

    override val highConfigPlayInfo: CloudGameHighConfigPlayInfo?
        get() = mCloudGameHighConfigPlayInfo

    override val highConfigPlusPlayInfo: CloudGameHighConfigPlayInfo?
        get() = mCloudGameHighConfigPlusPlayInfo

    /**
     * Derived from the stored trial entry, so it is null whenever no trial with a package was
     * found.
     */
    override val trialGameInfo: CloudGameBaseInfo?
        get() = mTrialCloudGameTrialGameInfo?.tBaseInfo

    override val trialPageGameInfo: CloudGameDetailPageTrialGameInfo?
        get() = mTrialCloudGameTrialGameInfo
}
