/*
 * Declares what the comment detail presenter offers: loading a moment's detail page, loading its
 * comment list with a refresh mode, replying to a moment, and adding or replacing a comment item
 * from a publisher draft with a status value.
 */
package com.dallevex.fig.gamedetail.presenter

import android.app.Activity
import com.duowan.HUYA.CloudGameMomentCommentItem
import com.duowan.HUYA.CloudGameMomentDetail
import com.duowan.kiwi.listframe.RefreshListener
import com.dallevex.fig.publisher.FigPublisherDraft

interface IFigGameDetailCommentPresenter {
    fun getCloudGameMomentDetailPage(
        gameId: String,
        commentId: String,
        commenReplytId: String?,
        showReply: Boolean
    )

    fun getCloudGameCommentList(
        gameId: String,
        commentId: String,
        commenReplytId: String?,
        showReply: Boolean,
        refreshMode: RefreshListener.RefreshMode?
    )


    fun replyComment(
        activity: Activity,
        gameId: String,
        momentDetail: CloudGameMomentDetail
    )

    fun addAndReplaceCloudGameComment(
        commentInfo: CloudGameMomentCommentItem,
        draft: FigPublisherDraft,
        status: Int
    )
}
