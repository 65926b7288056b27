/*
 * Checks whether the app may post notifications and opens system settings pages for this app. Each
 * page is launched through FigActivityResultRegistry under a fixed request code: 9004 for the app
 * details screen and NOTIFICATION_PERMISSION_REQUEST_CODE for the notification screen.
 */
package com.dallevex.fig.gamingroom.impl.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.app.NotificationManagerCompat

import com.dallevex.fig.gamingroom.impl.FigActivityResultRegistry
import com.dallevex.fig.gamingroom.log.FigLogManager

object FigGamingRoomSetting {

    const val NOTIFICATION_PERMISSION_REQUEST_CODE = 8000

    /**
     * 检测是否有通知权限
     */
    fun checkNotificationPermission(context: Context): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // areNotificationsEnabled reflects the app-wide notification switch, so a true result says
        // nothing about individual channels.
        return notificationManagerCompat.areNotificationsEnabled()
    }

    /**
     * 打开应用设置
     */
    fun startAppSettingActivity(activity: Activity) {
        try {
            val intent = Intent()
            // 直接启动第三方应用管理窗口：
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Uri.fromParts builds a package-scheme URI from this app's package name, which the
            // details screen uses to pick the app.
            intent.data = Uri.fromParts("package", activity.packageName, null)
            FigActivityResultRegistry.launch(activity, 9004, intent)
        } catch (e: Exception) {
            FigLogManager.error(
                "FigGamingRoomSetting",
                "startAppSettingActivity exception : $e"
            )
        }
    }

    /**
     * 跳转到通知设置页面
     */
    fun startNotificationSettingPage(activity: Activity) {
        val intent = Intent()
        val packageName = activity.packageName
        val uid = activity.applicationInfo.uid
        // Only the intent setup sits inside the try. The launch at the end is outside it, so an
        // exception from launching reaches the caller.
        try {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // API 26 and up use the Settings extra keys, while older releases get plain
            // app_package and app_uid keys.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android 8.0 及以上
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid)
            } else {
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", uid)
            }
        } catch (e: Exception) {
            FigLogManager.error(
                "FigGamingRoomSetting",
                "startNotificationSettingPage ",
                e
            )
            // 直接启动第三方应用管理窗口：
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.putExtra("package", packageName)
        }
        FigActivityResultRegistry.launch(activity, NOTIFICATION_PERMISSION_REQUEST_CODE, intent)
    }
}
