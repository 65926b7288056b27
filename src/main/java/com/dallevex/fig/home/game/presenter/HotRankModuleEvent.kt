/*
 * Event handler for the top game component. Binding does nothing, and both click callbacks return
 * true without taking any further action.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.dallevex.fig.home.component.FigTopGameComponent

class HotRankModuleEvent : FigTopGameComponent.Event() {
    override fun onBindViewHolder(viewKey: Int) {

    }


    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, extraData: Bundle, position: Int): Boolean {
        return true
    }

    override fun longClickCallback(viewKey: String?, extraData: Bundle, position: Int): Boolean {
        return true
    }
}
