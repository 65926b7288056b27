/*
 * Shows the same verification form as a full-screen dialog fragment. onViewCreated finds the form
 * view and swaps the back button for a close button. onStart stretches the dialog window and
 * registers this fragment as the view's listener, and onResume asks for the keyboard to be shown.
 * Submitted name and id go to FigTeenagerVerifiedManager.verify. On success the dialog closes and
 * FigTeenagerInterceptor.verifyResult is told; on failure the view shows the message.
 */
package com.dallevex.fig.gamingroom.teenager

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.startup.FigTeenagerInterceptor
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomDialogFragment
import com.dallevex.fig.gamingroom.teenager.FigTeenagerVerifiedManager.FigTeenagerVerifyListener
import com.dallevex.fig.gamingroom.teenager.FigTeenagerVerifiedView.FigTeenagerVerifiedViewListener

/**
 * 青少年实名认证fragment界面
 */
class FigTeenagerVerifiedFragment : FigGamingRoomDialogFragment(), FigTeenagerVerifyListener, FigTeenagerVerifiedViewListener {

    private var mView: FigTeenagerVerifiedView? = null

    companion object {
        const val TAG = "FigTeenagerVerifiedManager"

        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance(): DialogFragment {
            return FigTeenagerVerifiedFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.fig_teenager_verified_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mView = view.findViewById(R.id.fig_verified_view)
        // The dialog form offers only a close button, so back is hidden.
        view.findViewById<View>(R.id.back_btn).visibility = View.INVISIBLE
        view.findViewById<View>(R.id.close_btn).visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog window exists, so the dialog fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mView?.onStart(this)
    }
    override fun onResume() {
        super.onResume()

        // Panning keeps the focused field visible above the keyboard, and the keyboard is
        // requested whenever the window gains focus.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }
    override fun onBackPressed() {
        super.onBackPressed()
        // Dismisses the dialog after the default back handling.
        onBackPress()
    }

    override fun onBackPress() {
        mView?.hideKeyboard()
        // dismissAllowingStateLoss still works after the state has been saved, where a plain
        // dismiss could throw.
        dismissAllowingStateLoss()
    }

    override fun onSubmitVerifyInfo(name: String, id: String) {
        FigTeenagerVerifiedManager.verify(name, id, this)
    }

    override fun onVerifyResult(success: Boolean, msg: String) {
        // Results that arrive while the fragment is not resumed are dropped, so it does not
        // dismiss or update a paused or removed fragment.
        if (!isResumed) return
        if (success) {
            onBackPress()
            // The dialog is dismissed first, then the interceptor is told that verification
            // passed.
            FigTeenagerInterceptor.verifyResult(success)
        } else {
            mView?.onVerifyFail(msg)
        }
    }
}
