/*
 * Plays a short haptic pulse when a persisted on/off switch allows it. The switch is loaded from
 * Config on first use of the object and defaults to on. Every change is written back under
 * KEY_VIBRATION_SWITCH, and each reader and writer is a synchronized method.
 */
package com.dallevex.fig.gamingroom.impl.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.mtp.utils.Config

/**
 * Vibration tool class
 */
object FigVibrationUtils {

    const val KEY_VIBRATION_SWITCH = "key_vibration_switch"

    @Volatile
    private var mVibration = true
    private val mVibrator: Vibrator?

    init {
        mVibration = Config.getInstance(FigLifecycleManager.mContext)
                .getBoolean(KEY_VIBRATION_SWITCH, true)
        mVibrator = FigLifecycleManager.mContext
                .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    @Synchronized
    fun getVibrationValue(): Boolean {
        return mVibration
    }

    @Synchronized
    fun setVibrationValue(switchValue: Boolean) {
        mVibration = switchValue
        Config.getInstance(FigLifecycleManager.mContext).setBoolean(KEY_VIBRATION_SWITCH, mVibration)
    }


    @Synchronized
    fun vibrate() {
        if (!mVibration) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Gives a 5 ms one-shot at default amplitude on API 26 and up; older versions use the
            // plain duration overload with the same length.
            mVibrator?.vibrate(VibrationEffect.createOneShot(5, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            mVibrator?.vibrate(5)
        }

    }


}
