/*
 * Applies the result of a like or unlike request on a comment list item. On success it posts work
 * to the main thread that raises or lowers comment.iLikeCount, then passes the moment id and new
 * count to presenter.updateCommentLike. On failure nothing is touched.
 */
package com.dallevex.fig.gamedetail.presenter

import android.view.View

import com.duowan.HUYA.CloudGameMomentListItem
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.gamedetail.comment.FigCommentOperationManager

class FigGameDetailPresenterLikeOperation1(private val isLike: Boolean, private val comment: CloudGameMomentListItem, private val presenter: FigGameDetailPresenter, private val view: View?) : FigCommentOperationManager.FigLikeOperationListener {
    override fun onResponse(type: Int, id: String, success: Boolean) {
        if (success) {
            BaseApp.runOnMainThread(Runnable {
                var moments: String
                if (isLike) {
                    comment.iLikeCount = comment.iLikeCount.plus(1)
                } else {
                    // An unlike clamps at zero, so 5 becomes 4 and 0 stays 0.
                    val likeCount = comment.iLikeCount
                    comment.iLikeCount = if (likeCount > 0) {
                        likeCount.minus(1)
                    } else {
                        0
                    }
                }
                moments = comment.sMomentId
                presenter.updateCommentLike(view, moments, comment.iLikeCount, isLike)
            })
        }
    }
}
