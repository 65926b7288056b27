/*
 * Keeps a shared observable VIP flag, starting false, that views bind to and that
 * onVipUserStatusChanged pushes new values into. isVipUser instead asks the component's event
 * callback directly and returns false when no callback is set, so the two can differ until a
 * change is reported.
 */
package com.dallevex.fig.gamingroom.impl.vip

import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.utils.DependencyUtil

object FigGamingRoomVipManager {
    private val mVipUserStatus = DependencyProperty(false)

    fun isVipUser(): Boolean {
        return FigGamingRoomComponent.mGamingEventCallback?.isVipUser()?: false
    }

    fun <V> bindVipUserStatus(v: V, viewBinder: ViewBinder<V, Boolean>) {
        DependencyUtil.bind(v, mVipUserStatus, viewBinder)
    }

    fun <V> unbindVipUserStatus(v: V) {
        DependencyUtil.unbind(v, mVipUserStatus)
    }

    fun onVipUserStatusChanged(isVip:Boolean) {
        mVipUserStatus.set(isVip)
    }

    fun openVipCenter() {
        FigGamingRoomComponent.mGamingEventCallback?.openVipCenter(1)
    }
}
