/*
 * Answers permission queries synchronously through AppOpsManager rather than the runtime
 * permission dialog. doWithPermission passes each string to isAllowed as an app-op name. isAllowed
 * checks it against the calling uid and this app's package. The results are wrapped in Permission
 * objects with showRational false and handed to the callback before doWithPermission returns.
 */
package com.guoxiaoxing.phoenix.picker.permission

import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.text.TextUtils
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog

class AppOpsPermission : PermissionInvoker {

    companion object {
        const val TAG = "AppOpsPermission"
    }

    private var mAppOpsManager: AppOpsManager? = null
    private val mPackageName: String = BaseApp.gContext.applicationContext.packageName

    /**
     * Fetches the system service on first use and caches it so later checks reuse it.
     */
    private fun getAppOpsManager(): AppOpsManager? {
        if (mAppOpsManager == null) {
            mAppOpsManager = BaseApp.gContext.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        }
        return mAppOpsManager
    }

    private fun isAllowed(opStr: String): Boolean {
        // An empty op name, or a missing AppOpsManager, is reported as allowed rather than denied.
        if (TextUtils.isEmpty(opStr)) {
            ArkUtils.crashIfDebug("isAllowed, opStr is empty")
            return true
        }

        if (mAppOpsManager == null) {
            mAppOpsManager = getAppOpsManager()
        }
        if (mAppOpsManager == null) {
            return true
        }

        var invoker = false
        try {
            // Only MODE_ALLOWED counts as granted; any other mode, or an exception from the call,
            // leaves the result false.
            val ret = mAppOpsManager!!.checkOpNoThrow(opStr, Binder.getCallingUid(), mPackageName)
            KLog.debug(TAG, "checkPermission:%s, result=%d", opStr, ret)
            if (ret == AppOpsManager.MODE_ALLOWED) {
                invoker = true
            }

        } catch (e: Exception) {
            KLog.error(TAG, "invoke error: $e")
        }

        return invoker
    }

    override fun doWithPermission(permissions: Array<String>, callback: (List<Permission>) -> Unit) {
        val result = mutableListOf<Permission>()
        for (p in permissions) {
            result.add(Permission(p, isAllowed(p), false))
        }
        callback(result)
    }

}
