/*
 * Declares a presenter contract for a cloud game detail screen: nullable game, trial and
 * high-config info properties, loading by game id, starting the game, a bindable real game id, and
 * loading and posting comments. Callers watch realGameId through bindRealGameId and detach with
 * unBindRealGameId, passing the same object.
 */
package com.dallevex.fig.gamedetail.presenter

import android.app.Activity
import com.duowan.HUYA.CloudGameBaseInfo
import com.duowan.HUYA.CloudGameDetailPageGameInfo
import com.duowan.HUYA.CloudGameDetailPageTrialGameInfo
import com.duowan.HUYA.CloudGameHighConfigPlayInfo
import com.duowan.HUYA.gamedetail.CGMomentInfo
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.listframe.RefreshListener
import com.dallevex.fig.publisher.FigPublisherDraft

interface IFigGameDetailPresenter {

    val gameInfo: CloudGameBaseInfo?

    val trialGameInfo: CloudGameBaseInfo?

    val pageGameInfo: CloudGameDetailPageGameInfo?

    val trialPageGameInfo: CloudGameDetailPageTrialGameInfo?

    val highConfigPlayInfo: CloudGameHighConfigPlayInfo?

    val highConfigPlusPlayInfo: CloudGameHighConfigPlayInfo?

    val realGameId: GameIdInfo

    fun getCloudGameBaseInfoById(gameId: String)

    /**
     * Defaults let callers omit the rate (1.0), the machine type and the source.
     */
    fun startGame(activity: Activity, gameType: Int, dTimeCostRate: Double = 1.0, machineType: String = "", fromSource: String? = "")

    fun <V> bindRealGameId(any: V, viewBinder: ViewBinder<V, GameIdInfo>)

    fun unBindRealGameId(any: Any)

    fun getCloudGameCommentList(gameId: String, iSortType: Int, RefreshMode: RefreshListener.RefreshMode)

    fun addAndReplaceCloudGameComment(commentInfo: CGMomentInfo, draft: FigPublisherDraft, addType: Int)

    class GameIdInfo {
        // Fixed size of two slots, each null until set.
        val ids: Array<String?> = arrayOfNulls(2)
    }
}
