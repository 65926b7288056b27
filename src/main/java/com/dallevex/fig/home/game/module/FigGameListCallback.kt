/*
 * Passes a loaded FIgGameListData to a listener through its single onDataArrived method.
 */
package com.dallevex.fig.home.game.module

import com.dallevex.fig.home.game.module.bean.FIgGameListData

interface FigGameListCallback {
    fun onDataArrived(data: FIgGameListData)
}
