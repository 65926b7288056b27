/*
 * View-side contract for the message notice list: receiving loaded items and scrolling the list to
 * a position.
 */
package com.dallevex.fig.home.message

import com.duowan.kiwi.listframe.IBaseListView
import com.duowan.kiwi.listframe.component.LineItem

/**
 * @File IFigMessageNoticeListFragment.kt
 */
interface IFigMessageNoticeListFragment : IBaseListView {
    fun onDataArrived(data: MutableList<LineItem<*, *>>?, refresh: Boolean, hasMore: Boolean)

    fun scrollRecycleview(position: Int)

    fun scrollToPosition(position: Int);
}
