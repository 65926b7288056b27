/*
 * Entry object that sets up the cloud-gaming component and then starts the Haima SDK. initSDK
 * wraps the caller's IFigInitCallback as an IFigGamingRoomCallback for FigGamingRoomComponent. It
 * then registers an env api whose properties query the PackageManager each time they are read, and
 * finally initializes HmcpManager. The game methods only delegate to FigGamingRoomComponent and
 * its gamingRoomUI.
 */
package com.dallevex.fig.gamingroom.outlet

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle

import com.haima.hmcp.HmcpManager
import com.haima.hmcp.listeners.OnInitCallBackListener
import com.dallevex.fig.gamingroom.FigEnvManager
import com.dallevex.fig.gamingroom.api.FigGamingStatus
import com.dallevex.fig.gamingroom.api.IFigGamingEnvApi
import com.dallevex.fig.gamingroom.api.IFigGamingRoomCallback
import com.dallevex.fig.gamingroom.api.IFigInitCallback
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.log.IFigLogApi

object FigCloudGame : IFigCloudGame {

    const val TAG = "FigCloudGame"

    override fun initSDK(
        context: Application,
        isTestEnv: Boolean,
        debuggable: Boolean,
        hotFixVersionCode: Int,
        callback: IFigInitCallback
    ) {
        // debuggable and isTestEnv are passed in the opposite order from initSDK's own parameters.
        FigGamingRoomComponent.init(context, false, debuggable, isTestEnv,
            object : IFigGamingRoomCallback {
                override fun validLogin(): Boolean = callback.validLogin()
                override fun getUserId(): ByteArray = callback.getUserId()
                override fun isLogin(): Boolean = callback.isLogin()
                override fun getH5AuthInfoEx(): String = callback.getH5AuthInfoEx()
                override fun getAppSrc(): String = callback.getAppSrc()

                override fun getStringConfig(key: String, defaultValue: String?): String? {
                    // Config lookups reach the caller only when its callback also implements
                    // IFigGamingRoomCallback. Otherwise the default is returned unchanged, e.g.
                    // getIntConfig("x", 5) gives 5.
                    return if (callback is IFigGamingRoomCallback) callback.getStringConfig(
                        key,
                        defaultValue
                    ) else defaultValue
                }

                override fun getIntConfig(key: String, defaultValue: Int): Int {
                    return if (callback is IFigGamingRoomCallback) callback.getIntConfig(
                        key,
                        defaultValue
                    ) else defaultValue
                }

            })
        // The object's own properties share these names, so the arguments are read through copies.
        val hotFixVersion = hotFixVersionCode
        val testEnv = isTestEnv
        FigGamingRoomComponent.registerEnvApi(object : IFigGamingEnvApi {
            // Each read calls getPackageInfo again, so nothing is cached.
            override val versionCode: Int
                get() =
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode

            override val hotFixVersionCode: Int
                get() = hotFixVersion

            // A null versionName falls back to "0.0.1".
            override val versionName: String?
                get() =
                context.packageManager.getPackageInfo(context.packageName, 0)?.versionName
                    ?: "0.0.1"

            // True only when versionName contains "-SNAPSHOT", e.g. "1.2.0-SNAPSHOT" is true and
            // "1.2.0" is false; a null versionName gives false.
            @get:Throws(PackageManager.NameNotFoundException::class)
            override val isSnapshot: Boolean
                get() =
                context.packageManager.getPackageInfo(
                    context.packageName,
                    0
                ).versionName?.contains("-SNAPSHOT") == true

            override val isDebuggable: Boolean
                get() = debuggable
            override val isTestEnv: Boolean
                get() = testEnv
            // Yields "official" when the app has no metadata bundle or no channelName entry.
            override val channelName: String?
                get() =
                context.packageManager.getApplicationInfo(
                    context.getPackageName(),
                    PackageManager.GET_META_DATA
                ).metaData?.getString("channelName", "official") ?: "official"
        })

        // Runs last in initSDK, after both registrations with FigGamingRoomComponent.
        initHaimaSDK()
    }

    override fun registerLogApi(api: IFigLogApi) {
        FigGamingRoomComponent.registerLogApi(api)
    }

    override fun startGame(activity: Activity, gameId: String) {
        FigGamingRoomComponent.gamingRoomUI.startGame(activity, gameId)
    }

    override fun resumeGame() {
        FigGamingRoomComponent.gamingRoomUI.resumeGame()
    }

    /**
     * Ending maps to the UI's exitGame.
     */
    override fun endGame() {
        FigGamingRoomComponent.gamingRoomUI.exitGame()
    }

    override fun getGameStatus(): FigGamingStatus {
        return FigGamingRoomComponent.getFigGamingStatus()
    }

    private fun initHaimaSDK() {
        val hmcpManager = HmcpManager.getInstance()
        val hmcpInitParam = Bundle()
        // The key choice reads FigEnvManager rather than initSDK's isTestEnv argument.
        if (FigEnvManager.isTestEnv()) {
            hmcpInitParam.putString(
                HmcpManager.ACCESS_KEY_ID,
                "TEST_ACCESS_KEY_ID"
            )
            FigLogManager.info(TAG, "init haima sdk BID" + "TEST_ACCESS_KEY_ID")
        } else {
            hmcpInitParam.putString(
                HmcpManager.ACCESS_KEY_ID,
                "PROD_ACCESS_KEY_ID"
            )
            FigLogManager.info(TAG, "init haima sdk BID" + "PROD_ACCESS_KEY_ID")
        }

        hmcpInitParam.putString(HmcpManager.CHANNEL_ID, "CHANNEL_ID_PLACEHOLDER")


        // Uses FigLifecycleManager.mContext, not the Application passed to initSDK, so that
        // context must already be set.
        hmcpManager.init(hmcpInitParam, FigLifecycleManager.mContext, object :
            OnInitCallBackListener {

            override fun success() {
                FigLogManager.info(TAG, "init haimayun success--------")
            }

            // Failure is only logged at info level. initSDK's callback is never told of either
            // outcome.
            override fun fail(msg: String) {
                FigLogManager.info(TAG, "init haimayun fail--------$msg")
            }
        })

    }

}
