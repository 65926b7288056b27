/*
 * Connects the cloud-game SDK to the host app when run() is called. It initialises
 * FigCloudGameWrapper with environment flags and a callback that answers questions about login,
 * user identity and dynamic config. It then registers a gaming-event callback and a log bridge.
 * Each callback method looks up its collaborator through ServiceCenter at call time, so answers
 * follow the current login, config and pay state. Navigation and dialogs always use whatever
 * BaseApp.gStack reports as the current activity.
 */
package com.dallevex.fig.launch

import android.app.Activity
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.feedback.api.IFeedbackModule
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.dallevex.fig.activity.FigGamingBaseActivity
import com.dallevex.fig.cgsupport.FigCloudGameWrapper
import com.dallevex.fig.figbusiness.api.IFigBusinessComponent
import com.dallevex.fig.gamingroom.api.IFigGamingEventCallback
import com.dallevex.fig.gamingroom.api.IFigGamingRoomCallback
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.log.IFigLogApi
import com.dallevex.fig.payorder.IPayOrderModule
import com.dallevex.fig.share.FigShareManager
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.fig.userinfo.IFigVipUserInfoComponent
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.hysdkproxy.LoginProxy
import com.draviria.krouter.KRouter

/**
 * Action whose run() performs the SDK setup; init is private, so run() is the only way in, and the
 * class keeps no state of its own.
 */
class FigGamingRoomAction : IAction() {

    private fun init() {
        // The three ArkValue values go straight to the SDK, and the anonymous callback is how the
        // SDK reads login state, user identity and remote config from the host.
        FigCloudGameWrapper.initSDK(BaseApp.gContext, ArkValue.isTestEnv(), ArkValue.debuggable(), ArkValue.hotfixVersion(),
                object : IFigGamingRoomCallback {
                    override fun getAppSrc(): String = WupHelper.getHuYaAppSrc()

                    override fun isLogin(): Boolean = ServiceCenter.getService(ILoginComponent::class.java).getLoginModule().isLogin()

                    // Sends the user to the login page when not logged in.
                    override fun validLogin(): Boolean {
                        val login: Boolean = ServiceCenter.getService(ILoginComponent::class.java).getLoginModule().isLogin()
                        if (!login) {
                            // 9003 is passed as the request code, but the method returns false
                            // right away without waiting for the login page's result.
                            KRouter.build("login/newLoginPage").navigate(BaseApp.gStack.getCurrentActivity(), 9003)
                        }
                        return login
                    }

                    override fun getH5AuthInfoEx(): String = LoginProxy.getInstance().h5InfoEx

                    // The user id object is turned into bytes through its own toByteArray, so the
                    // SDK gets bytes rather than a structured value.
                    override fun getUserId(): ByteArray = WupHelper.getUserId().toByteArray()

                    // Both config getters query the dynamic config module on every call and hand
                    // defaultValue through as the fallback.
                    override fun getIntConfig(key: String, defaultValue: Int): Int {
                        return ServiceCenter.getService(IDynamicConfigModule::class.java).getInt(key, defaultValue)
                    }

                    override fun getStringConfig(key: String, defaultValue: String?): String? {
                        return ServiceCenter.getService(IDynamicConfigModule::class.java).getString(key, defaultValue)
                    }
                })

        // These handlers are how the in-game side asks the host to open pages, show dialogs or
        // check privileges; they are registered on the component, not the wrapper.
        FigGamingRoomComponent.registerGamingEventCallback(object : IFigGamingEventCallback {
            // Opens the feedback page, passing the game id only when one is given.
            override fun feedback(gameId: String?, qaType: Int): Boolean {
                // Example: feedback("g1", 2) takes this branch and opens the page with game_id g1
                // and qa_type 2. feedback(null, 2) skips it, and the null check below sends only
                // qa_type 2. Either way the method returns true.
                gameId?.let {
                    val kr = KRouter.build("figsetting/feedback")
                    kr.putString("game_id", it)
                    kr.putInt("qa_type", qaType)
                    kr.navigate(BaseApp.gStack.getCurrentActivity())
                }
                if (gameId == null) {
                    KRouter.build("figsetting/feedback").apply {
                        putInt("qa_type", qaType)
                        navigate(BaseApp.gStack.getCurrentActivity())
                    }
                }
                return true
            }

            override fun shareGame(activity: Activity, gameId: String, gameName: String, gameIcon: String) {
                FigShareManager.shareGame(activity, gameId, gameName, gameIcon)
            }

            override fun openVipCenter(type: Int) {
                // Shows a one-button alert on the current activity instead of navigating anywhere.
                KiwiAlert.Builder(BaseApp.gStack.getCurrentActivity()).apply {
                    setTitle("充值已关闭")
                    setMessage("很抱歉，目前相关充值服务已关闭")
                    setPositiveButton("我知道了")
                    show()
                }
            }

            override fun hasPayPrivilege(): Boolean {
                return ServiceCenter.getService(IPayOrderModule::class.java).hasPayPrivilege()
            }

            override fun gotoPayActivity() {
                // Play-time purchases use the PLAYTIME goto constant with the /game_time path;
                // buyPrivilege below uses the SPEED constant with /queue.
                ServiceCenter.getService(IPayOrderModule::class.java).gotoPayActivity(IPayOrderModule.PAY_ACTIVITY_GOTO_PLAYTIME, "/game_time")
            }

            override fun feedback(activity: Activity, feedBackType: String, content: String) {
                // Passport and nickname are read from the current user info at the moment of
                // reporting; the other arguments are fixed literals.
                ServiceCenter.getService(IFeedbackModule::class.java).report(activity, feedBackType, content, null, false, 0, 0,
                        ServiceCenter.getService(IFigUserInfoComponent::class.java).module.userInfo.passport,
                        ServiceCenter.getService(IFigUserInfoComponent::class.java).module.userInfo.nickName, "")
            }

            override fun hasVipPrivilege(): Boolean {
                return ServiceCenter.getService(IPayOrderModule::class.java).hasVipPrivilege()
            }

            override fun hasPayTimeCardPrivilege(): Boolean {
                return ServiceCenter.getService(IPayOrderModule::class.java).hasPayTimeCardPrivilege()
            }

            override fun hasPayQueueCardPrivilege(): Boolean {
                return ServiceCenter.getService(IPayOrderModule::class.java).hasPayQueueCardPrivilege()
            }

            override fun gameTime() {
                KRouter.build("figgametime/gametime").navigate(BaseApp.gStack.getCurrentActivity())
            }

            override fun isVipUser(): Boolean {
                return ServiceCenter.getService(IFigVipUserInfoComponent::class.java).module.isVipUser()
            }

            override fun buyPrivilege(type: Int) {
                ServiceCenter.getService(IPayOrderModule::class.java).gotoPayActivity(IPayOrderModule.PAY_ACTIVITY_GOTO_SPEED, "/queue")
            }

            override fun watchAd() {
                // The module's ad state is cleared first, and only then is the queue-quicken
                // activity opened through the business UI.
                ServiceCenter.getService(IFigBusinessComponent::class.java).getModule().clearAd()
                ServiceCenter.getService(IFigBusinessComponent::class.java).getUI().gotoQueueQuickenActivity()
            }

            // Returns false when there is no current activity or it is not a
            // FigGamingBaseActivity; otherwise that activity's filterOnActivityResult decides.
            override fun filterFloating(): Boolean = (BaseApp.gStack.getCurrentActivity() as? FigGamingBaseActivity)?.filterOnActivityResult() ?: false

        })

        // Forwards each SDK log call to KLog at the same level and spreads varargs with *; warn is
        // bridged only in its tag-and-message form.
        FigCloudGameWrapper.registerLogApi(object : IFigLogApi {
            override fun debug(tag: String, message: String) {
                KLog.debug(tag, message)
            }

            override fun debug(tag: String, message: String, vararg args: Any) {
                KLog.debug(tag, message, *args)
            }

            override fun error(tag: String, message: String) {
                KLog.error(tag, message)
            }

            override fun error(tag: String, throwable: Throwable) {
                KLog.error(tag, throwable)
            }

            override fun error(tag: String, message: String, throwable: Throwable) {
                KLog.error(tag, message, throwable)
            }

            override fun error(tag: String, message: String, vararg args: Any) {
                KLog.error(tag, message, *args)
            }

            override fun info(tag: String, message: String) {
                KLog.info(tag, message)
            }

            override fun info(tag: String, message: String, vararg args: Any) {
                KLog.info(tag, message, *args)
            }

            override fun verbose(tag: String, message: String) {
                KLog.verbose(tag, message)
            }

            override fun verbose(tag: String, message: String, vararg args: Any) {
                KLog.verbose(tag, message, *args)
            }

            override fun warn(tag: String, message: String) {
                KLog.warn(tag, message)
            }

        })
    }

    /**
     * Setup runs synchronously on the calling thread in a fixed order: SDK init, then the event
     * callback, then the log bridge.
     */
    override fun run() {
        init()
    }
}
