/*
 * Checks whether the app may post notifications and opens the system screen where the user can
 * change that. Both functions are stateless. The settings screen is launched for a result under
 * NOTIFICATION_PERMISSION_REQUEST_CODE, so the calling activity can recheck
 * checkNotificationPermission when that result comes back.
 */
package com.dallevex.fig.gamingroom.impl.config

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.duowan.ark.util.KLog

/**
 * 通知权限请求
 */
object FigGamingRoomSetting {

    /**
     * Both launches in startNotificationSettingPage use this request code, so an onActivityResult
     * handler can match on it to know the settings screen has closed.
     */
    const val NOTIFICATION_PERMISSION_REQUEST_CODE = 8000

    /**
     * 通知权限检测
     */
    fun checkNotificationPermission(context: Context): Boolean{
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // Reports the app-level switch; false means notifications are blocked for the whole app.
        val isOpened = notificationManagerCompat.areNotificationsEnabled()
        return isOpened
    }

    /**
     * 去通知设置页面
     */
    fun startNotificationSettingPage(activity: Activity){
        val intent = Intent()
        val pkg: String = activity.packageName
        val uid: Int = activity.applicationInfo.uid
        try {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // From Android O on, the app is named through the platform extras; earlier versions
            // get the plain app_package and app_uid extras instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid)
            } else {
                intent.putExtra("app_package", pkg)
                intent.putExtra("app_uid", uid)
            }
            activity.startActivityForResult(intent, NOTIFICATION_PERMISSION_REQUEST_CODE)
        } catch (e: Exception) {
            KLog.error("FigGamingRoomSetting", "startNotificationSettingPage ", e)
            // If the notification settings screen cannot be started, the same intent, still
            // holding the earlier extras, is reused for the app details screen.
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.putExtra("package", pkg)
            intent.data = Uri.fromParts("package", pkg, null)
            activity.startActivityForResult(intent, NOTIFICATION_PERMISSION_REQUEST_CODE)
        }
    }

}
