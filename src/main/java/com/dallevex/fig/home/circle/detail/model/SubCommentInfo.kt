/*
 * Immutable pair of a hasMore flag and a relyPage number.
 */
package com.dallevex.fig.home.circle.detail.model

data class SubCommentInfo(val hasMore: Boolean, val relyPage: Int)
