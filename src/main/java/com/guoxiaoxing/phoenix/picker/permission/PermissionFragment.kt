/*
 * Requests Android runtime permissions from a fragment with no UI and reports the results through
 * callbacks. withPermission checks each permission and answers at once if all are granted.
 * Otherwise it stores the partial results and the callback under a new request code and asks the
 * system. onRequestPermissionsResult looks that code up, updates the stored Permission objects and
 * invokes the callback with every requested permission, including those that were already granted.
 */
package com.guoxiaoxing.phoenix.picker.permission

import android.app.Fragment
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import androidx.annotation.RequiresApi
import androidx.core.content.PermissionChecker
import com.duowan.ark.util.KLog

class PermissionFragment : Fragment() {

    companion object {
        const val TAG = "PermissionFragment"
    }

    /**
     * Pending requests keyed by request code. Each entry pairs the name-to-Permission map with its
     * callback and is removed once the system answers.
     */
    private val mRequestInfoMap = SparseArray<Pair<Map<String, Permission>, (List<Permission>) -> Unit>>()
    private var mRequestCode = 1

    @RequiresApi(Build.VERSION_CODES.M)
    private fun requestPermissions(permissions: Array<out String>, callback: (List<Permission>) -> Unit) {
        // Nothing is requested for an empty list or once the counter reaches Int.MAX_VALUE.
        if (mRequestCode >= Int.MAX_VALUE || permissions.isEmpty()) {
            return
        }
        requestPermissions(permissions, mRequestCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retaining the instance keeps the pending map, and so the callbacks, across activity
        // recreation.
        retainInstance = true
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        val pair = mRequestInfoMap.get(requestCode) ?: return
        val map = pair.first
        KLog.debug(TAG, "return permissions.size=%d", permissions.size)
        for ((index, opStr) in permissions.withIndex()) {
            // Names returned by the system that were not part of the stored request are skipped.
            val p = map[opStr] ?: continue
            KLog.debug(TAG, "opStr=%s, grantResults=%d", opStr, grantResults[index])
            p.showRational = shouldShowRequestPermissionRationale(opStr)
            p.granted = grantResults[index] == PackageManager.PERMISSION_GRANTED
        }

        pair.second.invoke(map.valueAsList())
        mRequestInfoMap.remove(requestCode)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun withPermission(permissions: Array<String>, callback: (List<Permission>) -> Unit) {
        // Returns without calling the callback when there is no live activity.
        if (activity == null || activity.isFinishing) {
            Log.e(TAG, "withPermission, activity is invalid")
            return
        }

        val result = hashMapOf<String, Permission>()
        val requestPromissionList = mutableListOf<String>()
        for (opStr in permissions) {
            val selfPermission: Int = PermissionChecker.checkSelfPermission(activity, opStr)
            KLog.debug(TAG, "opStr=%s, selfPermission=%d", opStr, selfPermission)
            if (selfPermission == PackageManager.PERMISSION_GRANTED) {
                result[opStr] = Permission(opStr, true)
            } else {
                requestPromissionList.add(opStr)
                result[opStr] = Permission(opStr, false)
            }
        }

        if (requestPromissionList.isEmpty()) {
            callback.invoke(result.valueAsList())
        } else {
            // The counter is incremented before use, so the first request uses code 2 because the
            // counter starts at 1.
            mRequestInfoMap.put(++mRequestCode, Pair(result, callback))
            requestPermissions(requestPromissionList.toTypedArray(), callback)
        }
    }
}

/**
 * Returns the values of this map as a list.
 */
fun <K, V> Map<K, V>.valueAsList(): List<V> = ArrayList(values)
