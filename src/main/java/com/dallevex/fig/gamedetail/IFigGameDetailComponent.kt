/*
 * Declares the entry that opens a game detail screen; source defaults to empty.
 */
package com.dallevex.fig.gamedetail

import android.content.Context

interface IFigGameDetailComponent {

    /**
     * 游戏详情入口
     */
    fun startGameDetail(context: Context, gameId: String, gameName: String, source: String = "");
}
