/*
 * Handles the response to a like or unlike on a comment list item: on success it changes the
 * item's like count on the main thread and passes it to the presenter, with a view that may be
 * null.
 */
package com.dallevex.fig.gamedetail.presenter

import android.view.View
import com.duowan.HUYA.CloudGameMomentListItem
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.gamedetail.comment.FigCommentOperationManager

class FigGameDetailLikeOperationListener(
    private val presenter: FigGameDetailPresenter,
    private val isLike: Boolean,
    private val comment: CloudGameMomentListItem,
    private val view: View?
): FigCommentOperationManager.FigLikeOperationListener {

    override fun onResponse(type: Int, id: String, success: Boolean) {
        if (success) {
            BaseApp.runOnMainThread {
                // Unlike cannot go below zero; for example, 1 becomes 0 and 0 stays 0.
                if (isLike)
                    comment.iLikeCount++
                else
                    comment.iLikeCount =
                        if(comment.iLikeCount > 0) comment.iLikeCount - 1 else 0

                presenter.updateCommentLike(view, comment.sMomentId, comment.iLikeCount, isLike)
            }
        }
    }
}
