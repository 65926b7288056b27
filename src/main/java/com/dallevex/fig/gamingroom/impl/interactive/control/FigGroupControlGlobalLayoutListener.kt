/*
 * One-shot layout listener: once the control is laid out, it reports its parent location, resets
 * the group's selection, logs its position and, when the group's parent is a
 * FigSupportGroupControlLayout, becomes that layout's intercept view.
 */
package com.dallevex.fig.gamingroom.impl.interactive.control

import android.view.ViewTreeObserver
import com.dallevex.fig.gamingroom.impl.ui.widget.FigSupportGroupControlLayout
import com.dallevex.fig.gamingroom.log.FigLogManager

class FigGroupControlGlobalLayoutListener(private val view: FigGameControl,
                                          private val group: FigGroupControl): ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Unregistering first keeps these steps from repeating on later layout passes.
        view.getViewTreeObserver()?.removeOnGlobalLayoutListener(this)
        view.reportParentLocation()
        group.resetSelection()
        FigLogManager.debug(group.TAG, "generateFigGameControl ${view.getX()} ${view.getY()}")
        (group.getParent() as? FigSupportGroupControlLayout)?.setInterceptView(view)
    }

}
