/*
 * Launches one game from a list row when the start button or the game icon is tapped. Every other
 * key is ignored. Nothing is reported here, and clicks and long presses always return true.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.duowan.HUYA.CloudGameBaseInfo
import com.dallevex.fig.home.FigGameListComponent

class LineItemEvent(private val game: CloudGameBaseInfo) : FigGameListComponent.Event() {

    override fun onBindViewHolder(componentPosition: Int) {

    }

    override fun clickCallback(
        activity: Activity?,
        view: View?,
        viewKey: String?,
        bundle: Bundle,
        componentPosition: Int
    ): Boolean {
        // Both keys lead to the same launch call. No tag or source is passed, unlike the library
        // handlers.
        if (viewKey == "FigGameListComponent-START_GAME" || viewKey == "FigGameListComponent-GAME_ICON") {
            // Without an activity no launch happens, and the click still returns true.
            activity?.let {
                FigGameListPresenter.startGame(it, game)
            }
        }
        return true
    }

    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        return true
    }
}
