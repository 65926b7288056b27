/*
 * Callbacks the share presenter uses to deliver list rows, report a row's new checked state, and
 * return the share link result.
 */
package com.dallevex.fig.home.noisbn.share

import com.duowan.kiwi.listframe.IBaseListView
import com.duowan.kiwi.listframe.component.LineItem

interface IFigGameSharePresenter : IBaseListView {

    fun onDataArrived(data: List<LineItem<*, *>>?, refresh: Boolean, hasMore: Boolean, page: Int)

    fun onItemSelected(isSelect: Boolean, position: Int)

    fun onGameShared(result: Boolean, shareCode: String?, shareUrl: String?, shareContent: String?)

}
