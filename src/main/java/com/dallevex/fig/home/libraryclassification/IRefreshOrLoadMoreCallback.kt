/*
 * Callback the fragment implements to turn refresh and load-more into tag moves.
 */
package com.dallevex.fig.home.libraryclassification

interface IRefreshOrLoadMoreCallback {

    fun onRefresh()

    fun onLoadNotMore()

}
