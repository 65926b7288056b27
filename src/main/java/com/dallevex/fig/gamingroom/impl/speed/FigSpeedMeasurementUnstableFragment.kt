/*
 * Shows a wrap-content dialog with two buttons, both of which close it first. Retry then restarts
 * a game on the current Activity, using the game id held in FigSpeedMeasurementUI's shared
 * mStartUpArgs and the gaming-room UI from ServiceCenter. Confirm only closes the dialog.
 */
package com.dallevex.fig.gamingroom.impl.speed

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.duowan.ark.app.BaseApp
import com.dallevex.fig.gamingroom.api.IFigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomDialogFragment
import com.dallevex.oak.componentkit.service.ServiceCenter

class FigSpeedMeasurementUnstableFragment : FigGamingRoomDialogFragment() {

    companion object {
        const val TAG = "FigSpeedMeasurementUnstableFragment"
        /**
         * The arguments bundle is left empty, and nothing in this class reads it.
         */
        fun newInstance(): DialogFragment {
            val args = Bundle()
            val fragment = FigSpeedMeasurementUnstableFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayout() = R.layout.fig_speed_measurement_unstable

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = this.dialog
        if (dialog != null) {
            // Both dimensions wrap the layout's content, so the window takes the size of its
            // views.
            val width = WindowManager.LayoutParams.WRAP_CONTENT
            val height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window?.setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.retry).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Dismissal uses dismissAllowingStateLoss, so the click still works after the host
                // has saved its state.
                dismissAllowingStateLoss()
                val activity = BaseApp.gStack.getCurrentActivity()
                if (activity is Activity) {
                    // If there is no current Activity, no saved start-up args or no gaming-room
                    // UI, retry just closes the dialog.
                    val startUpArgs = FigSpeedMeasurementUI.mStartUpArgs
                    if (startUpArgs != null) {
                        val figGamingRoomComponent = ServiceCenter.getService(IFigGamingRoomComponent::class.java)
                        val gamingRoomUI = figGamingRoomComponent.gamingRoomUI
                        if (gamingRoomUI != null) {
                            gamingRoomUI.startGame(activity, startUpArgs.mGameId)
                        }
                    }
                }
            }
        })
        view.findViewById<View>(R.id.confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Confirm does nothing beyond closing the dialog.
                dismissAllowingStateLoss()
            }
        })
    }

}
