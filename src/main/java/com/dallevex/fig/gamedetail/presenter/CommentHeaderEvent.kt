/*
 * Supplies the reply-header component's event hooks as no-ops: binding does nothing, and both
 * click callbacks return true for any key without acting.
 */
package com.dallevex.fig.gamedetail.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.dallevex.fig.gamedetail.component.FigGameCommentReplyHeaderComponent

/**
 * 游戏详情停留评论页
 */
class CommentHeaderEvent() : FigGameCommentReplyHeaderComponent.Event() {

    override fun onBindViewHolder(componentPosition: Int) {
    }


    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        return true
    }

    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        return true
    }
}
