/*
 * Adds to IBaseListView what a game circle view must accept: LineItem rows together with the raw
 * CGMomentInfo list they came from, and requests to show a bottom sheet or shared games.
 */
package com.dallevex.fig.home.circle.inner

import android.app.Activity
import com.duowan.HUYA.CGMomentInfo
import com.duowan.HUYA.CGMonGameInfo
import com.duowan.kiwi.listframe.IBaseListView
import com.duowan.kiwi.listframe.component.LineItem

public interface IFigGameCircleFragment : IBaseListView {
    /**
     * index and gameInfo tie the sheet to one row and its game, and gameInfo may be null.
     */
    fun onShowBottomSheet(
        isSelf: Boolean,
        isAdmin: Boolean,
        momentId: String?,
        commentId: String?,
        index: Int,
        gameInfo: CGMonGameInfo?
    )

    fun onShowSharedGames(shareCode: String)

    fun getActivity(): Activity?

    fun onDataArrived(
        data: MutableList<LineItem<*, *>>?,
        moments: ArrayList<CGMomentInfo>?,
        refresh: Boolean,
        hasMore: Boolean,
        page: Int?
    )
}
