/*
 * Shows a dialog that asks the player to pick a high or normal play configuration, with a checkbox
 * to remember the choice. The companion's show function finds the top activity, reuses any
 * fragment already registered under the tag, and passes the time-cost rate as a string argument.
 * When the view is created, the rate fills the title text. Each of the two buttons dismisses the
 * dialog, writes the tip and game settings to Config, then calls the matching listener method.
 */
package com.dallevex.fig.gamedetail.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.gamedetail.impl.R
import com.dallevex.mtp.utils.Config

class PlayConfigDialogFragment: DialogFragment() {

    companion object {
        const val TAG = "PlayConfigDialogFragment"
        const val TIMECOSTRATE = "timeCostRate"
        const val TIP_REMEMBER = 1

        fun showPlayConfigDialog(dTimeCostRate: Double,listener: PlayConfigListener) {
            val activity = BaseApp.gStack.topActivity()
            if (activity !is FragmentActivity) {
                return
            }
            val fragmentManager = activity.supportFragmentManager
            // A fragment found under the tag keeps the listener it was given earlier; only a newly
            // made fragment gets this listener.
            var fragment = fragmentManager.findFragmentByTag(TAG)
            if (fragment == null) {
                fragment = PlayConfigDialogFragment()
                fragment.mListener = listener
            }

            // Returning when the fragment is already added stops the same dialog from being shown
            // twice.
            if (activity.isFinishing || fragment.isAdded) {
                return
            }

            val bundle = Bundle()
            // The rate is stored as text, so a value of 1.5 reaches the title as "1.5".
            bundle.putString(TIMECOSTRATE,"$dTimeCostRate")
            fragment.let {
                it.arguments = bundle
                (it as? PlayConfigDialogFragment)?.show(fragmentManager, TAG)
            }

        }
    }

    var mListener: PlayConfigListener? = null
    interface PlayConfigListener{
        fun highConfigPlay()
        fun normalConfigPlay()
    }

    // 2 = high config, 1 = normal config
    private fun setGameConfig(playConfig: Int = 0) {
        context?.let {ctx ->
            Config.getInstance(ctx).setInt("play_game_config", playConfig)
        }
    }

    private fun setTipConfig(tipConfig: Int = 0) {
        context?.let {ctx ->
            Config.getInstance(ctx).setInt("play_game_config_tip", tipConfig)
        }
    }
    fun onBackPressed() {
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
        = inflater.inflate(R.layout.fig_play_config_dialog, container, false).apply {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments, the rate falls back to "0.0" so the formatted title still
        // gets a value.
        val timeRateStr = arguments?.getString(TIMECOSTRATE)?: "0.0"
        view.findViewById<TextView>(R.id.high_play_title).text = resources.getString(R.string.fig_play_config_content,timeRateStr)
        val noNotifyCb = view.findViewById<CheckBox>(R.id.fig_no_notify_cb)
        view.findViewById<TextView>(R.id.high_config_tv).setOnClickListener {
            dismissAllowingStateLoss()
            // A checked box stores TIP_REMEMBER (1) and an unchecked one stores 0, so an earlier
            // remembered choice is cleared.
            if(noNotifyCb.isChecked){
                setTipConfig(TIP_REMEMBER)
            }else{
                setTipConfig(0)
            }
            // The settings are written before the listener runs, so the callback can read the new
            // value from Config.
            setGameConfig(2)
            mListener?.highConfigPlay()
        }

        view.findViewById<TextView>(R.id.normal_config_tv).setOnClickListener {
            dismissAllowingStateLoss()
            if(noNotifyCb.isChecked){
                setTipConfig(TIP_REMEMBER)
            }else{
                setTipConfig(0)
            }
            setGameConfig(1)
            mListener?.normalConfigPlay()
        }

    }


}
