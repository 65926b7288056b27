/*
 * One-shot layout listener: after the child control's first layout it shows the child, centres it
 * on the group's recorded touch point in the parent's coordinates, and stores it as the group's
 * generated view.
 */
package com.dallevex.fig.gamingroom.impl.interactive.control

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver

class FigGroupControlChildLayoutListener(private val childView: FigGameControl,
                                         private val group: FigGroupControl,
                                         private val parent: ViewParent): ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Unregistered first so later layout passes do not move the child again.
        childView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
        childView.setVisibility(View.VISIBLE)
        // Right and bottom carry the touch point; after the offset they give that point in the
        // parent's coordinates.
        var rect = Rect(0, 0, group.mTouchX.toInt(), group.mTouchY.toInt())
        (parent as ViewGroup).offsetDescendantRectToMyCoords(group, rect)
        // Subtracting half the measured size centres the child on the point, which is why this
        // waits for layout.
        childView.setX((rect.right.toFloat()) - (childView.width.toFloat())/2)
        childView.setY((rect.bottom.toFloat()) - (childView.height.toFloat())/2)
        group.mGenerateView = childView
        group.mGenerateView?.run {
            reportParentLocation()
        }
    }

}
