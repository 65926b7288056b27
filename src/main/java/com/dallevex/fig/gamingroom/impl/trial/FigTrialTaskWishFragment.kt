package com.dallevex.fig.gamingroom.impl.trial

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.queue.FigGamingRoomQueue
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.timelimit.FigGameTimeLimit
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomDialogFragment
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

/**
 * Dialog showing a wish or gift draw result, built from the trial time and game name passed to
 * newInstance. onViewCreated picks the success or failure layout and stores the choice in
 * mIsSuccess, and onClick reads it to decide whether to queue the game. The text of the dialog and
 * its window flags change with whether the top activity is FigGamingRoomActivity.
 */
class FigTrialTaskWishFragment : FigGamingRoomDialogFragment(), View.OnClickListener {

    /**
     * Read by onClick to decide whether confirm queues the game.
     */
    private var mIsSuccess = false

    companion object {

        const val KEY_AWARD_TRIAL_TIME = "key_award_trial_time"

        const val KEY_GAME_NAME = "key_game_name"

        const val TAG = "FigTrialTaskWishFragment"

        /**
         * Arguments go in a Bundle so they are read back in onViewCreated, not through constructor
         * fields.
         */
        fun newInstance(trialTime: Int, gameName: String): DialogFragment {
            return FigTrialTaskWishFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_AWARD_TRIAL_TIME, trialTime)
                    putString(KEY_GAME_NAME, gameName)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        // No arguments, or a trial time of 0 or below (including the -1 default), shows the
        // failure layout.
        if (arguments == null) {
            onFail(view)
        } else {
            val trialTime = arguments.getInt(KEY_AWARD_TRIAL_TIME, -1)
            if (trialTime > 0) {
                onSuccess(view, trialTime, arguments.getString(KEY_GAME_NAME, ""))
            } else {
                onFail(view)
            }
        }

        // Set in both branches, so the dialog can always be closed; the event is reported on every
        // view creation.
        view.findViewById<TextView>(R.id.confirm).setOnClickListener(this)
        FigGamingRoomReport.onEvent("usr/click/Easteregg/people")
    }

    /**
     * The award line shows FigGameTimeLimit.getRemainMinute applied to the trial time.
     */
    private fun onSuccess(view: View, awardTrialTime: Int, gameName: String) {
        mIsSuccess = true
        view.findViewById<ImageView>(R.id.icon)
            .setImageResource(R.drawable.fig_make_a_wish_success_icon)
        view.findViewById<TextView>(R.id.desc).text = gameName
        view.findViewById<View>(R.id.award_container).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.award).text =
            FigLifecycleManager.mContext.getString(
                R.string.gaming_menu_remain_time_value,
                FigGameTimeLimit.getRemainMinute(awardTrialTime.toLong())
            )
        // Inside the gaming room the package title and action text are used; elsewhere the wish
        // text is used.
        if (FigLifecycleManager.gStack.topActivity() is FigGamingRoomActivity) {
            view.findViewById<TextView>(R.id.title)
                .text = FigLifecycleManager.mContext.getString(R.string.fig_make_a_wish_package_success)
            view.findViewById<TextView>(R.id.confirm)
                .text = FigLifecycleManager.mContext.getString(R.string.fig_make_a_wish_package_action)
        } else {
            view.findViewById<TextView>(R.id.title)
                .text = FigLifecycleManager.mContext.getString(R.string.fig_make_a_wish_success)
            view.findViewById<TextView>(R.id.confirm)
                .text = FigLifecycleManager.mContext.getString(R.string.fig_make_a_wish_action)
        }
    }

    private fun onFail(view: View) {
        mIsSuccess = false
        view.findViewById<TextView>(R.id.title)
            .text = FigLifecycleManager.mContext.getString(R.string.fig_make_a_wish_fail)
        view.findViewById<ImageView>(R.id.icon)
            .setImageResource(R.drawable.fig_make_a_wish_fail_icon)
        view.findViewById<TextView>(R.id.desc)
            .text = FigLifecycleManager.mContext.getString(R.string.fig_make_a_wish_fail_desc)
        // INVISIBLE rather than GONE keeps the award area's space in the layout.
        view.findViewById<View>(R.id.award_container).visibility = View.INVISIBLE
        view.findViewById<TextView>(R.id.confirm)
            .text = FigLifecycleManager.mContext.getString(R.string.fig_make_a_wish_fail_action)
    }

    override fun onClick(v: View) {
        // Dismisses for any clicked view before the id is checked.
        this.dismissAllowingStateLoss()
        when (v.id) {
            R.id.confirm -> {
                // Re-queues the game only after a success shown outside the gaming room, using the
                // start-up args held by GameConnectManager.
                if (mIsSuccess
                    && FigLifecycleManager.gStack.topActivity() !is FigGamingRoomActivity
                ) {
                    GameConnectManager.mStartUpArgs?.apply {
                        FigGamingRoomQueue.offerInner(this)
                    }
                }
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.fig_trial_task_wish_fragment
    }

    /**
     * Window size is set in onStart, after the dialog window exists.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Full-screen flags are added only while the gaming room activity is on top.
        if (FigLifecycleManager.gStack.topActivity() is FigGamingRoomActivity) {
            dialog?.apply {
                window?.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                );//取消状态栏
            }
        }
    }
}
