/*
 * Colors a replier's name inside reply text without an underline, and forwards taps on it to an
 * optional listener with the replier's uid, nickname and avatar.
 */
package com.dallevex.fig.gamedetail.presenter

import android.text.TextPaint
import android.view.View
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.gamedetail.impl.R
import com.dallevex.fig.gamedetail.view.CustomClickableSpan

/**
 * 回复人文字
 */
internal class ReplyContentClickableSpan(
    private val colorId: Int,
    private val listener: FigGameDetailCommentPresenter.OnReplyPersonClickListener?,
    private val replyUid: Long, private val replyNickName: String?, private val avatar: String?) :
    CustomClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // A colorId above zero is used directly as the color value, not as a resource id; zero or
        // a negative value falls back to the white_transparent_45 resource color.
        val color = if (colorId > 0) colorId else BaseApp.gContext.resources.getColor(R.color.white_transparent_45)
        ds.color = color;
        ds.isUnderlineText = false;
    }

    override fun onClick(widget: View) {
        // With a null listener the click does nothing.
        listener?.onPersonClick(replyUid, replyNickName, avatar)
    }
}
