/*
 * Handles taps on a home announcement by routing to the notice's sAction through KRouter, using
 * BaseApp.gContext instead of the activity passed in.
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

/**
 * 公告点击事件，有跳转地址时打开对应页面
 */
class AnnouncementComponentEvent(val announcement: CloudGameNoticeInfo) : FigAnnouncementComponent.Event() {

    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, extraData: Bundle, position: Int): Boolean {
        // The route is opened only when FP.empty rejects sAction; otherwise the tap does nothing,
        // and both callbacks still return true.
        if (!FP.empty(announcement.sAction)) {
            KRouter.build(announcement.sAction).navigate(BaseApp.gContext)
        }
        return true
    }

    override fun longClickCallback(viewKey: String?, extraData: Bundle, position: Int): Boolean {
        return true
    }

}
