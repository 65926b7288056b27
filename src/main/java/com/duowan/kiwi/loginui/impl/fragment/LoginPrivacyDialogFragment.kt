package com.duowan.kiwi.loginui.impl.fragment

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.loginui.impl.R
import com.duowan.kiwi.loginui.impl.util.UserPrivacyHelper
import com.duowan.kiwi.ui.fagment.BaseAndroidXDialogFragment
import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.fig.FigPrivacyConstants
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.dallevex.login.report.LoginReportManager
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.KRouter

class LoginPrivacyDialogFragment : BaseAndroidXDialogFragment() {

    fun onBackPressed() {
        this.dismissAllowingStateLoss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        LoginReportManager.clickLoginPrivacyPopup(reportTag2 ?: "", "blank")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // A transparent window background leaves only the inflated layout's own background visible
        // behind the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return inflater.inflate(R.layout.fragment_login_privacy_dialog, container, false)
    }

    /**
     * The companion fields are cleared here so the callbacks are not held after the view is gone.
     * The click handlers use ?. on them, so a null callback just skips the notification.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        userPrivacyDialogCallBack = null
        reportTag = null
        userPrivacyCallback = null


    }

    /**
     * The window size is set here, after the dialog is shown, because the dialog applies its own
     * layout on show. The width is fixed to the dp312 dimension and the height wraps the content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val res = resources
            it.setLayout(res.getDimensionPixelOffset(R.dimen.dp312), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val secret = view.findViewById<TextView>(R.id.fig_title)
        val btnRefuse = view.findViewById<TextView>(R.id.fig_button_negative)
        val btnAgree = view.findViewById<TextView>(R.id.fig_button_positive)
        btnRefuse.setOnClickListener {
            userPrivacyDialogCallBack?.setAcceptUserSecret(false)
            ServiceCenter.getService(IReportModule::class.java)
                .event("Click/Login/Privacy/Dailog/Cancel", reportTag)
            dismissAllowingStateLoss()

            LoginReportManager.clickLoginPrivacyPopup(reportTag2 ?: "", "cancel")
        }

        btnAgree.setOnClickListener {
            userPrivacyDialogCallBack?.setAcceptUserSecret(true)
            ServiceCenter.getService(IReportModule::class.java)
                .event("Click/Login/Privacy/Dailog/Accept", reportTag)
            // A failure in onAgreed is caught so the dialog still dismisses and "confirm" is still
            // reported.
            try {
                userPrivacyCallback?.onAgreed()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dismissAllowingStateLoss()

            LoginReportManager.clickLoginPrivacyPopup(reportTag2 ?: "", "confirm")
        }

        val sb = SpannableStringBuilder()
        val t = "阅读并同意《用户服务协议》和《隐私政策》方可继续完成登录"
        sb.append(t)
        // This relies on the text having exactly two 《. Here serviceAgreement = 5, giving the span
        // 5..13, and privacyAgreement = 14, giving the span 14..20.
        val serviceAgreement = t.indexOf("《")
        val privacyAgreement = t.lastIndexOf("《")

        // 8 and 6 are the lengths of 《用户服务协议》 and 《隐私政策》 including the brackets
        sb.setSpan(
            ClickSpan(
                reportTag, FigPrivacyConstants.getUserLicense(),
                "用户服务协议"
            ),
            serviceAgreement, serviceAgreement + 8, 0
        )
        sb.setSpan(
            ClickSpan(
                reportTag, FigPrivacyConstants.getPrivacyPolicy(),
                "隐私协议"
            ),
            privacyAgreement,
            privacyAgreement + 6,
            0
        )
        // A fully transparent highlight hides the tap highlight on the links.
        secret.highlightColor = Color.parseColor("#00ffffff")
        // ClickableSpan only receives taps when LinkMovementMethod is set.
        secret.movementMethod = LinkMovementMethod.getInstance()
        secret.setText(sb, TextView.BufferType.SPANNABLE)
        LoginReportManager.showLoginPrivacyPopup(reportTag2 ?: "")
    }

    class ClickSpan(reportTag: String?, url: String, title: String) :
        ClickableSpan() {
        var url: String = ""
        var title: String = ""
        var mReportTag: String = ""


        init {
            this.mReportTag = reportTag ?: ""
            this.url = url
            this.title = title

        }

        override fun onClick(widget: View) {
            // The page opens with the share and refresh buttons hidden. It is started with the
            // application context.
            val ret = KRouter.build(url)
            val builder = HYWebRouterParamBuilder()
            ret.addExtras(
                builder.showShareButton(false)
                    .showRefreshButton(false)
                    .build()
            )
            ret.navigate(BaseApp.gContext)

            ServiceCenter.getService(IReportModule::class.java)
                .event("Click/Login/Privacy/Dailog/CheckInfo", mReportTag)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            // The link colour is overridden only when figCloudGame() is true; otherwise the colour
            // set by super stays. The top context falls back to the application context when it is
            // null.
            if (ServiceCenter.getService(ILoginComponent::class.java).figCloudGame()) {
                ds.color = ContextCompat.getColor(BaseApp.gStack.topContext()
                    ?: BaseApp.gContext, R.color.text_link_blue_color)
            }
        }
    }

    companion object {

        const val TAG = "LoginPrivacyDialogFragment"

        var reportTag2: String? = null
        var userPrivacyDialogCallBack: UserPrivacyHelper.UserPrivacyDialogCallBack? = null
        var reportTag: String? = null
        var userPrivacyCallback: UserPrivacyHelper.UserPrivacyCallback? = null

        fun showLoginPrivacyDialog(
            activity: Activity, userPrivacyDialogCallBack: UserPrivacyHelper.UserPrivacyDialogCallBack?,
            reportTag: String?, reportTag2: String,
            userPrivacyCallback: UserPrivacyHelper.UserPrivacyCallback?
        ) {
            // The arguments are stored statically before show, because onViewCreated reads them
            // from here. They are overwritten even when no dialog is shown.
            this.userPrivacyDialogCallBack = userPrivacyDialogCallBack
            this.reportTag = reportTag
            this.reportTag2 = reportTag2
            this.userPrivacyCallback = userPrivacyCallback
            // Nothing is shown for a non-FragmentActivity.
            if (activity is FragmentActivity) {
                val fragmentManager: FragmentManager = activity.supportFragmentManager
                var fragment: Fragment? =
                    fragmentManager.findFragmentByTag(TAG)
                if (fragment == null) {
                    fragment = LoginPrivacyDialogFragment()
                }

                // An existing fragment with TAG is reused. It is never shown twice, and it is not
                // shown on a finishing activity.
                if (!activity.isFinishing && !fragment.isAdded) {
                    if (fragment is LoginPrivacyDialogFragment) {
                        fragment.show(
                            activity, fragmentManager,
                            TAG
                        )
                    }
                }
            }
        }
    }
}
