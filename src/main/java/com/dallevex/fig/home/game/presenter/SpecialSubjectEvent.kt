/*
 * Handles taps on a special-subject card: each tap is reported with the presenter's category type,
 * then the game cover key makes the presenter start the special subject for the module id and
 * title taken from gameBase.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.duowan.HUYA.CloudGameViewCardGameModuleDataBase
import com.duowan.HUYA.CloudGameViewCardGameProjectModuleData
import com.dallevex.fig.home.component.FigSpecialSubjectComponent
import com.dallevex.fig.home.report.FigReportConst

class SpecialSubjectEvent(
    private val gameBase: CloudGameViewCardGameModuleDataBase,
    private val data: CloudGameViewCardGameProjectModuleData,
    private val presenter: FigGameListPresenter<*>,
    private val list: List<*>
) : FigSpecialSubjectComponent.Event() {

    /**
     * Binding needs no extra work for this card.
     */
    override fun onBindViewHolder(componentPosition: Int) {
    }

    override fun clickCallback(
        activity: Activity?,
        view: View?,
        viewKey: String?,
        bundle: Bundle,
        componentPosition: Int
    ): Boolean {
        FigReportConst.reportSpecialItemClick(presenter.mCategoryType)
        when (viewKey) {
            "FigSpecialSubjectComponent-GAME_COVER" -> {
                val iModuleId = gameBase.iModuleId
                val sTitle = gameBase.sModuleTitle
                presenter.startSpecialSubject(iModuleId, sTitle)
                return true
            }
        }
        // Taps on any other view key are still returned as handled after being reported.
        return true
    }

    override fun longClickCallback(
        viewKey: String?,
        bundle: Bundle,
        componentPosition: Int
    ): Boolean {
        // Long clicks always return true and do nothing else.
        return true
    }

}
