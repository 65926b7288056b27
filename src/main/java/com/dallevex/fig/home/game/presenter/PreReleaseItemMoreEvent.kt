/*
 * Event handler for the score-game "more" item that consumes every click and long click without
 * acting on them.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.dallevex.fig.home.component.FigScoreGameEpxMoreComponent

class PreReleaseItemMoreEvent() : FigScoreGameEpxMoreComponent.Event() {

    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        return true
    }

    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        return true
    }

    /**
     * Binding needs no work because the handler holds no state.
     */
    override fun onBindViewHolder(componentPosition: Int) {

    }
}
