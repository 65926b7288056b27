/*
 * Moves the cursor view to (x, y) within its FrameLayout parent by setting the left and top
 * margins and then assigning the params back so that the view relayouts.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget

import android.widget.FrameLayout

import com.dallevex.fig.gamingroom.log.FigLogManager

class MousePositionChangeAction(private val view : GamingRoomInteractionView, private val x : Int, private val y : Int) : () -> Unit {

    override fun invoke() {
        FigLogManager.debug(view.TAG, "mouse position $x $y")
        (view.mMouseView.layoutParams as FrameLayout.LayoutParams).run {
            leftMargin = x
            topMargin = y
            view.mMouseView.layoutParams = this
            // The pivot is set to the negated position; for example, (100, 40) gives a pivot of
            // (-100, -40).
            view.mMouseView.pivotX = -x.toFloat()
            view.mMouseView.pivotY = -y.toFloat()
        }
    }
}
