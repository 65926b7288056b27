/*
 * Fetches the choose-game screen's two game lists from the cloud-game service obtained through NS:
 * the newest classified library, page by page, and a keyword search. Each request is enqueued
 * asynchronously. Whichever of the cancel, error or response callbacks runs, its result is wrapped
 * with a page number and any exception into a FigGameListData and passed to the optional callback.
 * Cancel and error paths still carry an empty library response object rather than null data.
 */
package com.dallevex.fig.home.circle.choose.module

import com.duowan.HUYA.CloudGameClassifiedGameLibFilter
import com.duowan.HUYA.GetCloudGameClassifiedGameLibInfoReq
import com.duowan.HUYA.GetCloudGameClassifiedGameLibInfoRsp
import com.duowan.HUYA.SearchCloudGameReq
import com.duowan.HUYA.SearchCloudGameRsp
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.dallevex.fig.callback.FigGameListCallback
import com.dallevex.fig.callback.FigGameListData
import com.dallevex.fig.home.CloudGameUI
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse

/**
 * 描述:选择游戏
 */
object FigChooseGameModule {

    const val TAG = "FigChooseGameModule"


    /**
     * 最新游戏库列表
     */
    fun getNewestCloudGameList(page: Int, callback: FigGameListCallback?) {
        val filter = CloudGameClassifiedGameLibFilter().apply {
            iGameType = 0
            vTagFilter = arrayListOf()
        }
        // Only the first page asks for top entries: page 0 sends 1, and every later page sends 0.
        val needTop = if (page == 0) 1 else 0
        val request = GetCloudGameClassifiedGameLibInfoReq(WupHelper.getUserId(), filter, needTop, page, 1)
        NS.get(CloudGameUI::class.java).getCloudGameClassifiedGameLibInfo(request).enqueue(object : NSCallback<GetCloudGameClassifiedGameLibInfoRsp> {
            override fun onCancelled() {
                KLog.error(TAG, "getNewestCloudGameList.onCancelled filter=%s, page=%s", filter, page)
                // A cancelled call reports an empty library response with no error, so the
                // presenter handles it like a successful page built from whatever that empty
                // object holds.
                callback?.onDataArrived(FigGameListData(GetCloudGameClassifiedGameLibInfoRsp(), page, null))
            }

            override fun onError(ex: NSException?) {
                KLog.error(TAG, "getNewestCloudGameList.onError filter=%s, page=%s, error=%s", filter, page, ex)
                callback?.onDataArrived(FigGameListData(GetCloudGameClassifiedGameLibInfoRsp(), page, ex))
            }

            override fun onResponse(response: NSResponse<GetCloudGameClassifiedGameLibInfoRsp>?) {
                KLog.info(TAG, "getNewestCloudGameList.onResponse filter=%s, page=%s, data=%s", filter, page, response?.data)
                val responseData = response?.data
                // The response or its data may be null; that null is forwarded, and the presenter
                // treats it as missing data.
                callback?.onDataArrived(FigGameListData(responseData, page, null))
            }
        })
    }


    /**
     * 搜索游戏
     */
    fun getSearchResultGameList(keyword: String?, callback: FigGameListCallback?) {
        val request = SearchCloudGameReq(WupHelper.getUserId(), keyword)
        // Search has no paging, so every outcome below is tagged page 0.
        NS.get(CloudGameUI::class.java).searchCloudGameInfo(request).enqueue(object : NSCallback<SearchCloudGameRsp> {
            override fun onCancelled() {
                KLog.error(TAG, "getSearchResultGameList.onCancelled")
                // Cancel and error wrap the library response type, not SearchCloudGameRsp, so the
                // presenter routes them through its library branch.
                callback?.onDataArrived(FigGameListData(GetCloudGameClassifiedGameLibInfoRsp(), 0, null))
            }

            override fun onError(ex: NSException?) {
                KLog.error(TAG, "getSearchResultGameList.onError error=%s", ex)
                callback?.onDataArrived(FigGameListData(GetCloudGameClassifiedGameLibInfoRsp(), 0, ex))
            }

            override fun onResponse(response: NSResponse<SearchCloudGameRsp>?) {
                KLog.info(TAG, "getSearchResultGameList.onResponse data=%s", response?.data)
                val responseData = response?.data
                callback?.onDataArrived(FigGameListData(responseData, 0, null))
            }
        })

    }

}
