/*
 * Chooses the invoker by platform level: OfficialPermission on API 23 (M) and above,
 * LowVersionPermission below that.
 */
package com.guoxiaoxing.phoenix.picker.permission

import android.app.Activity
import android.os.Build

object PermissionInvokerProvider {

    @JvmStatic
    fun getPermissionInvoker(activity: Activity): PermissionInvoker {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            OfficialPermission(activity)
        } else {
            LowVersionPermission()
        }
    }
}
