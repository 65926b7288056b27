/*
 * Host-app hooks the gaming room calls for privileges, payments, ads, the VIP centre, sharing and
 * feedback.
 */
package com.dallevex.fig.gamingroom.api

import android.app.Activity

interface IFigGamingEventCallback {
    fun hasVipPrivilege(): Boolean

    fun hasPayPrivilege(): Boolean

    fun gotoPayActivity()

    fun filterFloating(): Boolean

    fun watchAd()

    fun gameTime()

    fun openVipCenter(position: Int)

    fun shareGame(activity: Activity, gameId: String, gameName: String, gameIcon: String)

    fun buyPrivilege(key: Int)

    /**
     * The defaults are gameId null and qaType 0; Java callers see only the full two-argument
     * signature.
     */
    fun feedback(gameId: String? = null, qaType: Int = 0): Boolean


    fun feedback(activity: Activity, feedBackType: String, content: String)

    fun hasPayTimeCardPrivilege(): Boolean

    fun hasPayQueueCardPrivilege(): Boolean
    fun isVipUser(): Boolean
}
