/*
 * Applies a finished like or unlike request to a moment's detail: on success only, it adjusts the
 * cached like count on the main thread and then asks the presenter to refresh the view with the
 * new count.
 */
package com.dallevex.fig.gamedetail.presenter

import android.view.View
import com.duowan.HUYA.CloudGameMomentDetail
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.gamedetail.comment.FigCommentOperationManager

class FigGameDetailCommentOperationListener(
    private val presenter: FigGameDetailCommentPresenter,
    private val isLike: Boolean,
    private val cloudGameMomentDetail: CloudGameMomentDetail,
    private val view: View
): FigCommentOperationManager.FigLikeOperationListener {

    override fun onResponse(type: Int, id: String, success: Boolean) {
        if (success) {
            BaseApp.runOnMainThread {
                // Unlike is clamped at zero, so a count of 0 stays 0 instead of becoming -1.
                if (isLike)
                    cloudGameMomentDetail.iLikeCount++
                else
                    cloudGameMomentDetail.iLikeCount =
                        if(cloudGameMomentDetail.iLikeCount > 0) cloudGameMomentDetail.iLikeCount - 1 else 0

                presenter.updateReplyLike(view, cloudGameMomentDetail.sMomentId, cloudGameMomentDetail.iLikeCount, isLike)
            }
        }
    }
}
