/*
 * Sets up the analytics SDK at startup and keeps it in step with the user's session and screen
 * navigation. run() initializes the statistics layer first, then configures and starts the
 * tracking SDK, lists the fragments to track as screens, and installs a hook that adds current
 * game details to game events. afterAction() subscribes to login-state and user-info changes, so
 * login, logout and profile data reach analytics. It also registers lifecycle callbacks that keep
 * a stack of predecessor activity names, and each resume registers the top entry as the referrer
 * property.
 */
package com.dallevex.fig

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.event.EventLogin
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.home.game.FigMobileGameListFragment
import com.dallevex.fig.home.game.FigPCGameListFragment
import com.dallevex.fig.home.host.HostFragment
import com.dallevex.fig.home.librarypro.FigGameLibraryFragmentEpx
import com.dallevex.fig.home.recommend.FigRecommendFragment
import com.dallevex.fig.home.recommend.FigRecommendGameListFragment
import com.dallevex.fig.home.topgame.FigPreReleaseGameListFragment
import com.dallevex.fig.home.topgame.FigTopGameListFragment
import com.dallevex.fig.launch.IAction
import com.dallevex.fig.userinfo.FigUserInfo
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.mtp.analytics.HuyaAnalyticsAPI
import com.dallevex.mtp.analytics.HuyaConfigOptions
import com.dallevex.mtp.utils.VersionUtil
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.dallevex.statistics.core.StatisticsOption
import com.dallevex.statistics.log.IL

import java.util.LinkedList

import org.json.JSONException
import org.json.JSONObject

class SensorsDataAction(context: Context) : IAction(context) {
    override fun afterAction() {
        super.afterAction()

        ServiceCenter.getService(ILoginComponent::class.java).loginModule.bindLoginState(this,
            object : ViewBinder<SensorsDataAction, EventLogin.LoginState>() {
                override fun bindView(action: SensorsDataAction?, loginState: EventLogin.LoginState): Boolean {
                    // Only LoggedIn and NoLogin change the analytics identity; any other state
                    // leaves it as it is.
                    if (loginState == EventLogin.LoginState.LoggedIn) {
                        KLog.info(TAG, "login")
                        // The login module's uid is passed in string form as the analytics login
                        // id.
                        HuyaAnalyticsAPI.login2(ServiceCenter.getService(ILoginComponent::class.java).loginModule.uid.toString() + "")
                    } else if (loginState == EventLogin.LoginState.NoLogin) {
                        KLog.info(TAG, "logout")
                        HuyaAnalyticsAPI.logout2()
                    }
                    return true
                }
            })
        ServiceCenter.getService(IFigUserInfoComponent::class.java).module.bindUserInfo(this, object : ViewBinder<SensorsDataAction, FigUserInfo?>() {
            override fun bindView(action: SensorsDataAction?, userInfo: FigUserInfo?): Boolean {
                // A profile is pushed only when info is non-null and the user is logged in, so
                // user info that arrives while logged out is not reported.
                if (userInfo != null && ServiceCenter.i<ILoginComponent>(ILoginComponent::class.java).loginModule.isLogin) {
                    this@SensorsDataAction.trackUserInfo(userInfo)
                }
                return true
            }
        })

        // Each afterAction call registers a new callback object with its own deque, so calling it
        // twice would run two independent referrer stacks.
        BaseApp.gContext.registerActivityLifecycleCallbacks(SensorsActivityLifecycleCallbacks())

    }


    /**
     * Uses mPrePathDeque as a stack: a freshly created activity pushes the name of the activity it
     * was opened from, a finishing activity pops on pause, and the top entry is the referrer for
     * whatever resumes.
     */
    class SensorsActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        @JvmField
        val mPrePathDeque = LinkedList<String>()
        override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
            // Only fresh creations push an entry; an activity restored from saved state adds
            // nothing.
            if (savedInstanceState == null) {
                val stackList = BaseApp.gStack.getActivities()
                if (stackList.size >= 1) {
                    // Takes the newest entry of the app's activity stack as the predecessor; get()
                    // may yield null, which falls through to the empty-path branch below.
                    val lastChild: Activity? = stackList[stackList.size - 1].get()
                    lastChild?.apply {
                        // A predecessor that is already finishing still gets an empty entry, so
                        // that each created activity still adds exactly one element for its later
                        // pop.
                        if (lastChild.isFinishing) {
                            KLog.debug(TAG, "前驱activity正在finish，添加一个空路径")
                            // 添加一个空路径
                            mPrePathDeque.add("")
                        } else {
                            // The fully qualified class name, for example com.dallevex.fig.X,
                            // becomes the referrer value.
                            val prePath = lastChild.javaClass.canonicalName.toString()
                            KLog.debug(TAG, "添加前驱activity:$prePath")
                            mPrePathDeque.add(prePath)
                        }
                    }?: run {
                        KLog.debug(TAG, "添加一个空路径")
                        mPrePathDeque.add("")
                    }
                } else {
                    KLog.debug(TAG, "添加一个空路径")
                    mPrePathDeque.add("")
                }
            }
        }

        override fun onActivityStarted(activity: Activity?) {
        }

        override fun onActivityResumed(activity: Activity?) {
            // Example: Main opens Detail, so creating Detail pushes Main's name and resuming
            // Detail registers it as referrer; when Detail finishes, its pause pops that entry and
            // Main's resume registers whatever Main itself pushed.
            if (mPrePathDeque.isNotEmpty()) {
                registerSuperProperties(mPrePathDeque.last)
            }
        }

        override fun onActivityPaused(activity: Activity?) {
            // Popping only when finishing keeps the stack intact while an activity is merely
            // covered or sent to the background.
            if (activity != null && activity.isFinishing && mPrePathDeque.isNotEmpty()) {
                KLog.debug(TAG, "删除前驱路径${mPrePathDeque.removeLast()}")
            }
        }

        override fun onActivityStopped(activity: Activity?) {

        }

        override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
        }

        override fun onActivityDestroyed(activity: Activity?) {
        }

    }

    override fun run() {
        //神策
        initHuyaStaticsics()
        val sensorsData = HuyaConfigOptions()
        sensorsData.autoTrackEventType = 15
        sensorsData.enableJavascriptBridge = false
        sensorsData.enableTrackScreenOrientation = true
        sensorsData.enableHeatMap = true
        sensorsData.enableAutoAddChannelCallbackEvent = true
        sensorsData.enableVisualizedAutoTrackConfirmDialog = true
        sensorsData.enableLog = true
        sensorsData.enableVisualizedAutoTrack = true

        HuyaAnalyticsAPI.initSensorsData(mContext, sensorsData)
        HuyaAnalyticsAPI.trackFragmentAppViewScreen2()

        // Only these fragment classes are reported as screen views.
        HuyaAnalyticsAPI.enableFragmentTrack(mutableListOf<Class<*>>(
                FigRecommendFragment::class.java,
                FigGameLibraryFragmentEpx::class.java,
                HostFragment::class.java,
                FigRecommendGameListFragment::class.java,
                FigPCGameListFragment::class.java,
                FigMobileGameListFragment::class.java,
                FigTopGameListFragment::class.java,
                FigPreReleaseGameListFragment::class.java)
        )

        // Fills in the properties object in place for the three game events; when no gaming info
        // is available, the event goes out unchanged.
        HuyaAnalyticsAPI.setTrackEventCallBack2 { eventId: String?, properties: JSONObject ->
            when (eventId) {
                "ExitGame", "EnterGame", "EnterQueue" -> {
                    FigGamingRoomComponent.getGamingInfo()?.let {
                        properties.put("game_id", it.mGameId)
                        properties.put("game_name", it.mGameName)
                        // The game_type value is one label for mobile games and another for every
                        // other game.
                        properties.put("game_type", if (it.mMobileGame) "手游" else "端游")
                    }
                }
            }
        }
    }

    private fun initHuyaStaticsics() {
        // Snapshot builds report under a separate test product id, so their data stays apart from
        // release data.
        val productid = if (ArkValue.isSnapshot()) "adr_fig_test" else "adr_fig"
        val channel = ArkValue.channelName()
        val application = VersionUtil.getLocalName(BaseApp.gContext)
        val statistics = StatisticsOption(productid, channel, application, "live")
        // The lambda supplies the login module's lastUid whenever the statistics layer asks for a
        // user id.
        HuyaAnalyticsAPI.initStatistics(BaseApp.gContext, statistics) {
            ServiceCenter.i<ILoginComponent>(ILoginComponent::class.java).loginModule.lastUid
        }
        // The device GUID from WupHelper is set as the statistics key.
        HuyaAnalyticsAPI.setStatisticsKey(WupHelper.getGuid())
        HuyaAnalyticsAPI.setStatisticsEnabled(true)
        // Each level passes s through a "%s" pattern, so s is printed as-is and the objects
        // arguments are not passed on to KLog.
        HuyaAnalyticsAPI.setLogger(object : IL {
            fun verbose(o: Any?, s: String?, vararg objects: Any?) {
                KLog.verbose(o, "%s", s)
            }

            override fun debug(o: Any?, s: String?, vararg objects: Any?) {
                KLog.debug(o, "%s", s)
            }

            override fun info(o: Any?, s: String?, vararg objects: Any?) {
                KLog.info(o, "%s", s)
            }

            override fun warn(o: Any?, s: String?, vararg objects: Any?) {
                KLog.warn(o, "%s", s)
            }

            override fun error(o: Any?, s: String?, vararg objects: Any?) {
                KLog.error(o, "%s", s)
            }
        })
    }

    /**
     * Sends passport, nickname, gender and sign as profile properties; if building the JSON
     * throws, the stack trace is printed and no profile is set.
     */
    private fun trackUserInfo(userInfo: FigUserInfo) {
        try {
            val properties = JSONObject()
            properties.put("passport", userInfo.passport)
            properties.put("nickName", userInfo.nickName)
            properties.put("gender", userInfo.gender)
            properties.put("sign", userInfo.sign)
            HuyaAnalyticsAPI.profileSet2(properties)
            KLog.info("SensorsDataAction", "上报用户信息至神策 trackUserInfo")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    companion object {
        const val SA_SERVER_URL = "https://cloudgame-scdata.example/sa?project=default"
        const val TAG = "SensorsDataAction"


        /**
         * Registers the referrer as a super property for later events; a null prePath becomes the
         * text "null" through toString().
         */
        fun registerSuperProperties(prePath: String?) {
            try {
                KLog.debug(TAG, "加载前驱路径:$prePath")
                val properties = JSONObject()
                // 前驱路径
                properties.put("\$referrer", prePath.toString())
                HuyaAnalyticsAPI.registerSuperProperties2(properties)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }

}
