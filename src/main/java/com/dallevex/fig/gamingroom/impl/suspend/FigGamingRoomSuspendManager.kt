/*
 * Handles showing a floating window and a status notification when a game is suspended, and asks
 * for the permissions each one needs. onSuspendGame and showFloatingWithCheckPermission check
 * floating-window and notification permissions. Depending on FigGamingRoomConfig ignore flags,
 * they either proceed or open the grant-permission page with id 1 for floating or 2 for
 * notification. When a permission request returns, onGrantPermissionResult maps its request code
 * to a handler posted to the main thread after 500 ms. That handler retries display and hides the
 * matching page once the permission is present.
 */
package com.dallevex.fig.gamingroom.impl.suspend

import com.dallevex.fig.floating.FloatingWindowManager
import com.dallevex.fig.floating.permission.RomManager
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.FigGamingStatusManager
import com.dallevex.fig.gamingroom.impl.config.FigGamingRoomConfig
import com.dallevex.fig.gamingroom.impl.floating.FigGamingFloatingView
import com.dallevex.fig.gamingroom.impl.permission.FigGamingRoomPermissionUI
import com.dallevex.fig.gamingroom.impl.permission.FigGamingRoomSetting
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomProcessor
import com.dallevex.fig.gamingroom.impl.queue.FigGamingRoomQueue
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

object FigGamingRoomSuspendManager {
    const val TAG = "FigGamingRoomSuspendManager"

    /**
     * Request code 8000 leads to the notification retry, 9000 and 9001 both lead to the floating
     * retry, and any other code is ignored.
     */
    fun onGrantPermissionResult(requestCode: Int) {
        when (requestCode) {
            8000 -> {
                FigLifecycleManager.runOnMainThread({
                    onGrantNotificationPermissionResult()
                }, 500)
            }
            9000,
            9001 -> {
                FigLifecycleManager.runOnMainThread({
                    onGrantFloatPermissionResult()
                }, 500)
            }

        }
    }

    /**
     * When floating permission is missing and may not be ignored, only page 1 is shown here; the
     * notification then waits until the floating grant result arrives.
     */
    fun onSuspendGame() {
        if (!RomManager.getInstance().checkPermission(FigLifecycleManager.mContext)) {
            //允许忽略授权游戏浮窗权限
            if (FigGamingRoomConfig.isIgnoreGrantGamingFloatPermission()) {
                onSuspendGameResult()
            } else {
                FigGamingRoomPermissionUI.showGrantPermissionFragment(1)
            }
        } else {
            onSuspendGameResult()
        }
    }

    /**
     * The notification is always attempted because showNotification checks its own permission, but
     * the floating window is shown only while the processor is running.
     */
    fun onSuspendGameResult() {
        FigLogManager.info(TAG, "onSuspendGameResult")
        showNotification()
        if (FigGamingRoomProcessor.isRunning()) {
            showFloating()
        }
    }

    /**
     * showFloating runs first and displays the window as a side effect if permission exists. If
     * floating permission is missing and not ignorable, only page 1 appears and the notification
     * check is skipped. If it is missing but ignorable, the code falls through to the notification
     * check.
     */
    fun showFloatingWithCheckPermission() {
        val showFloating =
            showFloating()//true 表示已有悬浮窗权限，false表示没有，需要请求权限
        if (showFloating) {
            //true 表示用户允许开启通知，false 表示未开启
            val granted = FigGamingRoomSetting.checkNotificationPermission(FigLifecycleManager.mContext)
            //允许忽略授权通知权限
            if (!granted && !FigGamingRoomConfig.isIgnoreGrantNotificationPermission()) {
                FigGamingRoomPermissionUI.showGrantPermissionFragment(2)
            }
        } else {
            //允许忽略授权浮窗权限
            if (!FigGamingRoomConfig.isIgnoreGrantFloatPermission()) {
                FigGamingRoomPermissionUI.showGrantPermissionFragment(1)
            } else {
                val granted = FigGamingRoomSetting.checkNotificationPermission(FigLifecycleManager.mContext)
                //允许忽略授权通知权限
                if (!granted && !FigGamingRoomConfig.isIgnoreGrantNotificationPermission()) {
                    FigGamingRoomPermissionUI.showGrantPermissionFragment(2)
                }
            }
        }
    }

    /**
     * 授权悬浮窗权限结果回调
     */
    private fun onGrantFloatPermissionResult() {
        FigLogManager.info(TAG, "onGrantFloatPermissionResult")
        // showFloating reports permission state, not whether a window appeared, so a page filter
        // that suppresses the window still counts as granted and hides page 1.
        val show = showFloating()
        if (show) {
            FigLogManager.info(TAG, "granted float permission success")
            //隐藏授权权限提示页
            FigGamingRoomPermissionUI.hideGrantPermissionFragment(1)
        } else {
            FigLogManager.info(TAG, "granted float permission failed")
        }
        //再尝试显示通知
        showNotification()

    }

    /**
     * 授权通知权限结果回调
     */
    private fun onGrantNotificationPermissionResult() {
        FigLogManager.info(TAG, "onGrantNotificationPermissionResult")
        // Success is judged only by notification permission; when it is present, the queue or
        // gaming notification is shown before page 2 is hidden.
        val show = showNotification()
        if (show) {
            FigLogManager.info(TAG, "granted Notification permission success")
            //隐藏授权权限提示页
            FigGamingRoomPermissionUI.hideGrantPermissionFragment(2)
        } else {
            FigLogManager.info(TAG, "granted Notification permission failed")
        }
    }

    /**
     * Hides both pages regardless of current permission state.
     */
    fun hideGrantPermissionFragment() {
        FigGamingRoomPermissionUI.hideGrantPermissionFragment(2)
        FigGamingRoomPermissionUI.hideGrantPermissionFragment(1)
    }

    /**
     * Returns the permission state; when it is false nothing is shown.
     */
    private fun showNotification(): Boolean {
        val hasNotificationPermission =
            FigGamingRoomSetting.checkNotificationPermission(FigLifecycleManager.mContext)
        if (hasNotificationPermission) {
            if (FigGamingStatusManager.isQueuing()) {
                FigGamingRoomQueue.showQueueNotification()
            } else {
                FigGamingRoomProcessor.showGamingNotification()
            }
        }
        return hasNotificationPermission
    }

    private fun showFloating(): Boolean {
        val hasPermission = RomManager.getInstance().checkPermission(FigLifecycleManager.mContext)
        if (hasPermission) {
            // A null callback yields null, which fails the == true check, so the absence of a
            // callback means the window is not filtered.
            val filterFloating = FigGamingRoomComponent.mGamingEventCallback?.filterFloating()
            if (filterFloating == true) {
                FigLogManager.info(TAG, "showFloating 页面定义过滤")
            } else {
                FigLogManager.info(TAG, "showFloating")
                // A new FigGamingFloatingView is created only when no floating window is already
                // showing, so repeated calls do not stack windows.
                if (!FloatingWindowManager.getInstance().isShowing()) {
                    val view =
                        FigGamingFloatingView(FigLifecycleManager.mContext)
                    FloatingWindowManager.getInstance()
                        .initWindow(FigLifecycleManager.mContext, view)
                }
            }
        }
        return hasPermission
    }
}
