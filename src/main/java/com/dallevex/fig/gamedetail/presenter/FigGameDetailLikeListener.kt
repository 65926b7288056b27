/*
 * Does the same for a game-detail comment: on success, on the main thread, it adjusts iFavorCount
 * locally and passes the result to presenter.updateCommentLike; a failure changes nothing.
 */
package com.dallevex.fig.gamedetail.presenter

import android.view.View
import com.duowan.HUYA.gamedetail.CGMomentInfo
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.gamedetail.comment.FigCommentOperationManager

class FigGameDetailLikeListener(
    private val isLike: Boolean,
    private val comment: CGMomentInfo,
    private val presenter: FigGameDetailPresenter,
    private val view: View
) : FigCommentOperationManager.FigLikeOperationListener {
    override fun onResponse(type: Int, id: String, success: Boolean) {
        if (success) {
            BaseApp.runOnMainThread {
                if (isLike) {
                    comment.iFavorCount++
                } else {
                    // An unlike never takes the count below zero: 1 becomes 0, and 0 stays 0.
                    comment.iFavorCount =
                        if (comment.iFavorCount > 0) comment.iFavorCount - 1 else 0
                }
                presenter.updateCommentLike(view, comment.sMomentId, comment.iFavorCount, isLike)
            }
        }
    }
}
