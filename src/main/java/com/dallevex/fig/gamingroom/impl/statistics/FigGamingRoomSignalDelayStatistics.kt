/*
 * Reports network delay measurements to MonitorSDK. Each public report method wraps one or more
 * delay values as Fields and passes them to statisticsDelay. statisticsDelay attaches a fixed set
 * of dimensions and sends the metric: user, game, room, network, app, version, three province
 * strings and two config flags. The province strings are shared mutable state set by
 * updateProvince and updateSignalProvince. A report uses whatever values were stored last, or
 * empty strings if neither has been called.
 */
package com.dallevex.fig.gamingroom.impl.statistics

import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.Field
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.player.FigLivePlayerComponent
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.mtp.utils.VersionUtil
import java.util.ArrayList

object FigGamingRoomSignalDelayStatistics {
    const val TAG = "FigGamingRoomSignalDelayStatistics"

    /**
     * These five keys name metric fields that carry numeric delays, while the cg_ keys below name
     * dimensions that carry string values.
     */
    const val CLIENT_2_PROXY_DELAY = "cg_clienttoproxydelay"
    const val PROXY_2_CLOUD_DELAY = "cg_proxytoclouddelay"
    const val PROXY_DELAY = "cg_proxydelay"
    const val TOTAL_DELAY = "cg_totaldelay"
    const val CLOUD_DELAY = "cg_clouddelay"

    /**
     * user id
     */
    const val UID = "cg_uid"

    /**
     * pc / mobile
     */
    const val GAME_PLATFORM = "cg_gamePlatform"

    /**
     * game id
     */
    const val GAME_ID = "cg_gameid"

    /**
     * room id
     */
    const val ROOM_ID = "cg_roomid"

    /**
     * network type
     */
    const val NETWORK_TYPE = "cg_nettype"

    /**
     * app id
     */
    const val APP_ID = "cg_appid"

    /**
     * platform
     */
    const val PLATFORM = "cg_platform"

    /**
     * version
     */
    const val VERSION = "cg_version"

    /**
     * 用户IP所属省份
     */
    const val USER_PROVINCE = "cg_user_province"

    /**
     * 接入服务所属省份
     */
    const val PROXY_PROVINCE = "cg_proxy_province"

    /**
     * 云服务器所属省份
     */
    const val CLOUD_PROVINCE = "cg_cloud_province"

    /**
     * 是否开启NetOpt
     */
    const val NET_OPT = "netOpt"

    /**
     * 是否开启最大包限制
     */
    const val CONTROL_LIMIT = "controlLimit"

    @JvmField
    var mUserProvince = ""
    @JvmField
    var mProxyProvince = ""
    @JvmField
    var mCloudProvince = ""

    /**
     * Overwrites all three provinces together, whereas updateSignalProvince replaces only the
     * proxy one and keeps the other two.
     */
    fun updateProvince(userProvince: String, proxyProvince: String, cloudProvince: String) {
        mUserProvince = userProvince
        mProxyProvince = proxyProvince
        mCloudProvince = cloudProvince
    }

    /**
     * 信令服务切换时，更新接入服务所在省份
     */
    fun updateSignalProvince(proxyProvince: String) {
        FigLogManager.info(TAG, "信令服务切换 $proxyProvince")
        mProxyProvince = proxyProvince
    }

    /**
     * Sends a metric with exactly one field; the Long delay is converted to Double because Field
     * takes a double value.
     */
    fun statisticsTransferDelay(isMobile: Boolean, transferDelay: Long) {
        FigLogManager.debug(TAG, "statisticsTransferDelay delay=%s", transferDelay)
        val fields = ArrayList<Field>()
        fields.add(Field(PROXY_DELAY, transferDelay.toDouble()))
        statisticsDelay(isMobile, fields)
    }

    /**
     * Same single-field pattern as statisticsTransferDelay, but under the cloud delay key.
     */
    fun statisticsCloudDelay(isMobile: Boolean, cloudDelay: Long) {
        FigLogManager.debug(TAG, "statisticsCloudDelay delay=%s", cloudDelay)
        val fields = ArrayList<Field>()
        fields.add(Field(CLOUD_DELAY, cloudDelay.toDouble()))
        statisticsDelay(isMobile, fields)
    }

    /**
     * All three delays go into one metric, so they are reported under one shared set of dimensions
     * rather than as three separate reports.
     */
    fun statisticsWholeDelay(
        isMobile: Boolean,
        client2transferDelay: Long,
        transfer2cloudDelay: Long,
        totalDelay: Long
    ) {
        FigLogManager.debug(
            TAG,
            "statisticsWholeDelay client2transferDelay=%s, transfer2cloudDelay=%s, totalDelay=%s",
            client2transferDelay,
            transfer2cloudDelay,
            totalDelay
        )
        val fields = ArrayList<Field>()
        fields.add(Field(CLIENT_2_PROXY_DELAY, client2transferDelay.toDouble()))
        fields.add(Field(PROXY_2_CLOUD_DELAY, transfer2cloudDelay.toDouble()))
        fields.add(Field(TOTAL_DELAY, totalDelay.toDouble()))
        statisticsDelay(isMobile, fields)
    }

    /**
     * Dimensions are rebuilt on every call, so room id, game id, network type and provinces
     * reflect the moment of the report, not the moment a session began.
     */
    private fun statisticsDelay(isMobile: Boolean, fields: ArrayList<Field>) {
        val dimensions = ArrayList<Dimension>()
        dimensions.add(Dimension(UID, UserIdGenerator.getUid().toString()))
        // isMobile true gives "mobile", false gives "pc"; the platform dimension below is always
        // the fixed string "adr".
        dimensions.add(Dimension(GAME_PLATFORM, if (isMobile) "mobile" else "pc"))
        dimensions.add(Dimension(GAME_ID, GameConnectManager.gameId))
        dimensions.add(Dimension(ROOM_ID, GameConnectManager.getRoomId()))
        dimensions.add(Dimension(NETWORK_TYPE, NetworkUtils.getNetWorkType()))
        dimensions.add(Dimension(APP_ID, FigLivePlayerComponent.appKey.toString()))
        dimensions.add(Dimension(PLATFORM, "adr"))
        dimensions.add(Dimension(VERSION, VersionUtil.getLocalName(FigLifecycleManager.mContext)))
        dimensions.add(Dimension(USER_PROVINCE, mUserProvince))
        dimensions.add(Dimension(PROXY_PROVINCE, mProxyProvince))
        dimensions.add(Dimension(CLOUD_PROVINCE, mCloudProvince))

        // If mCallback is null, the safe call yields null and toString turns it into the string
        // "null". Otherwise the config value is used with a default of 0, giving for example "0"
        // or "1".
        val netOpt: Int? =
            FigGamingRoomComponent.mCallback?.getIntConfig("mobile_net_ns_speed_up_enabled", 0)
        val controlLimit: Int? =
            FigGamingRoomComponent.mCallback?.getIntConfig("max_packet_limit_enabled", 0)
        dimensions.add(Dimension(NET_OPT, netOpt.toString()))
        dimensions.add(Dimension(CONTROL_LIMIT, controlLimit.toString()))

        // The metric is created with fixed namespace and service strings, then given the fields
        // and dimensions before request sends it; the debug log comes after sending.
        val metricDetail = MonitorSDK.createMetricDetail(
            "huyapc",
            "client.netcore.report.service"
        )
        metricDetail.vFiled = fields
        metricDetail.vDimension = dimensions
        MonitorSDK.request(metricDetail)
        FigLogManager.debug(TAG, "statisticsDelay $metricDetail")
    }
}
