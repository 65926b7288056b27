/*
 * Runs a dialog that takes the user through binding a phone number in up to three steps: choosing
 * quick or manual binding, entering a number, and entering an SMS code. On creation it asks
 * FigBindPhoneManager for a phone number. A non-empty number shows the mode choice and is kept as
 * the quick-bind view's tag; otherwise the manual entry panel opens directly. changeView controls
 * which panel, progress text and back button are shown, and it cancels the shared resend countdown
 * each time. Sending and verifying SMS codes go to FigBindPhoneManager, with "086" put in front of
 * the entered number.
 */
package com.dallevex.fig.gamedetail.bindphone

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.dallevex.fig.gamingroom.api.utils.KeyBoardUtil
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomDialogFragment
import com.dallevex.fig.kotlinext.afterTextChange
import com.dallevex.fig.gamedetail.impl.R

import java.util.concurrent.TimeUnit

class FigBindPhoneFragment: FigGamingRoomDialogFragment() {

    companion object {

        private const val TAG = "FigBindPhoneFragment"

        /**
         * The fragment is given an empty Bundle as its arguments.
         */
        fun newInstance(): DialogFragment {
            return FigBindPhoneFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private var mBackView: View? = null

    private var mCloseView: View? = null

    private var mProgress: TextView? = null

    private var mSelectView: View? = null

    private var mBindQuick: View? = null

    private var mBindInput: View? = null

    private var mPhoneAndCode: View? = null

    private var mCodeEditText: EditText? = null

    private var mSendCodeDivider: View? = null

    private var mPhoneEditText: EditText? = null

    private var mVerifyCode: TextView? = null

    private var mSendCode: TextView? = null

    /**
     * A single 60-second countdown that ticks once per second. sendSms restarts it, and
     * changeView, back and close cancel it.
     */
    private val mCurrentCountDownTimer = object: CountDownTimer(
        TimeUnit.MINUTES.toMillis(1),
        TimeUnit.SECONDS.toMillis(1)
    ) {

        override fun onFinish() {
            // When the countdown ends, any partly typed code is cleared and the send button is
            // enabled again with its original label.
            mCodeEditText?.setText(null)
            mSendCode?.apply {
                isEnabled = true
                text = this@FigBindPhoneFragment.context?.resources?.getString(R.string.fig_send_sms_code)
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            // toSeconds truncates, so 45,800 ms remaining shows as 45 in the resend label.
            val time = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
            mSendCode?.apply {
                text = this@FigBindPhoneFragment.context?.resources?.getString(R.string.fig_resend_sms_code, time.toString())
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.fig_bind_phone_fragment
    }

    override fun onBackPressed() {
        // After the superclass handles back, the timer is stopped. Then the visible back button is
        // clicked, which returns to step 1; otherwise the close button is clicked, which dismisses
        // the dialog.
        super.onBackPressed()
        mCurrentCountDownTimer.cancel()
        if (mBackView?.visibility == View.VISIBLE) {
            mBackView?.performClick()
        } else {
            mCloseView?.performClick()
        }
    }

    /**
     * Step 2 shows the verify button in place of the code field, send button and divider. Any
     * other step shows code entry and focuses the code field.
     */
    private fun changeBindMode(step: Int) {
        if (step == 2) {
            mVerifyCode?.visibility = View.VISIBLE
            mCodeEditText?.visibility = View.GONE
            mSendCode?.visibility = View.GONE
            mSendCodeDivider?.visibility = View.GONE
        } else {
            mVerifyCode?.visibility = View.GONE
            mCodeEditText?.visibility = View.VISIBLE
            mSendCode?.visibility = View.VISIBLE
            mSendCodeDivider?.visibility = View.VISIBLE
            mCodeEditText?.requestFocus()
        }
    }

    private fun changeProgress(step: Int) {
        mProgress?.apply {
            // Only 1 and 2 have their own strings; 3 and any other value use the third progress
            // text.
            val id = when (step) {
                1 -> R.string.fig_bind_phone_progress_1
                2 -> R.string.fig_bind_phone_progress_2
                else -> R.string.fig_bind_phone_progress_3
            }
            text = this@FigBindPhoneFragment.context?.resources?.getString(id)
        }
    }

    private fun changeView(canChange: Boolean, step: Int = 1) {
        mCurrentCountDownTimer.cancel()
        // Back is shown only when canChange is true and step is not 1. For example, the back
        // button's own changeView(true) uses step 1 and so hides it.
        mBackView?.visibility = if (step != 1 && canChange) View.VISIBLE else View.GONE
        changeProgress(step)
        if (canChange) {
            mSelectView?.visibility = View.VISIBLE
            mPhoneAndCode?.visibility = View.GONE
        } else {
            mSelectView?.visibility = View.GONE
            mPhoneAndCode?.visibility = View.VISIBLE
            changeBindMode(step)
            // While the phone and code panel is shown, the soft keyboard is kept visible and the
            // window resizes around it.
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    private fun sendSms(phoneNumber: String) {
        // Cancelling before starting makes a repeated send restart the full 60 seconds.
        mCurrentCountDownTimer.apply {
            cancel()
            start()
        }
        // Sending stays disabled until the countdown's onFinish enables it again.
        mSendCode?.isEnabled = false
        FigBindPhoneManager.sendSms("086$phoneNumber")
    }

    private fun verifySmsCode(phoneNumber: String, smsCode: String) {
        FigBindPhoneManager.verifySms("086$phoneNumber", smsCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBackView = view.findViewById(R.id.back_btn)
        mCloseView = view.findViewById(R.id.close_btn)
        // Back returns to step 1 with the mode choice showing.
        mBackView?.setOnClickListener { changeView(true) }
        mCloseView?.setOnClickListener {
            mCurrentCountDownTimer.cancel()
            mPhoneEditText?.run {
                this@FigBindPhoneFragment.context?.let { KeyBoardUtil.hideKeyboard(this, it) }
            }
            this.dismissAllowingStateLoss()
        }

        mProgress = view.findViewById(R.id.bing_phone_progress)
        mSelectView = view.findViewById(R.id.bind_phone_mode)
        mBindQuick = view.findViewById(R.id.bind_phone_quick)
        mBindInput = view.findViewById(R.id.bind_phone_input)
        mBindQuick?.setOnClickListener {
            // The tag is the number stored by the getPhoneNumber callback; a null or empty tag
            // counts as no number.
            val phoneNumber = when(val tag = mBindQuick?.tag) {
                null -> null
                else -> {
                    val result = tag.toString()
                    if (result.isNotEmpty()) result else null
                }
            }
            // With no stored number, quick bind falls back to manual entry at step 2. With a
            // number, it jumps to step 3, fills the phone field and sends the SMS at once.
            if(phoneNumber.isNullOrEmpty()) {
                changeView(false, 2)
            } else {
                changeView(false, 3)
                mPhoneEditText?.setText(phoneNumber)
                sendSms(phoneNumber)
            }
        }
        mBindInput?.setOnClickListener { changeView(false, 2) }

        mPhoneAndCode = view.findViewById(R.id.phone_and_code)
        mPhoneEditText = view.findViewById(R.id.phone_number)
        mSendCode = view.findViewById(R.id.send_sms_code)
        mSendCodeDivider = view.findViewById(R.id.sms_code_divider)
        mSendCode?.setOnClickListener {
            // An empty phone field makes this click do nothing.
            val phoneNumber = when(val tag = mPhoneEditText?.text) {
                null -> null
                else -> {
                    val result = tag.toString()
                    if (result.isNotEmpty()) result else null
                }
            }
            if(phoneNumber.isNullOrEmpty()) {
                return@setOnClickListener
            } else {
                sendSms(phoneNumber)
            }
        }
        mCodeEditText = view.findViewById(R.id.sms_code)
        mCodeEditText?.afterTextChange {
            // Verification fires automatically only when the code is exactly 6 characters long.
            // Typing a 7th character gives length 7 and does not trigger it.
            if (it.length == 6) {
                val phoneNumber = when(val tag = mPhoneEditText?.text) {
                    null -> null
                    else -> {
                        val result = tag.toString()
                        if (result.isNotEmpty()) result else null
                    }
                }
                if(phoneNumber.isNullOrEmpty()) {
                    return@afterTextChange
                } else {
                    verifySmsCode(phoneNumber, it.toString())
                }
            }
        }
        mVerifyCode = view.findViewById<TextView>(R.id.verify_sms_code)
        mVerifyCode?.setOnClickListener {
            val phoneNumber = when(val tag = mPhoneEditText?.text) {
                null -> null
                else -> {
                    val result = tag.toString()
                    if (result.isNotEmpty()) result else null
                }
            }
            if(phoneNumber.isNullOrEmpty()) {
                return@setOnClickListener
            } else {
                // The current back-button visibility is passed as canChange. When back is hidden,
                // changeView(false, 3) runs changeBindMode(3), which hides this button, so the
                // else branch sends an SMS. When back is visible, the mode choice is shown without
                // touching this button, so the entered code is verified.
                changeView(mBackView?.run { visibility == View.VISIBLE } ?: false, 3)
                // Checked after changeView, which may have hidden the verify button
                val verify = mVerifyCode?.visibility != View.GONE
                if (verify) {
                    val code = when(val tag = mCodeEditText?.text) {
                        null -> null
                        else -> {
                            val result = tag.toString()
                            if (result.isNotEmpty()) result else null
                        }
                    }
                    // If no code has been typed, nothing is sent for verification.
                    if(code.isNullOrEmpty()) {
                        return@setOnClickListener
                    } else {
                        verifySmsCode(phoneNumber, code)
                    }
                } else {
                    sendSms(phoneNumber)
                }
            }
        }
        FigBindPhoneManager.getPhoneNumber(object : FigBindPhoneManager.GetPhoneNumberListener {
            override fun onResult(phoneNumber: String?) {
                // A null or empty result counts as no number.
                val bind = phoneNumber?.run { isNotEmpty() } ?: false
                if (bind) {
                    // With a number, the mode choice is shown at the default step 1.
                    changeView(bind)
                    mBindQuick?.tag = phoneNumber
                } else {
                    changeView(bind, 2)
                }
            }
        })
    }
}
