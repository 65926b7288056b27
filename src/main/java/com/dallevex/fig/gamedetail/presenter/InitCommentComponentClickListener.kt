/*
 * Implements the reply-person callback as a no-op, so taps on a replier's name do nothing.
 */
package com.dallevex.fig.gamedetail.presenter

internal class InitCommentComponentClickListener:FigGameDetailCommentPresenter.OnReplyPersonClickListener {

    override fun onPersonClick(lReplyUid: Long, sReplyNickName: String?, sReplyAvatar: String?) {
    }
}
