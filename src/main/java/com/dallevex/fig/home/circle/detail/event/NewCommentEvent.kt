package com.dallevex.fig.home.circle.detail.event

import com.duowan.HUYA.CGCommentInfo
import com.dallevex.fig.home.circle.detail.CommentType

/**
 * 评论/回复成功，产生新的评论的时候
 */
data class NewCommentEvent (
    val commentType: CommentType?,
    val commentInfo: CGCommentInfo
)
