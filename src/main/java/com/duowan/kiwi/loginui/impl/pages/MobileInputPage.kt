/*
 * Runs the phone-number and SMS-code login page as a fragment hosted by a login activity. The page
 * moves through three states: INIT, where the main button requests a code; VERIFY, where the
 * button or a six-character code submits the login; and ERROR, set after an authentication
 * failure. The shared state is mCurrentState, the host's mIsLoading busy flag and the prefixed
 * mAreaCode, which is sent with every code request and login. The button's isSelected mirrors the
 * privacy consent. A click without consent opens the consent dialog, which then retries the same
 * action. SMS request results arrive through the receiver registered in onViewCreated and drive
 * the moves between states.
 */
package com.duowan.kiwi.loginui.impl.pages

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.duowan.ark.ArkUtils
import com.duowan.ark.ui.utils.UIUtils
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.base.login.util.LoginRouter
import com.duowan.kiwi.loginui.impl.R
import com.duowan.kiwi.loginui.impl.activity.LoginPageEnum
import com.duowan.kiwi.loginui.impl.util.DebouncingFilter
import com.duowan.kiwi.loginui.impl.util.UserPrivacyHelper
import com.duowan.kiwi.loginui.impl.widget.SmsCodeEventReceiver
import com.duowan.kiwi.loginui.impl.widget.VerifyCodeButton
import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.fig.kotlinext.afterTextChange
import com.dallevex.fig.utils.ViewClickProxy
import com.dallevex.login.report.LoginReportManager
import com.dallevex.login.report.LoginSmsReportManager
import com.dallevex.mtp.utils.FP
import com.dallevex.oak.componentkit.service.ServiceCenter
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

/**
 * 手机登录输入页
 *
 * Verify Code Tab
 *     init                              verify
 *   |------->phone number input <--------------->verify code input-------|
 *   |          <error info>          <error info>        <error info>     |
 *   |__________________________________  Verify code input <-------------|
 *   |                                    <error info>
 *   |                                    autoFocus
 *   |                              verify code length is 6
 *   |_________________________________auto_login
 */
class MobileInputPage : BaseLoginPages() {

    /**
     * Inflated in onCreateView, so it is null until then; every use goes through ?. so calls made
     * earlier do nothing.
     */
    private var mBtnVerify: VerifyCodeButton? = null
    /**
     * Read by refreshLoginBtn and onPrivacyStatusChange to decide whether the verify code is also
     * required.
     */
    private var mCurrentState:MobilePageState = MobilePageState.INIT
    /**
     * Held in the prefixed form written by onActivityResult: "0" before 86 and "00" before any
     * other code, so the default matches a picked 86.
     */
    private var mAreaCode:String = "086"
    /**
     * Holds the code most recently submitted by onLoginClicked, not the live field contents.
     */
    private var mVerifyCode:String = ""


    /******************************************************************************/
    /***************************** State Manage ***********************************/
    /******************************************************************************/

    private fun changeStateToInit() {
        // Set before refreshLoginBtn at the end so the button rules are evaluated for INIT.
        mCurrentState = MobilePageState.INIT
        mBtnVerify?.setCurrentState(true)

        view!!.findViewById<TextView>(R.id.mBtnLogin).setText(R.string.hint_get_mobile_verify_number)
        // Wraps the main button with the code-request action for INIT; changeStateToVerify wraps
        // it again with the login action.
        ViewClickProxy(view!!.findViewById<View>(R.id.mBtnLogin), false, object : ViewClickProxy.OnClickListener{
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                // Dereferences the host activity with !!, so this click needs the page to be
                // attached.
                LoginReportManager.clickGetVerificationCode(mHostActivity!!.mCurrentUserPrivacyStatus)
                LoginSmsReportManager.setGetVerificationCodeFirst()
                processBtnLoginClick()
                ServiceCenter.getService(ILoginModule::class.java).reportLoginUserAction("18", downPoint.x, downPoint.y)
            }
        })

        // Hides the code row again. This runs on every phone number edit, so changing the number
        // always sends the user back to requesting a new code.
        view!!.findViewById<LinearLayout>(R.id.mVerifyContainer).visibility = View.GONE
        // Clearing the code fires the code field's afterTextChange, which refreshes the button;
        // length 0 never reaches the six-character auto login.
        view!!.findViewById<EditText>(R.id.mEtVerify).setText("")

        // clear error info
        view!!.findViewById<TextView>(R.id.mTvErrorInfo).text = ""

        refreshLoginBtn()
    }

    private fun changeStateToVerify() {
        mCurrentState = MobilePageState.VERIFY
        // Releases the busy flag that processBtnLoginClick set before requesting the code.
        mHostActivity?.mIsLoading = false
        view!!.findViewById<TextView>(R.id.mTvErrorInfo).visibility = View.INVISIBLE

        // change to verify state
        view!!.findViewById<LinearLayout>(R.id.mVerifyContainer).visibility = View.VISIBLE
        // Focus must be on the code field before showKeyboard below so the keyboard opens for it.
        view!!.findViewById<EditText>(R.id.mEtVerify).requestFocus()
        ViewClickProxy(view!!.findViewById<View>(R.id.mEtVerify), false, object : ViewClickProxy.OnClickListener{
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                ServiceCenter.getService(ILoginModule::class.java).reportLoginUserAction("19", downPoint.x, downPoint.y)
            }
        })
        UIUtils.showKeyboard(view?.findViewById<View>(R.id.mEtVerify))
        view!!.findViewById<TextView>(R.id.mBtnLogin).setText(R.string.login)
        ViewClickProxy(view!!.findViewById<View>(R.id.mBtnLogin), false, object : ViewClickProxy.OnClickListener{
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                onLoginClicked()
                ServiceCenter.getService(ILoginModule::class.java).reportLoginUserAction("21", downPoint.x, downPoint.y)
            }
        })

        refreshLoginBtn()
    }

    private fun initNormalView() {
        ViewClickProxy(view!!.findViewById<View>(R.id.mBtnToAccountInput), false, object : ViewClickProxy.OnClickListener{
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                LoginReportManager.clickPasswordLoginMethod()
                mHostActivity?.showFragment(LoginPageEnum.ACCOUNT_INPUT)
                ServiceCenter.getService(IReportModule::class.java).event("Click/Login/VerificationCodeLogin/PasswordLogin")
                ServiceCenter.getService(ILoginModule::class.java).reportLoginUserAction("22", downPoint.x, downPoint.y)
            }
        })

        ViewClickProxy(view!!.findViewById<View>(R.id.mAreaContainer), false, object : ViewClickProxy.OnClickListener{
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                // In cloud-game mode the area picker never opens and the area code stays as it is.
                if (ServiceCenter.getService(ILoginComponent::class.java).figCloudGame()) {
                    return
                }
                ServiceCenter.getService(ILoginUI::class.java).showAreaPickActivity(this@MobileInputPage)
                ServiceCenter.getService(IReportModule::class.java).event("Click/Login/VerificationCodeLogin/Country")
                ServiceCenter.getService(ILoginModule::class.java).reportLoginUserAction("16", downPoint.x, downPoint.y)
            }
        })

        ViewClickProxy(view!!.findViewById<View>(R.id.mBtnSmsNotReceive), false, object : ViewClickProxy.OnClickListener{
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                LoginReportManager.clickUnableReceiveSms()
                LoginRouter.toSmsNotReceivePage(activity)
                ServiceCenter.getService(IReportModule::class.java).event("Click/Login/VerificationCodeLogin/CantReceive")
                ServiceCenter.getService(ILoginModule::class.java).reportLoginUserAction("23", downPoint.x, downPoint.y)
            }
        })

        // Clearing the number fires its afterTextChange, which resets the page to INIT and hides
        // this button.
        view!!.findViewById<ImageView>(R.id.mBtnDelete).setOnClickListener {
            view!!.findViewById<EditText>(R.id.mEtMobileNumber).setText("")
        }
    }

    /******************************************************************************/
    /***************************** Action  ****************************************/
    /******************************************************************************/

    private fun onLoginClicked() {
        LoginReportManager.clickPhoneLogin()
        // isSelected holds the consent status. Without consent, the dialog's callback reruns this
        // method, so a granted consent continues straight into the login.
        if (!view!!.findViewById<TextView>(R.id.mBtnLogin).isSelected) {
            UserPrivacyHelper.showPrivacyDialog(mHostActivity, mHostActivity, "验证码验证登录", "phone") {
                onLoginClicked()
            }
            return
        }
        // Drops a second trigger within 500 ms, for example a button tap right after the sixth
        // digit already auto-submitted.
        if (DebouncingFilter.shouldDebounce(500L)) {
            return
        }
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showShortToast(getString(R.string.no_network))
            return
        }

        // With a null host the comparison is null == false, which is false, so no login is sent
        // and the else branch logs.
        if (mHostActivity?.mIsLoading == false) {
            // Set before mobileLogin so repeat clicks hit the else branch. It is cleared by
            // onLoginFail on UdbAuthFail, by a number edit or by the SMS callbacks.
            mHostActivity?.mIsLoading = true
            val number = view!!.findViewById<EditText>(R.id.mEtMobileNumber).text.toString()
            mVerifyCode = view!!.findViewById<EditText>(R.id.mEtVerify).text.toString()
            KLog.info(TAG, "onLoginClicked,number:+$mAreaCode $number")
            view!!.findViewById<TextView>(R.id.mTvErrorInfo).visibility = View.INVISIBLE
            // The number is sent with the prefixed area code, e.g. "086" plus "12345" gives
            // "08612345".
            ServiceCenter.getService(ILoginModule::class.java).mobileLogin(activity, mAreaCode + number, mVerifyCode)
            ServiceCenter.getService(IReportModule::class.java).event("Click/Login/VerificationCodeLogin/Login")
        } else {
            //判定是否重复点击 地方
            KLog.info(TAG, "onLoginClicked not work because is loading")
        }
    }

    /**
     * Requests the SMS code from INIT. It checks consent and network, unlike onLoginClicked it has
     * no debounce or busy-flag check, and it marks the host busy before asking the verify button
     * to send.
     */
    private fun processBtnLoginClick() {
        if (!view!!.findViewById<TextView>(R.id.mBtnLogin).isSelected) {
            // Same consent pattern as onLoginClicked: after the dialog grants consent, the
            // callback reruns this request.
            UserPrivacyHelper.showPrivacyDialog(mHostActivity, mHostActivity, "验证码验证登录", "phone") { processBtnLoginClick() }
            return
        }
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showShortToast(getString(R.string.no_network))
            return
        }
        mHostActivity?.mIsLoading = true
        mBtnVerify?.requestSmsVerifyCode()
        ServiceCenter.getService(IReportModule::class.java).event("Click/Login/VerificationCodeLogin/GetCode")
    }

    /******************************************************************************/
    /**************************** Helper Method ***********************************/
    /******************************************************************************/

    private fun needCheckRegister() {
    }

    /**
     * Shows the clear button only while the number field has text.
     */
    private fun refreshDeleteBtn() {
        val mobileNumber = view!!.findViewById<EditText>(R.id.mEtMobileNumber).text
        mobileNumber.run {
            if (isEmpty()) {
                view!!.findViewById<ImageView>(R.id.mBtnDelete).visibility = View.GONE
            } else {
                view!!.findViewById<ImageView>(R.id.mBtnDelete).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Rules for the button. In cloud-game mode, INIT needs a number and any other state needs both
     * a number and a code. Otherwise, without consent the button stays enabled so a click can
     * reach the consent dialog. With consent, VERIFY or ERROR needs both fields and INIT needs
     * only the number.
     */
    private fun refreshLoginBtn() {
        val number = view!!.findViewById<EditText>(R.id.mEtMobileNumber).text
        val verifyCode = view!!.findViewById<EditText>(R.id.mEtVerify).text
        if (ServiceCenter.getService(ILoginComponent::class.java).figCloudGame()) {
            view!!.findViewById<TextView>(R.id.mBtnLogin).run {
                when (mCurrentState) {
                    MobilePageState.INIT -> isEnabled = number.isNotEmpty()
                    else -> isEnabled = number.isNotEmpty() && verifyCode.isNotEmpty()
                }
            }
        } else {
            if (!mHostActivity!!.mCurrentUserPrivacyStatus) {
                view!!.findViewById<TextView>(R.id.mBtnLogin).isEnabled = true
            } else {
                when (mCurrentState) {
                    MobilePageState.VERIFY, MobilePageState.ERROR -> {
                        view!!.findViewById<TextView>(R.id.mBtnLogin).isEnabled = number.isNotEmpty() && verifyCode.isNotEmpty()
                    }
                    else -> {
                        view!!.findViewById<TextView>(R.id.mBtnLogin).isEnabled = number.isNotEmpty()
                    }
                }
            }
        }
    }

    /**
     * An empty message only hides the view and leaves its old text in place; a non-empty one shows
     * it with the new text.
     */
    private fun showErrorInfo(errorInfo: String) {
        if (errorInfo.isEmpty()) {
            view!!.findViewById<TextView>(R.id.mTvErrorInfo).visibility = View.INVISIBLE
        } else {
            view!!.findViewById<TextView>(R.id.mTvErrorInfo).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.mTvErrorInfo).text = errorInfo
        }
    }

    /******************************************************************************/
    /***************************** Lifecycle  *************************************/
    /******************************************************************************/

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        KLog.info(TAG, "onActivityResult,request code:$requestCode")
        // Only a result with request code 1001 and RESULT_OK is used; anything else leaves the
        // area code unchanged.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            val areaCode = data?.getStringExtra("intent_key_area_code")
            val areaRegion = data?.getStringExtra("intent_key_area_text")
            // Both the code and its region text must be present; otherwise the previous area code
            // is kept.
            if (!FP.empty(areaCode) && !FP.empty(areaRegion)) {
                mAreaCode = areaCode ?: ""
                // Example: "86" becomes "086", and "1" becomes "001". The label on the next line
                // shows the raw value, "+1".
                mAreaCode = if (mAreaCode == "86") "0" + mAreaCode else "00" + mAreaCode
                view!!.findViewById<TextView>(R.id.mTvArea).text = "+$areaCode"
                // Keeps the verify button's target in step with the new prefix, since no number
                // edit happens here to update it.
                mBtnVerify?.setCurrentMobileNumber(mAreaCode + view!!.findViewById<EditText>(R.id.mEtMobileNumber).text)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keeps the verify button before returning, so the listeners set up in onViewCreated can
        // reach it.
        val view = inflater?.inflate(R.layout.fragment_mobile_input, container, false)
        mBtnVerify = view?.findViewById(R.id.mBtnVerify)
        // Falls back to the superclass view only when there is no inflater or the inflation gives
        // nothing.
        return view ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initNormalView()

        // after mobile number input
        ViewClickProxy(this.view!!.findViewById<View>(R.id.mEtMobileNumber), false, object : ViewClickProxy.OnClickListener{
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                ServiceCenter.getService(ILoginModule::class.java).reportLoginUserAction("17", downPoint.x, downPoint.y)
            }
        })
        // Every number change resets the page to INIT, clears any entered code, and releases the
        // busy flag.
        this.view!!.findViewById<EditText>(R.id.mEtMobileNumber).afterTextChange {
            if (ServiceCenter.getService(ILoginComponent::class.java).figCloudGame()) {
                // changeStateToInit below also calls refreshLoginBtn, so in cloud-game mode the
                // button is refreshed twice.
                refreshLoginBtn()
            }
            needCheckRegister()
            refreshDeleteBtn()
            changeStateToInit()
            mHostActivity?.mIsLoading = false
            // it is the new number text; the verify button gets it with the prefixed area code,
            // e.g. "086" + "12345" = "08612345".
            mBtnVerify?.setCurrentMobileNumber(mAreaCode + it)
        }

        // after verify code input
        this.view!!.findViewById<EditText>(R.id.mEtVerify).afterTextChange {
            refreshLoginBtn()
            // Reaching exactly six characters submits the login without a tap; the debounce and
            // busy checks in onLoginClicked stop repeats.
            if (it.length == 6) {
                onLoginClicked()
            }
        }

        // The verify button reports SMS request outcomes here; these callbacks are what move the
        // page between INIT and VERIFY.
        mBtnVerify?.setSmsCodeReceiver(object : SmsCodeEventReceiver(activity) {

            override fun onRequestClicked() {
                super.onRequestClicked()
                // Marks this request as a repeat request, while the INIT button's handler marks
                // the first request.
                LoginSmsReportManager.setGetVerificationCodeAgain()
                ServiceCenter.getService(IReportModule::class.java).event("Click/Login/VerificationCodeLogin/ReGetCode")
            }

            override fun onRequestSmsSuccess() {
                LoginSmsReportManager.reportStateGetVerificationCode(true)
                // Moving to VERIFY also clears the busy flag set by processBtnLoginClick.
                changeStateToVerify()
            }

            override fun onRequestSmsFailed(event: EventLogin.SendSmsFail) {
                super.onRequestSmsFailed(event)
                LoginSmsReportManager.reportStateGetVerificationCode(false)
                // For error code 10030 the method returns after the report and the superclass
                // handling. No toast is shown, and neither the state nor the busy flag is reset.
                if (event.errorCode == 10030) {
                    return
                }
                // Falls back to the generic failure text when the event carries no message.
                if (FP.empty(event.message)) {
                    ToastUtil.showResToast(R.string.get_verify_code_fail)
                } else {
                    ToastUtil.showShortToast(event.message)
                }
                changeStateToInit()
                mHostActivity?.mIsLoading = false
            }

            override fun onRequestSmsNeedVerify(verify: EventLogin.SendSmsVerify) {
                // Releases the busy flag before the superclass takes over the extra verification.
                mHostActivity?.mIsLoading = false
                super.onRequestSmsNeedVerify(verify)
            }
        })

        // Runs after all listeners are attached, so the first refreshLoginBtn sees the initial
        // field contents.
        changeStateToInit()
        // Sets the consent marker after changeStateToInit so the first click applies the host's
        // current consent status.
        this.view?.findViewById<TextView>(R.id.mBtnLogin)?.isSelected = mHostActivity!!.mCurrentUserPrivacyStatus
        ServiceCenter.getService(IReportModule::class.java).event("PageView/Login/VerificationCodeLogin")

    }

    fun Test() {
        val textView: TextView = findViewById(R.id.text) as TextView

        val html = "<b>text3:</b>  Text with a <a href=\"http://www.baidu.com\">link</a> 点击这个连接---<a href=\"http://www.dewen.io/q/1744\">连接</a> created in the Java source code using HTML."
        textView.text = Html.fromHtml(html)
        textView.movementMethod = LinkMovementMethod.getInstance()

        val cs = textView.text
        if (cs is Spannable) {
            val end = cs.length
            val span = textView.text as Spannable
            val urlSpans = span.getSpans(0, end, URLSpan::class.java)
            val style = SpannableStringBuilder(cs) // 用作存储clickspan
            style.clearSpans()
            for (urlspan in urlSpans) {
                style.setSpan(
                    MyClickSpan(),
                    span.getSpanStart(urlspan),
                    span.getSpanEnd(urlspan),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            textView.text = style
        }
    }

    inner class MyClickSpan : ClickableSpan() {
        override fun onClick(widget: View) {}
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            super.updateDrawState(ds)
        }
    }


    /******************************************************************************/
    /***************************** EventBus UI Handle *****************************/
    /******************************************************************************/

    override fun onLoginFail(fail: EventLogin.LoginFail) {
        KLog.info(TAG, "onLoginFail")
        // Only UdbAuthFail is handled here. For other reasons the state and the busy flag are left
        // as they are.
        if (fail.reason == EventLogin.LoginFail.Reason.UdbAuthFail) {
            // In ERROR, refreshLoginBtn needs both the number and the code, as in VERIFY.
            mCurrentState = MobilePageState.ERROR
            mHostActivity?.mIsLoading = false
            showErrorInfo(fail.description)
            // Clearing the code fires its listener, which runs refreshLoginBtn in ERROR; with
            // consent and an empty code, the button is disabled.
            view!!.findViewById<EditText>(R.id.mEtVerify).setText("")
        }
    }

    override fun onLoginSuccess() {
        super.onLoginSuccess()
        // avoid the user clicking the login button again
        view!!.findViewById<TextView>(R.id.mBtnLogin).isEnabled = false
    }

    override fun onPrivacyStatusChange(select: Boolean) {
        // Skips the update until the view and all three fields exist, e.g. when consent changes
        // before the view is created.
        if (view?.findViewById<TextView>(R.id.mBtnLogin) == null || view?.findViewById<EditText>(R.id.mEtMobileNumber) == null || view?.findViewById<EditText>(R.id.mEtVerify) == null) return
        view?.findViewById<TextView>(R.id.mBtnLogin)?.isSelected = select
        // In cloud-game mode only the consent marker changes, and the enablement rules are left as
        // they are.
        if (ServiceCenter.getService(ILoginComponent::class.java).figCloudGame()) {
            return
        }

        if (!select) {
            // Without consent, the button stays enabled so a click can reach the consent dialog,
            // matching refreshLoginBtn.
            view?.findViewById<TextView>(R.id.mBtnLogin)?.isEnabled = true
            return
        }
        val number = view?.findViewById<EditText>(R.id.mEtMobileNumber)?.text ?: ""
        val verifyCode = view?.findViewById<EditText>(R.id.mEtVerify)?.text ?: ""
        val mBtnLogin = view?.findViewById<TextView>(R.id.mBtnLogin)
        // Repeats the consent branch of refreshLoginBtn for VERIFY or ERROR against INIT, using
        // null-safe lookups.
        if (mCurrentState == MobilePageState.VERIFY || mCurrentState == MobilePageState.ERROR) {
            mBtnLogin?.isEnabled = number.isNotEmpty() && verifyCode.isNotEmpty()
        } else {
            mBtnLogin?.isEnabled = number.isNotEmpty()
        }
    }


    /**
     * On the main thread, a posted MobileLoginVerifyFinish event reruns onLoginClicked with the
     * current field values, so its consent, debounce, network and busy checks all apply again.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLoginSuccess(success: MobileLoginVerifyFinish) {
        onLoginClicked()
    }

    companion object {

        const val TAG = "MobileInputPage"

        /**
         * The page states: INIT means a code is still to be requested, VERIFY means a code was
         * sent, and ERROR means a submitted code was rejected.
         */
        enum class MobilePageState {
            INIT, VERIFY, ERROR
        }

    }


}
