package com.dallevex.fig.home.circle.detail.event

// 评论点赞事件
data class CommentLikeEvent(val commentId: String, val likeCount: Int, val isLiked: Boolean)
