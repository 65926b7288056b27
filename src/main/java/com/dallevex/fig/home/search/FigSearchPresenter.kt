/*
 * Drives a game search list. With an empty query it shows up to eight saved history terms, a
 * hot-search ranking and a banner. With a query it runs a my-game search and then a library
 * search, and pushes the combined rows to the view. init and searchContentChange update
 * mCurrentSearchContent and the history, and searchContent then picks the empty or non-empty path.
 * Both search callbacks append to the shared mDataItems, and searchGames waits for the my-game
 * response before it starts the library request, so the rows keep that order.
 */
package com.dallevex.fig.home.search

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import com.duowan.HUYA.CloudGameBannerResourceItem
import com.duowan.HUYA.GetCloudGameBannerResourceItemRsp
import com.duowan.HUYA.GetHotSearchCloudGameRsp
import com.duowan.HUYA.HotSearchCloudGameInfo
import com.duowan.HUYA.SearchCloudGameInfo
import com.duowan.HUYA.SearchCloudGameRsp
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.listframe.BaseListPresenter
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.duowan.kiwi.listline.params.TextViewParams
import com.duowan.kiwi.wup.model.api.IReportModule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.fig.callback.FigGameBaseCallback
import com.dallevex.fig.callback.FigGameBaseData
import com.dallevex.fig.callback.FigSearchCallback
import com.dallevex.fig.callback.FigSearchRecommendCallback
import com.dallevex.fig.callback.FigSearchRecommendResult
import com.dallevex.fig.callback.FigSearchResult
import com.dallevex.fig.ex.lifecycleScopeLaunch
import com.dallevex.fig.gamingroom.api.utils.FigGamingParamsUtil
import com.dallevex.fig.home.R
import com.dallevex.fig.home.component.FigSearchFeedbackComponent
import com.dallevex.fig.home.component.FigSearchHistoryComponent
import com.dallevex.fig.home.component.FigSearchNoMoreComponent
import com.dallevex.fig.home.component.FigSearchRecommendItemComponent
import com.dallevex.fig.home.component.FigSearchResultGameComponent
import com.dallevex.fig.home.component.FigSearchTitleComponent
import com.dallevex.fig.home.filter.FigMobileFilter
import com.dallevex.fig.home.game.module.FigGameModule
import com.dallevex.fig.home.game.presenter.FigGameListPresenter
import com.dallevex.fig.home.report.FigReportConst
import com.dallevex.fig.home.search.api.IFigSearchPresenter
import com.dallevex.fig.home.search.api.IFigSearchUI
import com.dallevex.mtp.utils.Config
import com.dallevex.mtp.utils.FP
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.MapEx
import java.text.DecimalFormat
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Every list update goes through the view's onDataArrived, which takes a list (or null) and a
 * refresh flag. The presenter picks that flag from what it has already shown, as traced in
 * searchEmptyContent and its callbacks.
 */
class FigSearchPresenter<T:IFigSearchUI>(iBaseListView: T) : BaseListPresenter<IFigSearchUI>(iBaseListView), IFigSearchPresenter{

    private val TAG = "FigSearchPresenter"
    /**
     * Config key under which recordHistory stores the history as a JSON array of strings and from
     * which getHistory reads it back.
     */
    private val TAG_HISTORY = "tag_history"

    /**
     * Token of the newest library request. The callback accepts a result only when result.token
     * equals this value, so a slower, older response cannot overwrite a newer search.
     */
    private var mSearchRequestToken: String? = null
    /**
     * Same role as mSearchRequestToken, for the my-game request.
     */
    private var mSearchMyRequestToken: String? = null

    /**
     * True while a request is out. Only non-refresh (paging) calls check it, so a refresh always
     * goes out and supersedes the older request through the token.
     */
    private var mSearchRequesting = AtomicBoolean(false)
    private var mSearchMyRequesting = AtomicBoolean(false)

    /**
     * Reset to 0 on a refresh and on a new query, and incremented by each non-refresh request.
     */
    private var mPage = 0
    private var mCurrentSearchContent: String? = null
    /**
     * Most recent term first, at most eight entries, in the same order as the persisted JSON.
     */
    private var mHistoryItems : MutableList<String> = ArrayList()
    /**
     * Rows of the current non-empty search. searchGames clears it, the my-game callback fills it
     * first, and the library callback then appends and hands the whole list to the view.
     */
    val mDataItems: MutableList<LineItem<*, *>> = ArrayList()

    // Completed once the my-game response of the current search has been handled.
    private var mMyGameSearchDone: CompletableDeferred<Unit>? = null

    private var mFromHistory = false
    /**
     * Cached banner items. Once set, later empty-query screens reuse them instead of fetching
     * again, and library results also begin with them.
     */
    var mBannerResources: ArrayList<CloudGameBannerResourceItem>? = null

    /**
     * Holds the hot-search response once it arrives and is reset to null at each fetch. The banner
     * callback reads it to learn whether the ranking has already filled the list.
     */
    private var mRecommendResult: Any? = null

    /**
     * Loads the saved history before it records initContent, so the initial term is merged into
     * the stored list rather than replacing it.
     */
    override fun init(initContent: String?) {
        getHistory()
        mCurrentSearchContent = initContent
        if(!FP.empty(initContent)) {
            recordHistory(initContent!!)
        }
    }

    /**
     * Chooses the empty-query screen or a search for mCurrentSearchContent, and passes refresh on
     * to both search requests.
     */
    override fun searchContent(refresh: Boolean) {
        if(FP.empty(mCurrentSearchContent)){
            searchEmptyContent()
        }else{
            searchGames(refresh)
        }
    }

    /**
     * A non-empty query is stored trimmed, added to history and followed by setRefreshUI on the
     * view. Clearing the box shows the history screen only when there was a previous query, so
     * going from empty to empty does nothing.
     */
    override fun searchContentChange(content: String, fromHistory: Boolean){
        mPage = 0
        mFromHistory = fromHistory
        val lastSearchContent = mCurrentSearchContent
        if(!FP.empty(content)){
            mCurrentSearchContent = content.trim()
            recordHistory(content)
            mIBaseListView.setRefreshUI()
        }else{
            mCurrentSearchContent = null
            if (!FP.empty(lastSearchContent)) {
                searchEmptyContent()
            }
        }
    }

    /**
     * 展示历史记录和热词
     */
    private fun searchEmptyContent() {
        KLog.info(TAG, "展示历史记录和热词")
        // When history exists, the history row becomes the new list, and neither the ranking nor
        // the banner may refresh it afterwards. Without history, whichever of the two arrives
        // first takes that role.
        val historyItem = getHistoryItem()
        if(historyItem != null) {
            mIBaseListView.onDataArrived(mutableListOf(historyItem), true, false)
        }
        // isRefresh is true only when no history row was shown.
        fetchSearchRecommend(historyItem == null)
        // The banner is fetched once and then cached. With a cached banner and no history it
        // becomes the list right away, and a ranking response arriving after that sees
        // mBannerResources set and appends below it.
        if (mBannerResources == null) {
            getCloudGameBannerByLocation(1, historyItem == null)
        } else {
            if (historyItem == null) {
                mIBaseListView.onDataArrived(mutableListOf(FigGameListPresenter.createBannerResourceComponent(mBannerResources!!)), true, false)
            } else {
                mIBaseListView.onResourceBannerArrived(mBannerResources!!)
            }
        }
    }

    /**
     * 按位置获取banner
     */
    private fun getCloudGameBannerByLocation(location: Int, isRefresh: Boolean) {
        // Empty or missing banner data clears the cache and tells the view there is no banner.
        // Otherwise the banner refreshes the list only when isRefresh holds and the ranking has
        // not arrived yet. With no history, banner first gives [banner] and the ranking appends;
        // ranking first gives [title, ranks] and the banner goes through onResourceBannerArrived.
        FigGameModule.getCloudGameBannerByLocation(location, object: FigGameBaseCallback {
            override fun onDataArrived(data: FigGameBaseData) {
                val bannerInfo = (data.data as? GetCloudGameBannerResourceItemRsp)?.vBannerInfo
                if (bannerInfo == null || bannerInfo.isEmpty()) {
                    mBannerResources = null
                    mIBaseListView.onResourceBannerArrived(null)
                } else {
                    mBannerResources = bannerInfo
                    if (isRefresh && mRecommendResult == null) {
                        mIBaseListView.onDataArrived(mutableListOf(FigGameListPresenter.createBannerResourceComponent(bannerInfo)), true, false)
                    } else {
                        mIBaseListView.onResourceBannerArrived(bannerInfo)
                    }
                }
            }
        })
    }

    /**
     * 获取搜索推荐榜数据
     */
    private fun fetchSearchRecommend(isRefresh: Boolean) {
        KLog.debug(TAG, "开始请求搜索推荐榜数据")
        // Cleared first, so the banner callback treats the ranking as pending until this response
        // arrives.
        mRecommendResult = null
        FigGameModule.fetchSearchRecommend(object : FigSearchRecommendCallback {
            override fun onDataArrived(result: FigSearchRecommendResult) {
                KLog.info(TAG, result.toString())
                // A null payload and a payload of another type both count as failure.
                if(result.data == null || (result.data as? GetHotSearchCloudGameRsp) == null){
                    if (isRefresh && mBannerResources == null) {
                        // On failure the list is cleared only when this call was meant to refresh
                        // it and no banner is shown.
                        mIBaseListView.onDataArrived(null, true, false)
                    }
                }else{
                    // Builds a title row followed by rows of two ranked games each. A response
                    // with an empty game list still yields the title.
                    val dataItems = mutableListOf<LineItem<*, *>>()
                    dataItems.add(getTitleItem(BaseApp.gContext.getString(R.string.fig_other_search_title)))
                    val rsp = result.data as GetHotSearchCloudGameRsp
                    val recommends = getRecommendItems(rsp.vHotGame)
                    if (recommends != null) {
                        dataItems.addAll(recommends)
                    }
                    mRecommendResult = rsp
                    // Refreshes the list only when asked to and no banner is already in it.
                    // Otherwise it appends below the history or the banner.
                    mIBaseListView.onDataArrived(dataItems, isRefresh && mBannerResources == null, false)
                }
            }
        })
    }

    /**
     * 从云端查询数据
     */
    private fun searchGames(refresh: Boolean) {
        // Cleared before the coroutine starts, so both callbacks of this search build on an empty
        // list.
        mDataItems.clear()

        // Without a top activity there is no lifecycle scope, and no request is made.
        val context: Context? = BaseApp.gStack.getTopActivity()
        if (context != null) {
            context.lifecycleScopeLaunch(Dispatchers.IO) {
                // The library request is issued only after the my-game response has been handled,
                // so the library callback appends after the my-game items in mDataItems.
                val myGameDone = CompletableDeferred<Unit>()
                // Published in the field so searchMyGameContent can complete it on each of its
                // return paths. A missed completion would leave this coroutine suspended, and the
                // library search would never start.
                mMyGameSearchDone = myGameDone
                searchMyGameContent(refresh)
                myGameDone.await()

                // The library search runs as a child on the same IO scope. Its rows arrive through
                // the callback, not as the return value.
                val deferred2 = async { searchUnEmptyContent(refresh) }
                deferred2.await()
            }
        }
    }

    /**
     * 从我的游戏 里面查询数据
     */
    private fun searchMyGameContent(refresh: Boolean) {
        KLog.info(TAG, "searchMyGameContent 搜索字段 $mCurrentSearchContent")
        // Read once into a local, so the callback completes the deferred of the search that issued
        // it, even if a newer search has replaced the field.
        val myGameDone = mMyGameSearchDone
        val content = mCurrentSearchContent
        if (content == null) {
            myGameDone?.complete(Unit)
            return
        }
        // A refresh always proceeds. A paging call is skipped while an earlier my-game request is
        // outstanding, and it still completes the deferred so the library step runs.
        if (refresh) {
            mPage = 0
        } else {
            if (mSearchMyRequesting.get()) {
                KLog.info(TAG, "searchMyGameContent 之前的请求还未返回")
                myGameDone?.complete(Unit)
                return
            }
            mPage++
        }
        mSearchMyRequesting.set(true)
        // A new token for each request. The callback compares against the field, so only the
        // newest request's response is used.
        mSearchMyRequestToken = "${System.currentTimeMillis()}${Random(1000)}"
        KLog.info(TAG, "searchMyGameContent 开始请求搜索数据 $mCurrentSearchContent refresh:$refresh")

        // content was captured above, since mCurrentSearchContent may be cleared on another
        // thread.
        FigGameModule.fetchSearchMyGameResult(refresh, mSearchMyRequestToken!!, content, object : FigSearchCallback {
            override fun onDataArrived(result: FigSearchResult) {
                KLog.info(TAG, result.toString())
                // Cleared before the token check, so even a stale response frees the flag for the
                // next paging call.
                mSearchMyRequesting.set(false)
                if (result.token != mSearchMyRequestToken) {
                    KLog.info(TAG, "searchMyGameContent 并发token不一致，请求结果无效")
                    myGameDone?.complete(Unit)
                    return
                }
                // A null payload, a payload of another type or any error skips the rows and the
                // report, but the deferred below is still completed.
                if (result.data == null || (result.data as? SearchCloudGameRsp) == null || result.error != null){
                    KLog.info(TAG, "searchMyGameContent no mygame data")
                }else{
                    val data = result.data as SearchCloudGameRsp
                    val hasMyGame = !FP.empty(data?.vGameInfo)
                    // Only refresh responses touch mDataItems; other responses add nothing here.
                    if (result.isRefresh) {
                        // Adds the my-game title and rows when there are my-games or rows are
                        // already present. getSearchResultItems may still drop mobile games, so
                        // the title can come with fewer rows than vGameInfo holds.
                        if (hasMyGame || mDataItems.isNotEmpty()) {
                            mDataItems.add(getTitleItem(BaseApp.gContext.getString(R.string.no_isbn_my_game)))
                            mDataItems.addAll(getSearchResultItems(data?.vGameInfo))
                            KLog.info(TAG, "searchMyGameContent has data size: ${data?.vGameInfo?.size}")
                        }

                        // Reports the result page with results set to 1 when this response had
                        // my-games and to 0 otherwise.
                        val pageShow = HashMap<String, String>()
                        MapEx.put(pageShow, "uid", ServiceCenter.getService(ILoginComponent::class.java).loginModule.userId)
                        MapEx.put(pageShow, "results", if (hasMyGame) "1" else "0")
                        ServiceCenter.getService(IReportModule::class.java).eventWithProps("sys/pageshow/results/search", pageShow)
                    }
                }
                // Completing here lets searchGames start the library request.
                myGameDone?.complete(Unit)
            }
        })
    }

    private fun searchUnEmptyContent(refresh: Boolean) {
        KLog.info(TAG, "searchUnEmptyContent 搜索字段 $mCurrentSearchContent")
        // Returns without a request when the query was cleared in the meantime.
        val content = mCurrentSearchContent ?: return
        if (refresh) {
            mPage = 0
        } else {
            // Paging is skipped while an earlier library request is outstanding, just as in the
            // my-game step.
            if (mSearchRequesting.get()) {
                KLog.info(TAG, "searchUnEmptyContent 之前的请求还未返回")
                return
            }
            mPage++
        }
        mSearchRequesting.set(true)
        mSearchRequestToken = "${System.currentTimeMillis()}${Random(1000)}"
        KLog.info(TAG, "searchUnEmptyContent 开始请求搜索数据 $mCurrentSearchContent refresh:$refresh")

        FigGameModule.fetchSearchResult(refresh,mSearchRequestToken!!, content, object : FigSearchCallback {
                override fun onDataArrived(result: FigSearchResult) {
                KLog.info(TAG, result.toString())
                mSearchRequesting.set(false)
                if (result.token != mSearchRequestToken) {
                    KLog.info(TAG, "searchUnEmptyContent 并发token不一致，请求结果无效")
                    return
                }
                // When neither this response nor the my-game step produced anything, the else
                // branch below replaces the list with null.
                val hasLibraryGame = result.data as? SearchCloudGameRsp != null && result.error == null
                if (hasLibraryGame || mDataItems.isNotEmpty()) {
                    val data = result.data as SearchCloudGameRsp?
                    val hasMyGame = !FP.empty(data?.vGameInfo)
                    if (result.isRefresh) {
                        // hasMyGame here is taken from the library response. With no library games
                        // and no my-game rows, the list becomes the single feedback row, and the
                        // ranking is appended below it with refresh false.
                        if (!hasMyGame && mDataItems.isEmpty()) {
                            //搜索无结果，展示反馈入口
                            mIBaseListView.onDataArrived(mutableListOf(getFeedbackItem()), true, false)
                            //搜索不到结果，请求搜索推荐榜
                            fetchSearchRecommend(false)
                        } else {
                            // The library part is the banner (if cached), the result rows and then
                            // the no-more row. With two my-games and three library games the final
                            // list is [my-game title, 2 rows, library title, banner, 3 rows,
                            // no-more].
                            val gameItems = ArrayList<LineItem<*, *>>()
                            initBannerResource(gameItems)
                            gameItems.addAll(getSearchResultItems(data?.vGameInfo))

                            gameItems.add(getNoMoreItem())

                            // The library title is added only when the response listed games; the
                            // banner and no-more rows are added either way.
                            val hasGames = data?.vGameInfo?.isNotEmpty() ?: false
                            if (hasGames) {
                                mDataItems.add(getTitleItem(BaseApp.gContext.getString(R.string.homepage_tab_library)))
                            }
                            mDataItems.addAll(gameItems)
                            // The whole accumulated list, my-game rows included, is handed to the
                            // view with refresh true.
                            mIBaseListView.onDataArrived(mDataItems, true, false)
                            KLog.info(TAG, "searchUnEmptyContent assemble data mygamesize: %s, totalsize: %s", data?.vGameInfo?.size, mDataItems.size)
                        }

                        // Same report as in the my-game callback, but here results reflects the
                        // library response.
                        val pageShow = HashMap<String, String>()
                        MapEx.put(pageShow, "uid", ServiceCenter.getService(ILoginComponent::class.java).loginModule.userId)
                        MapEx.put(pageShow, "results", if (hasMyGame) "1" else "0")
                        ServiceCenter.getService(IReportModule::class.java).eventWithProps("sys/pageshow/results/search", pageShow)
                    }
                } else {
                    // Neither source produced anything, so the view gets null with refresh true.
                    mIBaseListView.onDataArrived(null, true, false)
                }
            }
        })
    }
    
    /**
     * Adds one banner row when banners are cached, and nothing otherwise.
     */
    private fun initBannerResource(list: MutableList<LineItem<*, *>>) {
        mBannerResources?.let {
            list.add(FigGameListPresenter.createBannerResourceComponent(it))
        }
    }

    /**
     * Removes both the in-memory list and the stored entry; the view removes its history row
     * separately.
     */
    private fun clearHistory() {
        mHistoryItems.clear()
        Config.getInstance(BaseApp.gContext).remove(TAG_HISTORY)
    }

    /**
     * Moves a repeated term to the front instead of duplicating it, and drops the eighth entry
     * before inserting, so at most eight remain. With eight stored terms, a new term evicts the
     * last one, while re-recording the third term just moves it to the front and the size stays
     * eight. The whole list is rewritten to Config each time.
     */
    private fun recordHistory(history: String) {
        mHistoryItems.remove(history)
        if (mHistoryItems.size >= 8) {
            mHistoryItems.removeAt(7)
        }
        mHistoryItems.add(0, history)
        val gson = Gson()
        Config.getInstance(BaseApp.gContext).setString(TAG_HISTORY, gson.toJson(mHistoryItems))
    }

    /**
     * Appends the stored terms to mHistoryItems. A missing key or an empty array leaves it empty.
     */
    private fun getHistory() {
        val config = Config.getInstance(BaseApp.gContext).getString(TAG_HISTORY, null)
        if (config != null) {
            val gson = Gson()
            val jsonList: List<String>? = gson.fromJson(config, object : TypeToken<List<String>>(){}.type)
            if (FP.empty(jsonList)) {
                mHistoryItems.clear()
            } else {
                mHistoryItems.addAll(jsonList!!)
            }
        } else {
            mHistoryItems.clear()
        }
    }

    /**
     * Returns null when there is no history, and callers use that to decide who refreshes the
     * list. The eight text slots map one to one to positions in mHistoryItems, and slots past the
     * list are hidden: three terms show slots 1–3 and hide slots 4–8.
     */
    private fun getHistoryItem(): LineItem<*, *>? {
        if (mHistoryItems.size > 0) {
            val historyViewObject = FigSearchHistoryComponent.ViewObject()
            var position = 0
            val markHistoryGameParams = mutableListOf<TextViewParams>(
                    historyViewObject.history1Params, historyViewObject.history2Params,
                    historyViewObject.history3Params, historyViewObject.history4Params,
                    historyViewObject.history5Params, historyViewObject.history6Params,
                    historyViewObject.history7Params, historyViewObject.history8Params
            )
            for( historyGame in markHistoryGameParams) {
                historyGame.setClickable(true)
                if (position < mHistoryItems.size) {
                    historyGame.setText(mHistoryItems.getOrElse(position) { "unknown" })
                    historyGame.setVisibility(View.VISIBLE)
                } else {
                    historyGame.setVisibility(View.GONE)
                }
                position++
            }

            historyViewObject.clearParams.setClickable(true)

            val historyEvent = object : FigSearchHistoryComponent.Event() {
                override fun clickCallback(
                    activity: Activity?,
                    view: View?,
                    viewKey: String?,
                    bundle: Bundle,
                    componentPosition: Int
                ): Boolean {
                    mIBaseListView.clearEditFocus()

                    // The index in this list equals the position in mHistoryItems, so a click on
                    // slot 2 searches mHistoryItems[1].
                    val viewKeyList = mutableListOf<String>(
                        "FigSearchHistoryComponent-FIG_SEARCH_HISTORY1",
                        "FigSearchHistoryComponent-FIG_SEARCH_HISTORY2",
                        "FigSearchHistoryComponent-FIG_SEARCH_HISTORY3",
                        "FigSearchHistoryComponent-FIG_SEARCH_HISTORY4",
                        "FigSearchHistoryComponent-FIG_SEARCH_HISTORY5",
                        "FigSearchHistoryComponent-FIG_SEARCH_HISTORY6",
                        "FigSearchHistoryComponent-FIG_SEARCH_HISTORY7",
                        "FigSearchHistoryComponent-FIG_SEARCH_HISTORY8"
                    )
                    return if (viewKeyList.contains(viewKey)) { //搜索历史
                        val clickPosition = viewKeyList.indexOf(viewKey)
                        // getOrElse guards against the list having shrunk since the row was built.
                        val content = mHistoryItems.getOrElse(clickPosition) { "unknown" }
                        mIBaseListView.setSearchEdit(content)
                        // Passes fromHistory as true, and re-records the term, which moves it to
                        // the front.
                        searchContentChange(content, true)

                        val pageShow = HashMap<String, String>()
                        MapEx.put(pageShow, "uid", ServiceCenter.getService(ILoginComponent::class.java).loginModule.userId)
                        ServiceCenter.getService(IReportModule::class.java).eventWithProps("usr/click/history/search", pageShow)
                        true
                    } else if(viewKey == "FigSearchHistoryComponent-FIG_SEARCH_HISTORY_CLEAR") {
                        // Clearing removes both the stored history and the history row in the
                        // view.
                        clearHistory()
                        mIBaseListView.removeHistoryView()
                        true
                    }else{
                        false
                    }
                }

                // Long clicks are consumed with no action, as in the other row events here.
                override fun longClickCallback(
                    viewKey: String?,
                    bundle: Bundle,
                    componentPosition: Int
                ): Boolean {
                    return true
                }
            }
            val historyBuilder = LineItemBuilder<FigSearchHistoryComponent.ViewObject, FigSearchHistoryComponent.Event>()
            historyBuilder.setViewType(FigSearchHistoryComponent::class.java).setViewObject(historyViewObject).setLineEvent(historyEvent)
            return historyBuilder.build()
        }
        return null
    }

    /**
     * Row shown when a search finds nothing. Its button reports the current query as a search
     * without results and shows a toast.
     */
    private fun getFeedbackItem(): LineItem<*, *> {
        val emptyViewObject = FigSearchFeedbackComponent.ViewObject()
        val emptyEvent = object : FigSearchFeedbackComponent.Event() {
            override fun clickCallback(
                activity: Activity?,
                view: View?,
                viewKey: String?,
                bundle: Bundle,
                componentPosition: Int
            ): Boolean {
                mIBaseListView.clearEditFocus()
                if (viewKey == "FigSearchFeedbackComponent-FIG_SEARCH_EMPTY_FEEDBACK") {
                    mCurrentSearchContent?.let{
                        FigReportConst.reportSearchWithoutResult(it)
                    }
                    ToastUtil.showShortToast("已收到您的反馈")
                    return true
                } else {
                    return false
                }
            }

            override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                return true
            }
        }
        emptyViewObject.emptyFeedbackParams.setClickable(true)

        val emptyBuilder = LineItemBuilder<FigSearchFeedbackComponent.ViewObject, FigSearchFeedbackComponent.Event>()
        emptyBuilder.setViewType(FigSearchFeedbackComponent::class.java).setViewObject(emptyViewObject).setLineEvent(emptyEvent)
        return emptyBuilder.build()

    }
    /**
     * Lays out the ranking two games per row, with i as the left index and i + 1 as the right.
     * With five games the rows hold ranks 1–2, 3–4 and 5, and the last row hides its right half.
     * Ranks 1 to 4 get the green color and later ranks the other one. Each row's event captures
     * its own i, so a click opens the matching game's detail with its rank in the source label.
     */
    private fun getRecommendItems(recommends: MutableList<HotSearchCloudGameInfo>?): List<LineItem<*, *>>? {
        // Null or empty input yields null, and the caller then shows only the title.
        if (recommends == null || recommends.isEmpty()) {
            return null
        }
        val size = recommends.size
        val items = ArrayList<LineItem<*, *>>()
        for (i in 0 until size step 2) {
            val recommendViewObject = FigSearchRecommendItemComponent.ViewObject()
            recommendViewObject.child1RankParams.setText((i + 1).toString() + "")
            if (i <= 3) {
                recommendViewObject.child1RankParams.textColor = R.color.text_green1_color
            } else {
                recommendViewObject.child1RankParams.textColor = R.color.text_rang_color
            }
            recommendViewObject.child1DisplayParams.setText(recommends.getOrElse(i) { HotSearchCloudGameInfo() }.sGameName)
            // i + 1 == size means the left game is the last one.
            if (i + 1 != size) {
                recommendViewObject.child2Params.setVisibility(View.VISIBLE)
                recommendViewObject.child2RankParams.setText((i + 2).toString() + "")
                if (i + 1 <= 3) {
                    recommendViewObject.child2RankParams.textColor = R.color.text_green1_color
                } else {
                    recommendViewObject.child2RankParams.textColor = R.color.text_rang_color
                }
                recommendViewObject.child2DisplayParams.setText(recommends.getOrElse(i + 1) { HotSearchCloudGameInfo() }.sGameName)
            } else {
                recommendViewObject.child2Params.setVisibility(View.INVISIBLE)
            }
            recommendViewObject.child1Params.setClickable(true)
            recommendViewObject.child2Params.setClickable(true)
            val recommendEvent = object : FigSearchRecommendItemComponent.Event() {
                override fun clickCallback(
                    activity: Activity?,
                    view: View?,
                    viewKey: String?,
                    bundle: Bundle,
                    componentPosition: Int
                ): Boolean {
                    mIBaseListView.clearEditFocus()
                    if (viewKey == "FigSearchRecommendItemComponent-FIG_SEARCH_CHILD_ITEM1") {
                        val item = recommends.getOrElse(i) { HotSearchCloudGameInfo() }
                        FigGameListPresenter.startGameDetail(item.sGamePackage, item.sGameName, "大家都在搜/index${i+1}")
                        FigReportConst.reportSearchGotoDetail(true, item.sGamePackage, item.sGameName, false)
                    } else if (viewKey == "FigSearchRecommendItemComponent-FIG_SEARCH_CHILD_ITEM2") {
                        val item = recommends.getOrElse(i + 1) { HotSearchCloudGameInfo() }
                        FigGameListPresenter.startGameDetail(item.sGamePackage, item.sGameName, "大家都在搜/index${i+2}")
                        FigReportConst.reportSearchGotoDetail(true, item.sGamePackage, item.sGameName, false)
                    }
                    return true
                }

                override fun longClickCallback(
                    viewKey: String?,
                    bundle: Bundle,
                    componentPosition: Int
                ): Boolean {
                    return true
                }
            }

            val recommendBuilder = LineItemBuilder<FigSearchRecommendItemComponent.ViewObject, FigSearchRecommendItemComponent.Event>()
            recommendBuilder.setViewType(FigSearchRecommendItemComponent::class.java).setViewObject(recommendViewObject).setLineEvent(recommendEvent)
            items.add(recommendBuilder.build())
        }
        return items
    }

    /**
     * Title row; its click only clears the edit focus before the default handling.
     */
    private fun getTitleItem(title: String): LineItem<*, *> {
        val titleViewObject = FigSearchTitleComponent.ViewObject()
        titleViewObject.figSearchTitle.setText(title)
        val searchEvent = object : FigSearchTitleComponent.Event() {
            override fun clickCallback(
                activity: Activity?,
                view: View?,
                viewKey: String?,
                bundle: Bundle,
                componentPosition: Int
            ): Boolean {
                mIBaseListView.clearEditFocus()
                return super.clickCallback(activity, view, viewKey, bundle, componentPosition)
            }
        }
        val searchBuilder = LineItemBuilder<FigSearchTitleComponent.ViewObject, FigSearchTitleComponent.Event>()
        searchBuilder.setViewType(FigSearchTitleComponent::class.java).setViewObject(titleViewObject).setLineEvent(searchEvent)
        return searchBuilder.build()
    }

    /**
     * Builds one row per game, skipping games with iGameType 2 whenever FigMobileFilter asks for
     * filtering. The result can therefore be shorter than the input, or empty.
     */
    private fun getSearchResultItems(recommends: MutableList<SearchCloudGameInfo>?): List<LineItem<*, *>> {
        val items = ArrayList<LineItem<*, *>>()
        if (recommends == null) return items
        for (item in recommends) {
            val searchViewObject = FigSearchResultGameComponent.ViewObject()
            val cloudInfo = item.tGameInfo
            if(cloudInfo.iGameType == 2 && FigMobileFilter.isNeedFilter()){
                continue
            }
            // START_GAME launches the game from the clicked activity, and LIBRARY_GAME opens its
            // detail page labelled with the row's position. Both report the click and flag type 2
            // games.
            val searchResultEvent = object : FigSearchResultGameComponent.Event() {
                override fun onBindViewHolder(componentPosition: Int) {

                }

                override fun clickCallback(
                    activity: Activity?,
                    view: View?,
                    viewKey: String?,
                    bundle: Bundle,
                    componentPosition: Int
                ): Boolean {
                    mIBaseListView.clearEditFocus()
                    if (viewKey == "com.dallevex.fig.home.component.FigSearchResultGameComponent-START_GAME") {
                        activity?.let {
                            cloudInfo?.let {
                                FigGameListPresenter.startGame(activity, it)
                                FigReportConst.reportSearchGotoGamingRoom(cloudInfo.sGamePackage,cloudInfo.sGameName,cloudInfo.iGameType == 2)
                            }
                            
                        }
                    } else if (viewKey == "com.dallevex.fig.home.component.FigSearchResultGameComponent-LIBRARY_GAME") {
                        cloudInfo?.let {
                            FigGameListPresenter.startGameDetail(cloudInfo.sGamePackage, cloudInfo.sGameName, "搜索结果/index${componentPosition + 1}", "搜索页")
                            FigReportConst.reportSearchGotoDetail(false,cloudInfo.sGamePackage,cloudInfo.sGameName,cloudInfo.iGameType == 2)
                        }
                    }
                    return true
                }

                override fun longClickCallback(
                    viewKey: String?,
                    bundle: Bundle,
                    componentPosition: Int
                ): Boolean {
                    return true
                }
            }

            searchViewObject.gameIcon.setImageUrl(cloudInfo.sMobilePic, FigGameListPresenter.IMAGE_CONFIG)
            searchViewObject.gameName.setText(cloudInfo.sGameName)

            //评分
            if(FP.empty(cloudInfo.sEvaluation)){
                // INVISIBLE rather than GONE keeps the space of the missing rating.
                searchViewObject.gameEvaluation.setVisibility(View.INVISIBLE)
            }else{
                searchViewObject.gameEvaluation.setVisibility(View.VISIBLE)
                searchViewObject.gameEvaluation.setText(cloudInfo.sEvaluation)
            }
            searchViewObject.startGame.setClickable(true)

            //标签
            val labels = cloudInfo.vLabel
            // With no labels, all three tag views are hidden. Otherwise up to the first three
            // labels are shown, each view tagged with its label id, and unused views are hidden.
            val freeGame = labels == null || labels.isEmpty()
            if(!freeGame){
                searchViewObject.gameTag1.setVisibility(View.VISIBLE)
                searchViewObject.gameTag1.setText(labels.get(0).sLabelName)
                searchViewObject.gameTag1.tag = labels.get(0).iLabelId
                if(labels!!.size > 1){
                    searchViewObject.gameTag2.setVisibility(View.VISIBLE)
                    searchViewObject.gameTag2.setText(labels.get(1).sLabelName)
                    searchViewObject.gameTag2.tag = labels.get(1).iLabelId
                    if(labels.size > 2){
                        searchViewObject.gameTag3.setVisibility(View.VISIBLE)
                        searchViewObject.gameTag3.setText(labels.get(2).sLabelName)
                        searchViewObject.gameTag3.tag = labels.get(2).iLabelId
                        searchViewObject.gameTag3.setClickable(true)
                    }else{
                        searchViewObject.gameTag3.setVisibility(View.GONE)
                    }
                }else{
                    searchViewObject.gameTag2.setVisibility(View.GONE)
                    searchViewObject.gameTag3.setVisibility(View.GONE)
                }
            }else{
                searchViewObject.gameTag1.setVisibility(View.GONE)
                searchViewObject.gameTag2.setVisibility(View.GONE)
                searchViewObject.gameTag3.setVisibility(View.GONE)
            }
            searchViewObject.libraryGame.setClickable(true)
            // The trial tip's visibility follows FigGamingParamsUtil.isTrialGame for iTrialType.
            searchViewObject.gameTrialTips.setVisibility(if (FigGamingParamsUtil.isTrialGame(cloudInfo?.iTrialType)) View.VISIBLE else View.GONE)
            // 特色游戏和维护状态 启动按钮直接屏蔽按钮点击操作
            if(cloudInfo?.iGameStatus == 1 || cloudInfo?.iGameStatus == 3){
                // Statuses 1 and 3 make the start button unclickable and transparent. The when
                // below gives them smaller grey text, while every other status gets the play label
                // at size 14.
                searchViewObject.startGame.setClickable(false)
                searchViewObject.startGame.setBackgroundResource(R.color.transparent)
            }else{
                searchViewObject.startGame.setClickable(true)
                searchViewObject.startGame.setBackgroundResource(R.drawable.fig_list_start_game_bg_shape)
            }
            when(cloudInfo?.iGameStatus){
                3 -> {
                    searchViewObject.startGame.textColor = R.color.text_black3_color
                    searchViewObject.startGame.textSize = 12
                    searchViewObject.startGame.setText(BaseApp.gContext.getString(R.string.fig_search_game_state_maintain))
                }
                1 -> {
                    searchViewObject.startGame.textColor = R.color.text_black3_color
                    searchViewObject.startGame.textSize = 12
                    searchViewObject.startGame.setText(BaseApp.gContext.getString(R.string.fig_search_game_state_feature))
                }
                else -> {
                    searchViewObject.startGame.textColor = R.color.text_white_or_black_color
                    searchViewObject.startGame.textSize = 14
                    searchViewObject.startGame.setText(BaseApp.gContext.getString(R.string.fig_search_game_state_play))
                }
            }
            val searchResultBuilder = LineItemBuilder<FigSearchResultGameComponent.ViewObject, FigSearchResultGameComponent.Event>()
            searchResultBuilder.setViewType(FigSearchResultGameComponent::class.java).setViewObject(searchViewObject).setLineEvent(searchResultEvent)
            items.add(searchResultBuilder.build())

        }
        return items
    }

    /**
     * Closing row of a library result, with no event attached.
     */
    private fun getNoMoreItem(): LineItem<*, *> {
        val noMoreViewObject = FigSearchNoMoreComponent.ViewObject()
        val noMoreBuilder = LineItemBuilder<FigSearchNoMoreComponent.ViewObject, FigSearchNoMoreComponent.Event>()
        noMoreBuilder.setViewType(FigSearchNoMoreComponent::class.java).setViewObject(noMoreViewObject)
        return noMoreBuilder.build()
    }


    /**
     * Scores at or above FigGameListPresenter.FIG_MAX_SCORE print with no decimals. Lower scores
     * are cut to one decimal, not rounded: 8.76 becomes 87.6, then 87, then 8.7, printed as "8.7".
     */
    private fun getFinalScore(score: Double): String {
        KLog.debug("FigGameListPresenter", "FigGameListPresenter getFinalScore %s", score)
        return if(score >= FigGameListPresenter.FIG_MAX_SCORE){
            val format = DecimalFormat("0")
            format.format(score)
        }else{
            val format = DecimalFormat("0.0")
            format.format((score * 10).toInt().toDouble() / 10)
        }
    }
}
