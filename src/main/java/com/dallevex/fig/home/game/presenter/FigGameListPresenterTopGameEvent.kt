/*
 * Handles the group-description click on a top-games module by opening the full top-games list for
 * the given game type under the module's title. Other keys are ignored, and all clicks and long
 * clicks return true.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.duowan.HUYA.CloudGameViewCardRankModuleData
import com.dallevex.fig.home.component.FigTopGameComponent

/**
 * gameType is passed unchanged to startTopGame, together with the module's title.
 */
class FigGameListPresenterTopGameEvent(
        private val gameType: Int,
        private val module: CloudGameViewCardRankModuleData
) : FigTopGameComponent.Event() {

    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        when (viewKey) {
            "FigTopGameComponent-GROUP_DESC" -> {
                FigGameListPresenter.startTopGame(gameType, module.sModuleTitle)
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
