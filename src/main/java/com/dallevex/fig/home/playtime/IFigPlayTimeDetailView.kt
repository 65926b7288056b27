/*
 * The view contract that the presenter calls. It extends IBaseListView, redeclares several of its
 * members with override, and adds list editing, refresh-state and error-display methods. Of these,
 * the presenter here calls only onDataArrived, passing rows, whether they are page zero and
 * whether more pages follow.
 */
package com.dallevex.fig.home.playtime

import android.app.Activity
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.duowan.kiwi.listframe.IBaseListView
import com.duowan.kiwi.listframe.ILifeCycle
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.component.BaseLineEvent
import com.duowan.kiwi.listframe.component.LineItem
import com.scwang.smartrefresh.layout.api.RefreshLayout

interface IFigPlayTimeDetailView : IBaseListView{

    /**
     * Inserts one row at the given index; the item may be null.
     */
    fun insert(item: LineItem<out Parcelable, out BaseLineEvent>?, index: Int)

    /**
     * Removes by position; the overload below removes by item.
     */
    fun removeAndNotify(index: Int)

    fun getActivity(): Activity?

    fun removeAndNotify(item: LineItem<out Parcelable, out BaseLineEvent>?)

    override fun isEmpty(): Boolean

    fun setEnableRefresh(enable: Boolean)

    fun errorRefresh(resId: Int)

    /**
     * The errorRefresh overloads differ in how the error is given: a string resource only, a
     * drawable plus a string resource, or a message string, with an optional refresh mode.
     */
    fun errorRefresh(@DrawableRes drawableId: Int, resId: Int, refreshMode: RefreshListener.RefreshMode?)

    fun errorRefresh(errorMsg: String?, refreshMode: RefreshListener.RefreshMode?)

    fun insertAndNotify(@NonNull item: LineItem<out Parcelable, out BaseLineEvent>, index: Int)

    override fun isVisibleToUser(): Boolean

    fun finishRefreshOnly(refreshMode: RefreshListener.RefreshMode?)

    fun startRefresh(refreshMode: RefreshListener.RefreshMode)

    override fun startRefresh(mode: RefreshListener.RefreshMode?, fromWhere: RefreshListener.RefreshOrigin?)

    /**
     * Returns a Boolean; the mode says whether rows replace the list or are appended, and it may
     * be null.
     */
    fun endRefresh(data: MutableList<*>?, mode: RefreshListener.RefreshMode?): Boolean

    fun endRefresh(data: MutableList<*>?): Boolean

    override fun registerAdapterDataObserver(@NonNull observer: RecyclerView.AdapterDataObserver)

    override fun unregisterAdapterDataObserver(@NonNull observer: RecyclerView.AdapterDataObserver)

    override fun registerLifeCycle(lifeCycle: ILifeCycle?)

    override fun unRegisterLifeCycle(lifeCycle: ILifeCycle?)

    override fun onTwoLevel(@NonNull refreshLayout: RefreshLayout): Boolean

    fun getDataSource(): List<LineItem<out Parcelable, out BaseLineEvent>?>?

    fun onDataArrived(data: MutableList<LineItem<*, *>>?, refresh: Boolean, hasMore: Boolean)

    /**
     * Takes a string resource for the empty message; the fragment passes game_list_empty when a
     * refresh returns no rows.
     */
    fun endEmptyRefresh(resId: Int)

    fun notifyDataSetChanged()

}
