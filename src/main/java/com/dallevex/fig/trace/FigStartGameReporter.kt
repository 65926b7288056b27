/*
 * Sends one start-game click to two sinks. The report module gets a basic map of page fields plus
 * a property map of game id, name, platform, config type and foreground flag. monitorReport then
 * builds a MetricDetail with one event field and a set of dimensions and hands it to MonitorSDK.
 * The object also holds the game library's selected tab, hot or new, in shared mutable state.
 */
package com.dallevex.fig.trace

import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.wup.model.api.IReportModule
import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.Field
import com.duowan.monitor.jce.MetricDetail
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.MapEx

// Reports start-game clicks to the report module and the monitor SDK
object FigStartGameReporter {
    const val USR_CLICK_START_GAME = "usr/click/start-game"
    const val GAME_ID = "game_id"
    const val GAME_NAME = "game_name"
    const val GAME_PLATFORM = "game_platform"
    const val CONFIG_TYPE = "config_type"
    const val PC = "PC"
    const val MOBILE = "Mobile"

    /**
     * prePage may be null and is passed through as given to both the report map and the monitor's
     * msg2 dimension.
     */
    fun clickStartGame(
        uid: Long,
        gameId: String,
        gameName: String,
        isMobile: Boolean,
        curPage: String = "",
        prePage: String? = "",
        config_type: String = "0"
    ) {
        val map = HashMap<String, Any>()
        MapEx.put(map, "curpage", curPage)
        MapEx.put(map, "curlocation", "")
        MapEx.put(map, "prepage", prePage)
        MapEx.put(map, "prelocation", "")
        val props = HashMap<String, Any>()
        MapEx.put(props, GAME_ID, gameId)
        MapEx.put(props, GAME_NAME, gameName)
        MapEx.put(props, GAME_PLATFORM, getGamePlatform(isMobile))
        MapEx.put(props, CONFIG_TYPE, config_type)
        // 1 when the app is in the foreground, otherwise 0.
        MapEx.put(props, "isactive", if (BaseApp.isForeGround()) 1 else 0)

        KLog.debug(
            "FigStartGameReporter",
            "basicMap: $map, properties: $props"
        )
        // The page map is sent as basic props and the game map as event properties under the
        // start-game event id.
        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(
            USR_CLICK_START_GAME,
            map as Map<String, String>,
            props as Map<String, String>
        )
        monitorReport(uid, gameId, isMobile, curPage, prePage)
    }


    private fun getGamePlatform(isMobile: Boolean): String {
        return if (isMobile) MOBILE else PC
    }

    val SELECT_HOT = 1
    val SELECT_NEW = 2

    /**
     * Defaults to SELECT_HOT. JvmField lets Java read the field directly, alongside the getter and
     * setter.
     */
    @JvmField
    var mLibrarySelect = SELECT_HOT

    fun getLibrarySelect(): Int {
        return mLibrarySelect
    }

    fun setLibrarySelect(librarySelect: Int) {
        mLibrarySelect = librarySelect
    }

    private fun monitorReport(uid: Long, gameId: String, isMobile: Boolean, curPage: String = "", prePage: String? = "") {
        // The same event value is sent for every click.
        val eventValue = 23.0
        // game_type is 2 for mobile and 1 for PC, sent as a string.
        val flag = if (isMobile) 2 else 1

        val strvFiled: ArrayList<Field> = ArrayList<Field>()
        strvFiled.add(Field("event", eventValue))

        val metricDetail: MetricDetail = MonitorSDK.createMetricDetail("cpp", "cloudgame.enduserevent")
        metricDetail.vFiled = strvFiled

        metricDetail.vDimension = ArrayList()
        metricDetail.vDimension.add(Dimension("msg1", curPage))
        metricDetail.vDimension.add(Dimension("msg2", prePage))
        metricDetail.vDimension.add(Dimension("env", if (ArkValue.isTestEnv()) "test" else "prod"))
        metricDetail.vDimension.add(Dimension("platform", "android"))
        metricDetail.vDimension.add(Dimension("game_id", gameId))
        metricDetail.vDimension.add(Dimension("game_type", flag.toString()))
        // Client clock in milliseconds at report time.
        metricDetail.vDimension.add(Dimension("timestamp", System.currentTimeMillis().toString()))
        metricDetail.vDimension.add(Dimension("userid", uid.toString()))
        MonitorSDK.request(metricDetail)

    }
}
