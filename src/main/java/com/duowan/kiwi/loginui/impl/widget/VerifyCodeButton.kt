/*
 * A TextView used as a button that requests an SMS verification code, then disables itself and
 * counts down one minute with the seconds left in its label. A click passes through ViewClickProxy
 * to requestSmsVerifyCode, which requests by uid when it is positive and by the stored mobile
 * number otherwise, so the host should set these first. While attached, the view is registered on
 * the ArkUtils event bus and forwards SMS and web-quit events to the SmsCodeEventReceiver.
 * mIsCountingDown survives detaching, so reattaching restarts the countdown from a full minute.
 */
package com.duowan.kiwi.loginui.impl.widget

import android.content.Context
import android.graphics.Point
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.api.IUDBLoginProxy
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.common.event.Event_Web
import com.duowan.kiwi.loginui.impl.R
import com.duowan.kiwi.loginui.impl.pages.MobileLoginVerifyFinish
import com.duowan.kiwi.ui.ViewClickProxy
import com.dallevex.oak.componentkit.service.ServiceCenter

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import java.util.concurrent.TimeUnit

class VerifyCodeButton @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    TextView(context, attrs, defStyleAttr) {
    /**
     * Runs 60000 ms in 1000 ms ticks; toSeconds truncates, so 59400 ms left shows 59.
     */
    private val mCurrentCountDownTimer = object : CountDownTimer(COUNT_DOWN_IN_FUTURE, COUNT_DOWN_INTERVAL) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
            text = resources.getString(R.string.request_sms_verify, seconds.toString())
        }

        // Restores the same enabled state and hint text as reset.
        override fun onFinish() {
            mIsCountingDown = false
            isEnabled = true
            text = resources.getString(R.string.hint_get_mobile_verify_number)
        }
    }
    /**
     * An empty number makes the web-quit branches skip sending an SMS or posting the finish event.
     */
    private var mCurrentMobileNumber = ""
    /**
     * Zero or less means the request goes by mobile number instead of uid.
     */
    private var mCurrentUid: Long = 0
    private var mReceiver: SmsCodeEventReceiver? = null
    private var mIsCountingDown = false

    init {
        // The receiver is notified and the click reported with the touch-down point even when
        // requestSmsVerifyCode returns early for lack of network.
        ViewClickProxy(this, false, object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                requestSmsVerifyCode()
                mReceiver?.onRequestClicked()
                ServiceCenter.getService(ILoginModule::class.java).reportLoginUserAction("20", downPoint.x, downPoint.y)
            }
        })
        // Starts enabled with the hint text.
        reset()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ArkUtils.register(this)
        // A countdown stopped by detaching starts again when the view is shown.
        if (mIsCountingDown) {
            startCountDown()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the timer stops; mIsCountingDown stays set so onAttachedToWindow can start it
        // again.
        mCurrentCountDownTimer.cancel()
        ArkUtils.unregister(this)
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onReqSmsVerify(verify: EventLogin.SendSmsVerify) {
        KLog.info(TAG, "onReqSmsVerify")
        mReceiver?.onRequestSmsNeedVerify(verify)
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    @Subscribe
    fun onSendSmsSuccess(event: EventLogin.SendSmsSuccess) {
        KLog.info(TAG, "onSendSmsSuccess")
        mReceiver?.onRequestSmsSuccess()
    }

    @Suppress("unused")
    @Subscribe
    fun onSendSmsFailed(event: EventLogin.SendSmsFail) {
        KLog.info(TAG, "onSendSmsFailed")
        mReceiver?.onRequestSmsFailed(event)
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onWebQuit(event: Event_Web.OnQuit) {
        KLog.info(TAG, "onWebQuit,source:" + event.source)
        // "captcha" resends the SMS and then tells the receiver even without a number, "smsLgn"
        // only resends, "realSmsLgn" posts MobileLoginVerifyFinish, and any other source is
        // ignored.
        if ("captcha" == event.source) {
            if (mCurrentMobileNumber.isNotEmpty()) {
                ServiceCenter.getService(IUDBLoginProxy::class.java).sendLoginPhoneSms(mCurrentMobileNumber)
            }
            mReceiver?.onRequestSmsAfterWebVerify()
        } else if ("smsLgn" == event.source) {
            if (mCurrentMobileNumber.isNotEmpty()) {
                ServiceCenter.getService(IUDBLoginProxy::class.java).sendLoginPhoneSms(mCurrentMobileNumber)
            }
        } else if (JS_SDK_QUIT_SMS_LGN_REAL == event.source) {
            if (mCurrentMobileNumber.isNotEmpty()) {
                ArkUtils.send(MobileLoginVerifyFinish())
            }
        }
    }

    /**
     * false starts a full countdown without sending any request.
     */
    fun setCurrentState(isEnable: Boolean) {
        if (isEnable) {
            reset()
        } else {
            startCountDown()
        }
    }

    fun setSmsCodeReceiver(receiver: SmsCodeEventReceiver) {
        mReceiver = receiver
    }

    fun setCurrentMobileNumber(mobileNumber: String) {
        mCurrentMobileNumber = mobileNumber
    }

    fun setCurrentUid(uid: Long) {
        mCurrentUid = uid
    }

    /**
     * 发起短信验证的请求
     *
     */
    fun requestSmsVerifyCode() {
        // 这里先检查一下网络，网络不可用就不继续向下进行了
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showSilentToastResId(R.string.no_network)
            return
        }

        // The button is disabled before the request is sent; a failure reaches the receiver later
        // through onSendSmsFailed.
        startCountDown()

        KLog.info(TAG, "requestSmsVerifyCode,number:$mCurrentMobileNumber,uid:$mCurrentUid")
        if (mCurrentUid > 0) {
            ServiceCenter.getService(ILoginComponent::class.java).loginModule.requestSmsVerify(mCurrentUid)
        } else {
            ServiceCenter.getService(IUDBLoginProxy::class.java).sendLoginPhoneSms(mCurrentMobileNumber)
        }
    }

    private fun startCountDown() {
        isEnabled = false
        // Shows the full 60 seconds at once, so the label does not wait for the timer's first
        // tick.
        text = resources.getString(R.string.request_sms_verify, TimeUnit.MILLISECONDS.toSeconds(COUNT_DOWN_IN_FUTURE).toString())
        // Cancelling first makes a repeated call restart from one full minute.
        mCurrentCountDownTimer.cancel()
        mCurrentCountDownTimer.start()
        mIsCountingDown = true
    }

    private fun reset() {
        mIsCountingDown = false
        isEnabled = true
        text = resources.getString(R.string.hint_get_mobile_verify_number)
        // Cancelling stops pending ticks from overwriting the hint text.
        mCurrentCountDownTimer.cancel()
    }

    companion object {
        private const val TAG = "VerifyCodeButton"
        /**
         * 60000 ms, which with the 1000 ms interval gives about 60 ticks.
         */
        private val COUNT_DOWN_IN_FUTURE = TimeUnit.MINUTES.toMillis(1) //1分钟
        private val COUNT_DOWN_INTERVAL = TimeUnit.SECONDS.toMillis(1)  //every 1s
        private const val JS_SDK_QUIT_SMS_LGN = "smsLgn"
        private const val JS_SDK_QUIT_SMS_LGN_REAL = "realSmsLgn"
    }
}
