package com.dallevex.statistics

import android.content.Context
import com.dallevex.fig.gamingroom.FigEnvManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.statistics.core.StatisticsContent
import com.dallevex.statistics.core.StatisticsOption

/**
 * The gaming room's way into FigGamingRoomReportSDK: it sets the SDK up once the env api is known
 * and hands every gaming-room event to it.
 */
object FigGamingRoomReportProxy {
    const val TAG = "FigGamingRoomReportProxy"

    @Volatile
    private var mInited = false
    private var mIndependent = false

    /**
     * Before registerEnvApi there is no channel or version to report under, so this returns and
     * registerEnvApi calls it again. Only an independent gaming room reports its own page views.
     */
    @JvmOverloads
    @Synchronized
    fun init(context: Context, independent: Boolean = mIndependent) {
        mIndependent = independent
        if (mInited || !FigEnvManager.isInit()) {
            return
        }
        try {
            // Snapshot builds report under a separate product id, as the app's own statistics do.
            val productId = if (FigEnvManager.isSnapshot()) "adr_fig_test" else "adr_fig"
            FigGamingRoomReportSDK.init(
                StatisticsOption(productId, FigEnvManager.getChannelName(), FigEnvManager.getVersionName(), "live")
            )
            mInited = true
            if (independent) {
                FigGamingRoomReportSDK.registerActivityLifecycleMonitor()
            }
        } catch (e: Exception) {
            FigLogManager.error(TAG, "init failed: $e")
        }
    }

    @JvmOverloads
    fun reportEvent(event: String, params: Map<String, String>?, basicMap: Map<String, String>? = null) {
        val content = StatisticsContent()
        basicMap?.forEach { (key, value) -> content.put(key, value) }
        params?.forEach { (key, value) -> content.put(key, value) }
        FigGamingRoomReportSDK.reportAllEvent(event, null, null, content)
    }
}
