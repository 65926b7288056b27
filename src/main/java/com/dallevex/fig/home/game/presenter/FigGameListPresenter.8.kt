package com.dallevex.fig.home.game.presenter

import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import com.duowan.HUYA.CloudGameBannerResourceItem
import com.duowan.HUYA.CloudGameClassifiedGameLibInfo
import com.duowan.HUYA.CloudGameClassifiedGameLibTagFilter
import com.duowan.HUYA.CloudGameNoticeInfo
import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase
import com.duowan.HUYA.CloudGameViewCardListContext
import com.duowan.HUYA.GetCloudGameBannerResourceItemRsp
import com.duowan.HUYA.GetCloudGameClassifiedGameLibInfoRsp
import com.duowan.HUYA.GetCloudGameHomePageViewCardRsp
import com.duowan.HUYA.GetCloudGameModuleDetailPageRsp
import com.duowan.HUYA.GetCloudGameRankModuleDetailByTypeRsp
import com.duowan.HUYA.GetCloudGameRankModuleDetailRsp
import com.duowan.HUYA.GetCloudProjectModuleDetailRsp
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.listframe.BaseListPresenter
import com.duowan.kiwi.listline.LineItem
import com.duowan.kiwi.listline.params.TextViewParams
import com.dallevex.fig.callback.FigGameBaseCallback
import com.dallevex.fig.callback.FigGameBaseData
import com.dallevex.fig.callback.FigGameListCallback
import com.dallevex.fig.callback.FigGameListData
import com.dallevex.fig.fragment.FigBaseListRecyclerFragment
import com.dallevex.fig.gamingroom.api.utils.FigGamingParamsUtil
import com.dallevex.fig.home.R
import com.dallevex.fig.home.game.IFigGameListFragment
import com.dallevex.fig.home.game.module.FigGameModule
import com.dallevex.fig.home.librarypro.presenter.IGameStorePresenterEpx
import com.dallevex.fig.home.notice.FigNoticeCallback
import com.dallevex.fig.video.FigListPlayerHelper
import com.dallevex.mtp.utils.Config
import com.raldavex.collections.ListEx
import com.draviria.krouter.KRouter

/**
 * Presenter that turns each kind of game-list response into list items and pushes them to the
 * bound list view, along with banners, the notice and the auto-test run.
 */
open class FigGameListPresenter<T : IFigGameListFragment>() : BaseListPresenter<T>(), IFigGameListPresenter {
    var mCategoryType = -1
    var mBannerResources: ArrayList<CloudGameBannerResourceItem>? = null
    var mAnnouncement: CloudGameNoticeInfo? = null
    private var mPage = 0
    var mContext = CloudGameViewCardListContext()
    private var mPreReleaseGamePresenter: FigPreReleaseGamePresenter? = null
    private val mLibraryGames = mutableListOf<CloudGameClassifiedGameLibInfo>()
    private var mTestIndex = 0
    private var mTestGamesMax = 0
    //region 初始化ItemComponent
    private fun setupTop3TextParams(game: CloudGameViewCardGameSubModuleDataBase?, startBtnParams: TextViewParams) {
        // Statuses 1 and 3 show as a plain, non-clickable label on a transparent background; every
        // other status, null included, gets the clickable start button.
        val desGameStatus = 1 == game?.iGameStatus || 3 == game?.iGameStatus
        startBtnParams.apply {
            if (desGameStatus) {
                setClickable(false)
                setBackgroundResource(R.color.transparent)
            } else {
                setClickable(true)
                setBackgroundResource(R.drawable.fig_start_game_btn_bg)
            }
            when (game?.iGameStatus) {
                3 -> { //维护
                    m = R.color.white_transparent_65
                    n = 12
                    d(BaseApp.gContext.getString(R.string.fig_search_game_state_maintain))
                }
                1 -> { //研发
                    m = R.color.white_transparent_65
                    n = 12
                    d(BaseApp.gContext.getString(R.string.fig_search_game_state_feature))
                }
                else -> {
                    m = R.color.text_white_or_black_color
                    n = 14
                    val trialGameTip = FigGamingParamsUtil.isTrialGame(game?.iTrialType)
                    val text = if (trialGameTip) {
                        BaseApp.gContext.getString(R.string.trial_game)
                    } else {
                        BaseApp.gContext.getString(R.string.start_game)
                    }
                    d(text)
                }
            }
        }
    }
    //endregion

    private fun startAutoTest(vInfo: ArrayList<CloudGameClassifiedGameLibInfo>?, hasMore: Boolean) {

        if (Config.getInstance(BaseApp.gContext).getBoolean("auto_test", false)) {
            if (vInfo != null) {
                for (game in vInfo) {
                    val gameInfo = game.tGameInfo
                    // Only status-2, non-vertical games are collected for the auto test, and
                    // collection stops once the count reaches mTestGamesMax.
                    if (gameInfo.iGameStatus == 2 && !gameInfo.bIsVertical) {
                        mLibraryGames.add(game)
                        if (mTestGamesMax <= mLibraryGames.size) {
                            break
                        }
                    }
                }
            }

            // Keeps paging until the quota is met or the server runs out. The load-more result
            // comes back through adapterData, which calls this again, so paging repeats across
            // callbacks. Only presenters implementing IGameStorePresenterEpx can page here, since
            // they supply mode, tag filter and sort type.
            if (hasMore && mLibraryGames.size < mTestGamesMax) {
                val presenter = this
                if (presenter is IGameStorePresenterEpx) {
                    fetchLibraryGameList(presenter.mode, presenter.tagFilter, presenter.sortType, true)
                }
            } else {
                // Window flags are set on the main thread. The cast requires the view to be a
                // FigBaseListRecyclerFragment.
                BaseApp.gMainHandler.post {
                    //测试时禁止息屏
                    (mIBaseListView as FigBaseListRecyclerFragment<*, *>).activity
                        ?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
                // When the view is hidden the run is not started here; onResume starts it later
                // while mTestIndex is still 0.
                if (mIBaseListView.isVisibleToUser()) {
                    startAutoTest()
                }
            }
        }
    }

    
    
    fun startLabelGame(labelId: Int, title: String) {
        val route = KRouter.build("figgamelist/commongamelist")
        route.putHeader("module_fragment", "fig/tag_game")
        route.putInt("module_id", labelId)
        route.putString("module_title", title)
        route.navigate(BaseApp.gContext, 1001)
    }

    fun startPlayVideo(anchorView: ViewGroup, position: Int, videoUrl: String) {
        // The dp12 corner radius is resolved to pixels. The list then scrolls so the playing item
        // stays in view.
        val defaultRadius = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp12)
        FigListPlayerHelper.startPlayVideo(anchorView, position, videoUrl, FigListPlayerHelper.Builder().radius(defaultRadius).build(), null)
        mIBaseListView.scrollToPosition(position)
    }

    
    
    private fun startSpecialSubject(moduleId: Int, title: String) {
        val route = KRouter.build("figsubject/specialsubject")
        route.putInt("module_id", moduleId)
        route.putString("module_title", title)
        route.navigate(BaseApp.gContext, 1001)
    }

    fun adapterData(figGameListData: FigGameListData, action: IFigGameListPresenter.OnListItemAction? = null) {
        // A null payload is still reported so the view can end its loading state; page 0 marks a
        // refresh.
        if (figGameListData.data == null) {
            mIBaseListView.onDataArrived(null, figGameListData.page == 0, false)
            return
        }
        val list = mutableListOf<LineItem<*, *>>()
        var hasMore = false
        var bottomMore = false
        when (val rsp = figGameListData.data) {
            is GetCloudGameHomePageViewCardRsp -> {
                // Only the home-page card list gets the generic no-more footer at the end.
                bottomMore = true
                hasMore = rsp.iHasMore == 1
                adapterRecommendGames(rsp.vViewCard, list)
            }
            is GetCloudGameModuleDetailPageRsp -> {
                hasMore = rsp.iHasMore == 1
                adapterModuleDetail(figGameListData.page, rsp.vPageInfo, list)
            }
            is GetCloudProjectModuleDetailRsp -> {
                hasMore = rsp.iHasMore == 1
                adapterSpecialSubjectGames(rsp.tModuleDetail, list, action)
            }
            is GetCloudGameRankModuleDetailRsp -> {
                hasMore = rsp.iHasMore == 1
                adapterTopGames(rsp.tModuleDetail, list, action, figGameListData.param)
            }
            is GetCloudGameRankModuleDetailByTypeRsp ->
                adapterTopGames(rsp.tModuleDetail, list, action, figGameListData.param)
            is GetCloudGameClassifiedGameLibInfoRsp -> {
                hasMore = rsp.iHasMore == 1
                //广告/本地游戏入口
                if (figGameListData.page == 0) {
                    initBannerResource(list)
                    list.add(initLocalGameItem())
                }
                adapterLibraryGames(rsp.vInfo, list)
                startAutoTest(rsp.vInfo, hasMore)
                rsp.vLabelInfo?.let {
                    if (it.size > 0) {
                        parseLibraryTabs(it)
                    }
                }
                // The library list uses its own no-more footer, added only when there are items.
                if (!hasMore && list.size > 0)
                    list.add(initGameLibraryNoMoreItem())

                if (figGameListData.page == 0 && list.size == 0) {
                    list.add(initLibraryNoDataComponent())
                }
            }
            else -> return
        }
        if (bottomMore && !hasMore && list.size > 0) {
            list.add(initNoMoreItem())
        }
        mIBaseListView.onDataArrived(list, figGameListData.page == 0, hasMore)
    }

    override fun fetchGameHistoryList() {
        FigGameModule.fetchGameHistoryList(object : FigGameListCallback() {
            override fun onDataArrived(data: FigGameListData) {
                adapterData(data, null)
            }
        })
    }

    override fun fetchGameList(category: Int, loadMore: Boolean) {
        // initPage runs first because mPage is read when the request is built.
        initPage(loadMore)
        FigGameModule.fetchGameList(category, mPage, mContext, object : FigGameListCallback() {
            override fun onDataArrived(data: FigGameListData) {
                adapterData(data, null)
            }
        })
    }

    override fun fetchGameListByType(tab: Int, loadMore: Boolean) {
        // The tab is stored before the request, so the notice check below sees the current tab.
        mCategoryType = tab
        initPage(loadMore)
        FigGameModule.fetchGameListByType(tab, mPage, mContext, object : FigGameListCallback() {
            override fun onDataArrived(data: FigGameListData) {
                adapterData(data, null)
            }
        })

        // The notice and banner load only on refresh, not on load-more. The notice loads only for
        // tab 1.
        if (!loadMore) {
            if (1 == mCategoryType) {
                getCloudGameNoticeInfo()
            }
            getCloudGameBannerByLocation(0)
        }
    }

    override fun fetchGameModuleDetail(moduleId: Int, loadMore: Boolean) {
        initPage(loadMore)
        FigGameModule.fetchGameModuleDetail(moduleId, mPage, object : FigGameListCallback() {
            override fun onDataArrived(data: FigGameListData) {
                adapterData(data, null)
            }
        })
    }

    override fun fetchLibraryGameList(gameType: Int, params: ArrayList<CloudGameClassifiedGameLibTagFilter>?, iSortType: Int, loadMore: Boolean) {
        initPage(loadMore)
        FigGameModule.fetchLibraryGameList(gameType, params, mPage, iSortType, object : FigGameListCallback() {
            override fun onDataArrived(data: FigGameListData) {
                adapterData(data, null)
            }
        })
        if (!loadMore) {
            getCloudGameBannerByLocation(2)
        }
    }

    override fun fetchSpecialSubjectGameList(subjectId: Int, loadMore: Boolean, action: IFigGameListPresenter.OnListItemAction?) {
        initPage(loadMore)
        FigGameModule.fetchSpecialSubjectGameList(subjectId, mPage, object : FigGameListCallback() {
            override fun onDataArrived(data: FigGameListData) {
                adapterData(data, action)
            }
        })
    }

    override fun fetchTopGameList(moduleId: Int, loadMore: Boolean, action: IFigGameListPresenter.OnListItemAction?) {
        initPage(loadMore)
        FigGameModule.fetchTopGameList(moduleId, mPage, object : FigGameListCallback() {
            override fun onDataArrived(data: FigGameListData) {
                adapterData(data, action)
            }
        })
    }

    override fun fetchTopGameNewList(gameTYpe: Int, action: IFigGameListPresenter.OnListItemAction?) {
        // Always requests the first page; this list has no load-more.
        initPage(false)
        FigGameModule.fetchTopGameNewList(gameTYpe, object : FigGameListCallback() {
            override fun onDataArrived(data: FigGameListData) {
                adapterData(data, action)
            }
        })
    }

    override fun getCloudGameBannerByLocation(location: Int) {
        FigGameModule.getCloudGameBannerByLocation(location, object : FigGameBaseCallback() {
            override fun onDataArrived(figGameBaseData: FigGameBaseData) {
                (figGameBaseData.data as? GetCloudGameBannerResourceItemRsp)?.vBannerInfo?.let {
                    if (it.isNotEmpty()) {
                        mBannerResources = it
                        mIBaseListView.onResourceBannerArrived(it)
                        return
                    }
                }
                mBannerResources = null
                mIBaseListView.onResourceBannerArrived(null)
            }
        })
    }

    override fun getCloudGameNoticeInfo() {
        FigGameModule.getCloudGameNoticeInfo(object : FigNoticeCallback() {
            override fun onNoticeResult(noticeList: ArrayList<CloudGameNoticeInfo>?) {
                KLog.info("FigGameListPresenter", "当前通知:%s", noticeList)
                // When there is no usable notice, mAnnouncement is cleared and the view gets null.
                // Both results are posted to the main thread.
                if (noticeList != null && noticeList.size > 0) {
                    val info = ListEx.get(noticeList, 0, null)
                    if (info != null) {
                        mAnnouncement = info
                        BaseApp.runOnMainThread(Runnable { (mIBaseListView as IFigGameListFragment).onAnnouncementArrived(info) })
                        return
                    }
                }
                mAnnouncement = null
                BaseApp.runOnMainThread(Runnable { (mIBaseListView as IFigGameListFragment).onAnnouncementArrived(null) })
            }
        })
    }

    override fun onResume() {
        super.onResume()
        mPreReleaseGamePresenter?.onResume()
        // Resuming restarts the auto test only when games have been collected and mTestIndex is 0.
        if (Config.getInstance(BaseApp.gContext).getBoolean("auto_test", false) && !mLibraryGames.isEmpty()) {
            if (0 == mTestIndex) {
                startAutoTest()
            }
        }
    }

    fun parseGamePicBundle(bundle: Bundle): String? {
        // Returns null when the bundle has no "imageUrl".
        return bundle.getString("imageUrl", null)
    }

    /**
     * A missing or empty list is sent as null. Unlike the public overload, this one does not touch
     * mBannerResources.
     */
    private fun getCloudGameBannerByLocation() {
        FigGameModule.getCloudGameBannerByLocation(3, object : FigGameBaseCallback() {
            override fun onDataArrived(figGameBaseData: FigGameBaseData) {
                val banners = (figGameBaseData.data as? GetCloudGameBannerResourceItemRsp)?.vBannerInfo
                mIBaseListView.onResourceBannerArrived(if (banners.isNullOrEmpty()) null else banners)
            }
        })
    }

}
