/*
 * Launches one game from a rectangle list row when the start button or the game icon is tapped.
 * The keys it matches carry the FigGameListComponent prefix. Nothing is reported, and every
 * callback returns true.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.duowan.HUYA.CloudGameBaseInfo
import com.dallevex.fig.home.FigGameListRectangleComponent

class RectangleLineItemEvent(private val game: CloudGameBaseInfo) : FigGameListRectangleComponent.Event() {

    override fun onBindViewHolder(componentPosition: Int) {

    }

    override fun clickCallback(
        activity: Activity?,
        view: View?,
        viewKey: String?,
        bundle: Bundle,
        componentPosition: Int
    ): Boolean {
        // These are the same two key strings LineItemEvent matches. The component must send keys
        // with the FigGameListComponent prefix for the launch to happen.
        if (viewKey == "FigGameListComponent-START_GAME" || viewKey == "FigGameListComponent-GAME_ICON") {
            // A null activity means no launch.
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
