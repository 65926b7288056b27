/*
 * Keeps at most one SmsVerifyDialog in an activity under TAG, and holds the uid and SmsDown prompt
 * that the dialog reads when its view is created. show replaces any existing instance and the new
 * dialog in a single transaction. hide removes the dialog by tag. The stored values remain after
 * hide until the next show overwrites them.
 */
package com.duowan.kiwi.loginui.impl.pages

import android.app.Activity
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.data.VerifyStrategy
import com.duowan.kiwi.ui.fagment.BaseDialogFragment

object SmsVerifyDialogManager {
    const val TAG = "SmsVerifyDialogManager"
    var mCurrentUid: Long = 0
    var mCurrentSmsDown: VerifyStrategy.SmsDown = VerifyStrategy.SmsDown("", "", "")

    fun show(activity: Activity, params: VerifyStrategy.SmsDown, uid: Long) {
        KLog.info(TAG, "show,$params")
        // Nothing is shown when the activity cannot take fragment transactions.
        if (!BaseDialogFragment.shouldExecuteFragmentActions(activity)) return
        val fragmentManager = activity.fragmentManager
        if (fragmentManager == null) {
            ArkUtils.crashIfDebug("params invalid")
            return
        }
        val ft = fragmentManager.beginTransaction()
        // Ensure only one dialog fragment is in the activity.
        fragmentManager.findFragmentByTag(TAG)?.also {
            // The removal is only queued in ft and is committed together with the new dialog's add
            // when show(ft, TAG) runs.
            if (it is SmsVerifyDialog) ft.remove(it)
        }
        // These must be assigned before show, so that the new dialog's onViewCreated reads the new
        // values.
        mCurrentSmsDown = params
        mCurrentUid = uid
        SmsVerifyDialog().show(ft, TAG)
    }

    fun hide(activity: Activity?) {
        // A null or finishing activity leaves any dialog in place.
        if (activity == null || activity.isFinishing) {
            KLog.info(TAG, "[show] activity state error")
            return
        }
        val fragmentManager = activity.fragmentManager
        val fragment = fragmentManager.findFragmentByTag(TAG)
        if (fragment != null) {
            // Allowing state loss lets the removal go through even after the activity has saved
            // its state.
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }
}
