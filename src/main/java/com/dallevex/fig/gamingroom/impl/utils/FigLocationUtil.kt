/*
 * Reads the device's last known location and checks whether location is switched on and permitted,
 * using services from the lifecycle manager's context. getLocation needs both isLocationEnabled
 * and isLocateAllowed, prefers the network provider over GPS, and asks for one fresh fix when told
 * to or when nothing is cached. The shared listener removes itself on the first fix and only logs
 * it, so a fresh fix reaches callers only through a later getLocation call. Permission checks use
 * runtime permissions from M on and app ops from KitKat to before M.
 */
package com.dallevex.fig.gamingroom.impl.utils

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.AppOpsManager
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import androidx.core.content.PermissionChecker
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.util.SystemInfoUtils

object FigLocationUtil {
    /**
     * Cached once non-null; a null service result is fetched again on the next call.
     */
    private var mLocationManager: LocationManager? = null
    private var mAppOpsManager: AppOpsManager? = null

    /**
     * Fetched anew on every read, and null below KitKat.
     */
    private val appOpsManager: AppOpsManager?
        get() {
            var appOps: AppOpsManager? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                appOps = FigLifecycleManager.mContext
                    .getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            }
            return appOps
        }

    private fun initLocationManager() {
        if (mLocationManager == null) {
            mLocationManager =
                FigLifecycleManager.mContext.getSystemService(Context.LOCATION_SERVICE)
                        as LocationManager?
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun isAllowed(opStr: String): Boolean {
        if (mAppOpsManager == null) {
            mAppOpsManager = appOpsManager
        }
        // With no app ops service the operation counts as allowed, while a failed check is logged
        // and counts as denied.
        if (mAppOpsManager == null) {
            return true
        } else {
            try {
                // The check uses the uid from Binder.getCallingUid and the application's package
                // name.
                return (mAppOpsManager?.checkOpNoThrow(
                    opStr,
                    Binder.getCallingUid(),
                    FigLifecycleManager.mContext.applicationContext.packageName
                )
                        == AppOpsManager.MODE_ALLOWED)
            } catch (e: Exception) {
                FigLogManager.error("FigLocationUtil", "invoke error: $e")
            }

            return false
        }
    }

    @SuppressLint("MissingPermission")
    fun getLocation(update: Boolean = false): Location? {
        var location: Location? = null
        try {
            initLocationManager()
            if (mLocationManager != null) {
                mLocationManager?.let {
                    // Any single update still pending from an earlier call is cancelled first, so
                    // at most one request is outstanding.
                    SystemInfoUtils.removeUpdates(it, mLocationListener)
                    if (isLocationEnabled() && isLocateAllowed()) {
                        var provider: String? = null
                        // Network wins whenever it is enabled, even with GPS on; if neither
                        // provider is enabled, nothing is read and null is returned.
                        if (it.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                            provider = LocationManager.NETWORK_PROVIDER
                        } else if (it.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            provider = LocationManager.GPS_PROVIDER
                        }
                        if (provider != null) {
                            location = SystemInfoUtils.getLastKnownLocation(it, provider)
                            // Example: update=false with a cached fix returns it and requests
                            // nothing; update=true returns the cached fix, possibly null, and also
                            // requests one new fix on the calling thread's looper.
                            if (update || location == null) {
                                it.requestSingleUpdate(provider, mLocationListener, null)
                            }
                        }
                    }
                }
            }
        } catch (e: SecurityException) {
            // Only SecurityException is caught here; any other exception reaches the caller.
            FigLogManager.error("FigLocationUtil", "getLocation error ", e)
        }
        FigLogManager.debug("FigLocationUtil", "getLocation result " + location + " ")
        return location
    }

    private val mLocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            mLocationManager?.let {
                // Removing updates on the first fix makes each request one-shot; the new location
                // is not stored.
                SystemInfoUtils.removeUpdates(it, this)
            }
            FigLogManager.debug("FigLocationUtil", "onLocationChanged $location")
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            FigLogManager.debug("FigLocationUtil", "onStatusChanged $provider, $status")
        }

        override fun onProviderEnabled(provider: String) {
            FigLogManager.debug("FigLocationUtil", "onProviderEnabled $provider")
        }

        override fun onProviderDisabled(provider: String) {
            FigLogManager.debug("FigLocationUtil", "onProviderDisabled $provider")
        }
    }

    fun isLocationEnabled(): Boolean {
        initLocationManager()
        val locationManager = mLocationManager
        if (locationManager != null) {
            // From P the system-wide location switch decides; before that, either provider being
            // enabled counts as on, and a missing LocationManager counts as off.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                locationManager.isLocationEnabled
            } else {
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                        || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            }
        }
        return false
    }

    fun isLocateAllowed(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Holding either fine or coarse permission is enough.
            PermissionChecker.checkSelfPermission(
                FigLifecycleManager.mContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PermissionChecker.PERMISSION_GRANTED
            ||
            PermissionChecker.checkSelfPermission(
                FigLifecycleManager.mContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PermissionChecker.PERMISSION_GRANTED
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Before M the app ops decide, and below KitKat access is always reported allowed.
            isAllowed(AppOpsManager.OPSTR_FINE_LOCATION)
                    || isAllowed(AppOpsManager.OPSTR_COARSE_LOCATION)
        } else {
            true
        }
    }
}
