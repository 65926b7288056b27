/*
 * Shows a dialog that cannot be cancelled, where the user enters an SMS code for a verification
 * step. It reads the prompt text and uid from SmsVerifyDialogManager's shared fields, so the
 * manager must set them before the dialog's view is created. The code is submitted through the
 * login module's smsDownVerify, either from the login button or automatically once six characters
 * are typed. A failure arrives later as a LoginVerifyFail event on the main thread, which clears
 * the field and shows the error. Tearing down the view posts a dismiss event and hides the
 * keyboard.
 */
package com.duowan.kiwi.loginui.impl.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.duowan.ark.ArkUtils
import com.duowan.ark.ui.utils.UIUtils
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.data.ILoginModel
import com.duowan.kiwi.base.login.util.LoginRouter
import com.duowan.kiwi.loginui.impl.R
import com.duowan.kiwi.loginui.impl.activity.LoginActivity
import com.duowan.kiwi.loginui.impl.widget.SmsCodeEventReceiver
import com.duowan.kiwi.loginui.impl.widget.VerifyCodeButton
import com.duowan.kiwi.ui.fagment.BaseDialogFragment
import com.dallevex.fig.kotlinext.afterTextChange
import com.dallevex.mtp.utils.FP
import com.dallevex.oak.componentkit.service.ServiceCenter
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

/**
 * 短信验证弹窗
 */
class SmsVerifyDialog : BaseDialogFragment() {
    /**
     * Bound in onCreateView, and stays null if no inflater was passed.
     */
    var mBtnVerify: VerifyCodeButton? = null
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater?.inflate(R.layout.fragment_login_sms_verify_dialog, container, false)
        mBtnVerify = rootView?.findViewById(R.id.mBtnVerify)
        return rootView ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Posted whenever the view is torn down, whether the close button or the manager's show
        // replacing this dialog caused it.
        ArkUtils.send(SmsVerifyDialogDismissEvent())
        UIUtils.hideKeyboard(this.view?.findViewById<View>(R.id.mEtVerifyCode))
    }

    private fun configDialog() {
        // Back presses and outside taps do not dismiss the dialog, so the close button, which goes
        // through SmsVerifyDialogManager.hide, is the user's way out.
        this.isCancelable = false
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onVerifyFail(verifyFail: ILoginModel.LoginVerifyFail) {
        // Clearing the field fires afterTextChange with an empty text, which disables the login
        // button and does not submit.
        view?.findViewById<EditText>(R.id.mEtVerifyCode)!!.setText("")
        // With an empty errorDes, any error text from an earlier failure stays as it was.
        if (!FP.empty(verifyFail.errorDes)) {
            view?.findViewById<TextView>(R.id.mTvErrorInfo)!!.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.mTvErrorInfo)!!.text = verifyFail.errorDes

        }
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configDialog()
        // With the manager's default SmsDown, the prompt comes from an object built from empty
        // strings.
        this.view?.findViewById<TextView>(R.id.mTvMobileNumber)!!.text =
                SmsVerifyDialogManager.mCurrentSmsDown.getmPromptContent()
        // The uid is captured once, so later changes to mCurrentUid do not reach this dialog's
        // listeners.
        val uid = SmsVerifyDialogManager.mCurrentUid
        initNormalView()
        mBtnVerify?.setSmsCodeReceiver(object : SmsCodeEventReceiver(activity) {
            override fun onRequestSmsSuccess() {
                super.onRequestSmsSuccess()
                this@SmsVerifyDialog.view?.findViewById<EditText>(R.id.mEtVerifyCode)!!.requestFocus()
                UIUtils.showKeyboard(this@SmsVerifyDialog.view?.findViewById<View>(R.id.mEtVerifyCode))
            }
        })

        mBtnVerify?.setCurrentUid(uid)
        this.view?.findViewById<TextView>(R.id.mBtnLogin)!!.setOnClickListener { onLoginClick(uid) }

        // The login button is enabled whenever the field is non-empty. Submission fires only when
        // the length is exactly 6: typing "12345" then "6" submits, a 7th character does not, and
        // pasting six characters submits at once.
        this.view?.findViewById<EditText>(R.id.mEtVerifyCode)!!.afterTextChange {
            this.view?.findViewById<TextView>(R.id.mBtnLogin)!!.isEnabled =
                    this.view?.findViewById<EditText>(R.id.mEtVerifyCode)!!.text.isNotEmpty()
            if (it.length == 6) {
                onLoginClick(uid)
            }
        }
    }

    private fun initNormalView() {
        // hide removes this fragment by tag, which in turn runs onDestroyView and its dismiss
        // event.
        view?.findViewById<ImageView>(R.id.mBtnClose)!!.setOnClickListener {
            SmsVerifyDialogManager.hide(activity)
            UIUtils.hideKeyboard(it)
        }
        view?.findViewById<TextView>(R.id.mBtnSmsNotReceive)!!.setOnClickListener {
            LoginRouter.toSmsNotReceivePage(activity)
        }

    }

    private fun onLoginClick(uid: Long) {
        // When offline, the user only gets a toast; no request is sent and the loading flag is
        // left untouched.
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showResToast(R.string.no_network)
            return
        }
        (activity as? LoginActivity)?.mIsLoading = true
        // No result comes back here; a failure comes back later through onVerifyFail.
        ServiceCenter.getService(ILoginComponent::class.java).getLoginModule()
                .smsDownVerify(uid, view?.findViewById<EditText>(R.id.mEtVerifyCode)!!.text.toString())
    }
}
