/*
 * Requests the first page (loadMore false) or the next page of play-time records.
 */
package com.dallevex.fig.home.playtime.presenter

interface IFigPlayTimeDetailPresenter {
    fun fetchPlayTimeList(loadMore: Boolean)
}
