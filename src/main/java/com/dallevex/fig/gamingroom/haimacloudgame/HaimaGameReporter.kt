/*
 * Sends one monitoring metric per cloud game start or stop through MonitorSDK. Both reports carry
 * the same dimensions, with the environment chosen by FigLifecycleManager.mTestEvn, and differ
 * only in fields: event code startGameEvent alone, or stopGameEvent plus the session duration.
 */
package com.dallevex.fig.gamingroom.haimacloudgame

import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.Field
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

object HaimaGameReporter {

    /**
     * Event codes written into the double-valued event field, 100.0 for start and 101.0 for stop.
     */
    @JvmField
    val startGameEvent = 100
    @JvmField
    val stopGameEvent = 101

    fun reportGameStart(gameId: String, roomId: String, cid: String, uid: String) {
        val dimensions: ArrayList<Dimension> = ArrayList()
        dimensions.add(Dimension("machine", "haimayun"))
        dimensions.add(Dimension("client_type", "android"))
        dimensions.add(Dimension("env", if (FigLifecycleManager.mTestEvn) "test" else "prod"))
        dimensions.add(Dimension("userid", uid))
        dimensions.add(Dimension("guid", roomId))
        dimensions.add(Dimension("cid", cid))
        dimensions.add(Dimension("game_id", gameId))

        val fields: ArrayList<Field> = ArrayList()
        fields.add(Field("event", startGameEvent.toDouble()))

        // The detail is created under the fixed names cpp and cloudgame.mainpoint, so both reports
        // land in the same metric and are told apart by the event field.
        val detail = MonitorSDK.createMetricDetail("cpp", "cloudgame.mainpoint")
        detail.vFiled = fields
        detail.vDimension = dimensions

        MonitorSDK.request(detail)
    }

    fun reportGameStop(
        gameId: String,
        roomId: String,
        cid: String,
        uid: String,
        gameDuration: Double,
    ) {
        val dimensions: ArrayList<Dimension> = ArrayList()
        dimensions.add(Dimension("machine", "haimayun"))
        dimensions.add(Dimension("client_type", "android"))
        dimensions.add(Dimension("env", if (FigLifecycleManager.mTestEvn) "test" else "prod"))
        dimensions.add(Dimension("userid", uid))
        dimensions.add(Dimension("guid", roomId))
        dimensions.add(Dimension("cid", cid))
        dimensions.add(Dimension("game_id", gameId))

        val fields: ArrayList<Field> = ArrayList()
        fields.add(Field("event", stopGameEvent.toDouble()))
        // The duration goes into the subevent field unchanged; its unit is whatever the caller
        // passes.
        fields.add(Field("subevent", gameDuration))

        val detail = MonitorSDK.createMetricDetail("cpp", "cloudgame.mainpoint")
        detail.vFiled = fields
        detail.vDimension = dimensions

        MonitorSDK.request(detail)
    }

}
