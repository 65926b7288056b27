/*
 * Listener for a like or unlike request on one reply comment. On success it posts work to the main
 * thread that adjusts the comment's iLikeCount in place and passes the new count to the presenter;
 * on failure nothing changes.
 */
package com.dallevex.fig.gamedetail.presenter

import android.view.View

import com.duowan.HUYA.CloudGameMomentCommentItem
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.gamedetail.comment.FigCommentOperationManager

@Suppress("unused")
class FigGameDetailCommentLikeOperation constructor(
        private val isLike: Boolean,
        private val comment: CloudGameMomentCommentItem,
        private val presenter: FigGameDetailCommentPresenter,
        private val view: View?) : FigCommentOperationManager.FigLikeOperationListener {
    override fun onResponse(type: Int, id: String, success: Boolean) {
        if (success) {
            BaseApp.runOnMainThread(Runnable {
                if (isLike) {
                    comment.iLikeCount++
                } else {
                    // Unlike never goes below zero: a count of 3 becomes 2, and a count of 0 stays
                    // 0.
                    comment.iLikeCount = if (comment.iLikeCount > 0) {
                        comment.iLikeCount - 1
                    } else {
                        0
                    }
                }
                // The presenter receives the already-updated count and the same isLike flag, so
                // its view can match the stored object.
                presenter.updateReplyLike(view, comment.sCommentId, comment.iLikeCount, isLike)
            })
        }
    }
}
