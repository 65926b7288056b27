/*
 * Installs one application-wide set of activity lifecycle callbacks. They feed gStack and count
 * started activities, reporting foreground or background to FigGamingRoomComponent when the count
 * leaves or returns to zero. On first registration it also seeds gStack and the count by reading
 * the framework's private ActivityThread state by reflection, so activities created before
 * registration are tracked too. It also holds the context and flags set by init, and offers
 * helpers that post work to the main looper.
 */
package com.dallevex.fig.gamingroom.lifecycle

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import androidx.fragment.app.FragmentActivity
import com.dallevex.fig.gamingroom.impl.FigActivityResultRegistry
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.log.FigLogManager
import java.util.concurrent.atomic.AtomicBoolean

object FigLifecycleManager {
    const val TAG = "FigLifecycleManager"

    val gStack = FigActivityStack()
    /**
     * Guards registration so repeated calls neither rescan nor register the callbacks twice.
     */
    private val mHasRegisterCallback = AtomicBoolean(false)
    /**
     * Bound to the main looper, so posted work runs on the main thread whichever thread posts it.
     */
    private val sMainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Count of activities started and not yet stopped; above zero means foreground.
     */
    private var sAppResumeStatus = 0
    private val mCallback: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            gStack.add(activity)
            if (activity is FragmentActivity){
                // FragmentActivity instances are also registered with FigActivityResultRegistry,
                // together with their saved state.
                FigActivityResultRegistry.register(activity, savedInstanceState)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            // Only the 0→1 step reports foreground; opening a second activity moves the count from
            // 1 to 2 and reports nothing.
            if (sAppResumeStatus == 0) {
                FigLogManager.info(TAG, "切到前台")
                FigGamingRoomComponent.onAppGround(true)
            }
            sAppResumeStatus++
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
            // Removal happens early only for finishing activities, so an activity paused but still
            // alive stays in the stack. onActivityDestroyed removes the rest, and a second remove
            // finds nothing.
            if (activity.isFinishing) {
                gStack.remove(activity)
                if (activity is FragmentActivity){
                    FigActivityResultRegistry.unregister(activity)
                }
            }
        }

        override fun onActivityStopped(activity: Activity) {
            // Mirrors onActivityStarted: only the 1→0 step reports background. A new activity
            // starts before the old one stops, so switching between activities keeps the count
            // above zero.
            sAppResumeStatus--
            if (sAppResumeStatus == 0) {
                FigLogManager.info(TAG, "切到后台")
                FigGamingRoomComponent.onAppGround(false)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            gStack.remove(activity)
        }
    }
    /**
     * Set by registerActivityLifecycleCallbacks; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Application
    var mDebuggable: Boolean = false
    var mTestEvn: Boolean = false

    /**
     * Reads ActivityThread's private mActivities map to find activities that already exist. It
     * adds each one not yet destroyed to gStack and counts those not stopped into
     * sAppResumeStatus, reporting foreground on the first. Any reflection failure is caught and
     * printed, keeping whatever was added so far.
     */
    private fun initAllActivities() {
        try {
            // 需要指定类名，声明类
            val forName = Class.forName("android.app.ActivityThread")

            // 需要指定方法名，声明方法
            val currentActivityThreadMethod =
                forName.getDeclaredMethod("currentActivityThread")

            // 设置private也可以访问
            currentActivityThreadMethod.isAccessible = true

            // 执行方法，传入实例，因为是静态的，传入null
            val currentActivityThread =
                currentActivityThreadMethod.invoke(null)

            // 指定变量名，声明变量,因为需要获得值关键字用Get
            val mActivitiesField =
                forName.getDeclaredField("mActivities")

            // 设置private也可以访问
            mActivitiesField.isAccessible = true
            val mActivities = mActivitiesField[currentActivityThread] as ArrayMap<*, *>
            // Each value is a framework activity record; its activity and token fields are read
            // reflectively, and the token is used only in the log line.
            for (activityRecord in mActivities.values) {
                activityRecord?.javaClass?.let { activityRecordClass ->
                    val activityField =
                        activityRecordClass.getDeclaredField("activity")

                    // 设置private也可以访问
                    activityField.isAccessible = true
                    val tokenField =
                        activityRecordClass.getDeclaredField("token")

                    // 设置private也可以访问
                    tokenField.isAccessible = true
                    val activity = activityField[activityRecord]
                    if (activity != null && activity is Activity && !activity.isDestroyed) {
                        FigLogManager.info(
                            TAG,
                            "activity=$activity, token=${tokenField[activityRecord]?.hashCode()}, index=${mActivities.indexOfKey(tokenField[activityRecord])}"
                        )

                        gStack.add(activity as Activity)
                        val isChangingConfigurations = activity is FragmentActivity
                        var clazz: Class<*> = activity.javaClass
                        var find = 0
                        // Climbs the superclass chain, at most 20 steps, to the class named
                        // Activity, where the private mStopped field is declared; getDeclaredField
                        // on a subclass cannot see it. Reaching a null superclass throws, and the
                        // outer catch then ends the whole scan.
                        while ((find++) < 20) {
                            if (clazz.simpleName == "Activity") {
                                val mStopped = clazz.getDeclaredField("mStopped")
                                mStopped.isAccessible = true
                                val isStopped = mStopped[activity] as Boolean
                                FigLogManager.info(TAG, "activity=$activity, isStopped=$isStopped")
                                if (!isStopped) {
                                    // Uses the same 0→1 rule as onActivityStarted; for example,
                                    // two unstopped activities found here leave the count at 2 for
                                    // the callbacks to continue from.
                                    if (sAppResumeStatus == 0) {
                                        FigLogManager.info(TAG, "切到前台")
                                        FigGamingRoomComponent.onAppGround(true)
                                    }
                                    sAppResumeStatus++
                                }
                                break
                            }
                            clazz = clazz.superclass
                                ?: throw NullPointerException("null cannot be cast to non-null type java.lang.Class<kotlin.Any>")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("PrivateApi")
    fun registerActivityLifecycleCallbacks(context: Application) {
        mContext = context
        // getAndSet lets only the first call scan and register; later calls just replace mContext.
        if (!mHasRegisterCallback.getAndSet(true)) {
            // Scanning before registering means activities already running are counted once by the
            // scan, and only later transitions come through the callbacks.
            initAllActivities()
            mContext.registerActivityLifecycleCallbacks(mCallback)
        }
    }

    fun init(context: Application, debuggable: Boolean, testEvn: Boolean) {
        registerActivityLifecycleCallbacks(context)
        mDebuggable = debuggable
        mTestEvn = testEvn
    }

    /**
     * False until registration has seen or counted a started activity.
     */
    fun isForeGround(): Boolean {
        return sAppResumeStatus > 0
    }

    /**
     * Removes pending posts of this same Runnable instance only. The () -> Unit overloads wrap the
     * lambda in a new Runnable on each call, so those posts cannot be removed this way.
     */
    fun removeOnMainThread(runnable: Runnable) {
        sMainHandler.removeCallbacks(runnable)
    }

    /**
     * Returns Handler.post's result, which is false when the message could not be enqueued.
     */
    fun runOnMainThread(runnable: Runnable): Boolean {
        return sMainHandler.post(runnable)
    }

    fun runOnMainThread(runnable: () -> Unit): Boolean {
        return sMainHandler.post(Runnable(runnable))
    }

    /**
     * delay is in milliseconds, as for Handler.postDelayed.
     */
    fun runOnMainThread(runnable: Runnable, delay: Long): Boolean {
        return sMainHandler.postDelayed(runnable, delay)
    }

    fun runOnMainThread(runnable: () -> Unit, delay: Long): Boolean {
        return sMainHandler.postDelayed(Runnable(runnable), delay)
    }


}
