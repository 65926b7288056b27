/*
 * Shows a dialog over a FragmentActivity and, once the user taps it, reports the FigQueueSpeedTask
 * step to TaskChain as SHOW_UI_DONE. The companion finds the dialog by TAG to show it, reusing an
 * existing instance, or to dismiss it from the top activity. The root view reports straight away.
 * The fig_presentation_sure_icon view animates a press before it reports. Both paths first make
 * both views unclickable, which blocks further taps.
 */
package com.dallevex.fig.signtask.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomDialogFragment
import com.dallevex.fig.signtask.R
import com.dallevex.fig.signtask.abstask.IAbsTask
import com.dallevex.fig.signtask.abstask.TaskChain
import com.dallevex.fig.signtask.abstask.impl.FigQueueSpeedTask

class FigQueueSpeedFragment : FigGamingRoomDialogFragment(), View.OnClickListener {
    /**
     * Holds the root view from onViewCreated; both click paths use it, so it is only valid once
     * the view has been created.
     */
    lateinit var mView: View

    companion object {
        const val TAG = "FigQueueSpeedFragment"

        private fun newInstance(): DialogFragment {
            val f = FigQueueSpeedFragment()
            val args = Bundle()
            f.arguments = args
            return f
        }

        fun hideQueueSpeedFragment() {
            // The activity comes from BaseApp.gStack.getTopActivity(). A finishing activity or a
            // non-FragmentActivity turns the hide into a no-op.
            val activity = BaseApp.gStack.getTopActivity()
            if (activity is FragmentActivity && !activity.isFinishing) {
                val fm = activity.supportFragmentManager
                val fragment = fm.findFragmentByTag(TAG)
                if (fragment is FigQueueSpeedFragment) {
                    fragment.dismissAllowingStateLoss()
                }
            }
        }

        fun showQueueSpeedFragment(context: Context?) {
            if (context is FragmentActivity && !context.isFinishing) {
                val fm = context.supportFragmentManager
                var fragment = fm.findFragmentByTag(TAG)
                // Reusing the instance found under TAG keeps at most one of these dialogs in this
                // manager.
                fragment = fragment ?: newInstance()
                // Skipping a fragment that is already added avoids the exception showNow throws
                // when a fragment is added twice.
                if (fragment is FigQueueSpeedFragment && !fragment.isAdded) {
                    fragment.showNow(fm, TAG)
                }
            } else {
                // Reached for a null, finishing or non-FragmentActivity context; no dialog is
                // shown.
                ArkUtils.crashIfDebug("showPresentationFragment activity not match")
            }
        }
    }


    override fun getLayout(): Int {
        return R.layout.fig_queue_speed_layout
    }

    override fun onClick(v: View?) {
        // Only the icon's clicks arrive here; the root view has its own listener in onViewCreated.
        if (v?.id == R.id.fig_presentation_sure_icon) {
            // Both views stop taking clicks before the animation, so the report cannot be queued
            // twice while it plays.
            mView.isClickable = false
            v.isClickable = false
            // Press feedback: scale 0.85 over 150 ms, back to 1.0 over 150 ms, and the report runs
            // in the final end action.
            v.animate()
                .scaleX(0.85f)
                .scaleY(0.85f)
                .setDuration(150)
                .withEndAction {
                    v.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(150)
                        .withEndAction {
                            TaskChain.done(FigQueueSpeedTask::class.java, IAbsTask.AbsTaskState.SHOW_UI_DONE)
                        }
                }.start()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fade window animation is set before super inflates the layout; with no dialog,
        // nothing is set.
        dialog?.window?.setWindowAnimations(R.style.AnimAlpha)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mView = view
        // A tap anywhere on the root reports immediately, skipping the icon animation.
        view.setOnClickListener {
            mView.isClickable = false
            mView.findViewById<View>(R.id.fig_presentation_sure_icon).isClickable = false
            TaskChain.done(FigQueueSpeedTask::class.java, IAbsTask.AbsTaskState.SHOW_UI_DONE)
        }
        // The icon is wired to this fragment so its clicks go through onClick.
        mView.findViewById<View>(R.id.fig_presentation_sure_icon).setOnClickListener(this)
    }

}
