/*
 * Presenter contract with a single call that loads the message notice list.
 */
package com.dallevex.fig.home.message

/**
 * @File IFigMessageNoticeListPresenter.kt
 */
interface IFigMessageNoticeListPresenter {
    fun fetchMessageNoticeList();
}
