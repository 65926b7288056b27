/*
 * Handles taps on a carousel entry. If the entry's parent view is selected, the tap opens game
 * detail and sends three reports tagged with the presenter's mCategoryType. Any other tap only
 * asks the enclosing RecyclerView to scroll to that entry.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase
import com.dallevex.fig.home.component.FigCarouselGameItemComponent
import com.dallevex.fig.home.report.FigReportConst

/**
 * 轮播图点击事件
 */
class CarouselGameItemEvent(val game: CloudGameViewCardGameSubModuleDataBase,
                            val title: String, private val index: Int, private val presenter: FigGameListPresenter<*>) : FigCarouselGameItemComponent.Event() {

    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, extraData: Bundle, position: Int): Boolean {
        // 选中项进入详情，未选中项先滚动到该位置
        if ((view?.parent as View?)?.isSelected == true) {
            if (activity != null) {
                // With a null activity, even the selected entry skips navigation and all three
                // reports.
                FigGameListPresenter.startGameDetail(game.sGameId, game.sGameName, "$title/index${index + 1}", "推荐页")
                FigReportConst.reportNewGroupItemClick(presenter.mCategoryType)
                // The last argument is true only when iGameType equals 2.
                FigReportConst.reportRecommendGotoDetail(presenter.mCategoryType, "new_game", title, game.sGameId, game.sGameName, game.iGameType == 2)
                FigReportConst.reportHomePageGameCardClick(
                    6,
                    position + 1,
                    game.sGameId, game.sGameName
                )
            }
        } else {
            (view?.parent?.parent as? RecyclerView)?.smoothScrollToPosition(position)
        }
        return true
    }

    override fun longClickCallback(viewKey: String?, extraData: Bundle, position: Int): Boolean {
        return true
    }
}
