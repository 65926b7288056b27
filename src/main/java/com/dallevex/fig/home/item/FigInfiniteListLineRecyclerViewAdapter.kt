/*
 * Feeds the recycler view an item count of Int.MAX_VALUE whenever it holds data. Each adapter
 * position is mapped back onto the real list by taking it modulo the list size. View holders are
 * created through ListLineContext, and each binding looks up the line component for the wrapped
 * item. Clicks go through a wrapper callback that forwards to the optional mListLineCallBack.
 */
package com.dallevex.fig.home.item

import android.app.Activity
import android.os.Parcelable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.ui.widget.ViewHolder
import com.duowan.kiwi.listframe.component.BaseLineEvent
import com.duowan.kiwi.listframe.component.IListLineComponent
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.ListLineCallback
import com.duowan.kiwi.listframe.component.ListLineContext
import com.raldavex.collections.ListEx
import java.lang.ref.WeakReference

class FigInfiniteListLineRecyclerViewAdapter(activity: Activity) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * This holds the real items. Every position lookup divides by its size, so those lookups rely
     * on getItemCount returning 0 when it is empty.
     */
    val mViewDataList = mutableListOf<LineItem<out Parcelable, out BaseLineEvent>>()

    var mListLineCallBack: ListLineCallback? = null

    /**
     * The activity is held weakly. bind receives whatever get returns, which may be null once the
     * activity is gone.
     */
    private var mActivity: WeakReference<Activity>

    private val mListLineContext = ListLineContext()

    init {
        mActivity = WeakReference(activity)
    }

    fun createEmptyListLineCallback(): ListLineCallback? {
        // A new wrapper is built on each bind. It returns the set callback's onClick result, or
        // true when no callback is set.
        return ListLineCallback {
            mListLineCallBack?.run { mListLineCallBack?.onClick(it) } ?: true
        }
    }

    override fun getItemCount(): Int {
        // Zero is returned for an empty list, so that no position is requested and no modulo by
        // zero happens.
        return if (mViewDataList.isEmpty()) 0 else Int.MAX_VALUE
    }

    override fun getItemViewType(position: Int): Int {
        // For example, with 3 items, position 999999 reads item 0 and position 1000001 reads item
        // 2. A null entry yields view type 0.
        return ListEx.get(mViewDataList, position % mViewDataList.size, null)?.viewType ?: 0
    }

    /**
     * 更新数据列表
     */
    fun replaceAndNotify(viewDataList: List<LineItem<out Parcelable, out BaseLineEvent>>) {
        ListEx.clear(mViewDataList)
        // Clearing before adding means the list is replaced, not merged. notifyDataSetChanged then
        // rebinds every visible row.
        ListEx.addAll(mViewDataList, viewDataList, false)
        notifyDataSetChanged()
    }

    /**
     * 设置回调-已弃用
     */
    @Deprecated("")
    fun setListLineCallback(listLineCallback: ListLineCallback?) {
        mListLineCallBack = listLineCallback
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        onBindViewHolder(viewHolder, position, null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ListLineContext.createRecycleViewHolder2(parent, viewType)
    }


    fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>?) {
        // The component is chosen from the wrapped item, but it is given the raw adapter position.
        val listLineComponent: IListLineComponent = mListLineContext.getListLineComponent(
                ListEx.get(mViewDataList, position % mViewDataList.size, null), position)
        listLineComponent.bindViewHolder(mActivity.get(), holder, position, createEmptyListLineCallback(), payloads)
    }

}
