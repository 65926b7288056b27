/*
 * Builds and keeps up to date the list rows of a moment detail page: the moment itself, a header
 * with the reply total, one row per reply, and a "no more" placeholder.
 * getCloudGameMomentDetailPage loads the moment and emits its row, then chains into
 * getCloudGameCommentList, which pages the replies using mTContext as a cursor and mIsLoading to
 * drop overlapping requests. Replies published while the listener is registered (onResume to
 * onDestroyView) come back through onPublishResult and are inserted, or merged into the row
 * already holding the draft's temporary id. Like, delete and more-menu actions go through
 * FigCommentOperationManager and then patch view objects in the fragment's dataSource in place,
 * keeping the moment row's commentCount tag and mCommentCount in step.
 */
package com.dallevex.fig.gamedetail.presenter

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import androidx.annotation.IdRes
import com.duowan.HUYA.CloudGameListContext
import com.duowan.HUYA.CloudGameMomentCommentContent
import com.duowan.HUYA.CloudGameMomentCommentItem
import com.duowan.HUYA.CloudGameMomentContentDetail
import com.duowan.HUYA.CloudGameMomentDetail
import com.duowan.HUYA.GetCGMomentCommentListRsp
import com.duowan.HUYA.GetCloudGameMomentDetailPageRsp
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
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
import com.dallevex.fig.gamedetail.FigGameCommentDetailActivity
import com.dallevex.fig.gamedetail.FigGameDetailCommentFragment
import com.dallevex.fig.gamedetail.IFigGameDetailCommentFragment
import com.dallevex.fig.gamedetail.comment.FigCommentOperationManager
import com.dallevex.fig.gamedetail.component.FigGameCommentDetailComponent
import com.dallevex.fig.gamedetail.component.FigGameCommentDetailReplyComponent
import com.dallevex.fig.gamedetail.component.FigGameCommentNoMoreComponent
import com.dallevex.fig.gamedetail.component.FigGameCommentReplyHeaderComponent
import com.dallevex.fig.gamedetail.impl.R
import com.dallevex.fig.gamedetail.module.FigGameDetailModule
import com.dallevex.fig.gamedetail.view.CustomClickableSpan
import com.dallevex.fig.publisher.FigPublisherDraft
import com.dallevex.fig.publisher.IFigPublisherListener
import com.dallevex.fig.publisher.IFigPublisherModule
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.report.FigReportManager
import com.dallevex.fig.report.ReportCommentDetailEventEnum
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.fig.utils.FeedCalendarUtils
import com.dallevex.mtp.hyns.wup.WupError
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.ListEx
import com.draviria.krouter.KRouter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Presenter for the moment detail list; it also listens for publisher results so that replies sent
 * from this page show up without a reload. Most row lookups assume the moment row sits at index 0
 * and the reply header at index 1, because the moment row is emitted first and the first comment
 * page starts with the header.
 */
class FigGameDetailCommentPresenter(view: IFigGameDetailCommentFragment) : BaseListPresenter<IFigGameDetailCommentFragment>(view),
        IFigGameDetailCommentPresenter, IFigPublisherListener {

    // 是否为管理员
    @JvmField
    var mAdmin = false

    /**
     * Reply total shown in the header row. It is seeded from the server's total on each loaded
     * page, goes up or down with local publish and delete results, and is clamped at zero whenever
     * it is decremented.
     */
    @JvmField
    var mCommentCount = 0

    /**
     * Author uid of the moment, set when the detail page arrives; reply rows whose uid equals it
     * show the author tag.
     */
    @JvmField
    var mLUid: Long? = null

    // Game and moment of the detail page, kept for rows added from publish results.
    private var mGameId: String = ""
    /**
     * Stays null until getCloudGameMomentDetailPage runs; addAndReplaceCloudGameComment falls back
     * to the draft's id while it is null.
     */
    private var mMomentId: String? = null

    /**
     * Paging cursor for replies. Null means the next comment request is the first page, which adds
     * the header row and may add the placeholder; after each page it is replaced by the cursor the
     * server returned.
     */
    @JvmField
    var mTContext: CloudGameListContext? = null

    /**
     * Guards against overlapping loads: getCloudGameCommentList only proceeds when it can flip
     * this from false to true, and each response callback sets it back to false.
     */
    @JvmField
    var mIsLoading: AtomicBoolean = AtomicBoolean(false)

    /**
     * Puts a reply row directly under the header (position 2) and bumps the header count. Used to
     * pin the reply a message pointed to, which getCloudGameCommentList had pulled out of the page
     * and subtracted from the count.
     */
    internal fun addMessageReplyCommentItem(data: LineItem<*, *>) {
        // Both the insert and the header update touch the adapter's list, so they are posted to
        // the main thread.
        BaseApp.runOnMainThread {
            val dataSource = (mIBaseListView as FigGameDetailCommentFragment).dataSource
            // With fewer than two rows there is no header yet, so position 2 would not be directly
            // under it and nothing is inserted.
            if (dataSource.size >= 2) {
                (mIBaseListView as FigGameDetailCommentFragment).insertAndNotify(data, 2)
            }
            // The size check is repeated because the insert above has already grown the list;
            // index 1 must still be the header before its count is changed.
            if (dataSource.size >= 2 && dataSource[1].viewObjectValue is FigGameCommentReplyHeaderComponent.ViewObject) {
                // Example: the server reported 5 replies, one was pulled out to be pinned, so the
                // count is 4; pinning it here brings the header back to 5.
                mCommentCount++
                (dataSource[1].viewObjectValue as FigGameCommentReplyHeaderComponent.ViewObject).commentCount.setText(mCommentCount.toString())
                (mIBaseListView as FigGameDetailCommentFragment).notifyItemChanged(1, 0)
            }
        }
    }

    /**
     * Removes the reply row whose extras hold commentId and lowers the reply counts shown on the
     * moment row and the header. Work runs on the main thread because it reads and edits the
     * adapter's data source.
     */
    private fun delCloudGameCommentInner(commentId: String) {
        BaseApp.runOnMainThread {
            val dataSource = (mIBaseListView as FigGameDetailCommentFragment).dataSource
            var isRemove = false
            var removePosition = 0
            // One pass handles three kinds of row: the moment row and the header have their counts
            // lowered, and a matching reply row is only remembered, because removing from
            // dataSource inside this loop would break the iteration.
            for (lineItem in dataSource) {
                //修改评论总数
                if (lineItem.viewObjectValue is FigGameCommentDetailComponent.ViewObject) {
                    // The tag holds the raw count set in initCommentDetailComponent, since the
                    // text may only say "99+". A missing or non-positive tag is treated as 1, so
                    // the result is 0.
                    val tag = (lineItem.viewObjectValue as FigGameCommentDetailComponent.ViewObject).commentCount.tag
                    // Example: tag 100 becomes 99 and the text switches from "99+" to "99"; tag 1
                    // becomes 0 and the count is hidden.
                    val count = if (tag is Int && tag > 0) tag - 1 else 0
                    if (count == 0) {
                        (lineItem.viewObjectValue as FigGameCommentDetailComponent.ViewObject).commentCount.setVisibility(View.INVISIBLE)
                    } else {
                        (lineItem.viewObjectValue as FigGameCommentDetailComponent.ViewObject).commentCount.setVisibility(View.VISIBLE)
                    }
                    (lineItem.viewObjectValue as FigGameCommentDetailComponent.ViewObject).commentCount.tag = count
                    (lineItem.viewObjectValue as FigGameCommentDetailComponent.ViewObject).commentCount.setText(if (count <= 99) count.toString() else "99+")
                    // Position lookup by identity in the current list; payload 0 asks for a
                    // partial rebind of just that row.
                    val index = ListEx.indexOf(dataSource, lineItem)
                    (mIBaseListView as FigGameDetailCommentFragment).notifyItemChanged(index, 0)
                }
                // The header count is lowered on every delete, clamped so it cannot go below zero.
                if (lineItem.viewObjectValue is FigGameCommentReplyHeaderComponent.ViewObject) {
                    mCommentCount = if (mCommentCount > 0) mCommentCount - 1 else 0
                    (lineItem.viewObjectValue as FigGameCommentReplyHeaderComponent.ViewObject).commentCount.setText(mCommentCount.toString())
                    val index = ListEx.indexOf(dataSource, lineItem)
                    (mIBaseListView as FigGameDetailCommentFragment).notifyItemChanged(index, 0)
                }
                // Reply rows carry their id in extras under "commentId"; that is the only way a
                // row is matched to the deleted id.
                if (lineItem.viewObjectValue is FigGameCommentDetailReplyComponent.ViewObject) {
                    val replyId = (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).extras.getString("commentId")
                    if (replyId == commentId) {
                        isRemove = true
                        removePosition = ListEx.indexOf(dataSource, lineItem)
                    }
                }
            }
            // Removal happens after the loop so the iteration above never sees a changed list.
            if (isRemove) {
                mIBaseListView.removeAndNotify(removePosition)
            }
            // Two rows left means only the moment and the header remain, so the "no more"
            // placeholder is put back at position 2 once the count is also zero.
            if (mCommentCount == 0 && dataSource.size == 2) {
                val commentNoMoreComponentItem: LineItem<*, *> = initCommentNoMoreComponent()
                (mIBaseListView as IFigGameDetailCommentFragment).insertAndNotify(commentNoMoreComponentItem, 2)
            }
        }
    }

    /**
     * 初始化动态详情评论回复组件
     */
    internal fun initCommentComponent(admin: Boolean, gameId: String, mommentId: String, comment: CloudGameMomentCommentItem,
                                      status: Int, isHigh: Boolean): LineItem<*, *> {
        // Builds one reply row. status decides the footer: 2 shows the failed container with
        // retry, any other value shows the publish time. Clicks on the row are routed by viewKey
        // to like, more menu, image preview or reply.
        val viewObjectHolder = FigGameCommentDetailReplyComponent.ViewObject()
        viewObjectHolder.rootContainer.setBackgroundColor(R.color.page_bg_white_color)
        viewObjectHolder.divider.setVisibility(View.VISIBLE)
        viewObjectHolder.contentContainer.setClickable(true)
        viewObjectHolder.content.setClickable(true)
        // Reply text is "<reply label>@nickname：content" when the reply targets a user, or just
        // the content otherwise; see generateReplyContentSpannable for the span bounds.
        viewObjectHolder.content.setText(generateReplyContentSpannable(comment.sReplyNickName, comment.lReplyUid, comment.sAvatar,
                BaseApp.gContext.resources.getString(R.string.fig_game_reply_comment), getComentContentText(comment.vContent),
                (BaseApp.gStack.getCurrentActivity() ?: BaseApp.gContext).resources.getColor(R.color.text_black3_color), object : OnReplyPersonClickListener {
            // The nickname span calls this listener, which does nothing here, so the span only
            // colours the nickname.
            override fun onPersonClick(lReplyUid: Long, sReplyNickName: String?, sReplyAvatar: String?) {
            }
        }))
        viewObjectHolder.nickname.setText(comment.sNickName)
        // The author tag appears only when the reply's uid equals mLUid; before the detail page
        // arrives mLUid is null and no row matches.
        viewObjectHolder.authorTag.setVisibility(if (comment.lUid == mLUid) View.VISIBLE else View.GONE)
        viewObjectHolder.avatar.setImageUrl(comment.sAvatar)
        viewObjectHolder.nickname.setClickable(true)
        viewObjectHolder.avatar.setClickable(true)
        viewObjectHolder.userInfoContainer.setClickable(true)
        // lEditTimestamp is in seconds, which is why addCommentItem divides currentTimeMillis by
        // 1000 for local rows.
        viewObjectHolder.publishTime.setText(FeedCalendarUtils.formatFeedTimestampSeconds(BaseApp.gContext, comment.lEditTimestamp))
        // Status 2 hides the time and shows the failed container; 0, 1 and any other value give
        // the same layout.
        when(status) {
                0 ->  {
                    viewObjectHolder.publishTime.setVisibility(View.VISIBLE)
                    viewObjectHolder.failedContainer.setVisibility(View.GONE)
                }
                2 -> {
                    viewObjectHolder.publishTime.setVisibility(View.GONE)
                    viewObjectHolder.failedContainer.setVisibility(View.VISIBLE)
                    viewObjectHolder.retryButton.setClickable(true)
                }
                1 -> {
                    viewObjectHolder.publishTime.setVisibility(View.VISIBLE)
                    viewObjectHolder.failedContainer.setVisibility(View.GONE)
                }
            else -> {
                viewObjectHolder.publishTime.setVisibility(View.VISIBLE)
                viewObjectHolder.failedContainer.setVisibility(View.GONE)
            }
        }
        // Picture URLs are the entries of type 1 in the reply content, in order.
        var images = getComentContentPic(comment.vContent)
        if (!images.isNullOrEmpty()) {
            viewObjectHolder.imageContainer.setVisibility(View.VISIBLE)
            // Three slots exist. The else branch covers three or more pictures and shows only the
            // first three; empty lists never reach this when because of the check above.
            when(images.size) {
                2 -> {
                    viewObjectHolder.firstImage.setImageUrl(images[0])
                    viewObjectHolder.secondImage.setImageUrl(images[1])
                    viewObjectHolder.firstImage.setVisibility(View.VISIBLE)
                    viewObjectHolder.secondImage.setVisibility(View.VISIBLE)
                    viewObjectHolder.thirdImage.setVisibility(View.INVISIBLE)
                    viewObjectHolder.firstImage.setClickable(true)
                    viewObjectHolder.secondImage.setClickable(true) }
                1 -> {
                    viewObjectHolder.firstImage.setImageUrl(images[0])
                    viewObjectHolder.firstImage.setVisibility(View.VISIBLE)
                    viewObjectHolder.secondImage.setVisibility(View.INVISIBLE)
                    viewObjectHolder.thirdImage.setVisibility(View.INVISIBLE)
                    viewObjectHolder.firstImage.setClickable(true)
                }
                else -> { viewObjectHolder.firstImage.setImageUrl(images[0])
                    viewObjectHolder.secondImage.setImageUrl(images[1])
                    viewObjectHolder.thirdImage.setImageUrl(images[2])
                    viewObjectHolder.firstImage.setVisibility(View.VISIBLE)
                    viewObjectHolder.secondImage.setVisibility(View.VISIBLE)
                    viewObjectHolder.thirdImage.setVisibility(View.VISIBLE)
                    viewObjectHolder.firstImage.setClickable(true)
                    viewObjectHolder.secondImage.setClickable(true)
                    viewObjectHolder.thirdImage.setClickable(true) }
            }

        } else {
            viewObjectHolder.imageContainer.setVisibility(View.GONE)
        }
        // Any non-zero iLikeStatus counts as liked for the colour and the selected icon.
        viewObjectHolder.likeCount.textColorResId = if (comment.iLikeStatus != 0) R.color.text_green1_color else R.color.text_black2_color
        // A zero count is hidden with INVISIBLE rather than GONE, so the layout around it does not
        // shift when the first like arrives.
        if (comment.iLikeCount == 0) {
            viewObjectHolder.likeCount.setVisibility(View.INVISIBLE)
        } else {
            viewObjectHolder.likeCount.setVisibility(View.VISIBLE)
        }
        // Counts above 99 are capped in the text, e.g. 150 shows as "99+".
        viewObjectHolder.likeCount.setText(if (comment.iLikeCount <= 99) comment.iLikeCount.toString() else "99+")
        viewObjectHolder.likeIcon.setSelected(if (comment.iLikeStatus != 0) true else false)
        viewObjectHolder.likeContainer.setClickable(true)
        viewObjectHolder.replyCount.setText("")
        viewObjectHolder.moreIcon.setClickable(true)
        viewObjectHolder.replyIcon.setClickable(true)
        viewObjectHolder.replyContainer.setClickable(true)
        viewObjectHolder.retryButton.setClickable(true)
        // These extras are what updateReplyLike, delCloudGameCommentInner and
        // addAndReplaceCloudGameComment match on; addAndReplaceCloudGameComment later overwrites
        // the id once the server id is known.
        viewObjectHolder.extras.putString("commentId", comment.sCommentId)
        viewObjectHolder.extras.putInt("status", status)
        // The callback closes over comment and images from this build, so a later like changes
        // comment's fields and the next click reads the new iLikeStatus.
        val itemEvent = object : FigGameCommentDetailReplyComponent.Event() {
            override fun clickCallback(activity: Activity, view: View, viewKey: String?, bundle: Bundle, position: Int): Boolean {
                when (viewKey) {
                    // iLikeStatus 0 means not yet liked, so the click likes; any other value
                    // unlikes.
                    viewObjectHolder.likeContainer.viewKey -> likeOperation(view, comment, comment.iLikeStatus == 0)
                    viewObjectHolder.moreIcon.viewKey -> onMoreAction(activity, admin, gameId, mommentId, comment)
                    // Position constants are 1-based while the preview takes a 0-based index,
                    // hence the -1.
                    viewObjectHolder.firstImage.viewKey -> jumpImagePreview(activity, FIRST_IMAGE_POSITION - 1, images)
                    viewObjectHolder.secondImage.viewKey -> jumpImagePreview(activity, SECOND_IMAGE_POSITION - 1, images)
                    viewObjectHolder.thirdImage.viewKey -> jumpImagePreview(activity, THIRD_IMAGE_POSITION - 1, images)
                    // Tapping the text, its container or the reply icon opens a reply aimed at
                    // this reply's author.
                    viewObjectHolder.contentContainer.viewKey, viewObjectHolder.content.viewKey, viewObjectHolder.replyIcon.viewKey ->
                        FigCommentOperationManager.reply(activity, gameId, mommentId, comment.sCommentId, comment.lUid, comment.sNickName)
                }
                // Returning true marks every click as handled, including keys that match no
                // branch.
                return true
            }
        }
        // Pairs the view object and its event with the component type that renders them.
        val builder = LineItemBuilder<FigGameCommentDetailReplyComponent.ViewObject, FigGameCommentDetailReplyComponent.Event>()
        builder.setViewType(FigGameCommentDetailReplyComponent::class.java)
        builder.setViewObject(viewObjectHolder)
        builder.setLineEvent(itemEvent)
        return builder.build()
    }

    /**
     * 初始化动态详情Item
     */
    private fun initCommentDetailComponent(gameId: String, cloudGameMomentDetail: CloudGameMomentDetail): LineItem<*, *> {
        // Builds the moment's own row, shown at the top of the list. It shares layout logic with
        // reply rows but reads moment content, keeps the raw reply total in the commentCount tag,
        // and routes its clicks to moment-level like, reply and more actions.
        val viewObject = FigGameCommentDetailComponent.ViewObject()
        // Only the first text entry of the moment is shown; see getMomentContentText.
        viewObject.content.setText(getMomentContentText(cloudGameMomentDetail.vContent))
        viewObject.nickname.setText(cloudGameMomentDetail.sNickName)
        viewObject.avatar.setImageUrl(cloudGameMomentDetail.sAvatar)
        viewObject.nickname.setClickable(true)
        viewObject.avatar.setClickable(true)
        viewObject.userInfoContainer.setClickable(true)
        viewObject.content.setClickable(true)
        viewObject.contentContainer.setClickable(true)
        viewObject.moreIcon.setClickable(true)
        // Same slot rules as reply rows: one, two, or the first three of three or more pictures.
        var images = getMomentContentPic(cloudGameMomentDetail.vContent)
        if (!images.isNullOrEmpty()) {
            viewObject.imageContainer.setVisibility(View.VISIBLE)
            when (images.size) {
                    2 -> {
                        viewObject.firstImage.setImageUrl(images[0])
                        viewObject.secondImage.setImageUrl(images[1])
                        viewObject.firstImage.setVisibility(View.VISIBLE)
                        viewObject.secondImage.setVisibility(View.VISIBLE)
                        viewObject.thirdImage.setVisibility(View.INVISIBLE)
                        viewObject.firstImage.setClickable(true)
                        viewObject.secondImage.setClickable(true)
                    }
                1 -> {
                    viewObject.firstImage.setImageUrl(images[0])
                    viewObject.firstImage.setVisibility(View.VISIBLE)
                    viewObject.secondImage.setVisibility(View.INVISIBLE)
                    viewObject.thirdImage.setVisibility(View.INVISIBLE)
                    viewObject.firstImage.setClickable(true)
                }
                else -> {
                    viewObject.firstImage.setImageUrl(images[0])
                    viewObject.secondImage.setImageUrl(images[1])
                    viewObject.thirdImage.setImageUrl(images[2])
                    viewObject.firstImage.setVisibility(View.VISIBLE)
                    viewObject.secondImage.setVisibility(View.VISIBLE)
                    viewObject.thirdImage.setVisibility(View.VISIBLE)
                    viewObject.firstImage.setClickable(true)
                    viewObject.secondImage.setClickable(true)
                    viewObject.thirdImage.setClickable(true)
                }
            }
        } else {
            viewObject.imageContainer.setVisibility(View.GONE)
        }
        // The reply total is hidden when zero and capped at "99+" in the text.
        if (cloudGameMomentDetail.iCommentCount == 0) {
            viewObject.commentCount.setVisibility(View.INVISIBLE)
        } else {
            viewObject.commentCount.setVisibility(View.VISIBLE)
        }
        viewObject.commentCount.setText(if (cloudGameMomentDetail.iCommentCount <= 99) cloudGameMomentDetail.iCommentCount.toString() else "99+")
        // The tag keeps the uncapped number so later increments and decrements work from the real
        // value; e.g. 150 shows "99+" but the tag stays 150, and one delete gives 149.
        viewObject.commentCount.tag = cloudGameMomentDetail.iCommentCount
        viewObject.likeCount.setText(if (cloudGameMomentDetail.iLikeCount <= 99) cloudGameMomentDetail.iLikeCount.toString() else "99+")
        if (cloudGameMomentDetail.iLikeCount == 0) {
            viewObject.likeCount.setVisibility(View.INVISIBLE)
        } else {
            viewObject.likeCount.setVisibility(View.VISIBLE)
        }
        viewObject.publishTime.setText(FeedCalendarUtils.formatFeedTimestampSeconds(BaseApp.gContext, cloudGameMomentDetail.lEditTimestamp))
        viewObject.likeCount.textColorResId = if (cloudGameMomentDetail.iLikeStatus != 0) R.color.text_green1_color else R.color.text_black2_color
        viewObject.likeIcon.setSelected(if (cloudGameMomentDetail.iLikeStatus != 0) true else false)
        viewObject.likeContainer.setClickable(true)
        viewObject.commentContainer.setClickable(true)
        // The moment id is stored under the same key reply rows use, so updateReplyLike can find
        // this row when called with a moment id.
        viewObject.extras.putString("commentId", cloudGameMomentDetail.sMomentId)
        // Clicks are routed by viewKey; unmatched keys are still reported as handled.
        val event = object : FigGameCommentDetailComponent.Event() {
            override fun clickCallback(activity: Activity, view: View, viewKey: String?, bundle: Bundle, position: Int): Boolean {
                when (viewKey) {
                    viewObject.likeContainer.viewKey -> operateComment(view, cloudGameMomentDetail, cloudGameMomentDetail.iLikeStatus == 0)
                    viewObject.commentContainer.viewKey -> replyComment(activity, gameId, cloudGameMomentDetail)
                    // mAdmin is read when the click happens, so it reflects the value set from the
                    // detail response rather than the one at build time.
                    viewObject.moreIcon.viewKey -> onMoreAction(activity, mAdmin, gameId, cloudGameMomentDetail.sMomentId, cloudGameMomentDetail)
                    viewObject.firstImage.viewKey -> jumpImagePreview(activity, FIRST_IMAGE_POSITION - 1, images)
                    viewObject.secondImage.viewKey -> jumpImagePreview(activity, SECOND_IMAGE_POSITION - 1, images)
                    viewObject.thirdImage.viewKey -> jumpImagePreview(activity, THIRD_IMAGE_POSITION - 1, images)
                }
                return true
            }
        }
        val builder = LineItemBuilder<FigGameCommentDetailComponent.ViewObject, FigGameCommentDetailComponent.Event>()
        builder.setViewType(FigGameCommentDetailComponent::class.java)
        builder.setViewObject(viewObject)
        builder.setLineEvent(event)
        return builder.build()
    }

    /**
     * 初始化评论回复Header
     */
    private fun initCommentHeaderComponent(count: Int): LineItem<*, *> {
        // Header row above the replies showing the total; its event class has no overrides, so it
        // reacts to nothing.
        val viewObject = FigGameCommentReplyHeaderComponent.ViewObject()
        viewObject.commentCount.setText(count.toString())
        // An empty subclass is still created so the builder has an event of the expected type.
        val event = object : FigGameCommentReplyHeaderComponent.Event() {}
        val builder = LineItemBuilder<FigGameCommentReplyHeaderComponent.ViewObject, FigGameCommentReplyHeaderComponent.Event>()
        builder.setViewType(FigGameCommentReplyHeaderComponent::class.java)
        builder.setViewObject(viewObject)
        builder.setLineEvent(event)
        return builder.build()
    }

    /**
     * Placeholder row shown when the moment has no replies; built with no event, so it is display
     * only.
     */
    private fun initCommentNoMoreComponent(): LineItem<*, *> {
        val viewObjectHolder = FigGameCommentNoMoreComponent.ViewObject()
        val builder = LineItemBuilder<FigGameCommentNoMoreComponent.ViewObject, FigGameCommentNoMoreComponent.Event>()
        builder.setViewType(FigGameCommentNoMoreComponent::class.java)
        builder.setViewObject(viewObjectHolder)
        return builder.build()
    }

    /**
     * 评论回复点赞或取消点赞
     */
    internal fun likeOperation(view: View, comment: CloudGameMomentCommentItem, isLike: Boolean) {
        // 1 requests a like and 2 an unlike.
        val type = if (isLike) 1 else 2
        // The view is updated only when the response says it succeeded; nothing is changed on
        // failure.
        FigCommentOperationManager.operateReply(type, comment.sCommentId, object : FigCommentOperationManager.FigLikeOperationListener {
            override fun onResponse(type: Int, id: String, isSuccess: Boolean) {
            // The answer carries no count, so the new one is worked out here.
            val likeCount = if (isLike) comment.iLikeCount + 1 else Math.max(comment.iLikeCount - 1, 0)
            // The model is updated as well as the view so the next click toggles the other way and
            // builds on the new count.
            if (isSuccess) {
                comment.iLikeStatus = if (isLike) 1 else 0
                comment.iLikeCount = likeCount
                // Matches the reply row by its id and redraws its like count, icon and colour.
                updateReplyLike(view, comment.sCommentId, likeCount, isLike)
            }
            }
        })
    }

    /**
     * More menu for a reply. FigCommentOperationManager shows the options; each callback here logs
     * the chosen option with the parent id and the reply id, and delete also removes the row.
     */
    private fun onMoreAction(activity: Activity, admin: Boolean, gameId: String, commentId: String,
                             comment: CloudGameMomentCommentItem) {
        FigCommentOperationManager.onOperateAction(activity, admin, gameId, commentId, comment,
            object : FigCommentOperationManager.FigGameCommentOperationListener {
                override fun onCancel() {
                    // Every option is logged under the same event, told apart by the "option"
                    // value.
                    FigReportManager.reportEvent(FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_ITEM_CLICK_MORE_OPTION.figReportEntity).addProperty("comment_id", commentId).addProperty("reply_id", comment.sCommentId).addProperty("option", "cancel"))
                }

                override fun onDelete(parentId: String, id: String) {
                    // The row and counts are updated locally using the id the manager reports.
                    delCloudGameCommentInner(id)
                    FigReportManager.reportEvent(FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_ITEM_CLICK_MORE_OPTION.figReportEntity).addProperty("comment_id", commentId).addProperty("reply_id", comment.sCommentId).addProperty("option", "delete"))
                }

                override fun onMute(type: Int) {
                    // Type 1 is logged as muting; any other type as lifting the mute.
                    FigReportManager.reportEvent(FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_ITEM_CLICK_MORE_OPTION.figReportEntity).addProperty("comment_id", commentId).addProperty("reply_id", comment.sCommentId).addProperty("option", if (type == 1) "gag" else "cancel_gag"))
                }

                override fun onRecommend(type: Int) {
                    // Type 3 is logged as pinning; any other type as unpinning.
                    FigReportManager.reportEvent(FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_ITEM_CLICK_MORE_OPTION.figReportEntity).addProperty("comment_id", commentId).addProperty("reply_id", comment.sCommentId).addProperty("option", if (type == 3) "top" else "cancel_top"))
                }

                override fun onReport() {
                    FigReportManager.reportEvent(FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_ITEM_CLICK_MORE_OPTION.figReportEntity).addProperty("comment_id", commentId).addProperty("reply_id", comment.sCommentId).addProperty("option", "report"))
                }
            })
    }

    /**
     * More menu for the moment itself. The only handled result is delete: when the deleted id is
     * this moment, the page is closed because nothing is left to show.
     */
    private fun onMoreAction(activity: Activity, admin: Boolean, gameId: String, parentId: String,
                             comment: CloudGameMomentDetail) {
        FigCommentOperationManager.onOperateAction(activity, admin, gameId, parentId, comment,
            object : FigCommentOperationManager.FigGameCommentOperationListener {
                override fun onCancel() {
                }

                override fun onDelete(parentId: String, id: String) {
                    // 动态被删除后关闭详情页
                    if (id == comment.sMomentId) {
                        // Finishing the activity also ends this presenter's list; no row is
                        // removed first.
                        activity.finish()
                    }
                }

                override fun onMute(type: Int) {
                }

                override fun onRecommend(type: Int) {
                }

                override fun onReport() {
                }
            })
    }

    /**
     * 动态点赞或取消点赞
     */
    internal fun operateComment(view: View, cloudGameMomentDetail: CloudGameMomentDetail, isLike: Boolean) {
        // Same type codes as likeOperation: 1 likes and 2 unlikes.
        val type = if (isLike) 1 else 2
        FigCommentOperationManager.operateComment(type, cloudGameMomentDetail.sMomentId, object : FigCommentOperationManager.FigLikeOperationListener {
            override fun onResponse(type: Int, id: String, isSuccess: Boolean) {
            // Worked from the value held before the call, e.g. 0 likes and isLike false stays 0
            // because of the max.
            val likeCount = if (isLike) cloudGameMomentDetail.iLikeCount + 1 else Math.max(cloudGameMomentDetail.iLikeCount - 1, 0)
            if (isSuccess) {
                cloudGameMomentDetail.iLikeStatus = if (isLike) 1 else 0
                cloudGameMomentDetail.iLikeCount = likeCount
                // Passing the moment id finds the moment row, whose extras hold that id.
                updateReplyLike(view, cloudGameMomentDetail.sMomentId, likeCount, isLike)
            }
            }
        })
    }

    /**
     * Walks the cause chain and returns the first WupError found, or null when the chain has none.
     */
    private fun parseError(exception: Exception): WupError? {
        var e: Throwable? = exception
        while (e != null) {
            if (e is WupError) {
                return e
            }
            e = e.cause
        }
        return null
    }

    /**
     * Redraws the like state of the first row whose extras "commentId" equals commentId. Reply
     * rows and the moment row are handled in separate branches because their view object types
     * differ.
     */
    internal fun updateReplyLike(view: View, commentId: String, likeCount: Int, isLiked: Boolean) {
        val dataSource = (mIBaseListView as FigGameDetailCommentFragment).dataSource
        // Rows of other types fall to the else branch and are skipped by its type check.
        for (lineItem in dataSource) {
            if (lineItem.viewObjectValue is FigGameCommentDetailReplyComponent.ViewObject) {
                // A non-matching reply row is skipped without ending the loop.
                if ((lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).extras.getString("commentId") != commentId) {
                    continue
                }
                // Same display rule as when the row is built: hidden at zero, capped at "99+".
                if (likeCount == 0) {
                    (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).likeCount.setVisibility(View.INVISIBLE)
                } else {
                    (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).likeCount.setVisibility(View.VISIBLE)
                }
                (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).likeCount.setText(if (likeCount <= 99) likeCount.toString() else "99+")
                (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).likeContainer.setClickable(true)
                (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).likeIcon.setSelected(isLiked)
                (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).likeIcon.setImageRes(if (isLiked) R.drawable.fig_game_circle_like_icon else R.drawable.fig_game_circle_like_normal_icon)
                (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).likeCount.textColorResId = if (isLiked) R.color.text_green1_color else R.color.text_black2_color
                (mIBaseListView as FigGameDetailCommentFragment).notifyItemChanged(ListEx.indexOf(dataSource, lineItem), 0)
            } else {
                // Anything that is neither a reply row nor the moment row is skipped.
                if (lineItem.viewObjectValue !is FigGameCommentDetailComponent.ViewObject) {
                    continue
                }
                // The moment row is matched on the moment id stored in its extras.
                if ((lineItem.viewObjectValue as FigGameCommentDetailComponent.ViewObject).extras.getString("commentId") != commentId) {
                    continue
                }
                // Like the reply branch, the count, icon image, selected state and colour are all
                // rewritten from the arguments.
                if (likeCount == 0) {
                    (lineItem.viewObjectValue as FigGameCommentDetailComponent.ViewObject).likeCount.setVisibility(View.INVISIBLE)
                } else {
                    (lineItem.viewObjectValue as FigGameCommentDetailComponent.ViewObject).likeCount.setVisibility(View.VISIBLE)
                }
                (lineItem.viewObjectValue as FigGameCommentDetailComponent.ViewObject).likeCount.setText(if (likeCount <= 99) likeCount.toString() else "99+")
                (lineItem.viewObjectValue as FigGameCommentDetailComponent.ViewObject).commentContainer.setClickable(true)
                (lineItem.viewObjectValue as FigGameCommentDetailComponent.ViewObject).likeIcon.setSelected(isLiked)
                (lineItem.viewObjectValue as FigGameCommentDetailComponent.ViewObject).likeIcon.setImageRes(if (isLiked) R.drawable.fig_game_circle_like_icon else R.drawable.fig_game_circle_like_normal_icon)
                (lineItem.viewObjectValue as FigGameCommentDetailComponent.ViewObject).likeCount.textColorResId = if (isLiked) R.color.text_green1_color else R.color.text_black2_color
                (mIBaseListView as FigGameDetailCommentFragment).notifyItemChanged(ListEx.indexOf(dataSource, lineItem), 0)
            }
            // Reached only after a row was updated, since every non-matching case continues; ids
            // are treated as unique, so the search stops at the first match.
            break
        }
    }

    /**
     * 新增或替换评论Item
     */
    override fun addAndReplaceCloudGameComment(commentInfo: CloudGameMomentCommentItem, draft: FigPublisherDraft, status: Int) {
        // This item is built before the loop but only used when no existing row matches the
        // draft's temporary id. It is built with the page's admin state, game id and moment id,
        // and these values are passed on to this row's more menu and reply actions.
        val guestActionItem: LineItem<*, *> = initCommentComponent(mAdmin, mGameId, mMomentId ?: draft.getId(), commentInfo, status, false)
        // Set when an existing row matches the draft's temporary id; if it stays false the new row
        // is inserted instead.
        var isStatusReplace = false
        // dataSource is the live list the adapter draws from, so edits below change what is on
        // screen once notified.
        val dataList = (mIBaseListView as FigGameDetailCommentFragment).dataSource
        // When the list is just moment, header and placeholder, the placeholder is removed before
        // a reply is added so it does not sit next to real replies.
        if (mCommentCount == 0 && dataList.size == 3
            && dataList[2].viewObjectValue is FigGameCommentNoMoreComponent.ViewObject) {
            (mIBaseListView as FigGameDetailCommentFragment).removeAndNotify(2)
        }
        // One pass updates the moment row count, the header count and, if present, the reply row
        // with the draft's temporary id.
        for (lineItem in dataList) {
            if (lineItem.viewObjectValue is FigGameCommentDetailComponent.ViewObject) {
                val tag = (lineItem.viewObjectValue as FigGameCommentDetailComponent.ViewObject).commentCount.tag
                // Status 0 adds one to the tag and status 2 takes one away, clamped at 0; status 1
                // leaves the count alone. Example: publishing starts with status 0 (tag 4 to 5),
                // and a later status 2 for the same draft brings it back to 4.
                when (status) {
                    0 -> {
                        // A missing tag counts as zero, so the first reply gives 1.
                        val key = if (tag is Int) tag + 1 else 1
                        if (key == 0) {
                            (lineItem.viewObjectValue as FigGameCommentDetailComponent.ViewObject).commentCount.setVisibility(View.INVISIBLE)
                        } else {
                            (lineItem.viewObjectValue as FigGameCommentDetailComponent.ViewObject).commentCount.setVisibility(View.VISIBLE)
                        }
                        (lineItem.viewObjectValue as FigGameCommentDetailComponent.ViewObject).commentCount.tag = key
                        (lineItem.viewObjectValue as FigGameCommentDetailComponent.ViewObject).commentCount.setText(if (key <= 99) key.toString() else "99+")
                    }
                    2 -> {
                        val key = if (tag is Int && tag > 0) tag - 1 else 0
                        if (key == 0) {
                            (lineItem.viewObjectValue as FigGameCommentDetailComponent.ViewObject).commentCount.setVisibility(View.INVISIBLE)
                        } else {
                            (lineItem.viewObjectValue as FigGameCommentDetailComponent.ViewObject).commentCount.setVisibility(View.VISIBLE)
                        }
                        (lineItem.viewObjectValue as FigGameCommentDetailComponent.ViewObject).commentCount.tag = key
                        (lineItem.viewObjectValue as FigGameCommentDetailComponent.ViewObject).commentCount.setText(if (key <= 99) key.toString() else "99+")
                    }
                }
                // The moment row is notified for every status, including ones that did not change
                // its count.
                val index = ListEx.indexOf(dataList, lineItem)
                (mIBaseListView as FigGameDetailCommentFragment).notifyItemChanged(index, 0)
            }
            if (lineItem.viewObjectValue is FigGameCommentReplyHeaderComponent.ViewObject) {
                when (status) {
                    0 -> {
                        // The header count follows the same rule as the moment row: up on 0, down
                        // on 2 clamped at zero, unchanged on 1.
                        mCommentCount++
                        (lineItem.viewObjectValue as FigGameCommentReplyHeaderComponent.ViewObject).commentCount.setText(mCommentCount.toString())
                    }
                    2 -> {
                        mCommentCount = if (mCommentCount > 0) mCommentCount - 1 else 0
                        (lineItem.viewObjectValue as FigGameCommentReplyHeaderComponent.ViewObject).commentCount.setText(mCommentCount.toString())
                    }
                }
                val index = ListEx.indexOf(dataList, lineItem)
                (mIBaseListView as FigGameDetailCommentFragment).notifyItemChanged(index, 0)
            }
            //修改状态
            if (lineItem.viewObjectValue is FigGameCommentDetailReplyComponent.ViewObject) {
                // A row placed earlier for this draft still carries the temporary id in extras
                // until this block replaces it.
                val replyId = (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).extras.getString("commentId")
                // Example: status 0 inserts a row with the temporary id; status 1 for the same
                // draft matches that row, keeps the counts, and rewrites its id and content from
                // commentInfo, which carries the server id.
                if (replyId == draft.getTemporaryId()) {
                    // Same footer rule as initCommentComponent, except that any unexpected status
                    // also hides the retry button.
                    when (status) {
                        0 -> {
                            (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).publishTime.setVisibility(View.VISIBLE)
                            (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).failedContainer.setVisibility(View.GONE)
                        }
                        1 -> {
                            (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).publishTime.setVisibility(View.VISIBLE)
                            (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).failedContainer.setVisibility(View.GONE)
                        }
                        2 -> {
                            (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).publishTime.setVisibility(View.GONE)
                            (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).failedContainer.setVisibility(View.VISIBLE)
                            (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).retryButton.setClickable(true)
                        }
                        else -> {
                            (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).publishTime.setVisibility(View.VISIBLE)
                            (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).retryButton.setVisibility(View.GONE)
                        }
                    }
                    (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).extras.putInt("status", status)
                    (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).extras.putString("commentId", commentInfo.sCommentId)
                    (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).content.setText(generateReplyContentSpannable(commentInfo.sReplyNickName,
                            commentInfo.lReplyUid, commentInfo.sAvatar, BaseApp.gContext.resources.getString(R.string.fig_game_reply_comment),
                            getComentContentText(commentInfo.vContent),
                            (BaseApp.gStack.getCurrentActivity() ?: BaseApp.gContext).resources.getColor(R.color.text_black3_color),
                            object : OnReplyPersonClickListener {
                                override fun onPersonClick(lReplyUid: Long, sReplyNickName: String?, sReplyAvatar: String?) {
                                }
                            }))
                    // Pictures are re-read from the new content so the row shows the published
                    // list, which may now hold URLs instead of local paths.
                    val comentContentPic = getComentContentPic(commentInfo.vContent)
                    if (!comentContentPic.isNullOrEmpty()) {
                        (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).imageContainer.setVisibility(View.VISIBLE)
                        // Same three-slot rule as when a row is built.
                        when (comentContentPic.size) {
                            1 -> {
                                (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).firstImage.setImageUrl(comentContentPic[0])
                                (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).firstImage.setVisibility(View.VISIBLE)
                                (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).secondImage.setVisibility(View.INVISIBLE)
                                (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).thirdImage.setVisibility(View.INVISIBLE)
                                (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).firstImage.setClickable(true)
                            }
                            2 -> {
                                (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).firstImage.setImageUrl(comentContentPic[0])
                                (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).secondImage.setImageUrl(comentContentPic[1])
                                (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).firstImage.setVisibility(View.VISIBLE)
                                (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).secondImage.setVisibility(View.VISIBLE)
                                (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).thirdImage.setVisibility(View.INVISIBLE)
                                (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).firstImage.setClickable(true)
                                (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).secondImage.setClickable(true)
                            }
                            else -> {
                                (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).firstImage.setImageUrl(comentContentPic[0])
                                (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).secondImage.setImageUrl(comentContentPic[1])
                                (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).thirdImage.setImageUrl(comentContentPic[2])
                                (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).firstImage.setVisibility(View.VISIBLE)
                                (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).secondImage.setVisibility(View.VISIBLE)
                                (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).thirdImage.setVisibility(View.VISIBLE)
                                (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).firstImage.setClickable(true)
                                (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).secondImage.setClickable(true)
                                (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).thirdImage.setClickable(true)
                            }
                        }
                    } else {
                        (lineItem.viewObjectValue as FigGameCommentDetailReplyComponent.ViewObject).imageContainer.setVisibility(View.GONE)
                    }
                    // Position of the row that was just rewritten.
                    val index = ListEx.indexOf(dataList, lineItem)
                    // Status 0 asks for a full rebind with no payload; other statuses use payload
                    // 0 for a partial one.
                    if (status == 0) {
                        (mIBaseListView as FigGameDetailCommentFragment).notifyItemChanged(index)
                    } else {
                        (mIBaseListView as FigGameDetailCommentFragment).notifyItemChanged(index, 0)
                    }
                    // Scrolls to the row so the result of the publish is on screen.
                    mIBaseListView.scrollToPosition(index)
                    isStatusReplace = true
                }
            }
        }

        // No row held the temporary id, so the row built at the top is inserted.
        if (!isStatusReplace) {
            // The insert position comes from the fragment.
            val insertPosition = (mIBaseListView as FigGameDetailCommentFragment).insertPostion
            (mIBaseListView as IFigGameDetailCommentFragment).insertAndNotify(guestActionItem, insertPosition)
            mIBaseListView.scrollToPosition(insertPosition)
        }
    }

    /**
     * Turns a publish callback into a reply model from the draft, the logged-in user and the reply
     * target, then hands it to addAndReplaceCloudGameComment.
     */
    fun addCommentItem(id: String, draft: FigPublisherDraft, status: Int) {
        val item: CloudGameMomentCommentItem = CloudGameMomentCommentItem().apply {
            val commentContent = ArrayList<CloudGameMomentCommentContent>()
            // Type 2 is the text entry; getComentContentText reads the first such entry back.
            commentContent.add(CloudGameMomentCommentContent(2, draft.getContent()))

            val pictures = draft.getPictures()
            if (pictures != null) {
                for (picture in pictures) {
                    val url = if (!picture.getUrl().startsWith("http") && !picture.getUrl().startsWith("file")) {
                        String.format("%s%s", "file://", picture.getUrl())
                    } else {
                        picture.getUrl()
                    }
                    // Each picture becomes a type 1 entry, the type getComentContentPic collects.
                    commentContent.add(CloudGameMomentCommentContent(1, url))
                }
            }
            vContent = commentContent
            // The author fields come from the logged-in user, so the new row can show its own
            // nickname and avatar before the server sends anything.
            lUid = ServiceCenter.getService(ILoginComponent::class.java).loginModule.uid
            sNickName = ServiceCenter.getService(IFigUserInfoComponent::class.java).module.userInfo.nickName
            sAvatar = ServiceCenter.getService(IFigUserInfoComponent::class.java).module.userInfo.avatar
            lReplyUid = draft.getReplyUid()
            sReplyNickName = draft.getReplyNickname()
            // Seconds, as formatFeedTimestampSeconds expects.
            lEditTimestamp = System.currentTimeMillis() / 1000
            // Statuses 0 and 2 keep the temporary id so later results can still match the row;
            // status 1 uses the id from the callback. Any other status leaves sCommentId at its
            // default.
            when (status) {
                0 -> sCommentId = draft.getTemporaryId()
                1 -> sCommentId = id
                2 -> sCommentId = draft.getTemporaryId()
            }
        }
            // Called on the main thread through onPublishResult.
            addAndReplaceCloudGameComment(item, draft, status)
    }

    /**
     * 将评论内容组成带点击回复人昵称的拼接字符串
     */
    fun generateReplyContentSpannable(sReplyNickName: String?, lReplyUid: Long, sAvatar: String?,
                                      preStr: String?, endStr: String?, @IdRes colorId: Int,
                                      onReplyPersonClickListener: OnReplyPersonClickListener?): SpannableString? {
        // Builds "<preStr>@nickname：<endStr>" with a clickable span over the "@nickname：" part.
        // preStr is added only when there is a nickname.
        val sb = StringBuilder()
        val atName: String
        if (!sReplyNickName.isNullOrEmpty()) {
            if (!preStr.isNullOrEmpty()) {
                sb.append(preStr)
            }
            // The colon appended after the nickname is full width.
            atName = "@$sReplyNickName："
        } else {
            atName = ""
        }
        // The span forwards clicks to the listener and draws its text in colorId without an
        // underline.
        val clickableSpan: CustomClickableSpan = object : CustomClickableSpan() {
            override fun onClick(widget: View) {
                onReplyPersonClickListener?.onPersonClick(lReplyUid, sReplyNickName, sAvatar)
            }

            override fun updateDrawState(ds: TextPaint) {
                // colorId is used directly as the paint colour, so callers pass a resolved colour
                // value.
                ds.color = colorId
                ds.isUnderlineText = false
            }
        }
        // Example: preStr "Re " and nickname "Ann" give start 3 and end 8 ("@Ann：" is 5 chars).
        // With no nickname, start and end are both at the start of the text, so the span covers
        // nothing.
        clickableSpan.start = sb.toString().length
        sb.append(atName)
        clickableSpan.end = sb.toString().length
        if (!endStr.isNullOrEmpty()) {
            sb.append(endStr)
        }
        val spannableString = SpannableString(sb.toString())
        // INCLUSIVE_EXCLUSIVE: text inserted at the start grows the span, text inserted at the end
        // does not.
        spannableString.setSpan(clickableSpan, clickableSpan.start, clickableSpan.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Loads one page of replies for the moment. The first page, with mTContext null, adds the
     * header and, when empty, the placeholder; a reply a message pointed to that falls in the
     * page's first two items is held back and pinned later. showReply can also open a reply box
     * once the page is in.
     */
    override fun getCloudGameCommentList(gameId: String, mommentId: String, commenReplytId: String?, showReply: Boolean, refreshMode: RefreshListener.RefreshMode?) {
        // A call made while another load is in flight is dropped, not queued.
        if (mIsLoading.compareAndSet(false, true)) {
            // A fresh context is sent for the first page; later pages send the cursor from the
            // previous response.
            FigGameDetailModule.getCGMomentCommentList(mommentId, mTContext ?: CloudGameListContext(), object : FigGameBaseCallback {
                override fun onDataArrived(data: FigGameBaseData) {
                    val bean = data.data
                    val lineItemList = ArrayList<LineItem<*, *>>()
                    if (bean != null) {
                        if (bean is GetCGMomentCommentListRsp) {
                            // The server marks more pages with iHasMore equal to 1; any other
                            // value ends paging.
                            val hasMore = bean.iHasMore == 1
                            // The header is added only for the first page, so later pages only
                            // append reply rows.
                            if (mTContext == null) {
                                ListEx.add(lineItemList, initCommentHeaderComponent(bean.lTotalCount.toInt()))
                            }
                            // Every page resets the count to the server total, replacing local
                            // increments or decrements.
                            mCommentCount = bean.lTotalCount.toInt()
                            var replyItem: LineItem<*, *>? = null
                            var replyComment: CloudGameMomentCommentItem? = null
                            for ((index, comment) in bean.vItem.withIndex()) {
                                // 消息跳转的回复若在前两条 则单独取出置顶
                                if (comment.sCommentId == commenReplytId && index <= 1) {
                                    // The held back reply is not counted until
                                    // addMessageReplyCommentItem reinserts it and adds one back;
                                    // e.g. total 5 becomes 4, then 5 again after the pin.
                                    mCommentCount = if (mCommentCount > 0) mCommentCount - 1 else 0
                                    replyItem = initCommentComponent(mAdmin, gameId, mommentId, comment, 1, false)
                                    replyComment = comment
                                } else {
                                    ListEx.add(lineItemList, initCommentComponent(mAdmin, gameId, mommentId, comment, 1, false))
                                }
                            }
                            // An empty first page gets the placeholder under the header.
                            if (mTContext == null && bean.vItem.isNullOrEmpty()) {
                                ListEx.add(lineItemList, initCommentNoMoreComponent())
                            }
                            (mIBaseListView as IFigGameDetailCommentFragment).onDataArrived(lineItemList, false, hasMore)
                            // On the first page with a target id, a second request is made; its
                            // response data is not read, it only triggers the pin and optional
                            // reply box.
                            if (mTContext == null && !bean.vItem.isNullOrEmpty() && !TextUtils.isEmpty(commenReplytId) && commenReplytId != null) {
                                FigGameDetailModule.getCGMomentCommentListItem(commenReplytId, object : FigGameBaseCallback {
                                    override fun onDataArrived(data: FigGameBaseData) {
                                        // Copied into locals because the lambda captures vars.
                                        val messageItem = replyItem
                                        if (messageItem != null) {
                                            addMessageReplyCommentItem(messageItem)
                                        }
                                        val messageComment = replyComment
                                        // The reply box opens only when the target was actually
                                        // found in the first two items.
                                        if (showReply && messageComment != null) {
                                            val context = BaseApp.gStack.getCurrentActivity()
                                            // A finishing activity is skipped so the reply UI is
                                            // not shown on a page that is closing.
                                            if (context is Activity && !context.isFinishing) {
                                                FigCommentOperationManager.reply(context, gameId, mommentId, messageComment.sCommentId,
                                                        messageComment.lUid, messageComment.sNickName)
                                            }
                                        }
                                    }
                                })
                            }
                            // With no target id, showReply opens a reply to the moment itself,
                            // using the moment id as the parent.
                            if (TextUtils.isEmpty(commenReplytId) && showReply) {
                                val context = BaseApp.gStack.getCurrentActivity()
                                if (context is Activity && !context.isFinishing) {
                                    BaseApp.runOnMainThread {
                                        FigCommentOperationManager.reply(context, gameId, mommentId, mommentId)
                                    }
                                }
                            }
                            // Saved last, so the checks above still saw the previous cursor.
                            mTContext = bean.tContext
                        }
                    } else {
                        // A missing body on the first page shows a header with 0 and the
                        // placeholder; on later pages an empty list is sent with hasMore false,
                        // which ends paging.
                        if (mTContext == null) {
                            ListEx.add(lineItemList, initCommentHeaderComponent(0))
                            ListEx.add(lineItemList, initCommentNoMoreComponent())
                            mCommentCount = 0
                        }
                        (mIBaseListView as IFigGameDetailCommentFragment).onDataArrived(lineItemList, false, false)
                    }
                    // Released in every case, including a body of another type, which sends
                    // nothing to the view.
                    mIsLoading.set(false)
                }
            })

        }
    }

    /**
     * Loads the moment itself, emits its row, then starts the first page of replies with the same
     * ids and reply flags.
     */
    override fun getCloudGameMomentDetailPage(gameId: String, mommentId: String, commenReplytId: String?, showReply: Boolean) {
        // Kept for rows built later from publish results.
        mGameId = gameId
        mMomentId = mommentId
        // Blocks getCloudGameCommentList while the detail is loading.
        mIsLoading.set(true)
        FigGameDetailModule.getCloudGameMomentDetailPage(mommentId, object : FigGameListCallback {
                override fun onDataArrived(data: FigGameListData) {
                    // Cleared before the chained comment request below, whose compareAndSet would
                    // otherwise fail and drop it.
                    mIsLoading.set(false)
                    val detailData = data.data
                    if (detailData != null) {
                        if (detailData is GetCloudGameMomentDetailPageRsp) {
                            val detail = detailData.tDetail
                            if (detail != null) {
                                // Admin type 1 turns on admin options in the more menus built
                                // after this point.
                                mAdmin = detailData.iAdminType == 1
                                // Needed before reply rows are built so their author tag can be
                                // decided.
                                mLUid = detail.lUid
                                (mIBaseListView as IFigGameDetailCommentFragment).onMomentData(gameId, detail)

                                val lineItemList = ArrayList<LineItem<*, *>>()
                                // The moment row is the only row in this batch; the comment load
                                // appends the header and replies after it.
                                ListEx.add(lineItemList, initCommentDetailComponent(gameId, detail))

                                (mIBaseListView as IFigGameDetailCommentFragment).onDataArrived(lineItemList, true, true)
                                // Resetting the cursor makes the chained request a first page, so
                                // it adds the header and runs the message-reply handling.
                                mTContext = null
                                //拿到数据再获取评论列表
                                getCloudGameCommentList(gameId, mommentId, commenReplytId, showReply, RefreshListener.RefreshMode.REPLACE_ALL)
                            } else {
                                (mIBaseListView as IFigGameDetailCommentFragment).onDataArrived(null, true, false)
                            }
                        }
                    } else {
                        (mIBaseListView as IFigGameDetailCommentFragment).onDataArrived(null, true, false)
                    }
                }
            })
    }

    /**
     * 得到评论图片内容
     */
    fun getComentContentPic(vContent: ArrayList<CloudGameMomentCommentContent>): ArrayList<String> {
        // Collects every type 1 entry in order; returns an empty list when there are none.
        val images = ArrayList<String>()
        for (item in vContent) {
            if (item.iType == 1) {
                ListEx.add(images, item.sContent)
            }
        }
        return images
    }

    /**
     * 得到评论文字内容
     */
    fun getComentContentText(vContent: ArrayList<CloudGameMomentCommentContent>): String {
        // Returns the first type 2 entry's text, or an empty string when there is none.
        for (item in vContent) {
            if (item.iType == 2) {
                return item.sContent
            }
        }
        return ""
    }

    /**
     * Moment content keeps its picture URL in tPic; entries of type 1 are collected in order.
     */
    fun getMomentContentPic(vContent: ArrayList<CloudGameMomentContentDetail>): ArrayList<String> {
        val images = ArrayList<String>()
        for (item in vContent) {
            if (item.iType == 1) {
                ListEx.add(images, item.tPic.sUrl)
            }
        }
        return images
    }

    /**
     * Moment text comes from tText of the first type 2 entry, or an empty string.
     */
    fun getMomentContentText(vContent: ArrayList<CloudGameMomentContentDetail>): String {
        for (item in vContent) {
            if (item.iType == 2) {
                return item.tText.getSContent()
            }
        }
        return ""
    }

    /**
     * Opens the image preview route at the given 0-based position over the whole URL list, with
     * GIF preview on.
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
     * Stops receiving publish results once the view is gone, pairing with the registration in
     * onResume.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ServiceCenter.getService(IFigPublisherModule::class.java).removePublisherListener(this)
    }

    /**
     * Only calls through; no presenter state is touched here.
     */
    override fun onPause() {
        super.onPause()
    }

    /**
     * Publish results are only applied while the comment detail activity is on top and alive, so
     * results arriving for another page are dropped.
     */
    override fun onPublishResult(id: String, draft: FigPublisherDraft, status: Int) {
        KLog.info(TAG, status.toString()
                + "," + draft.getContent())
        val activity = BaseApp.gStack.getCurrentActivity()
        if (activity is FigGameCommentDetailActivity) {
            if (!activity.isFinishing && !activity.isDestroyed) {
                // addCommentItem edits the adapter list, so it runs on the main thread.
                BaseApp.runOnMainThread {
                    addCommentItem(id, draft, status)
                }
            }
        }
    }

    /**
     * Registers for publish results each time the page resumes.
     */
    override fun onResume() {
        super.onResume()
        ServiceCenter.getService(IFigPublisherModule::class.java).addPublisherListener(this)
    }

    /**
     * Only calls through.
     */
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?, key: String?) {
        super.onViewCreated(view, savedInstanceState, key)
    }

    /**
     * Replying to the moment passes its id as both the moment id and the parent id.
     */
    override fun replyComment(activity: Activity, gameId: String, momentDetail: CloudGameMomentDetail) {
        FigCommentOperationManager.reply(activity, gameId, momentDetail.sMomentId, momentDetail.sMomentId)
    }

    /**
     * Shared constants and image display configs built once from app resources.
     */
    companion object {
        /**
         * Dimension values are read in pixels when the companion is first used.
         */
        private val radius = BaseApp.gContext.resources.getDimension(R.dimen.dp4)
        private val rectangleRadius = BaseApp.gContext.resources.getDimension(R.dimen.dp14)
        val FIG_GAME_COMMENT_DETAIL_POP = 2
        const val TAG = "FigGameDetailCommentPresenter"

        /**
         * 1-based slot numbers; callers subtract 1 to get the preview index.
         */
        const val FIRST_IMAGE_POSITION = 1
        const val SECOND_IMAGE_POSITION = 2
        const val THIRD_IMAGE_POSITION = 3

        /**
         * Decodes as RGB_565 and sets scale V, T, U and W all to radius;
         * RECTANGLE_IMAGE_NO_PLACE_CONFIG below does the same with rectangleRadius.
         */
        val IMAGE_NO_PLACE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            setDecodeOptions(ImageDecodeOptions(ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>().setBitmapConfig(Bitmap.Config.RGB_565)))
            setScaleV(radius)
            setScaleT(radius)
            setScaleU(radius)
            setScaleW(radius)
        }.build()
        val RECTANGLE_IMAGE_NO_PLACE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            setDecodeOptions(ImageDecodeOptions(ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>().setBitmapConfig(Bitmap.Config.RGB_565)))
            setScaleV(rectangleRadius)
            setScaleT(rectangleRadius)
            setScaleU(rectangleRadius)
            setScaleW(rectangleRadius)
        }.build()

    }

    /**
     * Callback for a tap on the nickname span in a reply's text, given the target user's uid,
     * nickname and avatar.
     */
    interface OnReplyPersonClickListener {
        fun onPersonClick(lReplyUid: Long, sReplyNickName: String?, sReplyAvatar: String?)
    }
}
