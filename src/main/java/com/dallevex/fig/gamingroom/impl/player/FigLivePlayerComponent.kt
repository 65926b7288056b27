/*
 * Sets up and drives the HYSDK live-media engine for the whole process, holding the init flag, app
 * key, log folder, listener and one background Handler. onStart creates that Handler and either
 * initializes the SDK at once (independent mode) or leaves it to the first setUserInfo call. Once
 * init succeeds, a global listener is installed and updateUserInfo asks FigHYTokenManager for a
 * token, then passes it to setUserInfo. A failed or null token reschedules updateUserInfo on the
 * Handler until one succeeds or onStop clears the queue. onStart must run before any method that
 * dereferences mHandler with !!.
 */
package com.dallevex.fig.gamingroom.impl.player

import android.os.Build
import android.os.Environment
import android.os.Handler
import com.dallevex.fig.gamingroom.FigThreadManager
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.utils.ResourceUtils
import com.dallevex.sdk.api.HYConstant
import com.dallevex.sdk.api.HYLiveGlobalListenerAdapter
import com.dallevex.sdk.api.HYSDK
import com.dallevex.sdk.api.HYVideoEncConfig
import java.io.File

object FigLivePlayerComponent {
    const val TAG = "FigLivePlayerComponent"

    /**
     * Stays false after a failed init, so the next setUserInfo call tries initHYSDK again.
     */
    private var mHasInitHYSDK = false

    const val APP_KEY = 110
    const val TEST_APP_KEY = 111

    /**
     * Holds one listener at a time; registering a new one replaces the old one.
     */
    private var mPlayerInitListener: IFigPlayerInitListener? = null

    /**
     * Created by onStart and shared with FigLivePlayerManager, so token retries and player work
     * run on the same thread.
     */
    private var mHandler: Handler? = null

    private var mLogPath = ""
    private var mAppId = 0

    /**
     * Builds the log folder once and caches it in mLogPath. It tries the app's external files dir
     * plus "logs" first; if that throws (for example when getExternalFilesDir returns null and !!
     * fails), it falls back to a path under Android/data/<package>/files/logs.
     */
    private fun appLogPath(): String {
        if (mLogPath.isEmpty()) {
            val context = FigLifecycleManager.mContext
            val pkgName = context.packageName
            mLogPath =
                    try {
                        val externalFilesDirPath = context.getExternalFilesDir("")!!.absolutePath
                        File(externalFilesDirPath + File.separator + "logs").absolutePath
                    } catch (e: Exception) {
                        try {
                            // Below Android Q the folder is built from the external storage root;
                            // from Q on, and if that lookup throws, a fixed /sdcard path is used
                            // instead.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                File(
                                    "${Environment.getExternalStorageDirectory().absolutePath}/Android/data/$pkgName/files/logs"
                                ).absolutePath
                            } else {
                                File("/sdcard/Android/data/$pkgName/files/logs").absolutePath
                            }
                        } catch (e: Exception) {
                            File("/sdcard/Android/data/$pkgName/files/logs").absolutePath
                        }
                    }
        }
        return mLogPath
    }

    private fun initGlobalConfig() {
        HYSDK.getInstance().setGlobalConfig(201, 5)
    }

    /**
     * A single Runnable instance, so removeCallbacks in updateUserInfo can cancel a pending retry
     * before a new one is queued.
     */
    private val mRetryRunnable = Runnable { updateUserInfo() }

    /**
     * The object monitor stops two init calls from running at the same time.
     */
    @Synchronized
    private fun initHYSDK() {
        FigLogManager.info(TAG, "initHYSDK")

        // The init result sets mHasInitHYSDK; only a true result leads to the listener, config,
        // GUID and user-info steps below.
        mHasInitHYSDK =
                HYSDK.getInstance()
                        .init(
                                FigLifecycleManager.mContext,
                                appKey,
                                appLogPath(),
                                HYConstant.SignalClientInfo(
                                        UserIdGenerator.getUA(),
                                        UserIdGenerator.getAppSrc(),
                                        if (FigLifecycleManager.mTestEvn) {
                                            HYConstant.RunEnvType.domesticDebug
                                        } else {
                                            HYConstant.RunEnvType.domesticOfficial
                                        },
                                        false
                                ),
                                HYConstant.MonitorReportInfo(
                                        "mediaapp",
                                        "https://stats.example",
                                        "https://config.example"
                                )
                        )
        // Once init succeeds, the listener is installed and the global config, GUID and OMX config
        // are applied before updateUserInfo starts the token fetch.
        if (mHasInitHYSDK) {
            HYSDK.getInstance()
                    .setGlobalListener(
                            object : HYLiveGlobalListenerAdapter() {
                                override fun onHYStreamServerTimeSync(
                                        localTime: Long,
                                        serverTime: Long
                                ) {
                                    super.onHYStreamServerTimeSync(localTime, serverTime)
                                    FigLogManager.debug(
                                            TAG,
                                            "onHYStreamServerTimeSync localTime=%d, serverTime=%d",
                                            localTime,
                                            serverTime
                                    )
                                    // Forwards the time sync only if a listener is registered;
                                    // otherwise it is only logged.
                                    mPlayerInitListener?.onHYStreamServerTimeSync(
                                            localTime,
                                            serverTime
                                    )
                                }

                                override fun onLoginVerify(resCode: Int) {
                                    FigLogManager.info(TAG, "onLoginVerify code=%d", resCode)
                                    // Either of these two result codes starts a new token fetch
                                    // through updateUserInfo.
                                    if (resCode == 3 || resCode == 1) {
                                        updateUserInfo()
                                    }
                                }

                                override fun onMediaSdkReady(sid: Long, subSid: Long, state: Int) {
                                    FigLogManager.info(TAG, "onMediaSdkReady state=$state")
                                }

                                override fun onNoAvailableVPInfo(
                                        appid: Int,
                                        uid: Long,
                                        sid: Long,
                                        vpType: Int
                                ) {
                                    super.onNoAvailableVPInfo(appid, uid, sid, vpType)
                                    FigLogManager.info(
                                            TAG,
                                            "onNoAvailableVPInfo uid=%d, sid=%d, vpType=%d",
                                            uid,
                                            sid,
                                            vpType
                                    )
                                }
                            }
                    )
            initGlobalConfig()
            HYSDK.getInstance().signalGuid = UserIdGenerator.getGuid()
            FigLiveOMXConfig.initConfig()

            updateUserInfo()
        }
        FigLogManager.info(TAG, "initHYSDK success=%s", mHasInitHYSDK)
    }

    /**
     * Needs the Handler from onStart; posting after onStop has quit the looper does nothing.
     */
    internal fun retryUpdateUserInfo() {
        // 失败了以后，每隔三秒重试
        mHandler!!.postDelayed(mRetryRunnable, 3000)
    }

    /**
     * Initializes the SDK lazily when onStart was not in independent mode, then passes the
     * generated uid and the token to the SDK.
     */
    internal fun setUserInfo(token: String) {
        FigLogManager.info(TAG, "setUserInfo mHasInitHYSDK=%b", mHasInitHYSDK)
        if (!mHasInitHYSDK) {
            initHYSDK()
        }
        HYSDK.getInstance().setUserInfo(UserIdGenerator.getUid(), token)
    }

    val appKey: Int
        get() {
            // Uses 0 as "not yet read" and reads the meta-data value, so a stored value of 0 is
            // read again on every access. In a test environment it reads HY_MEDIA_APP_ID_TEST with
            // 111 as the default argument; otherwise it reads HY_MEDIA_APP_ID with 110.
            if (mAppId == 0) {
                mAppId =
                        if (FigLifecycleManager.mTestEvn) {
                            ResourceUtils.getIntMetaValue(
                                            FigLifecycleManager.mContext,
                                            "HY_MEDIA_APP_ID_TEST",
                                            TEST_APP_KEY
                                    )
                                    .toInt()
                        } else {
                            ResourceUtils.getIntMetaValue(
                                            FigLifecycleManager.mContext,
                                            "HY_MEDIA_APP_ID",
                                            APP_KEY
                                    )
                                    .toInt()
                        }
            }
            return mAppId
        }

    fun getEncConfigs(vars: HashMap<String, String>): Array<HYVideoEncConfig>? {
        return HYSDK.getInstance().getEncConfigs(vars)
    }

    /**
     * Returns the six readings in a fixed order: Wi-Fi frequency, link speed, RSSI, RSRP, SINR and
     * SINR type, so callers read them by position.
     */
    val networkSignalStrengths: List<Int>
        get() =
                listOf(
                        HYSDK.getInstance().wifiFrequency,
                        HYSDK.getInstance().wifiLinkSpeed,
                        HYSDK.getInstance().rssi,
                        HYSDK.getInstance().rsrp,
                        HYSDK.getInstance().sinr,
                        HYSDK.getInstance().sinrType
                )

    fun onAppGround(isForeGround: Boolean) {
        // Inverts the flag, because the SDK expects "is background" and this method receives "is
        // foreground".
        HYSDK.getInstance().onAppBackground(!isForeGround)
    }

    fun onStart(independent: Boolean) {
        // Creates a new Handler thread on each call; onStop quits its looper.
        mHandler = FigThreadManager.newThreadHandler("LivePlayerComponent")
        // 是否单独初始化
        if (independent) {
            initHYSDK()
        }

        FigLivePlayerManager.init(mHandler!!)
    }

    /**
     * Drops every pending callback, including a queued token retry, then ends the Handler thread.
     */
    fun onStop() {
        mHandler!!.removeCallbacksAndMessages(null)
        mHandler!!.looper.quit()
    }

    fun registerIPlayerInitListener(listener: IFigPlayerInitListener?) {
        mPlayerInitListener = listener
    }

    /**
     * Maps each speaker status to an SDK strategy. A null status or any status not listed falls
     * back to the built-in-device strategy, the same as STATUS_ON_IF_BUILD_IN_DEVICE.
     */
    fun setSpeakerStatus(status: FigLivePlayerConstant.AudioSpeakerStatus?) {
        val strategy =
                when (status) {
                    FigLivePlayerConstant.AudioSpeakerStatus.STATUS_DEFAULT ->
                            HYConstant.AudioLoudspeakerStatusStrategy.KStatusFollowSystem
                    FigLivePlayerConstant.AudioSpeakerStatus.STATUS_FOCUS_ON ->
                            HYConstant.AudioLoudspeakerStatusStrategy.KStatusForceOn
                    FigLivePlayerConstant.AudioSpeakerStatus.STATUS_FOCUS_OFF ->
                            HYConstant.AudioLoudspeakerStatusStrategy.KStatusForceOff
                    FigLivePlayerConstant.AudioSpeakerStatus.STATUS_ON_IF_BUILD_IN_DEVICE ->
                            HYConstant.AudioLoudspeakerStatusStrategy.KStatusOnIfUsingBuildInDevice
                    else ->
                            HYConstant.AudioLoudspeakerStatusStrategy.KStatusOnIfUsingBuildInDevice
                }
        HYSDK.getInstance().setLoudspeakerStatus(strategy)
    }

    fun unregisterIPlayerInitListener(listener: IFigPlayerInitListener) {
        // Clears the slot only when the same listener is passed, so a stale caller cannot remove a
        // listener registered later.
        if (listener == mPlayerInitListener) {
            mPlayerInitListener = null
        }
    }

    /**
     * Cancels any queued retry first, so that at most one retry is pending at a time. The current
     * time in milliseconds is passed to the token request.
     */
    fun updateUserInfo() {
        mHandler!!.removeCallbacks(mRetryRunnable)
        FigHYTokenManager.getToken(
                System.currentTimeMillis(),
                object : FigHYTokenManager.OnGetTokenListener {
                    override fun onError(error: Exception?) {
                        retryUpdateUserInfo()
                    }

                    override fun onResponse(token: String?) {
                        // A null token counts as a failure and is retried in the same way as an
                        // error.
                        if (token == null) {
                            retryUpdateUserInfo()
                        } else {
                            setUserInfo(token)
                        }
                    }
                }
        )
    }
}
