package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.dallevex.fig.home.component.FigGameGroupComponent
import com.dallevex.fig.home.report.FigReportConst

/**
 * Group header of a home list module. Only the clickable headers act on a click: type 4 (rank)
 * opens the rank list of gameType, type 9 (label) the games of labelId. Every click returns true.
 */
class GroupItemEvent(
    private val type: Int,
    private val presenter: FigGameListPresenter<*>,
    private val gameType: Int,
    private val title: String,
    private val labelId: Int
) : FigGameGroupComponent.Event() {
    override fun onBindViewHolder(viewKey: Int) {

    }


    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, extraData: Bundle, position: Int): Boolean {
        when (type) {
            4 -> {
                FigReportConst.reportRankItemClick(presenter.mCategoryType)
                FigGameListPresenter.startTopGame(gameType, title)
            }
            9 -> presenter.startLabelGame(labelId, title)
        }
        return true
    }

    override fun longClickCallback(viewKey: String?, extraData: Bundle, position: Int): Boolean {
        return true
    }
}
