/*
 * Handles clicks on a pre-release game module card: tapping the module name or description opens
 * the module's top-game list by its id and title, and any other view key is left unhandled. Long
 * clicks are always reported as consumed.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.duowan.HUYA.CloudGameViewCardGameModuleDataBase
import com.dallevex.fig.home.component.FigPreReleaseGameComponent

class PreReleaseGameEvent(private val moduleData: CloudGameViewCardGameModuleDataBase) : FigPreReleaseGameComponent.Event() {

    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        when (viewKey) {
            "FigPreReleaseGameComponent-MODULE_DESC", "FigPreReleaseGameComponent-MODULE_NAME" -> {
                // Without an activity nothing opens, yet the click is still reported as handled.
                activity?.let { FigGameListPresenter.startTopGame(moduleData.iModuleId, moduleData.sModuleTitle) }
                return true
            }
        }
        return false
    }

    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean = true

    override fun onBindViewHolder(componentPosition: Int) {

    }
}
