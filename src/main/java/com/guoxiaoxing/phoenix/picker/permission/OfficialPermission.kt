/*
 * Runs runtime permission requests by delegating them to a headless PermissionFragment attached to
 * the activity.
 */
package com.guoxiaoxing.phoenix.picker.permission

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi

class OfficialPermission(mActivity: Activity) : PermissionInvoker {

    /**
     * Created lazily on the first request. It reuses a fragment already added under the same tag,
     * or else adds one and executes pending transactions so it is attached before withPermission
     * runs.
     */
    private val mFragment: PermissionFragment
            by lazy {
                var fragment = mActivity.fragmentManager.findFragmentByTag(PermissionFragment.TAG) as PermissionFragment?
                if (fragment == null) {
                    fragment = PermissionFragment()
                    mActivity.fragmentManager.beginTransaction()
                            .add(fragment, PermissionFragment.TAG)
                            .commit()
                    mActivity.fragmentManager.executePendingTransactions()
                }
                fragment
            }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun doWithPermission(permissions: Array<String>, callback: (List<Permission>) -> Unit) {
        mFragment.withPermission(permissions, callback)
    }
}
