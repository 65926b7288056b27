/*
 * Configures and starts the SensorsDataAPI analytics SDK, then keeps its user identity, user
 * profile and a referrer property in step with the app. run starts the SDK, turns on screen
 * tracking for a fixed set of home fragments and installs a callback that adds current game fields
 * to queue and game events. afterAction binds login state and user info so that the SDK's login
 * identity and profile follow them, and it registers activity lifecycle callbacks. Those callbacks
 * keep a stack of previous-page paths and register the newest one as $referrer on every resume.
 */
package com.dallevex.fig.launch

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.duowan.ark.app.ActivityStack
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.event.EventLogin
import com.dallevex.fig.activity.FigSensorReportContent
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.home.game.FigMobileGameListFragment
import com.dallevex.fig.home.game.FigPCGameListFragment
import com.dallevex.fig.home.host.HostFragment
import com.dallevex.fig.home.librarypro.FigGameLibraryFragmentEpx
import com.dallevex.fig.home.recommend.FigRecommendFragment
import com.dallevex.fig.home.recommend.FigRecommendGameListFragment
import com.dallevex.fig.home.topgame.FigPreReleaseGameListFragment
import com.dallevex.fig.home.topgame.FigTopGameListFragment
import com.dallevex.fig.userinfo.FigUserInfo
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject
import java.util.LinkedList

/**
 * 神策SDK相关
 */
class SensorsDataAction(context: Context) : IAction(context) {

    override fun run() {
        // Builds the SDK options for the server URL below: logging, heat map, visualized auto
        // track, orientation tracking and channel callback events are on, and the JavaScript
        // bridge is off.
        val sensorsDataOptions =
            SAConfigOptions(SA_SERVER_URL).setAutoTrackEventType(15)
                .enableJavaScriptBridge(false)
                //是否跟踪横竖屏切换
                .enableTrackScreenOrientation(true)
                .enableHeatMap(true)
                .enableAutoAddChannelCallbackEvent(true)
                .enableVisualizedAutoTrack(true)
                .enableLog(true)

        // The SDK is started before any sharedInstance call below, so the fragment list and the
        // event callback are applied to the started instance.
        SensorsDataAPI.startWithConfigOptions(mContext, sensorsDataOptions)
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen()
        // Only these fragment classes are auto-tracked as screen views; a new home fragment must
        // be added to this list to be reported.
        SensorsDataAPI.sharedInstance()
            .enableAutoTrackFragments(
                mutableListOf(
                    FigRecommendFragment::class.java,
                    FigGameLibraryFragmentEpx::class.java,
                    HostFragment::class.java,
                    FigRecommendGameListFragment::class.java,
                    FigPCGameListFragment::class.java,
                    FigMobileGameListFragment::class.java,
                    FigTopGameListFragment::class.java,
                    FigPreReleaseGameListFragment::class.java
                )
            )
        // The callback runs for every tracked event, and only the three named events are changed.
        SensorsDataAPI.sharedInstance()
            .setTrackEventCallBack { eventName, properties ->
                when (eventName) {
                    "EnterQueue", "EnterGame", "ExitGame" -> {
                        // Game fields are read from the gaming info at the moment the event fires;
                        // when it is null the event is sent without them.
                        val gameInfo = FigGamingRoomComponent.getGamingInfo()
                        if (gameInfo != null) {
                            properties.put("game_id", gameInfo.mGameId)
                            properties.put("game_name", gameInfo.mGameName)
                            // The label follows mMobileGame: true gives 手游 and false gives 端游.
                            properties.put(
                                "game_type",
                                if (gameInfo.mMobileGame) "手游" else "端游"
                            )
                        }

                    }
                }
                // Returning true for every event lets all of them through, changed only by the
                // added properties.
                true
            }

    }

    override fun afterAction() {
        super.afterAction()
        // Both binders below capture this loginService and read its uid and login flag at the time
        // they fire.
        val loginService = ServiceCenter.getService(ILoginComponent::class.java)
        loginService.loginModule
            .bindLoginState(this, object : ViewBinder<SensorsDataAction, EventLogin.LoginState>() {
                override fun bindView(
                    view: SensorsDataAction?,
                    state: EventLogin.LoginState?
                ): Boolean {
                    // States other than LoggedIn and NoLogin leave the SDK identity unchanged; on
                    // login the numeric uid, as text, becomes the login id.
                    if (state == EventLogin.LoginState.LoggedIn) {
                        KLog.info(TAG, "login")
                        SensorsDataAPI.sharedInstance()
                            .login(loginService.loginModule.uid.toString())
                    } else if (state == EventLogin.LoginState.NoLogin) {
                        KLog.info(TAG, "logout")
                        SensorsDataAPI.sharedInstance().logout()
                    }
                    return true
                }
            })

        // The profile is sent only when user info is non-null and the user is logged in, so info
        // that arrives while logged out is not reported.
        ServiceCenter.getService(IFigUserInfoComponent::class.java).module.bindUserInfo(
            this,
            object : ViewBinder<SensorsDataAction, FigUserInfo>() {
                override fun bindView(view: SensorsDataAction?, userInfo: FigUserInfo?): Boolean {
                    if (userInfo != null) {
                        if (loginService.loginModule.isLogin) {
                            trackUserInfo(userInfo)
                        }
                    }
                    return true
                }
            })
        // Registers the callbacks on the application context, once for each call of afterAction.
        BaseApp.gContext.registerActivityLifecycleCallbacks(SensorsActivityLifecycleCallbacks())
    }


    /**
     * The stack grows by exactly one entry for each freshly created activity, so its newest entry
     * belongs to the newest activity.
     */
    class SensorsActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        /**
         * 维护一个独立的前驱路径栈
         */
        private val mPrePathDeque = LinkedList<String>()


        override fun onActivityPaused(activity: Activity?) {
            // Pops the newest path only when the paused activity is finishing, matching the push
            // in onActivityCreated; the emptiness check keeps removeLast from throwing
            // NoSuchElementException.
            if (activity?.isFinishing == true && !mPrePathDeque.isEmpty()) {
                KLog.debug(TAG, "删除前驱路径" + mPrePathDeque.removeLast())
            }
        }

        override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
            // An activity restored from saved state pushes nothing.
            if (savedInstanceState != null)
                return
            val stack: ActivityStack = BaseApp.gStack

            // The preceding activity is the last entry of getActivities(), resolved with get(). When there is
            // no entry, when get() returns null or when that activity is finishing, an empty path
            // is pushed so that each created activity still adds one entry.
            if (stack.getActivities().size >= 1) {
                val preActivity = stack.getActivities()[stack.getActivities().size - 1].get()
                if (preActivity != null) {
                    if (preActivity.isFinishing) {
                        KLog.debug(TAG, "前驱activity正在finish，添加一个空路径")
                        mPrePathDeque.add("")
                    } else {
                        // An activity implementing FigSensorReportContent supplies its own path
                        // through reportContent(); any other activity is identified by its
                        // canonical class name.
                        val currentPrePath = if (preActivity is FigSensorReportContent) {
                            preActivity.reportContent()
                        } else {
                            preActivity.javaClass.canonicalName.toString()
                        }
                        KLog.debug(TAG, "添加前驱activity:$currentPrePath")
                        mPrePathDeque.add(currentPrePath)
                    }
                } else {
                    KLog.debug(TAG, "添加一个空路径")
                    mPrePathDeque.add("")
                }
            } else {
                KLog.debug(TAG, "添加一个空路径")
                mPrePathDeque.add("")
            }
        }

        override fun onActivityStarted(activity: Activity?) {

        }

        override fun onActivityResumed(activity: Activity?) {
            if (!mPrePathDeque.isEmpty()) {
                // For example, with the stack [A, B], B is registered as $referrer and is attached
                // to the events that follow.
                registerSuperProperties(mPrePathDeque.last)
            }
        }

        override fun onActivityStopped(activity: Activity?) {

        }

        override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
        }

        override fun onActivityDestroyed(activity: Activity?) {
        }

    }

    /**
     * Sends passport, nickname, gender and signature as user profile properties through
     * profileSet.
     */
    private fun trackUserInfo(userInfo: FigUserInfo) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("passport", userInfo.passport)
            jsonObject.put("nickName", userInfo.nickName)
            jsonObject.put("gender", userInfo.gender)
            jsonObject.put("sign", userInfo.sign)
            SensorsDataAPI.sharedInstance().profileSet(jsonObject)
            KLog.info(TAG, "上报用户信息至神策 trackUserInfo")
        } catch (e: JSONException) {
            // On a JSONException the stack trace is printed and no profile is sent.
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "SensorsDataAction"
        private const val SA_SERVER_URL =
            "https://analytics.example/sa?project=default"

        /**
         * Each call replaces the $referrer super property, which the SDK adds to every event
         * tracked afterwards; a JSONException only prints its stack trace.
         */
        fun registerSuperProperties(prePath: String?) {
            try {
                KLog.debug(TAG, "加载前驱路径:$prePath")
                val jsonObject = JSONObject()
                jsonObject.put("\$referrer", prePath.toString())
                SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }


    }
}
