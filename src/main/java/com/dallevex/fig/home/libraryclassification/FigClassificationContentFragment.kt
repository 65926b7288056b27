/*
 * Shows one category's games from a game library in a paged list inside a pull-to-refresh layout,
 * and reports which games are shown and clicked. A host passes category changes to
 * onSelectedIndexChange, which resets paging and starts requestGameList. Load-more fetches further
 * pages of the same category. Pulling down, or running out of pages, hands control back through
 * IRefreshOrLoadMoreCallback. Responses are posted to the main thread and dropped if requestToken
 * has changed since the request began, and a failed request replaces the list with a reload view.
 */
package com.dallevex.fig.home.libraryclassification

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.CloudGameBaseInfo
import com.duowan.HUYA.CloudGameCategoriesInfo
import com.duowan.HUYA.GetCloudGameCategoriesGamesRsp
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.fragment.FigBaseFragment
import com.dallevex.fig.gamedetail.IFigGameDetailComponent
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.home.R
import com.dallevex.fig.home.libraryclassification.Bean.ClassificationTagEvent
import com.dallevex.fig.home.libraryclassification.adapter.FigGameLibraryClassificationContentAdapter
import com.dallevex.fig.trace.FigReportTrace
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class FigClassificationContentFragment : FigBaseFragment(){

    /**
     * Full category list from the last selection event; isLastCategory looks up categoryName in
     * it.
     */
    private var categoryList: ArrayList<CloudGameCategoriesInfo>? = null

    private var refresh: SmartRefreshLayout? = null

    private var refreshHeaderTv: TextView? = null
    private var refreshFooterTv: TextView? = null
    private var adapter: FigGameLibraryClassificationContentAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var reloadLayout: RelativeLayout? = null
    private var errorReloadTv: TextView? = null
    private var callback: IRefreshOrLoadMoreCallback? = null

    /**
     * Name of the shown category; it is sent with every page request and every report event.
     */
    private var categoryName = ""
    /**
     * Next page to request; reset to 0 on a new category or a reload, and raised only after a
     * successful response, so a failed page is requested again.
     */
    private var page = 0
    /**
     * Counter raised on each category change; a response whose captured token differs is ignored,
     * so a slow reply for an old category can't append into the new list.
     */
    private var requestToken = 0

    /**
     * Copied from the last response's iHasMore; decides whether load-more fetches another page or
     * tells the callback there is none.
     */
    private var hasMore = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns the fragment's existing view when there is one instead of inflating again.
        val rootView = view

        return rootView ?: inflater.inflate(R.layout.fig_homepage_classification_content_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reloadLayout = view!!.findViewById(R.id.reload_rl)
        refresh = view.findViewById(R.id.sf_layout)
        // Auto load-more stays off until a response reports that more pages exist.
        refresh?.setEnableAutoLoadMore(false)
        refreshFooterTv = view.findViewById(R.id.refresh_footer_tv)
        refreshHeaderTv = view.findViewById(R.id.refresh_header_tv)
        refresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    requestGameList()
                } else {
                    // No pages left in this category, so the callback is told and the load-more
                    // spinner is stopped here, because no request will finish it.
                    callback?.onLoadNotMore()
                    refresh?.finishLoadMore()
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
               // After 100 ms the refresh is handed to the callback, the spinner is closed and the
               // list is scrolled to the top; no request is made here.
               refresh?.postDelayed({
                   callback?.onRefresh()
                   refresh?.finishRefresh()
                   goTop()
               }, 100)
            }

        })
        recyclerView = view.findViewById(R.id.rv_content)
        recyclerView?.layoutManager = SafeLinearLayoutManager(context)
        adapter = FigGameLibraryClassificationContentAdapter()
        adapter?.callBack = object : IClassificationContentCallBack {
            override fun clickContent(gameInfo: CloudGameBaseInfo) {
                // Opens the detail page for the tapped game with the same literal location the
                // reports use, then logs the click under the current category.
                startGameDetail(gameInfo.sGamePackage, gameInfo.sGameName, "游戏库", "")
                FigGameCategoryReport.clickGameContent(gameInfo.sGamePackage, gameInfo.sGameName, categoryName)
            }

        }
        recyclerView?.adapter = adapter

        errorReloadTv = view.findViewById(R.id.reload_tv)
        // Retrying after a failure restarts the current category from page 0 with an emptied list;
        // requestToken is left unchanged.
        errorReloadTv?.setOnClickListener {
            page = 0
            adapter?.removeAllData()
            requestGameList()
        }
    }

    fun setCallback(callback: IRefreshOrLoadMoreCallback?) {
        this.callback = callback
    }

    fun onSelectedIndexChange(notice: ClassificationTagEvent) {
        FigLogManager.info(TAG,"lmn onSelectedIndexChange notice:$notice")
        // Header text is hidden for the first category and shown for any later one.
        if (notice.selectedIndex == 0) {
            refreshHeaderTv?.visibility = View.INVISIBLE
        } else {
            refreshHeaderTv?.visibility = View.VISIBLE
        }
        refreshFooterTv?.text = FigLifecycleManager.mContext.resources.getString(R.string.fig_refresh_next_category)
        // The list is stored even when null, but only a non-null list resets paging and starts a
        // request.
        categoryList = notice.categoryList
        notice.categoryList?.let {
            page = 0
            // Invalidates any request still in flight for the previous category.
            requestToken++
            categoryName = it.get(notice.selectedIndex).sName
            adapter?.removeAllData()
            requestGameList()
        }
    }

    private fun goTop() {
        // The scroll waits 100 ms, and the cast assumes the layout manager set at view creation is
        // a LinearLayoutManager.
        refresh?.postDelayed({
            recyclerView?.scrollToPosition(0)//指定全部刷新后的位置
            //滚动到顶部且无偏移
            (recyclerView?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
        }, 100)
    }

    /**
     * 是否是最后一个分类
     */
    private fun isLastCategory(): Boolean {
        // Finds categoryName by linear search and returns true when it sits at the last index,
        // e.g. a match at index 2 of 3 items. With no match, index stays -1, which equals size - 1
        // only for an empty list; a null list returns false.
        categoryList?.let {
            var index = -1
            for (i in it.indices) {
                val c = it[i]
                if (c.sName == categoryName) {
                    index = i
                    break
                }
            }
            return index == it.size - 1
        }
        return false
    }

    private fun requestGameList() {
        FigLogManager.info(TAG,"lmn requestGameList")
        // Captured so the callback can tell whether a newer category change happened meanwhile.
        val token = requestToken
        FigGameClassificationDataCenter.getCloudGameCategoryGames(categoryName, page, object : FigGameClassificationDataCenter.IGetCategoryGamesCallBack {
            override fun getCategoryGamesCallBack(rsp: GetCloudGameCategoriesGamesRsp?) {
                BaseApp.runOnMainThread(Runnable {
                    if (token != requestToken) return@Runnable
                    if (rsp != null) {
                        page++
                        hasMore = rsp.iHasMore == 1
                        reloadLayout?.visibility = View.GONE
                        refreshFooterTv?.visibility = View.VISIBLE
                        refresh?.visibility = View.VISIBLE
                        if (hasMore) {
                            adapter?.appendDatas(rsp.vInfo)
                            refresh?.setEnableAutoLoadMore(true)
                            // The footer text switches to the load-more prompt after 500 ms rather
                            // than at once.
                            BaseApp.runOnMainThreadDelayed(Runnable {
                                refreshFooterTv?.text = FigLifecycleManager.mContext.resources.getString(R.string.fig_refresh_load_more_data)
                            }, 500)
                        } else {
                            refresh?.setEnableAutoLoadMore(false)
                            //当前分类的数据已经加载完了
                            if (isLastCategory()) {
                                // The last category passes true to appendDatas and hides the
                                // footer; any other category keeps the footer prompting for the
                                // next category.
                                adapter?.appendDatas(rsp.vInfo, true)
                                refreshFooterTv?.visibility = View.GONE
                                refreshFooterTv?.text = FigLifecycleManager.mContext.resources.getString(R.string.fig_refresh_no_more_data)
                            } else {
                                adapter?.appendDatas(rsp.vInfo)
                                refreshFooterTv?.text = FigLifecycleManager.mContext.resources.getString(R.string.fig_refresh_next_category)
                            }
                        }
                        // Closes the load-more spinner whether or not more pages remain.
                        refresh?.finishLoadMore()
                        // One show event per game in this page, tagged with the current category.
                        for (info in rsp.vInfo) {
                            FigGameCategoryReport.showGameContent(info.sGamePackage, info.sGameName, categoryName)
                        }
                    } else {
                        // A null response hides the list behind the reload view and shows a toast;
                        // page and hasMore stay unchanged.
                        reloadLayout?.visibility = View.VISIBLE
                        refresh?.visibility = View.GONE
                        ToastUtil.showShortToast(FigLifecycleManager.mContext.resources.getString(R.string.fig_request_error_tip))
                    }
                })
            }
        })
    }

    /**
     * Sets the report location first, then opens the detail page only when the top activity exists
     * and is not finishing; otherwise only the location update takes effect.
     */
    private fun startGameDetail(gameId: String, gameName: String, location: String = "", source: String = "") {
        FigReportTrace.updateCustomLocation(location)
        val activity = BaseApp.gStack.topActivity()
        if (activity is Activity && !activity.isFinishing) {
            ServiceCenter.getService(
                IFigGameDetailComponent::class.java
            )
                .startGameDetail(activity, gameId, gameName, source)
        }
    }

    companion object {
        const val TAG = "FigClassificationContentFragment"
        /**
         * Builds an instance with an empty arguments bundle.
         */
        fun newInstance(): FigClassificationContentFragment {
            val args = Bundle()
            val fragment = FigClassificationContentFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
