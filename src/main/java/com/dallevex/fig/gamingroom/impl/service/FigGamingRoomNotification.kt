/*
 * Builds and drives the foreground notification for the Service passed in.
 * updateNotificationAction reads an action type from each start Intent and dispatches it. Show
 * rebuilds both builders through buildNotification and then starts foreground with one of them.
 * Update changes the title and text on a builder that a show already made. Hide, or a null intent,
 * stops foreground and drops the notification. The two builders are the shared state, and the
 * vibration extra picks between them, so an update has an effect only after a show. Subclasses
 * override buildNotification to fill in content.
 */
package com.dallevex.fig.gamingroom.impl.service

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat

import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.service.utils.FigChannelUtils
import com.dallevex.fig.gamingroom.log.FigLogManager

/**
 * Desc: 通知栏消息构建类
 *
 */
open class FigGamingRoomNotification(val mService: Service) {
    companion object {
        const val TAG = "FigGamingRoomNotification"
        /**
         * The same id is used for show and update, so each startForeground call replaces the one
         * posted notification rather than adding another.
         */
        const val NOTIFICATION_ID = 999

        /**
         * Broadcast actions fired when the notification is tapped. The first goes with the default
         * builder and the second with the vibration builder. Each Intent is limited to this app's
         * package by setPackage.
         */
        const val START_EMPTY_ACTIVITY_THEN_KILL = "start_empty_activity_then_kill"
        const val START_EMPTY_ACTIVITY_THEN_KILL_VIBRATION = "start_empty_activity_then_kill_vibration"


        /** 通知消息点击相关id  */
        const val ACTION_SHOW = 1000
        const val ACTION_UPDATE = 1001
        const val ACTION_HIDE = 1002

        /** 通知Service Action参数key  */
        const val KEY_ACTION_TYPE = "ACTION_TYPE"
        const val KEY_NOTIFICATION_TITLE = "NOTIFICATION_TITLE"
        const val KEY_NOTIFICATION_CONTENT = "NOTIFICATION_CONTENT"
        const val KEY_BACKGROUND_PLAY_LARGE_ICON = "KEY_BACKGROUND_PLAY_LARGE_ICON"
        const val KEY_NOTIFICATION_VIBRATION = "KEY_NOTIFICATION_VIBRATION"

        var gap: Long = 5000L
        var mLastTime: Long = 0L
    }

    /**
     * 必须使用同一个Builder对象，才可以达到更新界面的效果。
     */
    var mDefaultBuilder: NotificationCompat.Builder? = null

    /**
     * Built together with mDefaultBuilder on every show and chosen when the vibration extra is
     * true. It stays null until the first show.
     */
    var mVibrationBuilder: NotificationCompat.Builder? = null

    /**
     * 清楚通知栏消息，关闭消息栏界面，并非停止Service
     */
    private fun removeNotification() {
        try {
            // Passing true also removes the notification from the shade. Any failure is logged and
            // not rethrown.
            mService.stopForeground(true)
        } catch (exception: Exception) {
            FigLogManager.error(TAG, "removeNotification error ", exception)
        }
    }

    /**
     * show notification
     */
    private fun showNotification(intent: Intent) {
        // Title, content and icon may be null when their extras are missing. The vibration flag
        // falls back to false.
        val title = intent.getStringExtra(KEY_NOTIFICATION_TITLE)
        val content = intent.getStringExtra(KEY_NOTIFICATION_CONTENT)
        val backgroundLargeIcon = intent.getStringExtra(KEY_BACKGROUND_PLAY_LARGE_ICON)
        val vibration = intent.getBooleanExtra(KEY_NOTIFICATION_VIBRATION, false)

        // Both builders are replaced on every show, so any earlier title or text is dropped before
        // one builder is picked.
        buildNotification(title, content, backgroundLargeIcon, vibration)

        val builder = if (vibration) {
            mVibrationBuilder
        } else {
            mDefaultBuilder
        }

        // buildNotification has just assigned both builders, so the chosen one is non-null here.
        mService.startForeground(NOTIFICATION_ID, builder?.build())
    }


    /**
     * Picks a builder by the same vibration flag as showNotification.
     * FigGamingRoomService.updateNotification sends no vibration extra, so its updates always go
     * to mDefaultBuilder. If no show has run, the builder is null and nothing happens.
     */
    private fun updateNotification(intent: Intent) {
        val vibration = intent.getBooleanExtra(KEY_NOTIFICATION_VIBRATION, false)
        val builder = if (vibration) {
            mVibrationBuilder
        } else {
            mDefaultBuilder
        }

        if (builder != null) {
            val title = intent.getStringExtra(KEY_NOTIFICATION_TITLE)
            val content = intent.getStringExtra(KEY_NOTIFICATION_CONTENT)
            builder.setContentTitle(title)
            builder.setContentText(content)
            // Calling again with NOTIFICATION_ID updates the posted notification in place.
            mService.startForeground(NOTIFICATION_ID, builder.build())
        }
    }


    /**
     * 创建Notification，使用NotificationCompat代替Notification，兼容低版本
     */
    open fun buildNotification(title: String?, content: String?, cover: String?, vibration: Boolean) {
        // The empty channel id given here is replaced at the end by the id that ensureChannel
        // returns.
        mDefaultBuilder = NotificationCompat.Builder(mService, "")
        //设置属性信息
        mDefaultBuilder?.setWhen(System.currentTimeMillis())
        mDefaultBuilder?.setShowWhen(true)
        mDefaultBuilder?.setSmallIcon(R.drawable.fig_gaming_room_icon)
        mDefaultBuilder?.setLargeIcon(
            BitmapFactory.decodeResource(
                mService.applicationContext.resources,
                R.drawable.fig_gaming_room_icon
            )
        )

        // A fixed channel id for the default builder. The vibration builder uses a different id,
        // and the last Channel argument is false here and true there.
        val packageName = "fig_default_channel_id"

        val channel = FigChannelUtils.Channel(
            packageName,
            mService.applicationContext.resources.getString(R.string.app_name),
            mService.applicationContext.resources.getString(R.string.app_name) + "普通通知",
            false
        )
        FigLogManager.info(TAG, "buildNotification channelId=$channel")
        //点击跳转
        mDefaultBuilder?.setContentIntent(
            PendingIntent.getBroadcast(
                mService, 0,
                Intent(START_EMPTY_ACTIVITY_THEN_KILL).setPackage(mService.packageName),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        mDefaultBuilder?.setChannelId(FigChannelUtils.ensureChannel(channel, mService.applicationContext))


        mVibrationBuilder = NotificationCompat.Builder(mService, "")
        //设置属性信息
        mVibrationBuilder?.setWhen(System.currentTimeMillis())
        mVibrationBuilder?.setShowWhen(true)
        mVibrationBuilder?.setSmallIcon(R.drawable.fig_gaming_room_icon)
        mVibrationBuilder?.setLargeIcon(
            BitmapFactory.decodeResource(
                mService.applicationContext.resources,
                R.drawable.fig_gaming_room_icon
            )
        )

        // Pattern values are milliseconds that alternate between wait and vibrate: wait 0, vibrate
        // 500, pause 500, vibrate 500, pause 500.
        mVibrationBuilder?.setVibrate(longArrayOf(0, 500, 500, 500, 500))
        mVibrationBuilder?.setDefaults(NotificationCompat.DEFAULT_VIBRATE)

        val packageNameVibration = "fig_vibration_channel_id_1"

        val channelVibration = FigChannelUtils.Channel(
            packageNameVibration,
            mService.applicationContext.resources.getString(R.string.app_name),
            mService.applicationContext.resources.getString(R.string.app_name) + "震动通知",
            true
        )
        FigLogManager.info(TAG, "buildNotification channelId=$channelVibration")
        //点击跳转
        mVibrationBuilder?.setContentIntent(
            PendingIntent.getBroadcast(
                mService, 0,
                Intent(START_EMPTY_ACTIVITY_THEN_KILL_VIBRATION).setPackage(mService.packageName),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        mVibrationBuilder?.setChannelId(FigChannelUtils.ensureChannel(channelVibration, mService.applicationContext))
    }


    /**
     * A missing action type reads as -1 and falls into the empty else, so the notification is left
     * as it is. A null intent, such as the one sent from onTaskRemoved, takes the same path as
     * ACTION_HIDE.
     */
    fun updateNotificationAction(intent: Intent?) {
        if (intent == null) {
            FigLogManager.info(TAG, "updateNotificationAction actionType=%s", "none")
            removeNotification()
        } else {
            val actionType = intent.getIntExtra(KEY_ACTION_TYPE, -1)

            FigLogManager.info(TAG, "updateNotificationAction actionType=%s", actionType)

            when (actionType) {
                ACTION_SHOW -> {
                    showNotification(intent)
                }
                ACTION_UPDATE -> {
                    updateNotification(intent)
                }
                ACTION_HIDE -> {
                    removeNotification()

                }
                else -> {
                }
            }
        }
    }
}
