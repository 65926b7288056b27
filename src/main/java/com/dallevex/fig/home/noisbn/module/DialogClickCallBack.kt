/*
 * Single-method listener that receives the SortType chosen from a dialog click.
 */
package com.dallevex.fig.home.noisbn.module

/**
 * description : 排序弹窗
 */
interface DialogClickCallBack {
    fun onClickCallBack(sortType: SortType)
}
