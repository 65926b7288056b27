/*
 * Declares the calls that can be made on the no-ISBN game list screen. They cover delivering pages
 * of LineItem rows and editing the list in place, entering and leaving a selection mode, and
 * showing edit, share and sort UI. They also cover ending a refresh in a success, empty or error
 * state.
 */
package com.dallevex.fig.home.noisbn.view

import android.app.Activity
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.duowan.kiwi.listframe.IBaseListView
import com.duowan.kiwi.listframe.ILifeCycle
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.component.BaseLineEvent
import com.duowan.kiwi.listframe.component.LineItem
import com.dallevex.fig.home.noisbn.module.DialogClickCallBack
import com.dallevex.fig.home.noisbn.module.SortType
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * View contract for the no-ISBN game list screen. The implementing fragment's list base class
 * supplies IBaseListView's refresh, adapter-observer and lifecycle members.
 */
interface IFigNoISBNFragment : IBaseListView{
    fun startRefresh(mode: RefreshListener.RefreshMode)

    /**
     * Unlike the share-list contract, which passes one integer code, this variant carries refresh
     * and hasMore flags plus a nullable page index, and data itself may be null.
     */
    fun onDataArrived(data: List<LineItem<*, *>>?, refresh: Boolean, hasMore: Boolean, page: Int?)

    fun endEmptyRefresh(code: Int)

    /**
     * The item and position overloads use the same out-projected LineItem type that getDataSource
     * returns, so items taken from the source can be passed straight back.
     */
    fun insert(item: LineItem<out Parcelable, out BaseLineEvent>, position: Int)
    fun removeAndNotify(position: Int)
    fun removeAndNotify(item: LineItem<out Parcelable, out BaseLineEvent>)
    fun insertAndNotify(item: LineItem<out Parcelable, out BaseLineEvent>, position: Int)
    fun notifyDataSetChanged()

    fun gotoGameLibrary(tabIndex : Int)

    //游戏共享
    fun onGameShared(result: Boolean, shareCode: String?, shareUrl: String?, shareContent: String?)

    //选择功能
    // 展示选择状态下的布局
    fun showSelectView()
    fun hideSelectView()
    //设置功能列表的选择状态
    fun onItemSelected(isSelect: Boolean, position: Int)

    fun showEditPopupWindow(xOffset: Int, yOffset: Int, position: Int, gamePackage: String)

    fun showShareAlert()

    /**
     * Both sort calls take the same two values in opposite order, and the callback may be null in
     * either.
     */
    fun onSetSortType(sortType: SortType, clickCallBack: DialogClickCallBack?)
    fun onShowSortTypeDialog(clickCallBack: DialogClickCallBack?, sortType: SortType)

    fun getActivity(): Activity?
    fun setEnableRefresh(enable: Boolean)
    fun getDataSource(): MutableList<LineItem<out Parcelable, out BaseLineEvent>>

    /**
     * These overrides repeat IBaseListView members so the contract lists them explicitly; being
     * abstract, they add no behaviour of their own.
     */
    override fun isEmpty(): Boolean
    /**
     * This is the two-argument form from IBaseListView; the single-argument startRefresh above is
     * a separate overload whose mode is non-null.
     */
    override fun startRefresh(mode: RefreshListener.RefreshMode?, origin: RefreshListener.RefreshOrigin?)
    override fun onTwoLevel(refreshLayout: RefreshLayout): Boolean
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver)
    override fun unregisterAdapterDataObserver(listener: RecyclerView.AdapterDataObserver)
    override fun registerLifeCycle(lifeCycle: ILifeCycle?)
    override fun unRegisterLifeCycle(lifeCycle: ILifeCycle?)

    override fun isVisibleToUser(): Boolean

    fun endRefresh(list: List<*>): Boolean

    fun endRefresh(list: List<*>, mode: RefreshListener.RefreshMode): Boolean

    fun errorRefresh(code: Int)

    /**
     * The errorRefresh overloads differ by payload: a code alone, a drawable resource with a code
     * and mode, or a message with a mode.
     */
    fun errorRefresh(@DrawableRes drawableRes: Int, code: Int, mode: RefreshListener.RefreshMode)

    fun errorRefresh(message: String, mode: RefreshListener.RefreshMode)

    fun finishRefreshOnly(mode: RefreshListener.RefreshMode)

}
