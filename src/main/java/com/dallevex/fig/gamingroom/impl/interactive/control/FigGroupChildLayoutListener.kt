/*
 * Centres a child control on the group's touch point, in the parent's coordinates, once its first
 * layout gives it a size, then stores it as the group's generated view.
 */
package com.dallevex.fig.gamingroom.impl.interactive.control

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver

class FigGroupChildLayoutListener(private val childView : FigGameControl, private val group : FigGroupControl, private val parentView: ViewParent) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregistering first means this placement runs only once.
        childView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        childView.visibility = View.VISIBLE
        val rect = Rect(0, 0, group.mTouchX.toInt(), group.mTouchY.toInt())
        (parentView as ViewGroup).offsetDescendantRectToMyCoords(group, rect)
        // Half the measured width centres it: touch 200, width 80 gives x 160.
        childView.x = rect.right.toFloat() - childView.width.toFloat() / 2f
        childView.y = rect.bottom.toFloat() - childView.height.toFloat() / 2f
        group.mGenerateView = childView
        group.mGenerateView?.reportParentLocation()
    }
}
