/*
 * On a successful like or unlike response, adjusts the reply comment's like count and has the
 * presenter refresh the given view with the new count.
 */
package com.dallevex.fig.gamedetail.presenter

import android.view.View

import com.duowan.HUYA.CloudGameMomentCommentItem
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.gamedetail.comment.FigCommentOperationManager

internal class ReplyLikeListener(
        private val presenter: FigGameDetailCommentPresenter,
        private val isLike: Boolean,
        private val comment: CloudGameMomentCommentItem,
        private val view: View) : FigCommentOperationManager.FigLikeOperationListener {

    override fun onResponse(type: Int, id: String, success: Boolean) {
        // A failed response leaves both the count and the view untouched.
        if (success) {
            BaseApp.runOnMainThread {
                if (isLike) {
                    comment.iLikeCount ++
                } else {
                    // Unliking floors at zero, so a count of 0 stays 0 instead of becoming -1.
                    comment.iLikeCount = if (comment.iLikeCount > 0) comment.iLikeCount - 1 else 0
                }
                presenter.updateReplyLike(view, comment.sCommentId, comment.iLikeCount, isLike)
            }
        }
    }
}
