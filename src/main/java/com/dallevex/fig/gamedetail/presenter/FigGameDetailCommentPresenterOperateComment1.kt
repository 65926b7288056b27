/*
 * Applies the result of a like or unlike request on a reply. When the response reports success, it
 * posts work to the main thread that adjusts cloudGameMomentDetail.iLikeCount and then passes the
 * moment id and new count to presenter.updateReplyLike. A failed response changes nothing.
 */
package com.dallevex.fig.gamedetail.presenter

import android.view.View

import com.duowan.HUYA.CloudGameMomentDetail
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.gamedetail.comment.FigCommentOperationManager

class FigGameDetailCommentPresenterOperateComment1(private val isLike: Boolean, private val cloudGameMomentDetail: CloudGameMomentDetail, private val presenter: FigGameDetailCommentPresenter, private val view: View?) : FigCommentOperationManager.FigLikeOperationListener {
    override fun onResponse(type: Int, id: String, success: Boolean) {
        if (success) {
            BaseApp.runOnMainThread(Runnable {
                if (isLike) {
                    cloudGameMomentDetail.iLikeCount++
                } else {
                    // An unlike never takes the count below zero: a count of 3 becomes 2, and a
                    // count of 0 stays 0.
                    val t = cloudGameMomentDetail.iLikeCount
                    cloudGameMomentDetail.iLikeCount = if (t > 0) {
                        t - 1
                    } else {
                        0
                    }
                }
                val moments = cloudGameMomentDetail.sMomentId
                presenter.updateReplyLike(view, moments, cloudGameMomentDetail.iLikeCount, isLike)
            })
        }

    }
}
