/*
 * Runs once after a generated control is laid out. It reports the control's parent location,
 * clears the group's selection, logs its position, and hands it to the parent layout for
 * interception.
 */
package com.dallevex.fig.gamingroom.impl.interactive.control

import android.view.ViewTreeObserver

import com.duowan.ark.util.KLog
import com.dallevex.fig.gamingroom.impl.ui.widget.FigSupportGroupControlLayout

internal class GenerateFigGameControlListener(private val view: FigGameControl, private val owner: FigGroupControl) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first so later layout passes don't repeat this work.
        view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        view.reportParentLocation()
        owner.resetSelection()
        KLog.debug(owner.TAG, "generateFigGameControl ${view.x} ${view.y}")
        (owner.parent as? FigSupportGroupControlLayout)?.setInterceptView(view)
    }
}
