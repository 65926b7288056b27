/*
 * Reply-header row events that do nothing: both callbacks return true without acting, and binding
 * is a no-op.
 */
package com.dallevex.fig.gamedetail.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.dallevex.fig.gamedetail.component.FigGameCommentReplyHeaderComponent

@Suppress("unused", "UNCHECKED_CAST")
class FigGameDetailCommentHeaderEvent : FigGameCommentReplyHeaderComponent.Event() {
    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        return true
    }

    override fun onBindViewHolder(componentPosition: Int) {
    }

    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        return true
    }

}
