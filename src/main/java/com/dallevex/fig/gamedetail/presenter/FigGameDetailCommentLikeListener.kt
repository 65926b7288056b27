/*
 * Applies a successful like or unlike of a moment detail to its local copy and then to the view.
 * Failed responses are ignored, and type and id are not read. The count change and
 * presenter.updateReplyLike run together on the main thread.
 */
package com.dallevex.fig.gamedetail.presenter

import android.view.View
import com.duowan.HUYA.CloudGameMomentDetail
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.gamedetail.comment.FigCommentOperationManager

class FigGameDetailCommentLikeListener(
    private val isLike: Boolean,
    private val cloudGameMomentDetail: CloudGameMomentDetail,
    private val presenter: FigGameDetailCommentPresenter,
    private val view: View
) : FigCommentOperationManager.FigLikeOperationListener {
    override fun onResponse(type: Int, id: String, success: Boolean) {
        if (success) {
            BaseApp.runOnMainThread {
                if (isLike) {
                    cloudGameMomentDetail.iLikeCount++
                } else {
                    // An unlike is floored at zero: a count of 3 becomes 2, and a count of 0 stays
                    // 0.
                    cloudGameMomentDetail.iLikeCount =
                        if (cloudGameMomentDetail.iLikeCount > 0) cloudGameMomentDetail.iLikeCount - 1 else 0
                }
                presenter.updateReplyLike(
                    view,
                    cloudGameMomentDetail.sMomentId,
                    cloudGameMomentDetail.iLikeCount,
                    isLike
                )
            }
        }
    }
}
