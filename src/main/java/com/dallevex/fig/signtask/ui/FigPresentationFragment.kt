/*
 * Shows a dialog over a FragmentActivity and reports the FigPresentationTask step to TaskChain as
 * SHOW_UI_DONE once the user taps it. The companion functions show the dialog under TAG, reusing
 * an existing instance. They also hide it from whichever activity is on top. A tap on the root
 * view reports at once. A tap on the confirm icon first plays a short press animation. Either path
 * turns off clicks on both views first, so further taps are ignored.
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
import com.dallevex.fig.signtask.abstask.impl.FigPresentationTask

class FigPresentationFragment : FigGamingRoomDialogFragment(), View.OnClickListener {
    /**
     * Assigned in onViewCreated and read by both click handlers, so it must not be touched before
     * the view exists.
     */
    lateinit var mView: View

    companion object {
        const val TAG = "FigPresentationFragment"

        private fun newInstance(): DialogFragment {
            val f = FigPresentationFragment()
            val args = Bundle()
            f.arguments = args
            return f
        }

        fun hidePresentationFragment() {
            // The lookup runs in the activity from BaseApp.gStack.getTopActivity(). If that is not a live
            // FragmentActivity, nothing happens.
            val activity = BaseApp.gStack.getTopActivity()
            if (activity is FragmentActivity && !activity.isFinishing) {
                val fm = activity.supportFragmentManager
                val fragment = fm.findFragmentByTag(TAG)
                if (fragment is FigPresentationFragment) {
                    fragment.dismissAllowingStateLoss()
                }
            }
        }

        fun showPresentationFragment(context: Context?) {
            if (context is FragmentActivity && !context.isFinishing) {
                val fm = context.supportFragmentManager
                var fragment = fm.findFragmentByTag(TAG)
                // A fragment already registered under TAG is reused, so repeated calls never stack
                // a second dialog.
                fragment = fragment ?: newInstance()
                // showNow on a fragment that is already added would throw, so an attached dialog
                // is left as it is.
                if (fragment is FigPresentationFragment && !fragment.isAdded) {
                    fragment.showNow(fm, TAG)
                }
            } else {
                // A null, finishing or non-FragmentActivity context shows nothing and is passed to
                // crashIfDebug instead.
                ArkUtils.crashIfDebug("showPresentationFragment activity not match")
            }
        }
    }


    override fun getLayout(): Int {
        return R.layout.fig_presentation_120_layout
    }

    override fun onClick(v: View?) {
        // Only the confirm icon comes through here; taps on the root view use the lambda set in
        // onViewCreated.
        if (v?.id == R.id.fig_presentation_sure_icon) {
            // Clicks are turned off before the animation starts, so taps during its 300 ms cannot
            // start a second report.
            mView.isClickable = false
            v.isClickable = false
            // The icon shrinks to 0.85 over 150 ms, returns to 1.0 over another 150 ms, and only
            // then reports, about 300 ms after the tap.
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
                            TaskChain.done(FigPresentationTask::class.java, IAbsTask.AbsTaskState.SHOW_UI_DONE)
                        }
                }.start()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set before super builds the view; when there is no dialog yet, the safe call skips it.
        dialog?.window?.setWindowAnimations(R.style.AnimAlpha)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mView = view
        // Tapping outside the icon reports at once, with no animation.
        view.setOnClickListener {
            mView.isClickable = false
            mView.findViewById<View>(R.id.fig_presentation_sure_icon).isClickable = false
            TaskChain.done(FigPresentationTask::class.java, IAbsTask.AbsTaskState.SHOW_UI_DONE)
        }
        mView.findViewById<View>(R.id.fig_presentation_sure_icon).setOnClickListener(this)
    }

}
