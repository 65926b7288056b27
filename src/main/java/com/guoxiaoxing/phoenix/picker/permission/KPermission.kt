/*
 * Thin entry point that picks a PermissionInvoker for the activity once, at construction, and
 * forwards every request to it.
 */
package com.guoxiaoxing.phoenix.picker.permission

import android.app.Activity

class KPermission(private val mActivity: Activity) {

    private val mPermissionInvoker: PermissionInvoker =
        PermissionInvokerProvider.getPermissionInvoker(mActivity)

    fun doWithPermission(permissions: Array<String>, callback: (List<Permission>) -> Unit) {
        mPermissionInvoker.doWithPermission(permissions, callback)
    }
}
