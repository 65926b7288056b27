/*
 * Turns choose-game results into list rows and hands them to the IFigChooseGamePresenter view.
 * Both public loaders call FigChooseGameModule and route every reply into adapterData. adapterData
 * picks library or search handling by response type, builds one game row per entry plus a no-more
 * footer or a no-data placeholder, and reports the rows with refresh, has-more and page flags.
 * mPage is the only state: getNewestCloudGameList moves it before each request, adapterData winds
 * it back after a failed later page, and search leaves it alone. Tapping a game row reports its
 * package and name through onGameSelected.
 */
package com.dallevex.fig.home.circle.choose.presenter

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import com.duowan.HUYA.CloudGameBaseInfo
import com.duowan.HUYA.CloudGameClassifiedGameLibInfo
import com.duowan.HUYA.GetCloudGameClassifiedGameLibInfoRsp
import com.duowan.HUYA.SearchCloudGameInfo
import com.duowan.HUYA.SearchCloudGameRsp
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.listframe.BaseListPresenter
import com.duowan.kiwi.listframe.component.BaseLineEvent
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.dallevex.fig.callback.FigGameListCallback
import com.dallevex.fig.callback.FigGameListData
import com.dallevex.fig.gamingroom.api.utils.FigGamingParamsUtil
import com.dallevex.fig.home.R
import com.dallevex.fig.home.circle.choose.module.FigChooseGameModule
import com.dallevex.fig.home.component.FigGameLibraryNoDataComponent
import com.dallevex.fig.home.component.FigGameLibraryNoMoreComponent
import com.dallevex.fig.home.component.FigLibraryGameComponent
import com.dallevex.fig.home.game.presenter.FigGameListPresenter
import com.dallevex.mtp.utils.FP

/**
 * 描述:选择游戏
 */
class FigChooseGamePresenter(iBaseListView: IFigChooseGamePresenter) : BaseListPresenter<IFigChooseGamePresenter>(iBaseListView) {

    companion object {
        const val TAG = "FigChooseGamePresenter"
    }

    /**
     * Page index for paging the newest list, starting at 0. It is also sent to the view with
     * search results, although search never changes it.
     */
    private var mPage = 0

    /**
     * Adds one game row per library entry, in response order; a null list adds nothing.
     */
    private fun adapterLibraryGames(vInfo: ArrayList<CloudGameClassifiedGameLibInfo>?, list: MutableList<LineItem<*, *>>) {
        vInfo?.forEach {
            val game = it.tGameInfo
            list.add(initLibraryGameItem(game))
        }
    }

    /**
     * Mirrors adapterLibraryGames for search entries, and both build rows with
     * initLibraryGameItem, so search rows and library rows look and click the same.
     */
    private fun adapterSearchGames(vInfo: ArrayList<SearchCloudGameInfo>?, list: MutableList<LineItem<*, *>>) {
        vInfo?.forEach {
            val game = it.tGameInfo
            list.add(initLibraryGameItem(game))
        }
    }

    /**
     * Footer row shown after the last page; its view object keeps its defaults, and the row has no
     * click event.
     */
    private fun initGameLibraryNoMoreItem(): LineItem<*, *> {
        val viewObject = FigGameLibraryNoMoreComponent.ViewObject()
        val builder = LineItemBuilder<Parcelable, BaseLineEvent>()
        builder.setViewType(FigGameLibraryNoMoreComponent::class.java)
                .setViewObject(viewObject)
        return builder.build()
    }

    /**
     * Builds a game row from the game's picture, name, evaluation, up to three labels, trial type
     * and status, and attaches a click event that reports the selection to the view.
     */
    private fun initLibraryGameItem(game: CloudGameBaseInfo): LineItem<*, *> = let {
        val viewObject = FigLibraryGameComponent.ViewObject().apply {
            gameIconParams.setImageUrl(game?.sMobilePic, FigGameListPresenter.IMAGE_CONFIG)
            gameNameParams.setText(game?.sGameName)
            // A missing evaluation is made INVISIBLE rather than GONE, so the row keeps the space
            // the evaluation would take.
            if (FP.empty(game?.sEvaluation)) {
                gameEvaluationParams.visibility = View.INVISIBLE
            } else {
                gameEvaluationParams.visibility = View.VISIBLE
                gameEvaluationParams.setText(game.sEvaluation)
            }
            // The start control stays INVISIBLE for the rest of this method; the status block
            // below changes only its clickability, background and text.
            startGameParams.visibility = View.INVISIBLE
            startGameParams.isClickable = false
            val label = game.vLabel
            // Labels fill the three tag slots in order, and each shown slot keeps its label id in
            // tag. A slot without a label is GONE, and labels past the third are not shown. With
            // two labels, tags 1 and 2 show and tag 3 is GONE.
            if (label.isNullOrEmpty()) {
                gameTag1Params.visibility = View.GONE
                gameTag2Params.visibility = View.GONE
                gameTag3Params.visibility = View.GONE
            } else {
                gameTag1Params.visibility = View.VISIBLE
                gameTag1Params.setText(label[0].sLabelName)
                gameTag1Params.tag = label[0].iLabelId
                if (label.size > 1) {
                    gameTag2Params.visibility = View.VISIBLE
                    gameTag2Params.setText(label[1].sLabelName)
                    gameTag2Params.tag = label[1].iLabelId
                    if (label.size > 2) {
                        gameTag3Params.visibility = View.VISIBLE
                        gameTag3Params.setText(label[2].sLabelName)
                        gameTag3Params.tag = label[2].iLabelId
                        gameTag3Params.isClickable = true
                    } else {
                        gameTag3Params.visibility = View.GONE
                    }
                } else {
                    gameTag2Params.visibility = View.GONE
                    gameTag3Params.visibility = View.GONE
                }
            }
            libraryGameParams.isClickable = true
            // The trial tip shows only when FigGamingParamsUtil reports the trial type as a trial
            // game.
            gameTrialTipsParams.visibility = if (FigGamingParamsUtil.isTrialGame(game.iTrialType)) View.VISIBLE else View.GONE
            val gameStatus = game.iGameStatus
            // 状态 1、3 不可开始游戏
            if (gameStatus == 1 || gameStatus == 3) {
                startGameParams.isClickable = false
                startGameParams.setBackgroundResource(R.color.transparent)
            } else {
                startGameParams.isClickable = true
                startGameParams.setBackgroundResource(R.drawable.fig_list_start_game_bg_shape)
            }
            // Statuses 3 and 1 get size-12 text in text_black3_color, each with its own string.
            // Every other status gets the size-14 play text.
            when (gameStatus) {
                3 -> {
                    startGameParams.textColorResId = R.color.text_black3_color
                    startGameParams.textSize = 12
                    startGameParams.setText(BaseApp.gContext.getString(R.string.fig_search_game_state_maintain))
                }
                1 -> {
                    startGameParams.textColorResId = R.color.text_black3_color
                    startGameParams.textSize = 12
                    startGameParams.setText(BaseApp.gContext.getString(R.string.fig_search_game_state_feature))
                }
                else -> {
                    startGameParams.textColorResId = R.color.text_white_or_black_color
                    startGameParams.textSize = 14
                    startGameParams.setText(BaseApp.gContext.getString(R.string.fig_search_game_state_play))
                }
            }
        }
        val event = object : FigLibraryGameComponent.Event() {
            override fun clickCallback(activity: Activity?, view: View?, key: String?, bundle: Bundle, position: Int): Boolean {
                // Only the LIBRARY_GAME key selects a game, and the view receives sGamePackage as
                // its gameId argument. true is returned for every key.
                if (key == "FigLibraryGameComponent-LIBRARY_GAME") {
                    mIBaseListView.onGameSelected(game.sGamePackage, game.sGameName)
                }
                return true
            }

            override fun onBindViewHolder(position: Int) {
            }

            override fun longClickCallback(key: String?, bundle: Bundle, position: Int): Boolean {
                return true
            }

        }
        val builder = LineItemBuilder<Parcelable, BaseLineEvent>()
        builder.setViewType(FigLibraryGameComponent::class.java)
                .setViewObject(viewObject)
                .setLineEvent(event)
        builder.build()
    }


    /**
     * Placeholder row for an empty first page; it uses a default view object and has no event.
     */
    private fun initLibraryNoDataComponent(): LineItem<*, *> {
        val viewObject = FigGameLibraryNoDataComponent.ViewObject()
        val builder = LineItemBuilder<Parcelable, BaseLineEvent>()
        builder.setViewType(FigGameLibraryNoDataComponent::class.java)
                .setViewObject(viewObject)
        return builder.build()
    }

    /**
     * 是否加载下一页
     */
    private fun initPage(loadMore: Boolean) {
        // A refresh resets the page to 0, and each load-more adds one: a refresh followed by three
        // load-mores requests pages 0, 1, 2 and 3.
        if (loadMore) {
            mPage += 1
        } else {
            mPage = 0
        }
    }

    fun adapterData(data: FigGameListData?) {
        // Missing data or a failed first page gives the view a null list with hasMore false. A
        // failed later page is given back and reported empty with hasMore true, so the next
        // load-more asks for it again. Refresh is true only when the page is known to be 0, so a
        // null wrapper counts as a later page.
        if (data == null || data.data == null || data.error != null) {
            // Example: page 3 fails, so mPage becomes 2; the next load-more raises it back to 3
            // and requests that page again.
            if (data?.error != null && data.page > 0) {
                mPage = data.page - 1
                mIBaseListView.onDataArrived(ArrayList(), false, true, mPage)
                return
            }
            // mPage is not changed on this path.
            mIBaseListView.onDataArrived(null, data?.page == 0, false, mPage)
            return
        }
        val list = ArrayList<LineItem<*, *>>()
        data.let {
            var hasMore: Boolean
            // Results are told apart by response type. A cancelled search arrives as a library
            // response and takes the first branch.
            when (it.data) {
                is GetCloudGameClassifiedGameLibInfoRsp -> {
                    // has-more is true only when iHasMore equals 1; any other value ends paging.
                    hasMore = (it.data as GetCloudGameClassifiedGameLibInfoRsp).iHasMore == 1
                    adapterLibraryGames((it.data as GetCloudGameClassifiedGameLibInfoRsp).vInfo, list)
                    //已加载完
                    if (!hasMore && list.size > 0) {
                        list.add(initGameLibraryNoMoreItem())
                    }
                    //无数据的情况
                    if (it.page == 0 && list.size == 0) {
                        list.add(initLibraryNoDataComponent())
                    }
                }
                is SearchCloudGameRsp -> {
                    // Search returns a single unpaged result set, so has-more is always false and
                    // any non-empty result ends with the footer.
                    hasMore = false
                    adapterSearchGames((it.data as SearchCloudGameRsp).vGameInfo, list)
                    //已加载完
                    if (list.size > 0) {
                        list.add(initGameLibraryNoMoreItem())
                    }
                    //无数据的情况
                    if (it.page == 0 && list.size == 0) {
                        list.add(initLibraryNoDataComponent())
                    }
                }
                else -> {
                    // Any other response type returns without calling the view.
                    return
                }
            }
            // refresh is true only for page 0, which every search result carries; the page sent is
            // mPage, not the response's page.
            mIBaseListView.onDataArrived(list, it.page == 0, hasMore, mPage)
        }
    }


    /**
     * 最新的游戏库列表
     */
    fun getNewestCloudGameList(loadMore: Boolean) {
        // initPage runs first so that the request uses the updated page.
        initPage(loadMore)
        FigChooseGameModule.getNewestCloudGameList(mPage,object : FigGameListCallback {
            override fun onDataArrived(data: FigGameListData) {
                adapterData(data)
            }

        })
    }

    /**
     * 搜索游戏
     */
    fun getSearchResultGameList(keyword: String?) {
        FigChooseGameModule.getSearchResultGameList(keyword, object : FigGameListCallback {
            override fun onDataArrived(data: FigGameListData) {
                adapterData(data)
            }
        })
    }

}
