package com.dallevex.fig.home.topgame

/**
 * 百图所有游戏
 */
class FigTopAllGameListFragment : FigTopGameListFragment() {
}
