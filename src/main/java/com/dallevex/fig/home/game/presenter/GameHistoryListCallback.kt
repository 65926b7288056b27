/*
 * Implements FigGameListCallback, receiving delivered FigGameListData through its single
 * onDataArrived override.
 */
package com.dallevex.fig.home.game.presenter

import com.dallevex.fig.callback.FigGameListCallback
import com.dallevex.fig.callback.FigGameListData

class GameHistoryListCallback : FigGameListCallback {
    override fun onDataArrived(data: FigGameListData) {
        TODO("Not yet implemented")
    }
}
