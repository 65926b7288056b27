/*
 * A span over a replied person's name that passes the uid, nickname and avatar to the given
 * listener when tapped. It draws without an underline, in either the given color or a default text
 * color.
 */
package com.dallevex.fig.gamedetail.presenter

import android.text.TextPaint
import android.view.View
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.gamedetail.impl.R
import com.dallevex.fig.gamedetail.view.CustomClickableSpan

class ReplyPersonClickableSpan(val colorId: Int, val onReplyPersonClickListener: FigGameDetailCommentPresenter.OnReplyPersonClickListener?,
                               val lReplyUid: Long, val sReplyNickName: String?, val sAvatar: String?) : CustomClickableSpan() {

    override fun onClick(widget: View) {
        onReplyPersonClickListener?.onPersonClick(lReplyUid, sReplyNickName, sAvatar)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        if (colorId > 0) {    // 对象的textColor指定就用指定颜色
            ds.color = colorId
        } else {  // 否则用文字（默认）的颜色
            // Uses the application context when no Activity is on top.
            ds.color = (BaseApp.gStack.topActivity() ?: BaseApp.gContext).resources.getColor(R.color.text_black3_color)
        }
        ds.isUnderlineText = false
    }
}
