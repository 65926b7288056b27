/*
 * Adds to IBaseListView what a feed detail view must accept: pages of LineItem rows with refresh,
 * hasMore and page flags, and requests to open a bottom sheet, a comment dialog, an image preview
 * or shared games.
 */
package com.dallevex.fig.home.circle.inner

import android.app.Activity
import com.duowan.HUYA.CGCommentInfo
import com.duowan.kiwi.listframe.IBaseListView
import com.duowan.kiwi.listframe.component.LineItem
import com.dallevex.fig.home.circle.detail.CommentType

public interface IFigFeedDetailFragment : IBaseListView {
    fun onDataArrived(data: List<LineItem<*, *>>?, refresh: Boolean, hasMore: Boolean, page: Int?)
    fun onShowBottomSheet(isSelf: Boolean, isAdmin: Boolean, momentId: String?, commentId: String?)

    /**
     * The result is nullable, so callers must handle a view that has no Activity.
     */
    fun getActivity(): Activity?

    fun onMomentDoesNotExist()
    fun onShowCommentDialog(comment: CGCommentInfo?, momentId: String?, parentId: String?, replyToComId: String?, replyToUid: Long, replyToNickname: String?, commentType: CommentType, isShowMore: Boolean)
    fun onShowImagePreview(imageIndex: Int, picsList: java.util.ArrayList<String>)
    fun onShowSharedGames(shareCode: String)
}
