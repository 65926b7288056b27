/*
 * The three kinds of target a new comment can belong to; NewCommentEvent carries one, or null.
 */
package com.dallevex.fig.home.circle.detail

enum class CommentType {
    MOMENT_TYPE,
    COMMENT_TYPE,
    COMMENT_TO_SUBCOMMENT
}
