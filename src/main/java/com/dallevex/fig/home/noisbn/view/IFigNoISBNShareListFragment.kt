/*
 * Declares the calls that can be made on the shared game list screen. They cover delivering rows
 * with a result code and editing the list in place, and marking items selected. They also report
 * sharing, install clicks and setup outcomes, receive share info for a nickname, and end refreshes
 * in success, empty or error states.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout
import java.util.ArrayList

/**
 * Mirrors IFigNoISBNFragment but drops the selection-mode, popup, share-alert, sort and
 * library-navigation calls, and adds the install, setup and share-info callbacks.
 */
interface IFigNoISBNShareListFragment : IBaseListView {

    fun startRefresh(mode: RefreshListener.RefreshMode)

    /**
     * Rows arrive with a single integer code instead of refresh, hasMore and page arguments, and
     * data may be null.
     */
    fun onDataArrived(data: MutableList<LineItem<*, *>>?, iCode: Int)

    fun endEmptyRefresh(code: Int)

    fun insert(item: LineItem<out Parcelable, out BaseLineEvent>, position: Int)
    fun removeAndNotify(position: Int)
    fun removeAndNotify(item: LineItem<out Parcelable, out BaseLineEvent>)
    fun insertAndNotify(item: LineItem<out Parcelable, out BaseLineEvent>, position: Int)
    fun notifyDataSetChanged()

    //游戏共享
    fun onGameShared(result: Boolean, shareCode: String?, shareUrl: String?, shareContent: String?)

    //设置功能列表的选择状态
    fun onItemSelected(isSelect: Boolean, position: Int)

    /**
     * Takes java.util.ArrayList rather than List, so callers must hand over that concrete type.
     */
    fun onClickInstallGame(vGamePackage: ArrayList<String>)

    fun getActivity(): Activity?
    fun setEnableRefresh(enable: Boolean)
    fun getDataSource(): MutableList<LineItem<out Parcelable, out BaseLineEvent>>

    override fun isEmpty(): Boolean
    override fun startRefresh(mode: RefreshListener.RefreshMode?, origin: RefreshListener.RefreshOrigin?)

    override fun onTwoLevel(refreshLayout: RefreshLayout): Boolean
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver)
    override fun unregisterAdapterDataObserver(listener: RecyclerView.AdapterDataObserver)
    override fun registerLifeCycle(lifeCycle: ILifeCycle?)
    override fun unRegisterLifeCycle(lifeCycle: ILifeCycle?)

    override fun isVisibleToUser(): Boolean

    fun onSetupGameFinished(result: Boolean)

    /**
     * The exception is nullable, so a failure can be reported without one.
     */
    fun onSetupGameFailed(e: Exception?)

    /**
     * nickName is non-null, while the share code may be absent.
     */
    fun onShareInfoArrived(nickName: String, sShareCode: String?)

    fun endRefresh(list: List<*>): Boolean

    fun endRefresh(list: List<*>, mode: RefreshListener.RefreshMode): Boolean

    fun errorRefresh(code: Int)

    fun errorRefresh(@DrawableRes drawableRes: Int, code: Int, mode: RefreshListener.RefreshMode)

    fun errorRefresh(message: String, mode: RefreshListener.RefreshMode)

    fun finishRefreshOnly(mode: RefreshListener.RefreshMode)

}
