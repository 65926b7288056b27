/*
 * Implements the user-info UI contract by passing the uid, original name, original avatar and
 * source straight to FigUserInfoDialog's static show call.
 */
package com.dallevex.fig.userinfo.impl

import com.dallevex.fig.userinfo.IFigUserInfoUI
import com.dallevex.fig.userinfo.ui.FigUserInfoDialog

class FigUserInfoUI : IFigUserInfoUI {
    override fun showUserInfoPopUp(uid: Long, originalName: String?, originalAvatar: String?, source: Int) {
        FigUserInfoDialog.showFigUserInfoDialog(uid, originalName, originalAvatar, source)
    }
}
