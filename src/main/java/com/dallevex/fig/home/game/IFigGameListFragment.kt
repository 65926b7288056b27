/*
 * Declares what a game list page offers its callers on top of IBaseListView: ending a refresh with
 * data, an empty tip or an error; reading and editing the LineItem data source with or without
 * notification; scrolling; and receiving banner, announcement and list data. Members marked
 * override restate supertype declarations, such as isEmpty, isVisibleToUser, the observer
 * registration methods and the lifecycle registration methods, so that the whole contract reads in
 * one place.
 */
package com.dallevex.fig.home.game

import android.app.Activity
import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.CloudGameBannerResourceItem
import com.duowan.HUYA.CloudGameNoticeInfo
import com.duowan.kiwi.listframe.IBaseListView
import com.duowan.kiwi.listframe.ILifeCycle
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.component.BaseLineEvent
import com.duowan.kiwi.listframe.component.LineItem
import com.scwang.smartrefresh.layout.api.RefreshLayout

interface IFigGameListFragment : IBaseListView {
    fun finishRefreshOnly(mode: RefreshListener.RefreshMode?)

    fun endRefresh(data: MutableList<*>): Boolean

    fun endRefresh(data: MutableList<*>, mode: RefreshListener.RefreshMode): Boolean

    fun endEmptyRefresh(tipRes: Int)

    fun errorRefresh(errorRes: Int)

    fun errorRefresh(errorMsg: String, mode: RefreshListener.RefreshMode)

    fun errorRefresh(@DrawableRes iconRes: Int, errorRes: Int, mode: RefreshListener.RefreshMode)

    /**
     * The returned list is mutable and its entries are nullable, so callers must check each item
     * before use.
     */
    fun getDataSource(): MutableList<LineItem<out Parcelable, out BaseLineEvent?>?>

    fun notifyDataSetChanged()

    fun insertAndNotify(@NonNull item: LineItem<out Parcelable, out BaseLineEvent?>, index: Int)

    fun removeAndNotify(index: Int)

    fun removeAndNotify(item: LineItem<out Parcelable, out BaseLineEvent?>)

    fun scrollToPosition(position: Int)

    fun insert(item: LineItem<out Parcelable, out BaseLineEvent?>, index: Int)

    fun getActivity(): Activity?

    fun setEnableRefresh(enableRefresh: Boolean)

    override fun onTwoLevel(@NonNull refreshLayout: RefreshLayout): Boolean

    fun onResourceBannerArrived(data: ArrayList<CloudGameBannerResourceItem>?)

    fun onAnnouncementArrived(cloudGameNoticeInfo: CloudGameNoticeInfo?)

    /**
     * The list may be null, and the refresh and hasMore flags arrive together with it in one call.
     */
    fun onDataArrived(data: MutableList<LineItem<*, *>>?, refresh: Boolean, hasMore: Boolean)

    fun gotoGameLibrary(selectTopTabIndex: Int)

    override fun isEmpty(): Boolean

    override fun isVisibleToUser(): Boolean

    override fun startRefresh(mode: RefreshListener.RefreshMode, origin: RefreshListener.RefreshOrigin?)

    /**
     * Overload without an origin, alongside the two-argument override above it.
     */
    fun startRefresh(mode: RefreshListener.RefreshMode)

    override fun registerAdapterDataObserver(@NonNull observer: RecyclerView.AdapterDataObserver)

    override fun unregisterAdapterDataObserver(@NonNull observer: RecyclerView.AdapterDataObserver)

    override fun registerLifeCycle(lifeCycle: ILifeCycle?)

    override fun unRegisterLifeCycle(lifeCycle: ILifeCycle?)
}
