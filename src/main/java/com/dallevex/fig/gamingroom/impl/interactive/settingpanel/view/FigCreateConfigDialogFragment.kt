/*
 * Shows a dialog that lets the user pick the kind of control config to create, or cancel. The two
 * type buttons dismiss the dialog first and then hand type 1 or 2 to
 * FigConfigTransfer.createConfig. The cancel button only dismisses. The companion's show adds a
 * fresh instance under TAG.
 */
package com.dallevex.fig.gamingroom.impl.interactive.settingpanel.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomDialogFragment

/**
 * Asks which kind of control config to create when the game takes a gamepad too: keyboard and
 * mouse (type 1) or gamepad (type 2).
 */
class FigCreateConfigDialogFragment : FigGamingRoomDialogFragment() {

    /**
     * The base class inflates this layout, so it must hold the three button ids looked up in
     * onViewCreated.
     */
    override fun getLayout(): Int = R.layout.fig_create_config_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.fig_create_config_keyboard).setOnClickListener { create(1) }
        view.findViewById<View>(R.id.fig_create_config_gamepad).setOnClickListener { create(2) }
        view.findViewById<View>(R.id.fig_create_config_cancel).setOnClickListener { dismissAllowingStateLoss() }
    }

    private fun create(configType: Int) {
        // DialogFragment's dismissAllowingStateLoss does not throw if the activity has already
        // saved its state.
        dismissAllowingStateLoss()
        FigConfigTransfer.createConfig(configType)
    }

    companion object {
        const val TAG = "FigCreateConfigDialogFragment"

        fun show(activity: FragmentActivity) {
            FigCreateConfigDialogFragment().show(activity.supportFragmentManager, TAG)
        }
    }
}
