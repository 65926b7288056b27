/*
 * Subclass of FigGamingRoomNotification whose buildNotification override passes every argument
 * unchanged to the parent.
 */
package com.dallevex.fig.gamingroom.impl.service

import android.app.Service

class FigGamingRoomCustomNotification(service: Service) : FigGamingRoomNotification(service) {

    /**
     * 可以自定义通知样式
     */
    override fun buildNotification(title: String?, content: String?, cover: String?, vibration: Boolean) {
        // Forwarding title, content, cover and vibration as given keeps the output identical to
        // the parent's notification.
        super.buildNotification(title, content, cover, vibration)
    }
}
