/*
 * Extends the base notification so that, after both builders are made, each gets the title and
 * text. Each is also marked ongoing, so it can't be swiped away, and set to public lock-screen
 * visibility.
 */
package com.dallevex.fig.gamingroom.impl.service

import android.app.Service

import androidx.core.app.NotificationCompat

/**
 *
 * Desc: 全局系统通知
 *
 */
class FigGamingRoomSystemNotification(service: Service) : FigGamingRoomNotification(service) {

    /**
     * 创建Notification，使用NotificationCompat代替Notification，兼容低版本
     */
    override fun buildNotification(title: String?, content: String?, cover: String?, vibration: Boolean) {
        // This must run first, because super replaces both builders and any settings made before
        // it would be lost.
        super.buildNotification(title, content, cover, vibration)

        mDefaultBuilder?.setContentTitle(title)
        mDefaultBuilder?.setContentText(content)
        //设置不可侧滑删除
        mDefaultBuilder?.setOngoing(true)

        // VISIBILITY_PUBLIC shows the full title and text on the lock screen.
        mDefaultBuilder?.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        mVibrationBuilder?.setContentTitle(title)
        mVibrationBuilder?.setContentText(content)
        //设置不可侧滑删除
        mVibrationBuilder?.setOngoing(true)

        mVibrationBuilder?.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

    }

}
