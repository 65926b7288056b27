/*
 * Drives the settings screen. onCreate wires the logout confirmation, the back button, the queue
 * voice switch and a login-state binding. onStart refreshes the teen verification label, and
 * tabAction dispatches every other row click. A row either swaps a fragment into
 * fig_setting_content on the back stack, opens a web page through KRouter with the share and
 * refresh buttons hidden, or hands off to the login, verification or sign task services. The
 * login-state binding made in onCreate is released in onDestroy.
 */
package com.duowan.kiwi.figsetting

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView

import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.base.Interval
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.fig.FigPrivacyConstants
import com.dallevex.fig.activity.FigGamingBaseActivity
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.teenager.FigTeenagerVerifiedManager
import com.dallevex.fig.home.report.eventWithProps
import com.dallevex.fig.signtask.api.ISignTaskComponent
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.MapEx
import com.draviria.krouter.KRouter
import com.draviria.krouter.annotation.RouterPath

import java.util.LinkedHashMap

@RouterPath(value = "figsetting/setting")
class FigSettingActivity : FigGamingBaseActivity() {

    companion object {
        /**
         * Chosen once, when the companion object is initialized, from ArkValue.isTestEnv(); a
         * later change of environment does not switch it.
         */
        val SIGN_OUT_URL = if (ArkValue.isTestEnv()) "http://secure-test.example/h5/secure/secure_apply_logout.html?needRefreshWhenLoginChange=0" else "https://secure.example/h5/secure/secure_apply_logout.html?needRefreshWhenLoginChange=0"
        const val GAME_PAD_URL = "https://pad.example/bluetooth.html"
    }

    /**
     * Gates tabAction: every row click first asks shouldFire, and a false answer drops the click
     * before any transaction or navigation starts.
     */
    var mInterval = Interval(1000L, 257)

    /**
     * Attaches the logout row's click handler; the passed action runs only after the user picks
     * the positive button in a non-cancelable alert.
     */
    private fun unLoginListener(unLogin: () -> Unit) {
        findViewById<View>(R.id.fig_setting_unlogin).setOnClickListener {
            FigKiwiAlert.Builder(this).apply {
                setMessage("真的要退出吗？")
                setCancelable(false)
                setPositive("确认")
                setNegative("取消")
                setClickListener { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // The callback calls finish(), but that only schedules teardown, so
                        // logoutReset below still runs right after it.
                        unLogin.invoke()
                        ServiceCenter.getService(ISignTaskComponent::class.java).module.logoutReset()
                    }
                }
            }.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fig_setting_layout)

        // Logs out, sets RESULT_OK for whoever started this activity for a result, then closes the
        // screen.
        unLoginListener {
            ServiceCenter.getService(ILoginComponent::class.java).loginModule.logOut()
            setResult(Activity.RESULT_OK)
            finish()
        }


        val returnButton = findViewById<View>(R.id.fig_setting_back)
        returnButton.setOnClickListener { finish() }

        val audioDelay = findViewById<Switch>(R.id.fig_queue_audio)
        audioDelay.setTrackResource(R.drawable.fig_setting_panel_delay_track_selector_night)
        // The stored state is assigned before the listener is attached, so showing it does not
        // call enableQueueVoice.
        audioDelay.isChecked = FigGamingRoomComponent.isEnableQueueVoice()
        audioDelay.setOnCheckedChangeListener { buttonView, isChecked ->
            FigGamingRoomComponent.enableQueueVoice(isChecked)
        }


        // Keeps the logout row visible only while logged in; the binding is released in onDestroy,
        // so the two calls must stay paired.
        ServiceCenter.getService(ILoginComponent::class.java).loginModule.bindLoginState(this, object : ViewBinder<FigSettingActivity, EventLogin.LoginState>() {
            override fun bindView(view: FigSettingActivity, loginState: EventLogin.LoginState): Boolean {
                this@FigSettingActivity.findViewById<View>(R.id.fig_setting_unlogin).visibility = if (loginState == EventLogin.LoginState.LoggedIn) View.VISIBLE else View.GONE
                return true
            }
        })

        // The debug account cancellation row is shown only in debuggable builds, so tabAction's
        // fig_cancel_sign_out branch can only be tapped there.
        findViewById<View>(R.id.fig_cancel_sign_out).visibility = if (ArkValue.debuggable()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceCenter.getService(ILoginComponent::class.java).loginModule.unBindLoginState(this)
    }

    /**
     * Runs each time the screen becomes visible, so after the verification flow started from
     * tabAction the label reflects the latest result.
     */
    override fun onStart() {
        super.onStart()
        val verifyStatus: TextView = findViewById(R.id.fig_verify_status)
        if (FigTeenagerVerifiedManager.hasVerified()) {
            // isSelected is true only in the unverified case, letting state-based styling mark the
            // pending action.
            verifyStatus.isSelected = false
            verifyStatus.text = "已完成认证"
        } else {
            verifyStatus.isSelected = true
            verifyStatus.text = "去认证"
        }
    }

    /**
     * Handles clicks on the settings rows by view id; an id not listed below falls through without
     * any action.
     */
    fun tabAction(v: View) {
        if (!mInterval.shouldFire()) {
            return
        }
        // Begun for every click, but only the about and recommend branches commit it; the web
        // pages and service calls navigate without it.
        val transaction = this.supportFragmentManager.beginTransaction()
        when (v.id) {
            R.id.fig_setting_about -> {
                val fragment = FigSettingAboutFragment()
                transaction.replace(R.id.fig_setting_content, fragment)
                // The back-stack entry lets a back press remove the about page and restore the
                // previous content.
                transaction.addToBackStack(null)
                transaction.commitAllowingStateLoss()
            }
            R.id.fig_setting_secret -> {
                KRouter.build(FigPrivacyConstants.getPrivacyPolicy()).apply {
                    addExtras(HYWebRouterParamBuilder().showShareButton(false).showRefreshButton(false).build())
                }.navigate(this)
            }
            R.id.fig_setting_3rd_share -> {
                KRouter.build(FigPrivacyConstants.get3rdShareLicense()).apply {
                    addExtras(HYWebRouterParamBuilder().showShareButton(false).showRefreshButton(false).build())
                }.navigate(this)
            }
            R.id.fig_setting_user -> {
                KRouter.build(FigPrivacyConstants.getUserLicense()).apply {
                    addExtras(HYWebRouterParamBuilder().showShareButton(false).showRefreshButton(false).build())
                }.navigate(this)
            }
            R.id.fig_setting_personal_info -> {
                KRouter.build(FigPrivacyConstants.getPersonalInfoPrivacyUrl()).apply {
                    addExtras(HYWebRouterParamBuilder().showShareButton(false).showRefreshButton(false).build())
                }.navigate(this)
            }
            R.id.fig_setting_remember_pwd -> {
                // Both the auto-login setting and the teen verification need a logged-in user;
                // otherwise the login page opens instead.
                if (ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin()) {
                    FigGamingRoomComponent.gamingRoomUI.autoLoginSetting(this)
                } else {
                    KRouter.build("login/newLoginPage").navigate(this)
                }
            }
            R.id.fig_setting_recommend -> {
                val fragment = RecommendSettingFragment()
                transaction.replace(R.id.fig_setting_content, fragment)
                // This entry is what RecommendSettingFragment's own back button pops with
                // popBackStack.
                transaction.addToBackStack(null)
                transaction.commitAllowingStateLoss()
            }
            R.id.fig_sign_out -> {
                KRouter.build(SIGN_OUT_URL).apply {
                    addExtras(HYWebRouterParamBuilder().showShareButton(false).showRefreshButton(false).build())
                }.navigate(this)
                // After opening the cancellation page, the click is reported with the current
                // userId under the uid key.
                val props = LinkedHashMap<String, Any>()
                MapEx.put(props, "uid", ServiceCenter.getService(ILoginComponent::class.java).loginModule.userId)
                ServiceCenter.getService(IReportModule::class.java).eventWithProps("usr/click/cancelation/people", props)
            }
            R.id.fig_cancel_sign_out -> {
                // Debug-only entry: opens the test account cancellation page for the typed uid
                val app = findViewById<View>(R.id.test_uid) as EditText
                KRouter.build("http://account-test.example/wup/secure/accountDestroy/redirectToCancel?uid=${app.text}&appId=YOUR_APP_ID").apply {
                    addExtras(HYWebRouterParamBuilder().showShareButton(false).showRefreshButton(false).build())
                }.navigate(this)
            }
            R.id.fig_verify -> {
                if (ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin()) {
                    FigTeenagerVerifiedManager.startVerify(this, true)
                } else {
                    KRouter.build("login/newLoginPage").navigate(this)
                }
            }
            R.id.fig_game_pad_guide -> {
                val fragment = FigSettingWebFragment()
                val bundle = Bundle()
                // The title and page URL travel as fragment arguments under
                // FigSettingWebFragment's two keys.
                bundle.putString(FigSettingWebFragment.FIG_SETTING_NAME, BaseApp.gContext.resources.getString(R.string.fig_game_pad_guide))
                bundle.putString(FigSettingWebFragment.FIG_SETTING_URL, GAME_PAD_URL)
                fragment.arguments = bundle
                fragmentManager.beginTransaction().replace(R.id.fig_setting_content, fragment).addToBackStack(null).commitAllowingStateLoss()
            }
            R.id.fig_bind_phone -> BaseApp.runOnMainThread { ServiceCenter.getService(ISignTaskComponent::class.java).module.taskAction(18) }
        }
    }
}
