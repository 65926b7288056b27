/*
 * Wraps each cloud-game network call in one function. Each function builds a request stamped with
 * WupHelper.getUserId(), gets a CloudGameUI or WupUI service through NS.get, enqueues the call,
 * and turns the asynchronous NSCallback outcome into a call on the caller's callback. Most list
 * fetches attach NSSettings with a custom cache key from getCacheKey, so cached entries are kept
 * apart per endpoint, per category or id, and per test environment. The object keeps no fields of
 * its own: shared state lives in FigGameLibraryDuplication, which fetchLibraryGameList resets and
 * feeds, and in the CloudGameViewCardListContext that fetchGameListByType updates. Cancel and
 * error handling differs per function: some deliver an empty result, some only log, and the
 * FigGameListCallback fetches that take a page report errors only for page 0.
 */
package com.dallevex.fig.home.game.module

import com.duowan.HUYA.CGFavorCommentReq
import com.duowan.HUYA.CGFavorCommentRsp
import com.duowan.HUYA.CGFavorMomentReq
import com.duowan.HUYA.CGFavorMomentRsp
import com.duowan.HUYA.CGMomUserPrivilegeReq
import com.duowan.HUYA.CGMomUserPrivilegeRsp
import com.duowan.HUYA.CGMomentListByUidReq
import com.duowan.HUYA.CGMomentListByUidRsp
import com.duowan.HUYA.CGMomentListReq
import com.duowan.HUYA.CGMomentListRsp
import com.duowan.HUYA.CloudGameClassifiedGameLibFilter
import com.duowan.HUYA.CloudGameClassifiedGameLibTagFilter
import com.duowan.HUYA.CloudGameViewCardListContext
import com.duowan.HUYA.GetCGMobileHomePageReq
import com.duowan.HUYA.GetCGMobileHomePageRsp
import com.duowan.HUYA.GetCGMomentAuthReq
import com.duowan.HUYA.GetCGMomentAuthRsp
import com.duowan.HUYA.GetCloudGameBannerResourceItemReq
import com.duowan.HUYA.GetCloudGameBannerResourceItemRsp
import com.duowan.HUYA.GetCloudGameBaseInfoReq
import com.duowan.HUYA.GetCloudGameBaseInfoRsp
import com.duowan.HUYA.GetCloudGameClassifiedGameLibInfoReq
import com.duowan.HUYA.GetCloudGameClassifiedGameLibInfoRsp
import com.duowan.HUYA.GetCloudGameHomePageViewCardReq
import com.duowan.HUYA.GetCloudGameHomePageViewCardRsp
import com.duowan.HUYA.GetCloudGameModuleDetailPageReq
import com.duowan.HUYA.GetCloudGameModuleDetailPageRsp
import com.duowan.HUYA.GetCloudGameNoticeInfoReq
import com.duowan.HUYA.GetCloudGameNoticeInfoRsp
import com.duowan.HUYA.GetCloudGameRankModuleDetailByTypeReq
import com.duowan.HUYA.GetCloudGameRankModuleDetailByTypeRsp
import com.duowan.HUYA.GetCloudGameRankModuleDetailReq
import com.duowan.HUYA.GetCloudGameRankModuleDetailRsp
import com.duowan.HUYA.GetCloudGameRecordByTimeReq
import com.duowan.HUYA.GetCloudGameRecordByTimeRsp
import com.duowan.HUYA.GetCloudProjectModuleDetailReq
import com.duowan.HUYA.GetCloudProjectModuleDetailRsp
import com.duowan.HUYA.GetHotSearchCloudGameReq
import com.duowan.HUYA.GetHotSearchCloudGameRsp
import com.duowan.HUYA.GetTotalCloudGameTimeReq
import com.duowan.HUYA.GetTotalCloudGameTimeRsp
import com.duowan.HUYA.SearchCloudGameReq
import com.duowan.HUYA.SearchCloudGameRsp
import com.duowan.HUYA.UserCloudGameHistoryReq
import com.duowan.HUYA.UserCloudGameHistoryRsp
import com.duowan.HUYA.UserDelShareCloudGameReq
import com.duowan.HUYA.UserDelShareCloudGameRsp
import com.duowan.HUYA.VoteForCloudGameVoteModuleReq
import com.duowan.HUYA.VoteForCloudGameVoteModuleRsp
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.dallevex.fig.callback.FigGameBaseCallback
import com.dallevex.fig.callback.FigGameBaseData
import com.dallevex.fig.callback.FigGameListCallback
import com.dallevex.fig.callback.FigGameListData
import com.dallevex.fig.callback.FigSearchCallback
import com.dallevex.fig.callback.FigSearchRecommendCallback
import com.dallevex.fig.callback.FigSearchRecommendResult
import com.dallevex.fig.callback.FigSearchResult
import com.dallevex.fig.home.CloudGameUI
import com.dallevex.fig.home.WupUI
import com.dallevex.fig.home.circle.inner.ICGMomentListByUidCallback
import com.dallevex.fig.home.circle.inner.ICGMomentListCallback
import com.dallevex.fig.home.circle.inner.IFavorCommentCallback
import com.dallevex.fig.home.circle.inner.IFavorMomentCallback
import com.dallevex.fig.home.circle.inner.IGetPostMomentAuthCallback
import com.dallevex.fig.home.circle.inner.IMomUserPrivilegeCallback
import com.dallevex.fig.home.filter.FigMobileFilter
import com.dallevex.fig.home.host.inter.GetTotalTimeCallback
import com.dallevex.fig.home.noisbn.module.FigDeleteGameCallback
import com.dallevex.fig.home.notice.FigNoticeCallback
import com.dallevex.fig.home.playtime.inter.GetCloudGameRecordCallback
import com.dallevex.fig.home.playtime.inter.GetCloudGameRecordResult
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.NSSettings

object FigGameModule {

    /**
     * Log tag used by every KLog call in this object, so all network outcomes here can be filtered
     * together.
     */
    const val TAG = "FigGameModule"

    /**
     * Builds the custom cache key from a fixed prefix, the endpoint name and a numeric
     * discriminator, e.g. ("getCloudGameInfo", 3) gives "cloudgameui_getCloudGameInfo_3", plus
     * "_debug" when ArkValue.isTestEnv() is true, so test and production data never share an
     * entry. No page number goes into the key, so every page of one category or id maps to the
     * same key.
     */
    private fun getCacheKey(funName: String, category: Int): String {
        return if (!ArkValue.isTestEnv()) {
            "cloudgameui_" + funName + "_$category"
        } else {
            "cloudgameui_" + funName + "_$category" + "_debug"
        }
    }

    /**
     * Asks the server to remove one shared game for the current user. Results are reported per
     * package name, so the caller can tell which item an answer belongs to.
     */
    fun delUserShareCloudGame(gamePackage: String, callback: FigDeleteGameCallback?) {
        val request = UserDelShareCloudGameReq(WupHelper.getUserId(), gamePackage)
        NS.get(CloudGameUI::class.java).delUserShareCloudGame(request)
            .enqueue(object : NSCallback<UserDelShareCloudGameRsp?> {
                // Cancel and error give no callback at all; the caller hears nothing and must not
                // wait on onDeleteGame for those cases.
                override fun onCancelled() {}
                override fun onError(e: NSException?) {
                    KLog.error(TAG, "delUserShareCloudGame %s", e)
                }

                override fun onResponse(response: NSResponse<UserDelShareCloudGameRsp?>?) {
                    KLog.info(TAG, "delUserShareCloudGame " + response?.data)
                    // iCode 0 reports success and 1 reports failure; a null body, a null code or
                    // any other code value calls nothing, so the callback can stay silent even
                    // when a response arrives.
                    val iCode: Int? = response?.data?.iCode
                    if (iCode != null && iCode == 0) {
                        callback?.onDeleteGame(gamePackage, true)
                    } else if (iCode != null && iCode == 1) {
                        callback?.onDeleteGame(gamePackage, false)
                    }
                }
            })
    }

    /**
     * 给云游戏动态评论点赞
     */
    fun favorCGComment(
        opt: Int,
        momentId: String,
        commentId: String,
        userType: Int,
        callback: IFavorCommentCallback?
    ) {
        // The request is filled field by field; opt goes into iOp unchecked, so the caller picks
        // the operation value the server expects.
        val req = CGFavorCommentReq()
        req.iOp = opt
        req.tId = WupHelper.getUserId()
        req.sMomId = momentId
        req.sComId = commentId
        req.iUserType = userType
        NS.get(CloudGameUI::class.java).favorCGComment(req)
            .enqueue(object : NSCallback<CGFavorCommentRsp?> {
                // Cancel, error and a response with no body all end in onResult(null), so the
                // callback cannot tell these cases apart and should treat null as "no result".
                override fun onCancelled() {
                    KLog.info(TAG, "favorCGComment cancel")
                    callback?.onResult(null)
                }

                override fun onError(e: NSException?) {
                    KLog.error(TAG, "favorCGComment %s", e)
                    callback?.onResult(null)
                }

                override fun onResponse(response: NSResponse<CGFavorCommentRsp?>?) {
                    KLog.info(TAG, "favorCGComment response:" + response?.data)
                    callback?.onResult(response?.data)
                }
            })
    }

    /**
     * 给云游戏动态点赞
     */
    fun favorCGMoment(opt: Int, momentId: String, userType: Int, callback: IFavorMomentCallback?) {
        // Same shape as favorCGComment, but for a whole moment: no comment id, and the moment id
        // goes into sMomentId.
        val req = CGFavorMomentReq()
        req.tId = WupHelper.getUserId()
        req.iOp = opt
        req.sMomentId = momentId
        req.iUserType = userType

        NS.get(CloudGameUI::class.java).favorCGMoment(req)
            .enqueue(object : NSCallback<CGFavorMomentRsp?> {
                // As with comment likes, cancel and error both surface as onResult(null).
                override fun onCancelled() {
                    KLog.info(TAG, "favorCGMoment cancel")
                    callback?.onResult(null)
                }

                override fun onError(e: NSException?) {
                    KLog.error(TAG, "favorCGMoment %s", e)
                    callback?.onResult(null)
                }

                override fun onResponse(response: NSResponse<CGFavorMomentRsp?>?) {
                    KLog.info(TAG, "favorCGMoment response:" + response?.data)
                    callback?.onResult(response?.data)
                }

            })
    }

    /**
     * Fetches the current user's play history as a single unpaged list, always reported as page 0
     * with no error.
     */
    fun fetchGameHistoryList(callback: FigGameListCallback?) {
        val request = UserCloudGameHistoryReq(WupHelper.getUserId())
        NS.get(CloudGameUI::class.java).getUserCloudGameHistory(request)
            .enqueue(object : NSCallback<UserCloudGameHistoryRsp?> {
                // Cancel and error only log or do nothing; onDataArrived fires only when a
                // response arrives, and then even a null body is passed on as null data.
                override fun onCancelled() {}

                override fun onError(e: NSException?) {
                    KLog.error(TAG, "fetchGameHistoryList %s", e)
                }

                override fun onResponse(response: NSResponse<UserCloudGameHistoryRsp?>?) {
                    KLog.info(TAG, "fetchGameHistoryList %s", response)
                    callback?.onDataArrived(FigGameListData(response?.data, 0, null))
                }
            })
    }

    /**
     * Loads one page of a category and, right after enqueuing, also starts fetchGameListByType
     * with the same arguments, so the same callback can receive two FigGameListData objects for
     * one page; nothing here fixes which of the two arrives first.
     */
    fun fetchGameList(
        category: Int,
        page: Int,
        context: CloudGameViewCardListContext,
        callback: FigGameListCallback?
    ) {
        KLog.info(TAG, "fetchGameList category=%s, page=%s", category, page)
        val req = GetCloudGameBaseInfoReq(WupHelper.getUserId(), page, category)
        // The base-info request is tied to a cache key per category, built from the
        // "getCloudGameInfo" endpoint name.
        val builder = NSSettings.newBuilder()
        builder.setUseCustomCache(true)
        builder.setCacheType(0)
        builder.setCacheKey(getCacheKey("getCloudGameInfo", category))
        val settings = builder.build()
        NS.get(CloudGameUI::class.java).getCloudGameInfo(req)
            .enqueue(object : NSCallback<GetCloudGameBaseInfoRsp?> {
                // Unlike the other list fetches, cancel here hands over null data rather than an
                // empty response object, so callers must handle a null payload.
                override fun onCancelled() {
                    callback?.onDataArrived(FigGameListData(null, page, null))
                }

                override fun onError(e: NSException?) {
                    KLog.error(TAG, "fetchGameList category=%s, page=%s, error=%s", category, page, e)
                    // Errors reach the caller only for the first page; on a later page the failure
                    // is logged and the callback is skipped, so the already shown list stays as it
                    // is.
                    if (page == 0) {
                        callback?.onDataArrived(FigGameListData(null, page, e))
                    }
                }

                override fun onResponse(response: NSResponse<GetCloudGameBaseInfoRsp?>?) {
                    KLog.info(TAG, "fetchGameLis category=%s, page=%s, data=%s", category, page, response?.data)
                    callback?.onDataArrived(FigGameListData(response?.data, page, null))
                }
            }, settings)
        // This runs without waiting for the request above, so both requests are in flight at once.
        fetchGameListByType(category, page, context, callback)
    }

    fun fetchGameListByType(
        tabType: Int,
        page: Int,
        context: CloudGameViewCardListContext,
        callback: FigGameListCallback?
    ) {
        // Tab type 1 is routed to fetchRecommendGameList, which sends neither page nor context to
        // the server; every other value uses the view-card endpoint with a cache key per tab type.
        if (tabType == 1) {
            fetchRecommendGameList(tabType, page, context, callback)
        } else {
            // The caller's context object goes into the request, and the response handler below
            // writes a new mpContext back into that same object.
            val req = GetCloudGameHomePageViewCardReq(WupHelper.getUserId(), page, tabType, context)
            val builder = NSSettings.newBuilder()
            builder.setUseCustomCache(true)
            builder.setCacheType(0)
            builder.setCacheKey(getCacheKey("getCloudGameHomePageViewCard", tabType))
            val settings = builder.build()
            NS.get(CloudGameUI::class.java).getCloudGameHomePageViewCard(req)
                .enqueue(object : NSCallback<GetCloudGameHomePageViewCardRsp?> {
                    // Cancel yields an empty response object rather than null, so callers can read
                    // its fields without a null check on the payload.
                    override fun onCancelled() {
                        callback?.onDataArrived(FigGameListData(GetCloudGameHomePageViewCardRsp(), page, null))
                    }

                    override fun onError(e: NSException?) {
                        KLog.error(TAG, "fetchGameListByType tabType=%s, page=%s, error=%s", tabType, page, e)
                        // As elsewhere, only a failure on page 0 is reported, carrying the
                        // exception and an empty response.
                        if (page == 0) {
                            callback?.onDataArrived(FigGameListData(GetCloudGameHomePageViewCardRsp(), page, e))
                        }
                    }

                    override fun onResponse(response: NSResponse<GetCloudGameHomePageViewCardRsp?>?) {
                        KLog.info(
                            TAG,
                            "fetchGameListByType tabType=%s, page=%s, data=%s",
                            tabType, page, response?.data
                        )
                        // mpContext is taken only from a live response; data served from cache
                        // leaves the context untouched, so old cached state cannot replace what
                        // the last live reply set. If a live response has no body or no tContext,
                        // mpContext becomes null.
                        if (response != null && !response.isFromCache) {
                            KLog.info(TAG, "set context")
                            context.mpContext = response.data?.tContext?.mpContext
                        }
                        callback?.onDataArrived(FigGameListData(response?.data, page, null))
                    }
                }, settings)
        }
    }

    /**
     * Loads one page of a module's detail list; the cache key depends on moduleId alone, so all
     * pages of a module share one key.
     */
    fun fetchGameModuleDetail(moduleId: Int, page: Int, callback: FigGameListCallback?) {
        val req = GetCloudGameModuleDetailPageReq(WupHelper.getUserId(), page, moduleId)
        val builder = NSSettings.newBuilder()
        builder.setUseCustomCache(true)
        builder.setCacheType(0)
        builder.setCacheKey(getCacheKey("getCloudGameModuleDetailPage", moduleId))
        val settings = builder.build()
        NS.get(CloudGameUI::class.java).getCloudGameModuleDetailPage(req)
            .enqueue(object : NSCallback<GetCloudGameModuleDetailPageRsp?> {
                // Cancel always reports an empty response for the given page, whatever the page
                // number.
                override fun onCancelled() {
                    callback?.onDataArrived(FigGameListData(GetCloudGameModuleDetailPageRsp(), page, null))
                }

                // A failure on page 0 is reported with the exception; later pages only log.
                override fun onError(e: NSException?) {
                    KLog.error(TAG, "fetchGameModuleDetail subjectId=%s, page=%s, error=%s", moduleId, page, e)
                    if (page == 0) {
                        callback?.onDataArrived(FigGameListData(GetCloudGameModuleDetailPageRsp(), page, e))
                    }
                }

                override fun onResponse(response: NSResponse<GetCloudGameModuleDetailPageRsp?>?) {
                    KLog.info(
                        TAG,
                        "fetchGameModuleDetail subjectId=%s, page=%s, data=%s",
                        moduleId, page, response?.data
                    )
                    callback?.onDataArrived(FigGameListData(response?.data, page, null))
                }
            }, settings)
    }

    /**
     * Loads one page of the classified game library, filtered by game type and optional tag
     * filters and ordered by iSortType. This call sets no cache settings, unlike the other paged
     * lists.
     */
    fun fetchLibraryGameList(
        gameType: Int,
        params: ArrayList<CloudGameClassifiedGameLibTagFilter>?,
        page: Int,
        iSortType: Int,
        callback: FigGameListCallback?
    ) {
        // Page 0 starts a fresh listing, so the duplication state from earlier pages is cleared
        // before any new data comes in.
        if (page == 0) {
            FigGameLibraryDuplication.resetDuplication()
        }
        val filter = CloudGameClassifiedGameLibFilter()
        filter.iGameType = gameType
        filter.vTagFilter = params
        // The fourth constructor value is 1 for page 0 and 0 for any other page, so the server can
        // tell a first-page request from a follow-up.
        val req = GetCloudGameClassifiedGameLibInfoReq(
            WupHelper.getUserId(), filter, if (page == 0) 1 else 0, page, iSortType
        )
        NS.get(CloudGameUI::class.java).getCloudGameClassifiedGameLibInfo(req)
            .enqueue(object : NSCallback<GetCloudGameClassifiedGameLibInfoRsp?> {
                override fun onCancelled() {
                    callback?.onDataArrived(FigGameListData(GetCloudGameClassifiedGameLibInfoRsp(), page, null))
                }

                // Only page 0 reports the error; a later-page failure is just logged.
                override fun onError(e: NSException?) {
                    KLog.error(TAG, "fetchLibraryGameList filter=%s, page=%s, error=%s", filter, page, e)
                    if (page == 0) {
                        callback?.onDataArrived(FigGameListData(GetCloudGameClassifiedGameLibInfoRsp(), page, e))
                        // The first game is cleared only for an unfiltered listing: no tag
                        // filters, and gameType 1 when FigMobileFilter.isNeedFilter() is true or 0
                        // when it is false. Filtered listings never touch it.
                        if ((params == null || params.isEmpty()) && (if (FigMobileFilter.isNeedFilter()) gameType == 1 else gameType == 0)) {
                            FigGameLibraryDuplication.setFirstCloudGame(null)
                        }
                    }
                }

                override fun onResponse(response: NSResponse<GetCloudGameClassifiedGameLibInfoRsp?>?) {
                    KLog.info(
                        TAG,
                        "fetchLibraryGameList filter=%s, page=%s, data=%s",
                        filter, page, response?.data
                    )
                    // The response goes to FigGameLibraryDuplication before the callback runs, on
                    // every page and even when the body is null, so the duplication state is
                    // updated before the caller sees the data.
                    FigGameLibraryDuplication.startDuplication(response?.data)
                    callback?.onDataArrived(FigGameListData(response?.data, page, null))
                    // Same unfiltered-listing rule as the error path, limited to page 0: the first
                    // entry of vInfo is stored, or null when the list is missing or empty.
                    if (page == 0 && (params == null || params.isEmpty()) && (if (FigMobileFilter.isNeedFilter()) gameType == 1 else gameType == 0)) {
                        FigGameLibraryDuplication.setFirstCloudGame(response?.data?.vInfo?.firstOrNull())
                    }
                }
            })
    }

    /**
     * 拉取推荐页数据
     */
    fun fetchRecommendGameList(
        tabType: Int,
        page: Int,
        context: CloudGameViewCardListContext,
        callback: FigGameListCallback?
    ) {

        // The request carries only the user id: tabType is used only for the cache key and the
        // logs, page only for the reported result, and context is never sent.
        val req = GetCGMobileHomePageReq(WupHelper.getUserId())
        val builder = NSSettings.newBuilder()
        builder.setUseCustomCache(true)
        builder.setCacheType(0)
        builder.setCacheKey(getCacheKey("getCGMobileHomePage", tabType))
        val settings = builder.build()
        NS.get(WupUI::class.java).getCGMobileHomePage(req)
            .enqueue(object : NSCallback<GetCGMobileHomePageRsp?> {

                // Cancel gives an empty home-page response; an error is reported only when page is
                // 0.
                override fun onCancelled() {
                    callback?.onDataArrived(FigGameListData(GetCGMobileHomePageRsp(), page, null))
                }

                override fun onError(e: NSException?) {
                    KLog.error(TAG, "fetchRecommendGameList tabType=%s, page=%s, error=%s", tabType, page, e)
                    if (page == 0) {
                        callback?.onDataArrived(FigGameListData(GetCGMobileHomePageRsp(), page, e))
                    }
                }

                // The response, including a null body, is passed on under the caller's page
                // number.
                override fun onResponse(response: NSResponse<GetCGMobileHomePageRsp?>?) {
                    KLog.info(
                        TAG,
                        "fetchRecommendGameList tabType=%s, page=%s, data=%s",
                        tabType, page, response?.data
                    )
                    callback?.onDataArrived(FigGameListData(response?.data, page, null))
                }
            }, settings)
    }

    /**
     * Searches only the current user's shared games through searchUserShareCloudGame. isRefresh
     * and token are passed through unchanged on every outcome, so the caller can match each result
     * to the query that produced it.
     */
    fun fetchSearchMyGameResult(
        isRefresh: Boolean,
        token: String,
        keyword: String,
        callback: FigSearchCallback?
    ) {
        val req = SearchCloudGameReq(WupHelper.getUserId(), keyword)
        NS.get(CloudGameUI::class.java).searchUserShareCloudGame(req)
            .enqueue(object : NSCallback<SearchCloudGameRsp?> {
                // Cancel gives neither data nor error, while an error carries the exception; both
                // leave data null.
                override fun onCancelled() {
                    callback?.onDataArrived(FigSearchResult(isRefresh, token, null, null))
                }

                override fun onError(e: NSException?) {
                    callback?.onDataArrived(FigSearchResult(isRefresh, token, null, e))
                }

                override fun onResponse(response: NSResponse<SearchCloudGameRsp?>?) {
                    callback?.onDataArrived(FigSearchResult(isRefresh, token, response?.data, null))
                }
            })
    }

    /**
     * Fetches hot-search suggestions. Cancel and error both produce a result with null data and
     * null error, so a failure is not passed on as an error.
     */
    fun fetchSearchRecommend(callback: FigSearchRecommendCallback?) {
        val req = GetHotSearchCloudGameReq(WupHelper.getUserId())
        NS.get(CloudGameUI::class.java).getHotSearchCloudGame(req)
            .enqueue(object : NSCallback<GetHotSearchCloudGameRsp?> {
                override fun onCancelled() {
                    callback?.onDataArrived(FigSearchRecommendResult(null, null))
                }

                override fun onError(e: NSException?) {
                    callback?.onDataArrived(FigSearchRecommendResult(null, null))
                }

                override fun onResponse(response: NSResponse<GetHotSearchCloudGameRsp?>?) {
                    callback?.onDataArrived(FigSearchRecommendResult(response?.data, null))
                }
            })
    }

    /**
     * Same request type as fetchSearchMyGameResult, but sent to searchCloudGameInfo; isRefresh and
     * token are passed through unchanged in the same way.
     */
    fun fetchSearchResult(
        isRefresh: Boolean,
        token: String,
        keyword: String,
        callback: FigSearchCallback?
    ) {
        val req = SearchCloudGameReq(WupHelper.getUserId(), keyword)
        NS.get(CloudGameUI::class.java).searchCloudGameInfo(req)
            .enqueue(object : NSCallback<SearchCloudGameRsp?> {
                override fun onCancelled() {
                    callback?.onDataArrived(FigSearchResult(isRefresh, token, null, null))
                }

                override fun onError(e: NSException?) {
                    callback?.onDataArrived(FigSearchResult(isRefresh, token, null, e))
                }

                override fun onResponse(response: NSResponse<SearchCloudGameRsp?>?) {
                    callback?.onDataArrived(FigSearchResult(isRefresh, token, response?.data, null))
                }
            })
    }

    /**
     * 专题游戏列表
     */
    fun fetchSpecialSubjectGameList(subjectId: Int, page: Int, callback: FigGameListCallback?) {
        // Loads one page of a subject's game list, with a cache key per subjectId shared by all of
        // its pages.
        val req = GetCloudProjectModuleDetailReq(WupHelper.getUserId(), page, subjectId)
        val builder = NSSettings.newBuilder()
        builder.setUseCustomCache(true)
        builder.setCacheType(0)
        builder.setCacheKey(getCacheKey("getCloudProjectModuleDetail", subjectId))
        val settings = builder.build()
        NS.get(CloudGameUI::class.java).getCloudProjectModuleDetail(req)
            .enqueue(object : NSCallback<GetCloudProjectModuleDetailRsp?> {
                override fun onCancelled() {
                    callback?.onDataArrived(FigGameListData(GetCloudProjectModuleDetailRsp(), page, null))
                }

                // A failure is reported only when page is 0; cancel always reports an empty
                // response.
                override fun onError(e: NSException?) {
                    KLog.error(TAG, "fetchSpecialSubjectGameList subjectId=%s, page=%s, error=%s", subjectId, page, e)
                    if (page == 0) {
                        callback?.onDataArrived(FigGameListData(GetCloudProjectModuleDetailRsp(), page, e))
                    }
                }

                override fun onResponse(response: NSResponse<GetCloudProjectModuleDetailRsp?>?) {
                    KLog.info(
                        TAG,
                        "fetchSpecialSubjectGameList subjectId=%s, page=%s, data=%s",
                        subjectId, page, response?.data
                    )
                    callback?.onDataArrived(FigGameListData(response?.data, page, null))
                }
            }, settings)
    }

    /**
     * 获取排行榜
     */
    fun fetchTopGameList(moduleId: Int, page: Int, callback: FigGameListCallback?) {
        // Loads one page of a ranking module, with a cache key per moduleId.
        val req = GetCloudGameRankModuleDetailReq(WupHelper.getUserId(), page, moduleId)
        val builder = NSSettings.newBuilder()
        builder.setUseCustomCache(true)
        builder.setCacheType(0)
        builder.setCacheKey(getCacheKey("getCloudGameRankModuleDetail", moduleId))
        val settings = builder.build()
        NS.get(CloudGameUI::class.java).getCloudGameRankModuleDetail(req)
            .enqueue(object : NSCallback<GetCloudGameRankModuleDetailRsp?> {
                override fun onCancelled() {
                    callback?.onDataArrived(FigGameListData(GetCloudGameRankModuleDetailRsp(), page, null))
                }

                // A failure is reported only when page is 0, carrying the exception and an empty
                // response.
                override fun onError(e: NSException?) {
                    KLog.error(TAG, "fetchTopGameList moduleId=%s, page=%s, error=%s", moduleId, page, e)
                    if (page == 0) {
                        callback?.onDataArrived(FigGameListData(GetCloudGameRankModuleDetailRsp(), page, e))
                    }
                }

                override fun onResponse(response: NSResponse<GetCloudGameRankModuleDetailRsp?>?) {
                    KLog.info(
                        TAG,
                        "fetchTopGameList moduleId=%s, page=%s, data=%s",
                        moduleId, page, response?.data
                    )
                    callback?.onDataArrived(FigGameListData(response?.data, page, null))
                }
            }, settings)
    }

    /**
     * Loads a ranking for one game type without paging, so every result is reported as page 0, and
     * gameType is added as a fourth value so the caller can tell the rankings apart.
     */
    fun fetchTopGameNewList(gameType: Int, callback: FigGameListCallback?) {
        val req = GetCloudGameRankModuleDetailByTypeReq(WupHelper.getUserId(), gameType)
        val builder = NSSettings.newBuilder()
        builder.setUseCustomCache(true)
        builder.setCacheType(0)
        // The endpoint name in this key differs from the one the request is sent to, but it still
        // keeps the key separate from the other rankings.
        builder.setCacheKey(getCacheKey("GetCloudGameRankModuleDetailByTypeReq", gameType))
        val settings = builder.build()
        NS.get(CloudGameUI::class.java).getCloudGameRankModuleDetailByType(req)
            .enqueue(object : NSCallback<GetCloudGameRankModuleDetailByTypeRsp?> {
                override fun onCancelled() {
                    callback?.onDataArrived(FigGameListData(GetCloudGameRankModuleDetailByTypeRsp(), 0, null, gameType))
                }

                // With no paging, every error reaches the callback with an empty response and the
                // exception.
                override fun onError(e: NSException?) {
                    KLog.error(TAG, "fetchTopGameNewList gameType=%s, error=%s", gameType, e)
                    callback?.onDataArrived(FigGameListData(GetCloudGameRankModuleDetailByTypeRsp(), 0, e, gameType))
                }

                override fun onResponse(response: NSResponse<GetCloudGameRankModuleDetailByTypeRsp?>?) {
                    KLog.info(TAG, "fetchTopGameNewList gameType=%s, data=%s", gameType, response?.data)
                    callback?.onDataArrived(FigGameListData(response?.data, 0, null, gameType))
                }
            }, settings)
    }

    /**
     * 根据用户uid获取云游戏动态
     */
    fun getCGMomListByUid(uid: Long, seek: Long, callback: ICGMomentListByUidCallback?) {

        // Sends the current user's id along with the uid whose moments are wanted; seek is passed
        // through as given, and the caller takes the next value from the response.
        val req = CGMomentListByUidReq(WupHelper.getUserId(), uid, seek)
        NS.get(CloudGameUI::class.java).getCGMomListByUid(req)
            .enqueue(object : NSCallback<CGMomentListByUidRsp?> {
                // Cancel and error both end in onResult(null), which a response with no body also
                // produces.
                override fun onCancelled() {
                    KLog.info(TAG, "getCGMomListByUid cancel")
                    callback?.onResult(null)
                }

                override fun onError(e: NSException?) {
                    KLog.error(TAG, "getCGMomListByUid %s", e)
                    callback?.onResult(null)
                }

                override fun onResponse(response: NSResponse<CGMomentListByUidRsp?>?) {
                    KLog.info(TAG, "getCGMomListByUid response:" + response?.data)
                    callback?.onResult(response?.data)
                }
            })
    }

    /**
     *  获取用户云游动态权限
     */
    fun getCGMomUserPrivilege(callback: IMomUserPrivilegeCallback?) {
        // Queries the current user's moment privileges; cancel, error and a missing body all reach
        // the caller as onResult(null).
        val req = CGMomUserPrivilegeReq(WupHelper.getUserId())
        NS.get(CloudGameUI::class.java).getCGMomUserPrivilege(req)
            .enqueue(object : NSCallback<CGMomUserPrivilegeRsp?> {
                override fun onCancelled() {
                    KLog.info(TAG, "getCGMomUserPrivilege cancel")
                    callback?.onResult(null)
                }

                override fun onError(e: NSException?) {
                    KLog.error(TAG, "getCGMomUserPrivilege %s", e)
                    callback?.onResult(null)
                }

                override fun onResponse(response: NSResponse<CGMomUserPrivilegeRsp?>?) {
                    KLog.info(TAG, "getCGMomUserPrivilege response:" + response?.data)
                    callback?.onResult(response?.data)
                }

            })
    }

    /**
     * 获取云游戏动态列表
     */
    fun getCGMomentList(seek: Long, callback: ICGMomentListCallback?) {
        // Loads the moment feed from the given seek value for the current user.
        val req = CGMomentListReq(WupHelper.getUserId(), seek)
        NS.get(CloudGameUI::class.java).getCGMomentList(req)
            .enqueue(object : NSCallback<CGMomentListRsp?> {
                // An error is reported as onResult(null).
                override fun onError(e: NSException?) {
                    KLog.error(TAG, "getCGMomentList %s", e)
                    callback?.onResult(null)
                }

                override fun onResponse(response: NSResponse<CGMomentListRsp?>?) {
                    KLog.info(TAG, "getCGMomentList ${response?.data}")
                    callback?.onResult(response?.data)
                }

                // Cancel calls nothing, so a cancelled load never reaches the callback.
                override fun onCancelled() {}
            })
    }

    /**
     *  获取用户发布云游动态权限
     */
    fun getCGPostMomentAuth(callback: IGetPostMomentAuthCallback?) {
        // Checks whether the current user may post a moment; every failure path reports
        // onResult(null).
        val req = GetCGMomentAuthReq(WupHelper.getUserId())
        NS.get(CloudGameUI::class.java).getCGPostMomentAuth(req)
            .enqueue(object : NSCallback<GetCGMomentAuthRsp?> {
                override fun onCancelled() {
                    KLog.info(TAG, "getCGPostMomentAuth cancel")
                    callback?.onResult(null)
                }

                override fun onError(e: NSException?) {
                    KLog.error(TAG, "getCGPostMomentAuth %s", e)
                    callback?.onResult(null)
                }

                override fun onResponse(response: NSResponse<GetCGMomentAuthRsp?>?) {
                    KLog.info(TAG, "getCGPostMomentAuth response:" + response?.data)
                    callback?.onResult(response?.data)
                }
            })
    }

    /**
     * Loads banner items for one location value. FigGameBaseData carries the data first and the
     * error third; the middle value is always null here.
     */
    fun getCloudGameBannerByLocation(location: Int, callback: FigGameBaseCallback?) {
        val req = GetCloudGameBannerResourceItemReq(WupHelper.getUserId(), location)
        NS.get(CloudGameUI::class.java).getCloudGameBannerByLocation(req)
            .enqueue(object : NSCallback<GetCloudGameBannerResourceItemRsp?> {
                // Cancel reports neither data nor error; an error carries the exception with null
                // data.
                override fun onCancelled() {
                    callback?.onDataArrived(FigGameBaseData(null, null, null))
                }

                override fun onError(e: NSException?) {
                    KLog.error(TAG, "getCloudGameBannerByLocation %s", e)
                    callback?.onDataArrived(FigGameBaseData(null, null, e))
                }

                override fun onResponse(response: NSResponse<GetCloudGameBannerResourceItemRsp?>?) {
                    KLog.info(TAG, "getCloudGameBannerByLocation ${response?.data}")
                    callback?.onDataArrived(FigGameBaseData(response?.data, null, null))
                }
            })
    }

    /**
     * Fetches notices and passes on only the vNoticeInfo field, which is null when the body is
     * missing.
     */
    fun getCloudGameNoticeInfo(callback: FigNoticeCallback?) {
        val req = GetCloudGameNoticeInfoReq(WupHelper.getUserId())
        NS.get(CloudGameUI::class.java).getCloudGameNoticeInfo(req)
            .enqueue(object : NSCallback<GetCloudGameNoticeInfoRsp?> {
                // Cancel and error only log, so onNoticeResult runs only when a response arrives.
                override fun onCancelled() {}
                override fun onError(e: NSException?) {
                    KLog.error(TAG, "getCloudGameNoticeInfo %s", e)
                }

                override fun onResponse(response: NSResponse<GetCloudGameNoticeInfoRsp?>?) {
                    KLog.info(TAG, "getCloudGameNoticeInfo " + response?.data?.vNoticeInfo)
                    callback?.onNoticeResult(response?.data?.vNoticeInfo)
                }
            })
    }

    /**
     * Loads one page of play records. The callback is non-null, and every outcome reports the
     * requested page, with null data for cancel and error, so the caller can stop waiting in every
     * case.
     */
    fun getCloudGameRecordByTime(
        page: Int,
        callback: GetCloudGameRecordCallback
    ) {
        val req = GetCloudGameRecordByTimeReq(WupHelper.getUserId(), page)
        NS.get(CloudGameUI::class.java).getCloudGameRecordByTime(req)
            .enqueue(object : NSCallback<GetCloudGameRecordByTimeRsp?> {
                override fun onCancelled() {
                    callback.onResult(GetCloudGameRecordResult(page, null))
                }

                override fun onError(e: NSException?) {
                    callback.onResult(GetCloudGameRecordResult(page, null))
                }

                override fun onResponse(response: NSResponse<GetCloudGameRecordByTimeRsp?>?) {
                    callback.onResult(GetCloudGameRecordResult(page, response?.data))
                }
            })
    }

    /**
     * Fetches the user's total play time and reports it as an hours text and a minutes text.
     */
    fun getTotalCloudGameTime(callback: GetTotalTimeCallback) {
        val req = GetTotalCloudGameTimeReq(WupHelper.getUserId())
        NS.get(CloudGameUI::class.java).getTotalCloudGameTime(req)
            .enqueue(object : NSCallback<GetTotalCloudGameTimeRsp?> {
                // Cancel and error both report no hours and "0" minutes, the same as a zero total.
                override fun onCancelled() {
                    KLog.debug(TAG, "getTotalCloudGameTime cancel")
                    callback.onTotalTime(null, "0")
                }

                override fun onError(e: NSException?) {
                    KLog.debug(TAG, "getTotalCloudGameTime error %s", e)
                    callback.onTotalTime(null, "0")
                }

                override fun onResponse(response: NSResponse<GetTotalCloudGameTimeRsp?>?) {
                    KLog.debug(TAG, "getTotalCloudGameTime:%s", response)
                    // A null response returns without any callback, unlike a null body, which
                    // reports (null, "0").
                    if (response == null) {
                        return
                    }
                    val data = response.data
                    if (data == null) {
                        callback.onTotalTime(null, "0")
                        return
                    }
                    val iTotalTime = data.iTotalTime
                    // Whole units are cut by integer division. Example: iTotalTime 3725 gives 62
                    // total minutes, 1 hour and 2 minutes, reported as ("1", "2"); 45 gives 0
                    // minutes, so hours are null and minutes become "1" because the total is above
                    // zero; 0 gives (null, "0").
                    val totalMinutes = iTotalTime / 60
                    val totalHours = totalMinutes / 60
                    val minutes = totalMinutes % 60
                    callback.onTotalTime(
                        if (totalHours > 0) totalHours.toString() else null,
                        if (minutes > 0) minutes.toString() else if (iTotalTime > 0) "1" else "0"
                    )
                }
            })
    }

    /**
     * Casts a vote for one game in a vote module. The result is always reported as page 0, and
     * both error and cancel hand back an empty response, with the exception only on error.
     */
    fun voteForCloudGameVoteModule(moduleId: Int, gameId: String, callback: FigGameListCallback?) {
        val req = VoteForCloudGameVoteModuleReq(WupHelper.getUserId(), gameId, moduleId)
        NS.get(CloudGameUI::class.java).voteForCloudGameVoteModule(req)
            .enqueue(object : NSCallback<VoteForCloudGameVoteModuleRsp?> {
                override fun onCancelled() {
                    callback?.onDataArrived(FigGameListData(VoteForCloudGameVoteModuleRsp(), 0, null))
                }

                override fun onError(e: NSException?) {
                    KLog.error(TAG, "voteForCloudGameVoteModule error gameId=$gameId, e=$e")
                    callback?.onDataArrived(FigGameListData(VoteForCloudGameVoteModuleRsp(), 0, e))
                }

                // The response body is passed on as is, even when null.
                override fun onResponse(response: NSResponse<VoteForCloudGameVoteModuleRsp?>?) {
                    KLog.info(TAG, "voteForCloudGameVoteModule gameId=$gameId，result${response?.data}")
                    callback?.onDataArrived(FigGameListData(response?.data, 0, null))
                }
            })
    }

}
