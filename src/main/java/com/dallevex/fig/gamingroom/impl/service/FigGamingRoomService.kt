/*
 * Hosts the gaming-room notification and is driven only through start intents. The companion
 * methods put an action type and text into an Intent and call startService on
 * FigLifecycleManager.mContext. onStartCommand hands each intent to the
 * FigGamingRoomSystemNotification made in onCreate. The shared static flag mIsShowing is set after
 * a show request and cleared after a remove, and updates are sent only while it is set. Removing
 * the app task also hides the notification.
 */
package com.dallevex.fig.gamingroom.impl.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Desc: 通知栏服务类，通过startService传入ACTION_TYPE控制通知的展示、更新和移除
 */
class FigGamingRoomService : Service() {
    companion object {
        const val TAG = "FigGamingRoomService"

        /**
         * Records that a show request was sent, not that a notification is on screen. It changes
         * only after startService returns without throwing.
         */
        val mIsShowing : AtomicBoolean = AtomicBoolean(false)

        /**
         * 通知栏消息更新
         */
        fun updateNotification(title: String, content: String) {
            FigLogManager.info(TAG, "updateNotification content=%s", content)
            // Updates are dropped unless showNotification ran first, so the order show, update…,
            // remove must hold.
            if (mIsShowing.get()) {
                val intent = Intent(FigLifecycleManager.mContext, FigGamingRoomService::class.java).apply {
                    putExtra(FigGamingRoomNotification.KEY_ACTION_TYPE, FigGamingRoomNotification.ACTION_UPDATE)
                    putExtra(FigGamingRoomNotification.KEY_NOTIFICATION_CONTENT, content)
                    putExtra(FigGamingRoomNotification.KEY_NOTIFICATION_TITLE, title)
                }

                try {
                    FigLifecycleManager.mContext.startService(intent)
                } catch (exception: Exception) {
                    FigLogManager.error(TAG, "showNotification error", exception)
                }
            }
        }

        /**
         * 通知栏消息展示
         */
        fun showNotification(title: String?, content: String?, cover: String?,vibration:Boolean=false) {
            FigLogManager.info(
                TAG,
                "showNotification, title=%s, content=%s, cover=%s, vibration=%s",
                title,
                content,
                cover,
                vibration
            )

            val intent = Intent(FigLifecycleManager.mContext, FigGamingRoomService::class.java)
            intent.putExtra(FigGamingRoomNotification.KEY_ACTION_TYPE, FigGamingRoomNotification.ACTION_SHOW)
            intent.putExtra(FigGamingRoomNotification.KEY_NOTIFICATION_TITLE, title)
            intent.putExtra(FigGamingRoomNotification.KEY_BACKGROUND_PLAY_LARGE_ICON, cover)
            intent.putExtra(FigGamingRoomNotification.KEY_NOTIFICATION_CONTENT, content)
            intent.putExtra(FigGamingRoomNotification.KEY_NOTIFICATION_VIBRATION, vibration)

            try {
                FigLifecycleManager.mContext.startService(intent)
                // Set only after startService succeeds, so a thrown exception leaves the flag
                // unchanged.
                mIsShowing.set(true)
            } catch (exception: Exception) {
                FigLogManager.error(TAG, "showNotification error", exception)
            }
        }

        /**
         * 关闭通知栏消息
         */
        fun removeNotification() {
            FigLogManager.info(TAG, "removeNotification")

            try {
                val intent = Intent(FigLifecycleManager.mContext, FigGamingRoomService::class.java)
                intent.putExtra(FigGamingRoomNotification.KEY_ACTION_TYPE, FigGamingRoomNotification.ACTION_HIDE)
                FigLifecycleManager.mContext.startService(intent)
                // Cleared only after the hide request is sent. On failure the flag stays true and
                // later updates are still sent.
                mIsShowing.set(false)
            } catch (exception: Exception) {
                FigLogManager.error(TAG, "removeNotification error", exception)
            }
        }
    }

    /**
     * Created in onCreate and cleared in onDestroy. The safe calls below skip any intent that
     * arrives outside that window.
     */
    var mNotification: FigGamingRoomNotification? = null

    override fun onCreate() {
        super.onCreate()
        FigLogManager.info(TAG, "enter onCreate")
        mNotification = FigGamingRoomSystemNotification(this)
    }

    override fun onDestroy() {
        mNotification = null
        FigLogManager.info(TAG, "enter onDestroy")
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        FigLogManager.info(TAG, "enter onStartCommand, flags=%d, startId=%d", flags, startId)
        mNotification?.updateNotificationAction(intent)
        // The base Service returns START_STICKY by default. If the system restarts the service,
        // the intent may be null, and that reaches updateNotificationAction as a remove.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        FigLogManager.info(TAG, "onTaskRemoved")
        super.onTaskRemoved(rootIntent)
        // A null intent routes to the remove path, which stops foreground when the user swipes the
        // app's task away.
        mNotification?.updateNotificationAction(null)
    }
}
