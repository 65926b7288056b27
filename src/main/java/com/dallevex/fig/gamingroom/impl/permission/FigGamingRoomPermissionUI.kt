/*
 * Shows or hides a permission grant dialog fragment on whatever activity is on top of
 * FigLifecycleManager's stack. The dialog is found by a tag built from the permission value, so a
 * repeated show call finds and reuses the existing dialog instead of adding another. Both methods
 * act only when the top activity is a FragmentActivity that is not finishing. In any other case,
 * show logs an error and hide returns silently.
 */
package com.dallevex.fig.gamingroom.impl.permission

import androidx.fragment.app.FragmentActivity

import com.dallevex.fig.gamingroom.impl.service.FigGamingRoomGrandPermissionFragment
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

object FigGamingRoomPermissionUI {
    const val TAG = "FigGamingRoomPermissionUI"

    /**
     * 显示指定权限的授权弹框（如果未显示则新建，已显示则复用）。
     *
     * @param permission 权限类型。
     * @param permission The permission type.
     */
    fun showGrantPermissionFragment(permission: Int) {
        FigLogManager.info(
            TAG,
            "showGrantPermissionFragment: $permission"
        )
        val top = FigLifecycleManager.gStack.topActivity()
        if (top is FragmentActivity) {
            val activity = top
            if (!activity.isFinishing) {
                val fm = activity.supportFragmentManager
                // The tag joins the fixed text with the permission number; for example, permission
                // 3 gives FigGamingRoomGrandPermissionFragment3. Hide builds the same tag to find
                // the same dialog.
                var fragment = fm.findFragmentByTag("FigGamingRoomGrandPermissionFragment$permission")
                // 如果为空则新建
                if (fragment == null) {
                    fragment = FigGamingRoomGrandPermissionFragment.newInstance(permission)
                }
                // If a different fragment type is registered under the same tag, this check fails
                // and nothing is shown.
                if (fragment is FigGamingRoomGrandPermissionFragment) {
                    if (!fragment.isAdded) {
                        // 弹框未显示则显示，已显示的直接复用
                        fragment.show(fm, "FigGamingRoomGrandPermissionFragment$permission")
                    }
                }
            } else {
                // Reached when the top activity is finishing. It logs the same message as the
                // non-FragmentActivity case, so the log alone does not tell the two apart.
                FigLogManager.error(
                    TAG,
                    "showGrantPermissionFragment activity not match"
                )
            }
        } else {
            FigLogManager.error(
                TAG,
                "showGrantPermissionFragment activity not match"
            )
        }
    }

    /**
     * 隐藏指定权限的授权弹框，如果已显示。
     *
     * @param permission 权限类型。
     * @param permission The permission type.
     */
    fun hideGrantPermissionFragment(permission: Int) {
        FigLogManager.info(
            TAG,
            "hideGrantPermissionFragment: $permission"
        )
        val top = FigLifecycleManager.gStack.topActivity()
        if (top is FragmentActivity) {
            val activity: FragmentActivity = top
            if (!activity.isFinishing) {
                val fm = activity.supportFragmentManager
                val fragment =
                    fm.findFragmentByTag("FigGamingRoomGrandPermissionFragment$permission")
                // A missing fragment, or one of another type, means nothing is dismissed.
                if (fragment is FigGamingRoomGrandPermissionFragment) {
                    // dismissAllowingStateLoss lets the dismissal go through even after the
                    // activity has saved its state, where a plain dismiss could throw.
                    fragment.dismissAllowingStateLoss()
                }
            }
        }
    }
}
