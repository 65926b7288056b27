/*
 * Click and bind callbacks for the special-subject header. The only recognised key is the cover
 * click, and every click returns true, recognised or not, so it is treated as handled.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.dallevex.fig.home.component.FigSpecialSubjectHeaderComponent

class FigGameListPresenterSpecialSubjectHeaderEvent(

) : FigSpecialSubjectHeaderComponent.Event() {
    override fun onBindViewHolder(componentPosition: Int) {

    }

    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        when (viewKey) {
            "FigSpecialSubjectHeaderComponent-SUBJECT_COVER" -> {
                // Cover clicks are consumed without any further action
                activity?.let {

                }
            }
        }
        return true
    }

    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        // Long clicks are also reported as handled without doing anything.
        return true
    }
}
