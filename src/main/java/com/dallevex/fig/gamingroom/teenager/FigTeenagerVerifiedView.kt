/*
 * Collects a name and ID number for teenager verification. Submit first runs local length checks
 * and shows the failing field's hint as the error. If both checks pass, it locks the button into a
 * submitting state, passes both strings to the listener and reports a start event. The host must
 * call onStart to attach the listener. It must also call onVerifyFail to unlock the button after a
 * rejected submit, since nothing else in this view re-enables it.
 */
package com.dallevex.fig.gamingroom.teenager

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dallevex.fig.gamingroom.api.utils.KeyBoardUtil
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomEventEnum
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.span.CustomForegroundColorSpan

class FigTeenagerVerifiedView : ConstraintLayout {

    private var mName: EditText? = null
    private var mIdNum: EditText? = null
    private var mVerifyError: TextView? = null
    private var mSubmitVerify: Button? = null

    private var mListener: FigTeenagerVerifiedViewListener? = null

    interface FigTeenagerVerifiedViewListener {
        fun onSubmitVerifyInfo(name: String, id: String)
        fun onBackPress()
    }

    constructor(context: Context) : super(context){
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initView()
    }

    private fun initView(){
        val mRootView = LayoutInflater.from(context).inflate(R.layout.fig_teenager_verified_view, this) as ViewGroup
        mName = findViewById(R.id.verify_name_et)
        mIdNum = findViewById(R.id.verify_id_num_et)
        mVerifyError = findViewById(R.id.verify_error)
        mSubmitVerify = findViewById(R.id.submit_verify_info)
        val tvVerifyPrompt = findViewById<TextView>(R.id.verify_prompt)
        val promptSb= SpannableStringBuilder(context.getString(R.string.fig_teenager_verify_prompt))
        // The span's highlightColor and textColor fields are used here as the start and end
        // offsets handed to setSpan. As a result, the colour runs from offset 41 to the end of the
        // prompt string.
        val promptSpan = CustomForegroundColorSpan(ContextCompat.getColor(context, R.color.text_black1_color))
        promptSpan.highlightColor = 41
        promptSpan.textColor = promptSb.toString().count()
        promptSb.setSpan(promptSpan, promptSpan.highlightColor, promptSpan.textColor, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tvVerifyPrompt.text = promptSb
        findViewById<View>(R.id.back_btn).setOnClickListener {
            mListener?.onBackPress()
        }
        // Close behaves the same as back: both go to the listener's onBackPress.
        findViewById<View>(R.id.close_btn).setOnClickListener {
            mListener?.onBackPress()
        }
        mSubmitVerify?.setOnClickListener {
            submitVerifyInfo()
        }
    }

    private fun submitVerifyInfo(){
        // A name must have at least two characters. For "A", the length 1 fails, the name field's
        // hint text is shown as the error, and nothing is submitted.
        if (mName?.text.isNullOrEmpty() || mName?.text?.length!! < 2 ){
            mVerifyError?.text = mName?.hint
            return
        }
        val idNum = mIdNum?.text
        // The ID number needs at least 15 characters. A 14-character entry fails and shows the ID
        // field's hint as the error instead.
        if (idNum.isNullOrEmpty() || mIdNum?.text?.length!! < 15 ){
            mVerifyError?.text = mIdNum?.hint
            return
        }
        // Disabling and dimming the button blocks repeat submits while the listener's verification
        // is pending; onVerifyFail undoes this.
        mSubmitVerify?.isEnabled = false
        mSubmitVerify?.text = context?.resources?.getText(R.string.fig_teenager_verify_submitting)
        mSubmitVerify?.alpha = 0.5f
        mVerifyError?.text = ""
        mListener?.onSubmitVerifyInfo(mName?.text.toString(), mIdNum?.text.toString())
        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.TEENAGER_VERIFY_START, null)
    }

    fun hideKeyboard(){
        mName?.let { KeyBoardUtil.hideKeyboard(it, context) }
    }

    fun onStart(listener: FigTeenagerVerifiedViewListener?){
        mListener = listener
        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.TEENAGER_VERIFY_PAGE_SHOW, null)
    }

    /**
     * The UI changes are posted through FigLifecycleManager.runOnMainThread, which restores the
     * button to its enabled, full-opacity submit state. An empty msg falls back to the generic
     * failure string.
     */
    fun onVerifyFail(msg : String){
        FigLifecycleManager.runOnMainThread {
            mSubmitVerify?.isEnabled = true
            mSubmitVerify?.text = context?.resources?.getText(R.string.fig_teenager_verify_submit)
            mSubmitVerify?.alpha = 1.0f
            if (msg.isEmpty()){
                mVerifyError?.text = context.resources.getString(R.string.fig_teenager_verify_fail)
            } else {
                mVerifyError?.text = msg
            }
        }
    }

}
