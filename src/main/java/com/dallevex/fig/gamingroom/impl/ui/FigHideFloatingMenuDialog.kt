/*
 * Shows a confirmation dialog about hiding the floating menu on top of the current foreground
 * activity. The companion `show()` finds the top activity through `FigLifecycleManager`, reuses
 * any dialog already registered under `TAG`, and adds it only if it is not already added. The
 * confirm button can save the "hide_floating_menu_ignore" flag, then dismisses and calls
 * `FigConfigTransfer.onMenuHide()`. The cancel button dismisses and calls
 * `FigConfigTransfer.onMenuFloatingReset()`.
 */
package com.dallevex.fig.gamingroom.impl.ui

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.mtp.utils.Config

/**
 * 边缘悬浮窗按键弹框
 */
class FigHideFloatingMenuDialog : FigGamingRoomDialogFragment() {
    companion object {
        const val TAG = "FigHideFloatingMenuDialog"
        fun newInstance(): DialogFragment {
            return FigHideFloatingMenuDialog()
        }

        /**
         * Does nothing beyond logging unless the top activity is a `FragmentActivity` that is not
         * finishing; the `isAdded` check stops a second tap from adding the same fragment twice.
         */
        fun show() {
            var activity = FigLifecycleManager.gStack.topActivity()
            if (activity is FragmentActivity && !activity.isFinishing) {
                val fm = activity.supportFragmentManager
                var fragment = fm.findFragmentByTag(TAG)
                if (fragment == null) {
                    fragment = newInstance()
                }
                FigLogManager.info(TAG, "showFigHideFloatingMenuDialog")
                if (fragment is FigHideFloatingMenuDialog && !fragment.isAdded) {
                    fragment.show(fm, TAG)
                }
            } else {
                FigLogManager.info(TAG, "showFigHideFloatingMenuDialog activity not match")
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.fig_hide_floating_menu_dialog
    }

    override fun onStart() {
        super.onStart()
        // Sizes the window to its content and sets it fullscreen; this is done in `onStart`
        // because the dialog window only exists after the dialog is created.
        dialog?.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.confirm).setOnClickListener {
            // The preference is written only when the box is ticked; an unticked confirm leaves
            // any earlier saved value untouched.
            if (view.findViewById<CheckBox>(R.id.ignore).isChecked) {
                Config.getInstance(FigLifecycleManager.mContext).setBoolean("hide_floating_menu_ignore", true)
            }
            // Dismissing with state loss allowed keeps a click that arrives after the activity
            // saved its state from throwing.
            dismissAllowingStateLoss()
            FigConfigTransfer.onMenuHide()
        }
        view.findViewById<View>(R.id.cancel).setOnClickListener {
            dismissAllowingStateLoss()
            FigConfigTransfer.onMenuFloatingReset()
        }
        // Each new view starts with the box unticked, so the choice is never carried over from an
        // earlier showing.
        view.findViewById<CheckBox>(R.id.ignore).isChecked = false
    }
}
