package com.dallevex.fig.userinfo.ui

import android.app.Activity
import android.os.Parcelable
import com.duowan.HUYA.CGMonGameInfo
import com.duowan.kiwi.listframe.IBaseListView
import com.duowan.kiwi.listframe.component.BaseLineEvent
import com.duowan.kiwi.listframe.component.LineItem

/**
 * What the personal home page's presenter and moment components need from its list page.
 */
interface IFigPersonalHomePageFragment : IBaseListView {
    fun getActivity(): Activity?

    fun onShowBottomSheet(isSelf: Boolean, isAdmin: Boolean, momentId: String?, commentId: String?, gameInfo: CGMonGameInfo?)

    fun onShowSharedGames(shareCode: String)

    /**
     * data may be null; refresh replaces the list, otherwise the rows are appended.
     */
    fun onDataArrived(data: List<LineItem<*, *>>?, refresh: Boolean, hasMore: Boolean)

    fun notifyDataSetChanged()

    fun notifyItemChanged(realPosition: Int, payload: Any?)

    fun insertAndNotify(lineItem: LineItem<out Parcelable, out BaseLineEvent>, realPosition: Int)

    fun removeAndNotify(realPosition: Int)
}
