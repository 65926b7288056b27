package com.dallevex.fig.home.circle.feed.event

/**
 * Sent through ArkUtils after a moment was liked or unliked, with the count the server returned.
 */
data class MomentLikeEvent(
    val momentId: String,
    val likeCount: Int,
    val isLiked: Boolean
)
