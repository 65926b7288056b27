package com.dallevex.fig.home.topgame

/**
 * 百图PC游戏
 */
class FigTopPCGameListFragment : FigTopGameListFragment() {
}
