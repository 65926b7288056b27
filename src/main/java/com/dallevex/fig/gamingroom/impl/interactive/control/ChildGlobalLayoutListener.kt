package com.dallevex.fig.gamingroom.impl.interactive.control

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver

/**
 * Shows the generated child once laid out and centers it on the group's last touch point,
 * mapped into the parent's coordinates.
 */
internal class ChildGlobalLayoutListener(
        private val childView: FigGameControl,
        private val owner: FigGroupControl,
        private val parent: ViewParent
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregister first so this runs only once, not on every later layout pass.
        childView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        childView.visibility = View.VISIBLE
        // The rect spans from the owner's origin to its last touch point; after offsetting, right
        // and bottom give that touch point in the parent's coordinates.
        val rect = Rect(0, 0, owner.mTouchX.toInt(), owner.mTouchY.toInt())
        (parent as ViewGroup).offsetDescendantRectToMyCoords(owner, rect)
        // Subtract half the size to center the child on the point. For example, a touch at 300
        // with a 54-wide child gives x = 273.
        childView.x = rect.right - childView.width / 2f
        childView.y = rect.bottom - childView.height / 2f
        owner.mGenerateView = childView
        owner.mGenerateView?.reportParentLocation()
    }
}
