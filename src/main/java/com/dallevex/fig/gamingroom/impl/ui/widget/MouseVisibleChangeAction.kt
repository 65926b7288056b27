/*
 * Shows or hides the cursor view; hiding uses GONE, so the hidden cursor also takes no layout
 * space.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget

import android.view.View

import com.dallevex.fig.gamingroom.log.FigLogManager

class MouseVisibleChangeAction(private val view : GamingRoomInteractionView, private val visible : Boolean) : () -> Unit {

    override fun invoke() {
        FigLogManager.debug(view.TAG, "mouse visible $visible")
        view.mMouseView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
