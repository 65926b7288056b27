/*
 * Declares the search screen's view contract on top of IBaseListView. Through it a presenter can
 * put text in the search box, drop focus, toggle pull-to-refresh and hand over result rows with
 * refresh and hasMore flags. It can also edit single rows of the adapter data and report how a
 * refresh ended, by error code, text or resources.
 */
package com.dallevex.fig.home.search.api

import android.app.Activity
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.CloudGameBannerResourceItem
import com.duowan.kiwi.listframe.IBaseListView
import com.duowan.kiwi.listframe.ILifeCycle
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.component.BaseLineEvent
import com.duowan.kiwi.listframe.component.LineItem
import com.scwang.smartrefresh.layout.api.RefreshLayout

interface IFigSearchUI : IBaseListView {
    /**
     * Set search content
     *
     * @param content search content
     */
    fun setSearchEdit(content: String)

    /**
     * clear search edit focus
     */
    fun clearEditFocus()

    fun removeHistoryView()

    /**
     * Set whether to support pull refresh
     *
     * @param enable true 可以下拉刷新
     */
    fun setEnableRefresh(enable: Boolean)

    /**
     * data is nullable, so an implementation must cope with a null list under either refresh or
     * hasMore value.
     */
    fun onDataArrived(data: List<LineItem<*, *>>?, refresh: Boolean, hasMore: Boolean)

    /**
     * The insert and removeAndNotify overloads work on the same list that getDataSource exposes.
     */
    fun insert(item: LineItem<out Parcelable, out BaseLineEvent>, index: Int)
    fun insertAndNotify(item: LineItem<out Parcelable, out BaseLineEvent>, index: Int)
    fun removeAndNotify(item: LineItem<out Parcelable, out BaseLineEvent>)
    fun removeAndNotify(index: Int)
    fun getDataSource(): List<LineItem<out Parcelable, out BaseLineEvent>>
    fun notifyDataSetChanged()

    override fun isEmpty(): Boolean

    override fun onTwoLevel(refreshLayout: RefreshLayout): Boolean

    fun setRefreshUI()

    fun getActivity(): Activity?

    override fun isVisibleToUser(): Boolean

    /**
     * There are three errorRefresh overloads: a code alone, a text with a mode, or a drawable plus
     * string resource with a mode.
     */
    fun errorRefresh(code: Int)

    fun errorRefresh(text: String, mode: RefreshListener.RefreshMode)

    fun finishRefreshOnly(mode: RefreshListener.RefreshMode?)

    fun endEmptyRefresh(code: Int)

    /**
     * Both endRefresh forms take a nullable list of any element type and return a Boolean result.
     */
    fun endRefresh(data: List<*>?, mode: RefreshListener.RefreshMode): Boolean

    fun endRefresh(data: List<*>?): Boolean

    fun startRefresh(mode: RefreshListener.RefreshMode)

    override fun startRefresh(mode: RefreshListener.RefreshMode, origin: RefreshListener.RefreshOrigin)

    /**
     * Takes a nullable ArrayList, so null as well as an empty list must be handled.
     */
    fun onResourceBannerArrived(data: ArrayList<CloudGameBannerResourceItem>?)

    fun errorRefresh(@DrawableRes imageRes: Int, stringRes: Int, mode: RefreshListener.RefreshMode)

    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver)

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver)

    override fun registerLifeCycle(lifeCycle: ILifeCycle)

    override fun unRegisterLifeCycle(lifeCycle: ILifeCycle)
}
