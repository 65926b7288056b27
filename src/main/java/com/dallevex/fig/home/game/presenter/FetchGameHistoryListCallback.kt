/*
 * Implements FigGameListCallback so it can be registered to receive game list data through
 * onDataArrived.
 */
package com.dallevex.fig.home.game.presenter

import com.dallevex.fig.callback.FigGameListCallback
import com.dallevex.fig.callback.FigGameListData

class FetchGameHistoryListCallback : FigGameListCallback {
    override fun onDataArrived(data: FigGameListData) {
        TODO("Not yet implemented")
    }
}
