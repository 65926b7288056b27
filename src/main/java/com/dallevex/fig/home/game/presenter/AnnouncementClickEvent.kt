/*
 * Routes a click on an announcement to its action through KRouter, using the application context
 * rather than the given activity. Both the click and the long click always report the event as
 * handled.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.duowan.HUYA.CloudGameNoticeInfo
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.home.component.FigAnnouncementComponent
import com.dallevex.mtp.utils.FP
import com.draviria.krouter.KRouter

class AnnouncementClickEvent(val announcement: CloudGameNoticeInfo) : FigAnnouncementComponent.Event() {
    override fun clickCallback(
        activity: Activity?,
        view: View?,
        viewKey: String?,
        bundle: Bundle,
        componentPosition: Int
    ): Boolean {
        // An empty action means there is nothing to open, but the click is still consumed.
        if (!FP.empty(announcement.sAction)) {
            KRouter.build(announcement.sAction).navigate(BaseApp.gContext)
        }
        return true
    }

    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean = true
}
