/*
 * Turns the host's app list, or null for a null list, into game list arguments for
 * FigConfigTransfer.
 */
package com.dallevex.fig

import com.duowan.HUYA.HostAppList
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer

fun showGameList(hostAppList: HostAppList?) {
    FigConfigTransfer.onGameListChanged(LocalStreamNetPresenter.buildGameListArgs(hostAppList?.appList))
}
