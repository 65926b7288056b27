/*
 * Declares what the game comment list fragment exposes to its callers. It covers adapter
 * observers, lifecycle registration, refresh control with error and empty states, and editing of
 * its LineItem data source, plus hooks for arriving list data and moment details. Members marked
 * override re-declare ones already required by IBaseListView.
 */
package com.dallevex.fig.gamedetail

import android.app.Activity
import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.CloudGameMomentDetail
import com.duowan.kiwi.listframe.IBaseListView
import com.duowan.kiwi.listframe.ILifeCycle
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.component.BaseLineEvent
import com.duowan.kiwi.listframe.component.LineItem
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * CommentFragment 对外暴露的接口
 */
public interface IFigGameDetailCommentFragment : IBaseListView{
    public override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver);
    public override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver);
    public override fun isVisibleToUser(): Boolean

    /**
     * 获取相关frangment 的Activity
     */
    public fun getActivity() : Activity?;
    public override fun registerLifeCycle(lifecycle: ILifeCycle)
    public override fun unRegisterLifeCycle(lifecycle: ILifeCycle)
    public fun scrollToPosition(position: Int)
    public fun setEnableRefresh(enable: Boolean)
    public fun startRefresh(mode: RefreshListener.RefreshMode)
    /**
     * Overload that adds a nullable RefreshOrigin to the mode-only startRefresh declared above.
     */
    public override fun startRefresh(refreshMode: RefreshListener.RefreshMode, refreshOrigin: RefreshListener.RefreshOrigin?)
    public fun finishRefreshOnly(mode: RefreshListener.RefreshMode)
    /**
     * Three error overloads take a numeric code, a message with a refresh mode, or a drawable
     * resource and text id with a refresh mode.
     */
    public fun errorRefresh(code: Int)
    public fun errorRefresh(message: String, mode: RefreshListener.RefreshMode)
    public fun errorRefresh(@DrawableRes iconId: Int, textId: Int, mode: RefreshListener.RefreshMode)

    /**
     * 获取 list page adapter 的数据源
     */
    fun getDataSource(): MutableList<LineItem<out Parcelable, out BaseLineEvent>>
    /**
     * Takes a nullable list plus a refresh mode and returns a Boolean, alongside a mode-less
     * overload.
     */
    public fun endRefresh(list : List<*>?, mode: RefreshListener.RefreshMode): Boolean
    /**
     * 完成刷新之后，根据返回的数据 返回是否可以继续刷新
     */
    fun endRefresh(list : List<*>?): Boolean
    /**
     * insert and insertAndNotify share the same item and position parameters and differ only in
     * name.
     */
    public fun insert(item : LineItem<out Parcelable,out BaseLineEvent>, position: Int)
    public fun insertAndNotify(item : LineItem<out Parcelable,out BaseLineEvent>, position: Int)
    public fun removeAndNotify(item : LineItem<out Parcelable,out BaseLineEvent>)
    public fun removeAndNotify(position : Int)

    public fun notifyDataSetChanged();

    public fun scrollRecycleview(position : Int);

    public override fun isEmpty(): Boolean;

    public fun endEmptyRefresh(emptyType : Int)


    /**
     * 到达顶部
     */
    public override fun onTwoLevel(refreshLayout : RefreshLayout) : Boolean


    /**
     * The data list may be null; refresh and hasMore are passed separately from the list.
     */
    public fun onDataArrived(data: List<LineItem<*, *>>?, refresh: Boolean, hasMore: Boolean)

    /**
     * Receives a CloudGameMomentDetail together with the gameId it belongs to.
     */
    fun onMomentData(gameId: String, momentDetail: CloudGameMomentDetail)
}
