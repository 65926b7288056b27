/*
 * Adapts IFigGameListFragment to the game store screen. Four inherited callbacks get empty bodies,
 * so an implementer must still supply onSelectItemsChange.
 */
package com.dallevex.fig.home.library

import com.duowan.HUYA.CloudGameBannerResourceItem
import com.duowan.HUYA.CloudGameNoticeInfo
import com.dallevex.fig.home.game.IFigGameListFragment

interface IGameStoreFragment :
        IFigGameListFragment {
    override fun gotoGameLibrary(tabIndex: Int) {
    }

    override fun onAnnouncementArrived(info: CloudGameNoticeInfo?) {
    }

    override fun onResourceBannerArrived(data: ArrayList<CloudGameBannerResourceItem>?) {
    }

    override fun scrollToPosition(position: Int) {
    }

    fun onSelectItemsChange()
}
