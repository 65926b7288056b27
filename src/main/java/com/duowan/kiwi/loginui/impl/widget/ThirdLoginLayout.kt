/*
 * A FrameLayout that inflates a row of third-party login buttons, shows or hides each one from
 * dynamic-config booleans, and marks the button of the most recently used login type with a small
 * "last time" badge. The badge type comes from an async account-list query started in init, whose
 * result is moved to the main thread, stored in mLastLoginType, and painted in onDrawForeground.
 * Click handlers are only attached in initThirdLogin. Each handler first checks
 * mUserPrivacyStatus, which the host updates through onPrivacyStatusChange, and then starts the
 * login and sends reports tagged with the page name from setCurrentReportPageName.
 */
package com.duowan.kiwi.loginui.impl.widget

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.KHandlerThread
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.ColorUtils
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.api.ILoginHelper
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.data.UserAccount
import com.duowan.kiwi.loginui.impl.R
import com.duowan.kiwi.loginui.impl.activity.UserPrivacyStatus
import com.duowan.kiwi.loginui.impl.util.UserPrivacyHelper
import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.fig.utils.ViewClickProxy
import com.dallevex.login.report.LoginReportManager
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.brisaria.login.LoginInfo
import com.brisaria.social.SocialSdkHelper
import kotlinx.android.synthetic.main.login_layout_third.view.*

/**
 * Third-party login
 */
class ThirdLoginLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), UserPrivacyStatus {
    // 用户隐私协议是否已勾选
    private var mUserPrivacyStatus = true

    // Starts as NO_LOGIN until the account query returns. drawLastTimeView matches it against four
    // login types, and any other value draws no badge.
    private var mLastLoginType = LoginInfo.LoginType.NO_LOGIN.value
    // Resolved once at construction and reused by the account query in init.
    private val mLoginModule = ServiceCenter.getService(ILoginComponent::class.java).loginModule

    // 当前所在的上报页面名
    private var mReportPageName = ""

    // Assigned in init, which runs before any attach, so onAttachedToWindow can call register() on
    // it.
    private lateinit var mThirdLoginVerifyLogic: ThirdLoginVerifyLogic

    init {
        LayoutInflater.from(context).inflate(R.layout.login_layout_third, this)
        // A FrameLayout skips its own draw by default. Clearing that flag lets draw() run, so
        // onDrawForeground can paint the badge.
        setWillNotDraw(false)
        // The callback is hopped to the main thread because setLastLoginType invalidates the view.
        // An empty list gives firstOrNull() == null.
        mLoginModule.queryAccountListAsync { accountList: List<UserAccount> ->
            KHandlerThread.runOnMainThread {
                setLastLoginType(accountList.firstOrNull())
            }
        }
        mThirdLoginVerifyLogic = ThirdLoginVerifyLogic(context)

        //动态配置
        val qqShow = ServiceCenter.getService(IDynamicConfigModule::class.java).getBoolean("thirdLogin/qq", true)
        val sinaShow = ServiceCenter.getService(IDynamicConfigModule::class.java).getBoolean("thirdLogin/sina", true)
        val wechatShow = ServiceCenter.getService(IDynamicConfigModule::class.java).getBoolean("thirdLogin/wechat", true)
        val yyShow = ServiceCenter.getService(IDynamicConfigModule::class.java).getBoolean("thirdLogin/yy", true)

        // Each config key defaults to true when absent. The badge is only drawn for a VISIBLE
        // button, so a hidden button never gets it.
        mQQLoginBtn.visibility = if (qqShow) VISIBLE else GONE
        mWeiboLoginBtn.visibility = if (sinaShow) VISIBLE else GONE
        mWechatLoginBtn.visibility = if (wechatShow) VISIBLE else GONE
        // When figCloudGame() is true, the yy flag is ignored and the YY button keeps whatever
        // visibility the layout gives it.
        if (!ServiceCenter.getService(ILoginComponent::class.java).figCloudGame()) {
            mYYLoginBtn.visibility = if (yyShow) VISIBLE else GONE
        }
    }

    private fun drawLastTimeView(canvas: Canvas?) {
        val curView = when (mLastLoginType) {
            LoginInfo.LoginType.TYPE_QQ.value -> mQQLoginBtn
            LoginInfo.LoginType.TYPE_WE_CHAT.value -> mWechatLoginBtn
            LoginInfo.LoginType.TYPE_WEI_BO.value -> mWeiboLoginBtn
            LoginInfo.LoginType.TYPE_THIRD_YY.value -> mYYLoginBtn
            else -> null
        }
        KLog.debug(TAG, "drawLastTimeView,last type:$mLastLoginType")
        // Nothing is drawn for a null canvas, an unmatched login type, or a button that is not
        // VISIBLE.
        if (curView != null && canvas != null && curView.visibility == VISIBLE) {
            // A new Paint is made on every draw. It is first used for the fill and then reused for
            // the text.
            val paint = Paint()
            paint.color = ResourcesCompat.getColor(resources, R.color.color_ffa200, null)
            paint.isAntiAlias = true
            paint.style = Paint.Style.FILL

            // labelHeight (24dp) is used as the horizontal extent and labelWidth (14dp) as the
            // vertical one.
            val labelHeight = resources.getDimension(R.dimen.dp24)
            val labelWidth = resources.getDimension(R.dimen.dp14)
            // The badge overhangs the button's top-right corner by 5dp. Example at density 1 with
            // button right=200 and top=50: right=205, left=181, top=45, bottom=59. curView.right
            // and top are in the button's parent coordinates.
            val right = curView.right + resources.getDimension(R.dimen.dp5)
            val left = right - labelHeight
            val top = curView.top - resources.getDimension(R.dimen.dp5)
            val bottom = labelWidth + top
            // A 7dp radius on a 14dp-tall rect makes both short ends fully round.
            val corner = resources.getDimension(R.dimen.dp7)
            canvas.drawRoundRect(RectF(left, top, right, bottom), corner, corner, paint)
            KLog.debug(TAG, "left:$left,top:$top,right:$right,bottom:$bottom")

            val lastTimeTxt = resources.getString(R.string.last_time)
            paint.color = ColorUtils.getColor2(R.color.kiwi_text_white_color)
            paint.textSize = resources.getDimension(R.dimen.dp8)
            val paddingLeft = resources.getDimension(R.dimen.dp4)
            val paddingTop = resources.getDimension(R.dimen.dp1_half)
            // The baseline is placed so the text's descent sits paddingTop (1.5dp) above the badge
            // bottom; for the example above that is 57.5 minus descent.
            canvas.drawText(lastTimeTxt, left + paddingLeft, bottom - paddingTop - paint.descent(), paint)
            KLog.debug(TAG, "padding left:$paddingLeft,padding top:$paddingTop")
        }
    }

    /**
     * 上次使用的登录账号
     */
    private fun setLastLoginType(account: UserAccount?) {
        // A null account, such as from an empty account list, stores 0.
        this.mLastLoginType = account?.login_type ?: 0
        // Triggers a redraw so onDrawForeground picks up the new badge position.
        this.invalidate()
    }

    // Attaches a ViewClickProxy to each of the four buttons. The activity and dialog callback
    // passed here are captured by every handler.
    fun initThirdLogin(
            activity: Activity,
            userPrivacyDialogCallBack: UserPrivacyHelper.UserPrivacyDialogCallBack
    ) {
        ViewClickProxy(mWechatLoginBtn, false, object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                // This action report runs before the privacy check, so it fires even when the
                // dialog is shown instead of a login.
                ServiceCenter.getService(ILoginModule::class.java).reportLoginUserAction("5", downPoint.x, downPoint.y)
                // While the privacy box is unchecked, a dialog is shown instead. The lambda passed
                // to it calls performClick on the same button, and the return skips the login and
                // the remaining reports.
                if (!mUserPrivacyStatus) {
                    UserPrivacyHelper.showPrivacyDialog(activity, userPrivacyDialogCallBack, "微信", "third", {
                        view.performClick()
                    })
                    return
                }
                // If the app is missing, only a toast is shown, but the two click reports below
                // still fire.
                if (!SocialSdkHelper.isWeChatInstalled(activity)) {
                    ToastUtil.showLongResToast(R.string.install_weichat_client_tips)
                } else {
                    ServiceCenter.getService(ILoginComponent::class.java).loginModule.thirdLogin(
                            activity, LoginInfo.LoginType.TYPE_WE_CHAT)
                    ServiceCenter.getService(IReportModule::class.java).event("Click/Login/ThirdParty", "weixin")
                }
                ServiceCenter.getService(ILoginHelper::class.java).reportThirdLoginClicked("Wechat",mReportPageName)
                // mUserPrivacyStatus is always true at this point, because the false case returned
                // earlier.
                LoginReportManager.clickThirdLogin("wechat", getReportScene(), mUserPrivacyStatus)
            }
        })
        ViewClickProxy(mQQLoginBtn, false, object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                ServiceCenter.getService(ILoginModule::class.java).reportLoginUserAction("4", downPoint.x, downPoint.y)
                if (!mUserPrivacyStatus) {
                    UserPrivacyHelper.showPrivacyDialog(activity, userPrivacyDialogCallBack, "QQ", "third", {
                        view.performClick()
                    })
                    return
                }
                // Unlike WeChat and Weibo, QQ has no installed-app check before starting the
                // login.
                ServiceCenter.getService(ILoginComponent::class.java).loginModule.thirdLogin(
                        activity, LoginInfo.LoginType.TYPE_QQ)
                ServiceCenter.getService(IReportModule::class.java).event("Click/Login/ThirdParty", "QQ")
                ServiceCenter.getService(ILoginHelper::class.java).reportThirdLoginClicked("QQ",mReportPageName)
                LoginReportManager.clickThirdLogin("qq", getReportScene(), mUserPrivacyStatus)
            }
        })
        ViewClickProxy(mWeiboLoginBtn, false, object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                ServiceCenter.getService(ILoginModule::class.java).reportLoginUserAction("6", downPoint.x, downPoint.y)
                if (!mUserPrivacyStatus) {
                    UserPrivacyHelper.showPrivacyDialog(activity, userPrivacyDialogCallBack, "微博", "third", {
                        view.performClick()
                    })
                    return
                }
                // Same pattern as WeChat: missing app means a toast, no login, but the reports
                // still run.
                if (!SocialSdkHelper.isWeiboInstalled(activity)) {
                    ToastUtil.showLongResToast(R.string.install_weibo_client_tips)
                } else {
                    ServiceCenter.getService(ILoginComponent::class.java).loginModule.thirdLogin(
                            activity, LoginInfo.LoginType.TYPE_WEI_BO)
                    ServiceCenter.getService(IReportModule::class.java).event("Click/Login/ThirdParty", "weibo")
                }
                ServiceCenter.getService(ILoginHelper::class.java).reportThirdLoginClicked("Weibo",mReportPageName)
                LoginReportManager.clickThirdLogin("weibo", getReportScene(), mUserPrivacyStatus)
            }
        })
        ViewClickProxy(mYYLoginBtn, false, object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                // For YY the privacy check comes before any report, so no action report is sent
                // when the dialog is shown.
                if (!mUserPrivacyStatus) {
                    UserPrivacyHelper.showPrivacyDialog(activity, userPrivacyDialogCallBack, "YY", "third", {
                        view.performClick()
                    })
                    return
                }
                // YY is the only type with a network check, and it returns before any report or
                // login.
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtil.showResToast(R.string.no_network)
                    return
                }

                // Sent only after both checks pass, unlike the other three buttons.
                ServiceCenter.getService(ILoginModule::class.java).reportLoginUserAction("3", downPoint.x, downPoint.y)
                ServiceCenter.getService(ILoginComponent::class.java).loginModule.thirdLogin(
                        activity, LoginInfo.LoginType.TYPE_THIRD_YY)
                ServiceCenter.getService(ILoginHelper::class.java).reportThirdLoginClicked("YY",mReportPageName)
                LoginReportManager.clickThirdLogin("yy", getReportScene(), mUserPrivacyStatus)
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with unregister in onDetachedFromWindow, so the verify logic is active only while
        // attached.
        mThirdLoginVerifyLogic.register()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mThirdLoginVerifyLogic.unregister()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }

    // The foreground is drawn after the children, so the badge appears above the buttons.
    override fun onDrawForeground(canvas: Canvas?) {
        super.onDrawForeground(canvas)
        KLog.debug(TAG, "onDrawForeground")
        drawLastTimeView(canvas)
    }

    override fun onPrivacyStatusChange(select: Boolean) {
        // Called through UserPrivacyStatus. The value starts true, so clicks proceed until the
        // host reports an unchecked box.
        mUserPrivacyStatus = select
    }

    /**
     * 设置当前上报用的页面名
     */
    fun setCurrentReportPageName(pageName: String) {
        // Read at click time by reportThirdLoginClicked and getReportScene. It stays empty until
        // set.
        this.mReportPageName = pageName
    }

    /**
     * 根据当前页面名返回上报的登录场景
     */
    private fun getReportScene(): String {
        // An unset or unknown page name maps to an empty scene string.
        return when (mReportPageName) {
            "PageVerificationCode" -> "phone"
            "PageHistory" -> "history"
            "PageSimCard" -> "onekey"
            "PagePassword" -> "password"
            else -> ""
        }
    }


    companion object {
        const val TAG = "ThirdLoginLayout"
    }
}
