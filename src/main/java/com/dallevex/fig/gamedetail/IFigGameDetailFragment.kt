/*
 * Declares the operations a cloud game detail list screen offers to whatever drives it. It extends
 * IBaseListView, re-declares several of that interface's members as overrides, and adds
 * list-editing, refresh-state and data callbacks. The data callbacks take Huya cloud game types:
 * base info, preview list, marquee item, detail and trial info, queue length and comment count.
 * The list methods share one element type, LineItem with a Parcelable payload and a nullable
 * BaseLineEvent, so inserted items and the list returned by getDataSource have the same shape.
 */
package com.dallevex.fig.gamedetail

import android.app.Activity
import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.CloudGameBaseInfo
import com.duowan.HUYA.CloudGameDetailPageGameInfo
import com.duowan.HUYA.CloudGameDetailPageTrialGameInfo
import com.duowan.HUYA.CloudGameMarqueeItem
import com.duowan.HUYA.CloudGamePreviewInfo
import com.duowan.kiwi.listframe.IBaseListView
import com.duowan.kiwi.listframe.ILifeCycle
import com.duowan.kiwi.listframe.RefreshListener.RefreshMode
import com.duowan.kiwi.listframe.RefreshListener.RefreshOrigin
import com.duowan.kiwi.listframe.component.BaseLineEvent
import com.duowan.kiwi.listframe.component.LineItem
import com.scwang.smartrefresh.layout.api.RefreshLayout

interface IFigGameDetailFragment: IBaseListView {

    fun getActivity(): Activity?

    fun finishRefreshOnly(mode: RefreshMode)

    /**
     * Takes a target index along with the item, unlike the two removal overloads below, which take
     * either an index or an item.
     */
    fun insert(item: LineItem<out Parcelable, out BaseLineEvent?>, position: Int)

    fun insertAndNotify(@NonNull item: LineItem<out Parcelable, out BaseLineEvent?>, position: Int)

    fun removeAndNotify(position: Int)

    fun removeAndNotify(item: LineItem<out Parcelable, out BaseLineEvent?>)

    fun notifyDataSetChanged()

    fun startRefresh(mode: RefreshMode)

    fun onDataError()

    /**
     * Both the list and its elements are nullable; refresh and hasMore are passed as separate
     * flags.
     */
    fun onDataArrived(data: List<LineItem<*, *>?>?, refresh: Boolean, hasMore: Boolean)

    fun onGameDetailInfo(baseInfo: CloudGameBaseInfo)

    fun onGamePreviewInfo(previewInfoList: List<CloudGamePreviewInfo>)

    fun onGameDetailMarqueeItem(marqueeItem: CloudGameMarqueeItem?)

    /**
     * Game info is required, while the trial info may be null.
     */
    fun onGameActionInfo(cloudGameDetailPageTrialGameInfo: CloudGameDetailPageGameInfo, trialGameInfo: CloudGameDetailPageTrialGameInfo?)

    fun onQueueLength(length: Int)

    fun onGameCommentHeader(count: Int)

    fun onShowBottomSheet(isSelf: Boolean, isAdmin: Boolean, momentId: String?, commentId: String?)

    fun scrollToPosition(position: Int)

    /**
     * The return type allows null as well as a list.
     */
    fun getDataSource(): List<LineItem<out Parcelable, out BaseLineEvent?>>?

    fun endRefresh(list: List<*>?): Boolean

    fun endEmptyRefresh(code: Int)

    fun errorRefresh(code: Int)

    /**
     * The three errorRefresh overloads accept a code only, a message with a mode, or a drawable
     * resource with a code and a mode.
     */
    fun errorRefresh(message: String?, mode: RefreshMode)

    fun errorRefresh(@DrawableRes iconId: Int, code: Int, mode: RefreshMode)

    override fun isEmpty(): Boolean

    override fun isVisibleToUser(): Boolean

    fun setEnableRefresh(enableRefresh: Boolean)

    fun endRefresh(list: List<*>?, mode: RefreshMode): Boolean

    override fun onTwoLevel(@NonNull layout: RefreshLayout): Boolean

    override fun registerAdapterDataObserver(@NonNull observer: RecyclerView.AdapterDataObserver)

    override fun registerLifeCycle(lifeCycle: ILifeCycle?)

    override fun startRefresh(mode: RefreshMode, origin: RefreshOrigin)

    override fun unRegisterLifeCycle(lifeCycle: ILifeCycle?)

    override fun unregisterAdapterDataObserver(@NonNull observer: RecyclerView.AdapterDataObserver)

}
