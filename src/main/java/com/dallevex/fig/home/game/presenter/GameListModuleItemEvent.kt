/*
 * Handles clicks on one sub-item inside a game list module. It opens the game's detail with a path
 * built from the module title and the item's one-based position, then reports the click with the
 * presenter's category type. Long clicks are consumed without doing anything.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase
import com.dallevex.fig.home.component.FigGameListModuleItemComponent
import com.dallevex.fig.home.report.FigReportConst

/*
 * <p> 游戏列表 大模块 中的 小条目 监听 </p>
 */
class GameListModuleItemEvent(
    private val game: CloudGameViewCardGameSubModuleDataBase,
    private val title:String,
    private val index:Int,
    private val presenter: FigGameListPresenter<*>
) : FigGameListModuleItemComponent.Event() {

    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        // For the title "Hot" and index 0, the path becomes "Hot/index1".
        FigGameListPresenter.startGameDetail(game.sGameId,title+"/"+("index"+(index+1)))
        FigReportConst.reportHomePageGameCardClick(
            presenter.mCategoryType,
            index+1,
            game.sGameId,
            game.sGameName,
            game.iGameType == 2
        )
        return true
    }

    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean = true



}
