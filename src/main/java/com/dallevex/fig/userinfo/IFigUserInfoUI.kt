/*
 * Exposes one call that shows a user-info popup for a given uid.
 */
package com.dallevex.fig.userinfo

interface IFigUserInfoUI {
    fun showUserInfoPopUp(uid: Long, originalName: String?, originalAvatar: String?, source: Int = 0)
}
