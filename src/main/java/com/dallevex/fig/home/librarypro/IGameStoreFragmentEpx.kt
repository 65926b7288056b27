/*
 * Defines the contract for a game-store list fragment that adds filter and selection handling on
 * top of IFigGameListFragment. It gives empty default bodies to the game-library navigation,
 * banner, announcement and scroll callbacks, so an implementer can ignore them. The other
 * inherited members are re-declared without a body, so each implementer must supply them. New
 * members let a caller read the selected items and sort type, edit the filter list by position,
 * and clear everything.
 */
package com.dallevex.fig.home.librarypro

import android.app.Activity
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.CloudGameBannerResourceItem
import com.duowan.HUYA.CloudGameNoticeInfo
import com.duowan.kiwi.listframe.ILifeCycle
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.component.BaseLineEvent
import com.duowan.kiwi.listframe.component.LineItem
import com.dallevex.fig.home.game.IFigGameListFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout

interface IGameStoreFragmentEpx : IFigGameListFragment {
    /**
     * The empty default means a request to open a library tab does nothing unless an implementer
     * overrides it.
     */
    override fun gotoGameLibrary(tabIndex: Int) {

    }

    /**
     * Banner and announcement data are dropped by default; both arguments may be null.
     */
    override fun onResourceBannerArrived(data: ArrayList<CloudGameBannerResourceItem>?) {}
    override fun onAnnouncementArrived(info: CloudGameNoticeInfo?) {}
    fun onSelectItemsChange()

    fun getSelectDataSource() : List<LineItem<*, *>>?

    fun getSortType(): Int

    /**
     * Filter items are removed and inserted by list position, so callers must keep positions in
     * step with getSelectDataSource.
     */
    fun deleteFilterItem(position: Int)

    fun addFilterItem(item: LineItem<*, *>, position: Int)

    /**
     * Overrides without a body become abstract again in a Kotlin interface, so every implementer
     * has to provide these.
     */
    override fun setEnableRefresh(enableRefresh: Boolean)

    override fun finishRefreshOnly(refreshMode: RefreshListener.RefreshMode?)
    override fun removeAndNotify(position : Int)

    override fun removeAndNotify(item: LineItem<out Parcelable, out BaseLineEvent>)

    /**
     * The returned list may hold null entries, as its element type shows.
     */
    override fun getDataSource(): MutableList<LineItem<out Parcelable, out BaseLineEvent?>?>

    override fun insert(item: LineItem<out Parcelable, out BaseLineEvent>, position: Int)

    override fun insertAndNotify(item: LineItem<out Parcelable, out BaseLineEvent>, position: Int)

    /**
     * Scrolling is a no-op unless overridden.
     */
    override fun scrollToPosition(position: Int) {}

    override fun isEmpty(): Boolean

    override fun notifyDataSetChanged()

    override fun getActivity(): Activity?

    override fun onTwoLevel(refreshLayout: RefreshLayout): Boolean

    override fun startRefresh(refreshMode: RefreshListener.RefreshMode)

    override fun startRefresh(refreshMode: RefreshListener.RefreshMode, refreshOrigin: RefreshListener.RefreshOrigin?)

    override fun errorRefresh(@DrawableRes iconResId: Int, textRes: Int, mode: RefreshListener.RefreshMode)

    override fun errorRefresh(msg: String, mode: RefreshListener.RefreshMode)

    override fun errorRefresh(mode: Int)

    override fun endRefresh(results: MutableList<*>): Boolean

    override fun endRefresh(results: MutableList<*>, hasMore: RefreshListener.RefreshMode): Boolean

    override fun endEmptyRefresh(mode: Int)

    fun removeAll()

    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver)

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver)

    override fun registerLifeCycle(cycle: ILifeCycle?)

    override fun unRegisterLifeCycle(lifeCycle: ILifeCycle?)

    override fun isVisibleToUser(): Boolean
}
