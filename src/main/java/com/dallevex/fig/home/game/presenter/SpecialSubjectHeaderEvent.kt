/*
 * Receives taps and long presses on a special-subject header. The click and long-press callbacks
 * return true, and binding a position does nothing.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.dallevex.fig.home.component.FigSpecialSubjectHeaderComponent

class SpecialSubjectHeaderEvent: FigSpecialSubjectHeaderComponent.Event() {

    override fun clickCallback(
        activity: Activity?,
        view: View?,
        viewKey: String?,
        bundle: Bundle,
        componentPosition: Int
    ): Boolean {
        if (viewKey == "FigSpecialSubjectHeaderComponent-SUBJECT_COVER") {
            activity?.let {
            }
        }
        return true
    }

    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        return true
    }

    override fun onBindViewHolder(componentPosition: Int) {

    }
}
