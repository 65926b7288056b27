/*
 * Tracks the device angle from the orientation sensor and tells registered listeners when the
 * screen should switch between portrait and landscape, along with a Surface rotation. One shared
 * OrientationEventListener is created when the first listener registers, and it is disabled when
 * the last one leaves. Its callback first takes the current orientation from the resource
 * configuration. After that it flips the orientation only when a reading crosses set angle
 * thresholds relative to the previous reading. All state lives in mutable fields of this
 * singleton.
 */
package com.dallevex.fig.gamingroom.impl.laboratory

import android.app.Activity
import android.content.res.Configuration
import android.hardware.SensorManager
import android.view.OrientationEventListener
import android.view.Surface
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

object FigOrientationManager {

    const val TAG = "FigOrientationManager"

    /**
     * Holds a Configuration orientation constant. It stays UNDEFINED until the first usable sensor
     * reading, and after that only the threshold checks in the sensor callback change it.
     */
    @JvmField
    var mOrientation: Int = Configuration.ORIENTATION_UNDEFINED

    /**
     * Holds the previous sensor reading in degrees. The crossing checks compare the new reading
     * against it, so it is stored at the end of every callback except flat readings and the
     * seeding call.
     */
    @JvmField
    var mOrientationInDegrees: Int = 0

    interface OrientationChangeListener {
        fun onOrientationChanged(newOrientation: Int, screenRotation: Int)
    }

    @JvmField
    val mOrientationChangeListeners = mutableListOf<OrientationChangeListener>()

    @JvmField
    var mOrientationListener: OrientationEventListener? = null

    fun getOrientation() = mOrientation

    fun getOrientationInDegrees() = mOrientationInDegrees

    fun registerOrientationChangedListener(listener: OrientationChangeListener) {
        // The sensor is enabled only when the list goes from empty to non-empty, and this happens
        // before the new listener is added.
        if (mOrientationChangeListeners.isEmpty()) {
            if (mOrientationListener == null) {
                mOrientationListener = object : OrientationEventListener(FigLifecycleManager.mContext, SensorManager.SENSOR_DELAY_NORMAL) {

                    override fun onOrientationChanged(orientation: Int) {
                        // -1: the device lies flat, no orientation can be derived
                        if (orientation == -1) {
                            return
                        }

                        // On the first reading, the orientation is seeded from the resources and
                        // the top activity's display rotation is reported. Returning here leaves
                        // mOrientationInDegrees unchanged for the next comparison.
                        if (mOrientation == Configuration.ORIENTATION_UNDEFINED) {
                            mOrientation = FigLifecycleManager.mContext.resources.configuration.orientation
                            notifyOrientationChanged(mOrientation, (FigLifecycleManager.gStack.topActivity() as Activity).windowManager.defaultDisplay.rotation)
                            return
                        }

                        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                            // Landscape switches to portrait when the angle drops to 10 or below
                            // from above 10, or rises to 350 or more from 271..349. For example,
                            // going from 30 to 5 gives portrait with ROTATION_0.
                            if ((mOrientationInDegrees > 10 && orientation <= 10) ||
                                    (mOrientationInDegrees in 271..349 && orientation >= 350)) {
                                val rotation = when (orientation) {
                                    in 90..270 -> Surface.ROTATION_180
                                    else -> Surface.ROTATION_0
                                }
                                // Listeners are notified before mOrientation changes, so a
                                // listener calling getOrientation still sees the old value.
                                notifyOrientationChanged(Configuration.ORIENTATION_PORTRAIT, rotation)
                                mOrientation = Configuration.ORIENTATION_PORTRAIT
                            }
                        }

                        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                            // Portrait switches to landscape when the angle moves from below 90
                            // into 90..270, or from above 280 into 180..280. For example, 80 to 95
                            // gives ROTATION_270, and 300 to 275 gives ROTATION_90.
                            if ((mOrientationInDegrees < 90 && orientation in 90..270) ||
                                    (mOrientationInDegrees > 280 && orientation in 180..280)) {
                                val rotation = when (orientation) {
                                    in 90..270 -> Surface.ROTATION_270
                                    else -> Surface.ROTATION_90
                                }
                                notifyOrientationChanged(Configuration.ORIENTATION_LANDSCAPE, rotation)
                                mOrientation = Configuration.ORIENTATION_LANDSCAPE
                            }
                        }

                        mOrientationInDegrees = orientation
                    }
                }
            }

            mOrientationListener?.enable()
        }
        // Registering the same listener twice does nothing, so each listener is notified once per
        // change.
        if (!mOrientationChangeListeners.contains(listener)) {
            mOrientationChangeListeners.add(listener)
        }
    }

    private fun notifyOrientationChanged(orientation: Int, screenRotation: Int) {
        FigLogManager.info(TAG, "notifyOrientationChanged orientation=$orientation, screenRotation=$screenRotation")
        // Listeners are called in registration order on the sensor callback's thread.
        mOrientationChangeListeners.forEach {
            it.onOrientationChanged(orientation, screenRotation)
        }
    }

    fun unregisterOrientationChangedListener(listener: OrientationChangeListener) {
        mOrientationChangeListeners.remove(listener)
        if (mOrientationChangeListeners.isEmpty()) {
            // The sensor object is kept and only disabled, so the next registration enables it
            // again instead of creating a new one.
            mOrientationListener?.disable()
        }
    }

}
