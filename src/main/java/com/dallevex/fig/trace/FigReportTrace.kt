/*
 * Tracks page history for reporting as a stack of FigTraceData records, one per activity, each
 * linked to the one below through mPreTrace. register hooks activity lifecycle callbacks: a newly
 * created activity pushes a record and sends a pageview event, and a finishing or destroyed
 * activity pops back to the one below. Fragment callbacks add or remove fragment names in the
 * current record's lists and regenerate its ref. The getters expose the current and previous ref
 * and location, and return "" when no record exists.
 */
package com.dallevex.fig.trace

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.MapEx
import java.util.HashMap

object FigReportTrace {
    const val TAG = "FigReportTrace"

    /**
     * Current top record; it stays null until an activity or fragment is first created.
     */
    @JvmField
    var mTraceData: FigTraceData? = null

    /**
     * Record used for prepage and prelocation. A push sets it to the outgoing record, and a pop
     * sets it to the record below the new top.
     */
    @JvmField
    var mPreTraceData: FigTraceData? = null

    fun updateCustomLocation(location: String) {
        KLog.debug(TAG, "updateCustomLocation $location")
        mTraceData?.updateCustomLocation(location)
    }

    fun onFragmentCreated(fragment: String) {
        KLog.debug(TAG, "onFragmentCreated $fragment")
        // A fragment created before any activity record exists gets a fresh standalone record.
        if (null == mTraceData) {
            mTraceData = FigTraceData()
        }
        // Index 0 holds the newest fragment.
        mTraceData?.mFragments?.add(0, fragment)
    }

    fun onFragmentDestroyed(fragment: String) {
        KLog.debug(TAG, "onFragmentDestroyed $fragment")
        mTraceData?.mFragments?.remove(fragment)
        mTraceData?.mVisibleFragments?.remove(fragment)
        generateRef()
    }

    fun onVisibleToUser(fragment: String) {
        KLog.debug(TAG, "onVisibleToUser $fragment")
        mTraceData?.mVisibleFragments?.add(0, fragment)
        generateRef()
    }

    fun onInVisibleToUser(fragment: String) {
        KLog.debug(TAG, "onInVisibleToUser $fragment")
        mTraceData?.mVisibleFragments?.remove(fragment)
        // While a custom location is set, hiding a fragment leaves the ref as it was.
        if (mTraceData?.getCustomLocation().isNullOrEmpty()) {
            generateRef()
        }
    }

    private fun generateRef() {
        mTraceData?.generate()
    }

    private fun onActivityCreated(activity: String) {
        KLog.debug(TAG, "onActivityCreated $activity")
        // Records are keyed by simple class name, so a second instance of the same activity on top
        // adds no new record.
        if (activity == mTraceData?.mActivity) {
            return
        }
        mPreTraceData = mTraceData
        mTraceData = FigTraceData(activity, null, null, mTraceData)
        generateRef()
        pageView()
    }

    private fun onActivityDestroyed(activity: String) {
        KLog.debug(TAG, "onActivityDestroyed $activity")
        if (activity == mTraceData?.mActivity) {
            // Pop example: after A then B, the top is B with pre A. Destroying B makes A the top,
            // clears its custom location and sets mPreTraceData to A's own predecessor, which is
            // null at the bottom.
            mTraceData = mTraceData?.mPreTrace
            mTraceData?.updateCustomLocation("")
            mPreTraceData = mTraceData?.mPreTrace
            generateRef()
        }
    }

    fun register(application: Application) {
        KLog.info(TAG, "start trace")
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
                // A finishing activity is popped at pause. Its later onActivityDestroyed then no
                // longer matches the top name and does nothing.
                if (activity.isFinishing) {
                    FigReportTrace.onActivityDestroyed(activity.javaClass.simpleName)
                }
            }

            override fun onActivityStarted(activity: Activity) {
                KLog.debug(TAG, "onActivityStarted $activity")
            }

            override fun onActivityDestroyed(activity: Activity) {
                FigReportTrace.onActivityDestroyed(activity.javaClass.simpleName)
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                FigReportTrace.onActivityCreated(activity.javaClass.simpleName)
            }

            override fun onActivityResumed(activity: Activity) {
                KLog.debug(TAG, "onActivityResumed $activity")
            }

            override fun onActivityStopped(activity: Activity) {

            }
        })
    }

    fun getPrePage(): String {
        return mPreTraceData?.getRef() ?: ""
    }

    fun getPreLocation(): String {
        return mPreTraceData?.getLocation() ?: ""
    }

    fun getCurPage(): String {
        return mTraceData?.getRef() ?: ""
    }

    fun getCurLocation(): String {
        return mTraceData?.getLocation() ?: ""
    }

    /**
     * curlocation is always sent empty here, while the previous page's location is filled in.
     */
    private fun pageView() {
        val map = HashMap<String, String>()
        MapEx.put(map, "curpage", getCurPage())
        MapEx.put(map, "curlocation", "")
        MapEx.put(map, "prepage", getPrePage())
        MapEx.put(map, "prelocation", getPreLocation())
        MapEx.put(map, "isactive", if (BaseApp.isForeGround()) "1" else "0")
        KLog.debug(TAG, "pageView $map")
        ServiceCenter.getService(IReportModule::class.java).eventWithProps("pageview/page", map)
    }
}
