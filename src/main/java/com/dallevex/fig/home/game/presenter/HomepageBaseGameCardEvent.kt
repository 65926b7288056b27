/*
 * Handles clicks on a homepage recommendation card that shows a titled group of up to four games
 * plus a grid of label tags. The card's view keys are matched in clickCallback: a tag key asks the
 * presenter to open that label, and a layout key opens the detail page for the game in the
 * matching slot, then sends two report events. The game list, title and presenter are fixed at
 * construction and only read here.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase
import com.dallevex.fig.home.component.FigRecommendBaseComponent
import com.dallevex.fig.home.report.FigReportConst

/**
 * Slot N of the card reads game[N-1], title is reused as both the navigation source prefix and a
 * report field, and presenter supplies mCategoryType for every report.
 */
class HomepageBaseGameCardEvent(val game: ArrayList<CloudGameViewCardGameSubModuleDataBase>,
                                val title: String, val presenter: FigGameListPresenter<*>) : FigRecommendBaseComponent.Event() {
    /**
     * Returns true for every key, including ones not listed, so the click is treated as handled
     * whether or not anything happened.
     */
    override fun clickCallback(activity: Activity?, view: View, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        when (viewKey) {
            "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_TAG_ONE_ONE", "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_TAG_ONE_TWO",
            "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_TAG_ONE_THREE", "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_TAG_TWO_ONE",
            "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_TAG_TWO_TWO", "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_TAG_TWO_THREE",
            "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_TAG_THREE_ONE", "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_TAG_THREE_TWO",
            "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_TAG_THREE_THREE", "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_TAG_FOUR_ONE",
            "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_TAG_FOUR_TWO", "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_TAG_FOUR_THREE"
            -> {
                // Needs the clicked view to be a TextView whose tag is an Int and whose text is a
                // String; otherwise a cast throws ClassCastException. After this call control
                // falls through to the final return true.
                presenter.startLabelGame(view.tag as Int, (view as TextView).text as String)
            }
            "FigRecommendBaseComponent-LAYOUT_FIG_HOMEPAGE_LIST_GAME_LAYOUT_ONE" -> {
                // If the list is shorter than the slot number, the click is consumed with no
                // navigation and no report, which also keeps game[0] from going out of range.
                if (game.size < 1) return true
                // The source string uses a one-based index while the report below uses zero-based:
                // for title "Hot", slot one sends "Hot/index1" here and position 0 to
                // reportHomePageGameCardClick.
                FigGameListPresenter.startGameDetail(game[0].sGameId, "${title}/index1")
                // Both reports pass whether iGameType equals 2 as a boolean rather than the raw
                // type value.
                FigReportConst.reportRecommendGotoDetail(presenter.mCategoryType, "card", title, game[0].sGameId, game[0].sGameName, game[0].iGameType == 2)
                FigReportConst.reportHomePageGameCardClick(presenter.mCategoryType, 0, game[0].sGameId, game[0].sGameName, game[0].iGameType == 2)
                return true
            }
            "FigRecommendBaseComponent-LAYOUT_FIG_HOMEPAGE_LIST_GAME_LAYOUT_TWO" -> {
                // Same pattern as slot one, shifted by one: at least two games are needed, game[1]
                // is used, and the source is title/index2.
                if (game.size < 2) return true
                FigGameListPresenter.startGameDetail(game[1].sGameId, "${title}/index2")
                FigReportConst.reportRecommendGotoDetail(presenter.mCategoryType, "card", title, game[1].sGameId, game[1].sGameName, game[1].iGameType == 2)
                FigReportConst.reportHomePageGameCardClick(presenter.mCategoryType, 1, game[1].sGameId, game[1].sGameName, game[1].iGameType == 2)
                return true
            }
            "FigRecommendBaseComponent-LAYOUT_FIG_HOMEPAGE_LIST_GAME_LAYOUT_THREE" -> {
                if (game.size < 3) return true
                FigGameListPresenter.startGameDetail(game[2].sGameId, "${title}/index3")
                FigReportConst.reportRecommendGotoDetail(presenter.mCategoryType, "card", title, game[2].sGameId, game[2].sGameName, game[2].iGameType == 2)
                FigReportConst.reportHomePageGameCardClick(presenter.mCategoryType, 2, game[2].sGameId, game[2].sGameName, game[2].iGameType == 2)
                return true
            }
            "FigRecommendBaseComponent-LAYOUT_FIG_HOMEPAGE_LIST_GAME_LAYOUT_FOUR" -> {
                if (game.size < 4) return true
                FigGameListPresenter.startGameDetail(game[3].sGameId, "${title}/index4")
                FigReportConst.reportRecommendGotoDetail(presenter.mCategoryType, "card", title, game[3].sGameId, game[3].sGameName, game[3].iGameType == 2)
                FigReportConst.reportHomePageGameCardClick(presenter.mCategoryType, 3, game[3].sGameId, game[3].sGameName, game[3].iGameType == 2)
                return true
            }
        }
        return true
    }

    /**
     * Long presses are always reported as handled and never act.
     */
    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        return true
    }


}
