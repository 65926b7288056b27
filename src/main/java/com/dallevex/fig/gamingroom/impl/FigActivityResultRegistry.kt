/*
 * Delivers results of activities started from the gaming room back to its UI together with the
 * request code they were started with. `register` creates a contract and an Activity Result API
 * launcher for a FragmentActivity and stores both in two maps under the activity's class simple
 * name. `launch` looks up that launcher, stamps the request code on the stored contract, and
 * launches. If the activity is not a FragmentActivity or has no registered launcher, it falls back
 * to `startActivityForResult` instead. When a result comes back, `parseResult` pairs it with the
 * stamped code and `onActivityResult` forwards it to `FigGamingRoomComponent.gamingRoomUI`;
 * `unregister` removes both map entries.
 */
package com.dallevex.fig.gamingroom.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentActivity
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.mtp.logwrapper.KLog

object FigActivityResultRegistry {

    private const val TAG = "FigActivityResultRegistry"

    /**
     * Keyed by the activity class's simple name, so two live instances of the same class share one
     * entry and the later `register` replaces the earlier one.
     */
    private val mRegisterActivityList = mutableMapOf<String, ActivityResultLauncher<Intent>>()
    /**
     * Uses the same keys as `mRegisterActivityList`; the contract stored here is the one whose
     * request code `launch` sets and the result callback resets.
     */
    private val mRegisterForResultList = mutableMapOf<String, FigStartActivityForResult>()

    /**
     * The request code is not carried in the Intent; it is held in `mRequestCode` between `launch`
     * and `parseResult`, so each contract tracks only one pending request code at a time.
     */
    class FigStartActivityForResult : ActivityResultContract<Intent, FigActivityResult>() {

        var mRequestCode = 0

        fun getRequestCode(): Int {
            return mRequestCode
        }

        fun setRequestCode(requestCode: Int) {
            mRequestCode = requestCode
        }

        override fun createIntent(context: Context, input: Intent): Intent {
            return input
        }

        // Reads `mRequestCode` at the moment the result is parsed, e.g. a `launch` with 1001
        // yields `FigActivityResult(1001, resultCode, intent)`.
        override fun parseResult(resultCode: Int, intent: Intent?): FigActivityResult {
            return FigActivityResult(mRequestCode, resultCode, intent)
        }
    }

    data class FigActivityResult(
            private val mRequestCode: Int,
            private val mResultCode: Int = 0,
            private val mData: Intent? = null
    ) : Parcelable {

        /**
         * Reads in the order `writeToParcel` writes: request code, result code, then a presence
         * flag, followed by an Intent only when the flag is non-zero.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt().takeIf { it != 0 }?.let { Intent.CREATOR.createFromParcel(parcel) }
        )

        fun getRequestCode(): Int = mRequestCode

        fun getResultCode(): Int = mResultCode

        fun getData(): Intent? = mData

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(mRequestCode)
            parcel.writeInt(mResultCode)
            // The flag tells the reader whether an Intent follows; a null `mData` writes just the
            // 0.
            parcel.writeInt(if (mData == null) 0 else 1)
            mData?.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<FigActivityResult> {
            override fun createFromParcel(parcel: Parcel): FigActivityResult {
                return FigActivityResult(parcel)
            }

            override fun newArray(size: Int): Array<FigActivityResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    private fun onActivityResult(key: String, activityResult: FigActivityResult) {
        FigLogManager.info(TAG, "onActivityResult key=$key, $activityResult")
        // 按 request code 回调给游戏房间界面
        FigGamingRoomComponent.gamingRoomUI
                .onActivityResult(activityResult.getRequestCode(), activityResult.getResultCode(), activityResult.getData())

    }

    fun launch(activity: Activity, requestCode: Int, intent: Intent) {
        KLog.info(TAG, "launch $activity, $requestCode")
        if (activity is FragmentActivity) {
            val key = activity.javaClass.simpleName
            val launcher = mRegisterActivityList[key]
            if (launcher != null) {
                val result = mRegisterForResultList[key]
                // The code must be set before `launcher.launch` so that `parseResult` reports it
                // with the result.
                result?.setRequestCode(requestCode)
                launcher.launch(intent)
                return
            }
        }

        // On this path the result reaches the activity's own `onActivityResult`, not this
        // registry's callback.
        @Suppress("DEPRECATION")
        activity.startActivityForResult(intent, requestCode)
    }

    fun register(activity: FragmentActivity, savedInstanceState: Bundle?) {
        KLog.info(TAG, "register $activity")

        val key = activity.javaClass.simpleName

        // 只有界面被系统回收时才恢复
        val result = mRegisterForResultList[key]
        // A fresh contract is made on each registration; the previous request code is copied only
        // when `savedInstanceState` is non-null, so a result arriving after recreation still
        // carries the code set before it.
        val mResult = FigStartActivityForResult()

        if (result != null && savedInstanceState != null) {
            mResult.setRequestCode(result.getRequestCode())
        }

        // `registerForActivityResult` must be called before the activity reaches STARTED, so
        // `register` belongs in the activity's creation path.
        val launcher = activity.registerForActivityResult(mResult, object : ActivityResultCallback<FigActivityResult> {
            override fun onActivityResult(result: FigActivityResult) {
                FigActivityResultRegistry.onActivityResult(key, result)
                // Cleared after delivery so a later result not preceded by a new `launch` reports
                // 0 rather than the old code.
                mResult.setRequestCode(0)
            }
        })

        mRegisterActivityList[key] = launcher
        mRegisterForResultList[key] = mResult
    }

    fun unregister(activity: FragmentActivity) {
        KLog.info(TAG, "unregister $activity")

        val key = activity.javaClass.simpleName

        // Removal is by class name, so unregistering one instance also drops an entry registered
        // by another live instance of the same class.
        mRegisterActivityList.remove(key)
        mRegisterForResultList.remove(key)
    }
}
