/*
 * Resizes the cursor view to the given width and height by editing its FrameLayout params and then
 * assigning them back so that it relayouts.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget

import android.widget.FrameLayout

import com.dallevex.fig.gamingroom.log.FigLogManager

class MouseSizeChangeAction(private val view : GamingRoomInteractionView, private val width : Int, private val height : Int) : () -> Unit {

    override fun invoke() {
        FigLogManager.debug(view.TAG, "mouse size $width $height")
        (view.mMouseView.layoutParams as FrameLayout.LayoutParams).run {
            // The qualified this is needed because the constructor's width and height shadow the
            // params' fields.
            this.width = this@MouseSizeChangeAction.width
            this.height = this@MouseSizeChangeAction.height
            view.mMouseView.layoutParams = this
        }
    }
}
