/*
 * Contract for VIP state: it holds a FigVipUserInfo and pushes it, along with the weekly popup
 * list, to views through paired bind and unbind methods. It has fetch calls and a status-change
 * callback.
 */
package com.dallevex.fig.userinfo

import com.duowan.ark.bind.ViewBinder

interface IFigVipUserInfoModule {
    fun <V> bindVipWeeklyPopup(view: V, viewBinder: ViewBinder<V, FigVipPopupWindow>)
    fun <V> unbindVipWeeklyPopup(view: V)
    fun fetchVipWindowsPopup()
    val vipUserInfo: FigVipUserInfo
    fun <V> bindVipUserInfo(view: V, viewBinder: ViewBinder<V, FigVipUserInfo>)
    fun <V> unbindVipUserInfo(view: V)
    fun fetchVipUserInfo(tryAgain: Boolean = true)
    fun isVipUser(): Boolean
    fun onVipStatusChange(isVip: Boolean)
}
