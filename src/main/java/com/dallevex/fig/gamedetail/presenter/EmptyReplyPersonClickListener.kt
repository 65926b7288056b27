/*
 * A reply-person click listener that ignores every tap.
 */
package com.dallevex.fig.gamedetail.presenter

class EmptyReplyPersonClickListener : FigGameDetailCommentPresenter.OnReplyPersonClickListener {

    override fun onPersonClick(lReplyUid: Long, sReplyNickName: String?, sReplyAvatar: String?) {
        // 空实现
    }

}
