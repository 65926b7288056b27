package com.dallevex.fig.home.topgame

/**
 * 百图手游
 */
class FigTopMobileGameListFragment : FigTopGameListFragment() {
}
