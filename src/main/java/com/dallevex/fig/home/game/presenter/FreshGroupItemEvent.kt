/*
 * Handles taps on an item of the fresh-game group: each tap is first reported with the presenter's
 * category type, and a tap whose view key is the game cover asks the presenter to start the
 * special subject for the bound module's id and title.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.duowan.HUYA.CloudGameViewCardGameModuleDataBase
import com.dallevex.fig.home.component.FigFindFreshComponent
import com.dallevex.fig.home.report.FigReportConst

class FreshGroupItemEvent(
    private val gameBase: CloudGameViewCardGameModuleDataBase,
    private val presenter: FigGameListPresenter<*>,
    private val list: List<*>
) : FigFindFreshComponent.Event() {
    override fun onBindViewHolder(componentPosition: Int) {
    }

    override fun clickCallback(
        activity: Activity?,
        view: View?,
        viewKey: String?,
        bundle: Bundle,
        componentPosition: Int
    ): Boolean {
        FigReportConst.reportRefreshGroupItemClick(presenter.mCategoryType)
        when(viewKey){
            "FigSpecialSubjectComponent-GAME_COVER"->{
                val iModuleId = gameBase.iModuleId
                val sTitle = gameBase.sModuleTitle
                presenter.startSpecialSubject(iModuleId, sTitle)
                return true
            }
        }
        // Other view keys are also returned as handled, with no action beyond the report.
        return true
    }

    override fun longClickCallback(
        viewKey: String?,
        bundle: Bundle,
        componentPosition: Int
    ): Boolean {
        // Long clicks are consumed without any action.
        return true
    }

}
