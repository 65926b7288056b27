/*
 * Collects the state of a cloud-game session in mutable fields and turns it into MonitorSDK
 * MetricDetail records of four kinds: lifecycle events, connection heartbeats, per-input control
 * latency and business heartbeat delay. Callers write the internal fields as the session moves
 * forward, then call one of the create methods. Each method builds string Dimension tags and
 * numeric Field values and attaches them to a metric made from a fixed namespace and name. The
 * lifecycle and heartbeat reports share a session id that is created on first use and kept until
 * clear() or setSessionId replaces it. These methods build and log the metric but do not send it;
 * the caller does that.
 */
package com.dallevex.fig.gamingroom.impl.processor

import android.os.Build

import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.Field
import com.duowan.monitor.jce.MetricDetail
import com.dallevex.fig.gamingroom.impl.FigNetSpeedMeasureModule
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.fig.util.SystemInfoUtils
import com.dallevex.mtp.utils.DeviceUtils
import com.dallevex.mtp.utils.NetworkUtils

/**
 * The fields are internal vars, so code in the same module writes them directly. clear() sets them
 * back to their defaults so the same instance can hold the next session. Most Long fields are
 * epoch-millisecond marks that stay 0 until the step they mark is reached.
 */
class FigGamingRoomStatisticsModel {
    private val TAG = "FigGamingRoomStatisticsModel"

    //游戏id
    internal var mGame = ""
    //游戏名字
    internal var mGameName = ""
    //是否是手游
    internal var mIsMobileGame = false
    //游戏类型，用来区分是端游还是手游
    //0 按mIsMobileGame上报，1 上报为10(端游Ws)，其他上报为11(端游Webrtc)
    internal var mGameType = 0
    //虎牙房间id
    internal var mRoomId = ""
    //传送ip
    internal var mTransferIp = ""
    //上报时用到的服务器Ip
    internal var mServerIp = ""
    // 服务器版本
    internal var mServerVersion = ""
    //手机id
    internal var mPhoneId = ""
    //开始消息接口时间
    internal var mStartTime: Long = 0
    //是否恢复
    internal var mRecovery = false
    // 开始出队时间
    internal var mOfferQueueStartTime: Long = 0
    // 出队是否成功
    internal var mOfferQueueSuccess = false
    // 出队完成时间
    internal var mOfferQueueEndTime: Long = 0
    //开始获取资源时间
    internal var mQueueEndTime: Long = 0
    //第一次获取到资源时间
    internal var mPollQueueTime: Long = 0
    //开始游戏时间
    internal var mStartGameTime: Long = 0
    //开始接资源时间
    internal var mConnectStartTime: Long = 0
    //接资源接口是否成功(IDC 返回资源)
    internal var mConnectSuccess = false
    //接资源接口完成时间(IDC返回结果)
    internal var mConnectEndTime: Long = 0
    //云游是否成功
    internal var mSocketSuccess = false
    //云游完成时间
    internal var mSocketCompletedTime: Long = 0
    //登录成功 
    internal var mLoginSigSuccessTime: Long = 0
    //连集群成功时间
    internal var mConnectCloudSuccessTime: Long = 0
    //第一次连集群时间
    internal var mConnectCloudTime: Long = 0
    //开始上传音视频参数
    internal var mSendStreamParamsTime: Long = 0
    //音视频参数上传成功时间(首次上传)
    internal var mSendStreamParamsSuccessTime: Long = 0
    //开始拉流时间(SDK调用时间)
    internal var mPushStreamTime: Long = 0
    //流可播时间 (SDK回调时间)
    internal var mPlayPreparedTime: Long = 0
    //图像开始渲染 (SDK回调时间)
    internal var mStartPlayTime: Long = 0
    //播放启动完成(逻辑启动完成)
    internal var mPlayBeginTime: Long = 0


    //失败时间
    internal var mFailTime: Long = 0
    //最终启动状态
    internal var mStartSuccess = false
    //游戏结束时间
    internal var mEndTime: Long = 0

    /**
     * This is null until the first lifecycle or heartbeat metric is built or setSessionId is
     * called. After that, every such report carries the same value until clear() sets it back to
     * null.
     */
    private var mSessionId: String? = null

    //视频硬解
    internal var mHardware: String = ""
    //机型
    internal var mMachineType: String = ""
    //服务器区域
    internal var mRegion: String = ""

    /**
     * This gives the same values as the field initializers. It keeps the starting state identical
     * to the state after a later clear().
     */
    init {
        clear()
    }


    /**
     * This resets the session id, so the next lifecycle or heartbeat metric generates a fresh one.
     * mHardware, mMachineType and mRegion are not reset here, so they carry over into the next
     * session's control and business reports until they are reassigned.
     */
    fun clear() {
        mSessionId = null
        mIsMobileGame = false
        mGameType = 0
        mGame = ""
        mGameName = ""
        mRoomId = ""
        mTransferIp = ""
        mServerIp = ""
        mServerVersion = ""
        mPhoneId = ""
        mStartTime = 0
        mRecovery = false
        mOfferQueueStartTime = 0
        mOfferQueueSuccess = false
        mOfferQueueEndTime = 0
        mQueueEndTime = 0
        mPollQueueTime = 0
        mStartGameTime = 0
        mConnectStartTime = 0
        mConnectSuccess = false
        mConnectEndTime = 0
        mSocketSuccess = false
        mSocketCompletedTime = 0
        mLoginSigSuccessTime = 0
        mConnectCloudSuccessTime = 0
        mConnectCloudTime = 0
        mSendStreamParamsTime = 0
        mSendStreamParamsSuccessTime = 0
        mPushStreamTime = 0
        mPlayPreparedTime = 0
        mStartPlayTime = 0
        mPlayBeginTime = 0
        mFailTime = 0
        mEndTime = 0
        mStartSuccess = false
    }

    /**
     * 游戏生命周期相关
     */
    fun createGameLoadLifeCircleMetric(event: Double, errorCode: Double, timestamp: Long, heartBeatLossCount: Int): MetricDetail {
        // The id is created lazily as "<guid>_<current millis>". Both null and empty count as
        // missing, so an empty id set through setSessionId is also replaced here.
        if (mSessionId.isNullOrEmpty()) {
            mSessionId = UserIdGenerator.getGuid() + "_" + System.currentTimeMillis()
        }
        // The session id is logged on every lifecycle event, so log lines can be matched to
        // reported sessions.
        FigLogManager.debug(TAG, "mSessionId:" + mSessionId)
        val dimensions = ArrayList<Dimension>()
        dimensions.add(Dimension("session_id", mSessionId))
        dimensions.add(Dimension("client_type", "android"))
        dimensions.add(Dimension("env", if (FigLifecycleManager.mTestEvn) "test" else "prod"))
        dimensions.add(Dimension("networkType", NetworkUtils.getNetWorkType()))
        //游戏id
        dimensions.add(Dimension("game_id", mGame))
        //游戏类型，给后台区分Ws端游、Webrtc端游、手游用,最好是这个
        if (mGameType == 0) {
            // With the default mGameType of 0, the type comes from mIsMobileGame: true gives "1"
            // and false gives "0". For example, mGameType 0 with a mobile game reports "1".
            dimensions.add(Dimension("game_type", if (mIsMobileGame) "1" else "0"))
        } else {
            // A value of 1 reports "10". Any other non-zero value, such as 2 or -1, reports "11".
            // The same mapping is repeated in all four create methods and must be changed in each
            // one.
            dimensions.add(Dimension("game_type", if (mGameType == 1) "10" else "11"))
        }
        //虎牙房间id，上报字段名为guid
        dimensions.add(Dimension("guid", "" + mRoomId))
        //传送Ip地址
        dimensions.add(Dimension("transferIp", "" + mTransferIp))
        //服务器Ip地址
        dimensions.add(Dimension("serverIp", "" + mServerIp))
        //手机id
        dimensions.add(Dimension("phoneId", "$mPhoneId"))
        //是否是游戏恢复的请求
        dimensions.add(Dimension("recovery", if (mRecovery) "1" else "0"))
        // The key is always sent, but its value is always empty here; errors are carried only by
        // the numeric error_code field.
        dimensions.add(Dimension("error_msg", ""))
        //网络测速未成功时为1
        dimensions.add(Dimension("bad_network_test", if (FigNetSpeedMeasureModule.isMeasureSuccess()) "0" else "1"))

        // Field holds doubles, so the Int and Long arguments are converted. Millisecond timestamps
        // fit exactly in a double's 53-bit mantissa.
        val values = ArrayList<Field>()
        values.add(Field("event", event))
        values.add(Field("error_code", errorCode))
        values.add(Field("timestamp", timestamp.toDouble()))
        values.add(Field("no_heartbeat", heartBeatLossCount.toDouble()))

        // Lifecycle events go under the "cpp" namespace with the name "cloudgame.clientevent". The
        // control and business metrics use the "cloudgame" namespace instead.
        val metric = MonitorSDK.createMetricDetail("cpp", "cloudgame.clientevent")
        metric.vFiled = values
        metric.vDimension = dimensions
        // The whole metric, including all dimensions, is logged at debug level before it is
        // returned.
        FigLogManager.debug(TAG, "createGameLoadLifeCircleMetric:" + metric)

        return metric
    }

    /**
     * 心跳
     */
    fun createHeartbeatMetric(
        signalHeart: Int,
        cloudHeart: Int,
        lossSignalDuration: Int,
        lossCloudDuration: Int
    ): MetricDetail {
        // This shares the lazily created id with createGameLoadLifeCircleMetric, so heartbeat and
        // lifecycle reports from one session carry the same session_id. Whichever of the two runs
        // first creates it.
        if (mSessionId.isNullOrEmpty()) {
            mSessionId = UserIdGenerator.getGuid() + "_" + System.currentTimeMillis()
        }
        val dimensions = ArrayList<Dimension>()
        dimensions.add(Dimension("session_id", mSessionId))
        dimensions.add(Dimension("client_type", "android"))
        dimensions.add(Dimension("env", if (FigLifecycleManager.mTestEvn) "test" else "prod"))
        dimensions.add(Dimension("networkType", NetworkUtils.getNetWorkType()))
        //游戏id
        dimensions.add(Dimension("game_id", mGame))
        //游戏类型，给后台区分Ws端游、Webrtc端游、手游用,最好是这个
        if (mGameType == 0) {
            dimensions.add(Dimension("game_type", if (mIsMobileGame) "1" else "0"))
        } else {
            dimensions.add(Dimension("game_type", if (mGameType == 1) "10" else "11"))
        }
        // Here the room id is reported under "roomid". The lifecycle metric uses "guid" and the
        // control and business metrics use "room_id", so the key is specific to each metric name
        // and renaming it changes what is reported.
        dimensions.add(Dimension("roomid", "" + mRoomId))
        val values = ArrayList<Field>()
        // The four values are passed in by the caller and only converted to Double. No heartbeat
        // counting or duration math happens in this class.
        values.add(Field("to_signal_heart", signalHeart.toDouble()))
        values.add(Field("to_cloud_heart", cloudHeart.toDouble()))
        values.add(Field("loss_signal_duration", lossSignalDuration.toDouble()))
        values.add(Field("loss_cloud_duration", lossCloudDuration.toDouble()))

        val metric = MonitorSDK.createMetricDetail("cpp", "cloudgame.clientheartbeats")
        metric.vFiled = values
        metric.vDimension = dimensions
        FigLogManager.debug(TAG, "createHeartbeatMetric:" + metric)

        return metric
    }

    /**
     * 云控相关
     */
    fun createCloudControlMetric(
        isPacketLoss: Boolean,
        protocolId: Int,
        requestId: String,
        keyCode: Int,
        pressed: Boolean,
        sendTime: Long,
        clientProxyDelay: Long,
        proxyCloudDelay: Long,
        totalDelay: Long
    ): MetricDetail {
        // This metric carries no session_id. Instead it identifies the report through device,
        // package and app-version dimensions, plus the per-input fields from the arguments.
        val dimensions = ArrayList<Dimension>()
        dimensions.add(Dimension("is_packet_loss", if (isPacketLoss) "1" else "0"))
        // Numbers and strings are turned into text by prefixing "". Booleans are sent as "1" or
        // "0", the same convention used for recovery and bad_network_test.
        dimensions.add(Dimension("protocol_id", "" + protocolId))
        dimensions.add(Dimension("request_id", "" + requestId))
        dimensions.add(Dimension("key_code", "" + keyCode))
        dimensions.add(Dimension("pressed", if (pressed) "1" else "0"))
        //游戏id
        dimensions.add(Dimension("game_id", mGame))
        //游戏类型，给后台区分Ws端游、Webrtc端游、手游用,最好是这个
        if (mGameType == 0) {
            dimensions.add(Dimension("game_type", if (mIsMobileGame) "1" else "0"))
        } else {
            dimensions.add(Dimension("game_type", if (mGameType == 1) "10" else "11"))
        }
        //虎牙房间id
        dimensions.add(Dimension("room_id", "" + mRoomId))
        // mGameName, mRegion, mHardware and mMachineType are read only by this method and
        // createBusinessHeartbeatMetric. The lifecycle and heartbeat metrics do not report them.
        dimensions.add(Dimension("game_name", "" + mGameName))
        //上报时用到的ip地址
        dimensions.add(Dimension("server_ip", "" + mServerIp))
        //服务器区域
        dimensions.add(Dimension("region", "" + mRegion))
        //视频硬解
        dimensions.add(Dimension("hardware", mHardware))
        //机型
        dimensions.add(Dimension("machine_type", mMachineType))
        //终端platform , phone, ios,android
        dimensions.add(Dimension("platform", "android"))
        //环境，正式为prod，测试为test
        dimensions.add(Dimension("env", if (FigLifecycleManager.mTestEvn) "test" else "prod"))
        //网络类型
        dimensions.add(Dimension("net_type", NetworkUtils.getNetWorkType()))
        //手机系统版本
        dimensions.add(Dimension("os_version", Build.VERSION.RELEASE))
        //机型
        dimensions.add(Dimension("device", SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel()))
        //设备唯一Id
        dimensions.add(Dimension("device_id", DeviceUtils.getAndroidId(FigLifecycleManager.mContext)))
        //pkg包名
        dimensions.add(Dimension("pkgname", FigLifecycleManager.mContext.packageName))
        //业务版本
        val pi = FigLifecycleManager.mContext.packageManager.getPackageInfo(FigLifecycleManager.mContext.packageName, 0)
        // The package info for the app's own package is looked up again on every call, with flags
        // 0. FigLifecycleManager.mContext must already be set before any control or business
        // metric is built.
        dimensions.add(Dimension("app_version", pi.versionName))
        //所属包的版本号
        dimensions.add(Dimension("build_version", pi.versionCode.toString()))


        // The caller supplies all three delays and the send time; nothing is derived here. For
        // example, a caller passing clientProxyDelay 12 and proxyCloudDelay 30 decides for itself
        // whether totalDelay is 42.
        val values = ArrayList<Field>()
        values.add(Field("client_proxy_delay", clientProxyDelay.toDouble()))
        values.add(Field("proxy_cloud_delay", proxyCloudDelay.toDouble()))
        values.add(Field("total_delay", totalDelay.toDouble()))
        values.add(Field("send_time", sendTime.toDouble()))

        // Control input stats go under "cloudgame" / "control.stat", which keeps them apart from
        // the "cpp" lifecycle and heartbeat metrics.
        val metric = MonitorSDK.createMetricDetail("cloudgame", "control.stat")
        metric.vFiled = values
        metric.vDimension = dimensions
        FigLogManager.debug(TAG, "createCloudControlMetric:" + metric)

        return metric
    }


    /**
     * 业务相关
     */
    fun createBusinessHeartbeatMetric(delay: Long, sendTime: Long): MetricDetail {
        // The dimensions here are the same as in createCloudControlMetric, minus the five
        // per-input keys at its start. Any key added to one method's shared block has to be added
        // to the other to keep them aligned.
        val dimensions = ArrayList<Dimension>()

        //游戏id
        dimensions.add(Dimension("game_id", mGame))
        //游戏类型，给后台区分Ws端游、Webrtc端游、手游用,最好是这个
        if (mGameType == 0) {
            dimensions.add(Dimension("game_type", if (mIsMobileGame) "1" else "0"))
        } else {
            dimensions.add(Dimension("game_type", if (mGameType == 1) "10" else "11"))
        }
        //虎牙房间id
        dimensions.add(Dimension("room_id", "" + mRoomId))
        dimensions.add(Dimension("game_name", "" + mGameName))
        //上报时用到的ip地址
        dimensions.add(Dimension("server_ip", "" + mServerIp))
        //服务器区域
        dimensions.add(Dimension("region", "" + mRegion))
        //视频硬解
        dimensions.add(Dimension("hardware", mHardware))
        //机型
        dimensions.add(Dimension("machine_type", mMachineType))
        //终端platform , phone, ios,android
        dimensions.add(Dimension("platform", "android"))
        //环境，正式为prod，测试为test
        dimensions.add(Dimension("env", if (FigLifecycleManager.mTestEvn) "test" else "prod"))
        //网络类型
        dimensions.add(Dimension("net_type", NetworkUtils.getNetWorkType()))
        //手机系统版本
        dimensions.add(Dimension("os_version", Build.VERSION.RELEASE))
        //机型
        dimensions.add(Dimension("device", SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel()))
        //设备唯一Id
        dimensions.add(Dimension("device_id", DeviceUtils.getAndroidId(FigLifecycleManager.mContext)))
        //pkg包名
        dimensions.add(Dimension("pkgname", FigLifecycleManager.mContext.packageName))
        //业务版本
        val pi = FigLifecycleManager.mContext.packageManager.getPackageInfo(FigLifecycleManager.mContext.packageName, 0)
        dimensions.add(Dimension("app_version", pi.versionName))
        //所属包的版本号
        dimensions.add(Dimension("build_version", pi.versionCode.toString()))


        // There are only two values: the delay the caller measured and the time it sent the
        // heartbeat.
        val values = ArrayList<Field>()
        values.add(Field("delay", delay.toDouble()))
        values.add(Field("send_time", sendTime.toDouble()))

        // The business heartbeat uses its own name under the "cloudgame" namespace.
        val metric = MonitorSDK.createMetricDetail("cloudgame", "business.heartbeat")
        metric.vFiled = values
        metric.vDimension = dimensions

        // Unlike the other three methods, this one logs at info level rather than debug.
        FigLogManager.info(TAG, "createBusinessHeartbeatMetric:" + metric)
        return metric
    }

    /**
     * This returns null before the first lifecycle or heartbeat metric is built, and again after
     * clear().
     */
    fun getSessionId(): String? {
        return mSessionId
    }

    /**
     * Setting this overrides the generated id for all following lifecycle and heartbeat reports.
     * An empty string does not stick, because the next create call treats it as missing and
     * generates a new id.
     */
    fun setSessionId(sessionId: String) {
        mSessionId = sessionId
    }

    /**
     * This lists the session fields and the session id, but leaves out mHardware, mMachineType and
     * mRegion.
     */
    override fun toString(): String {
        return "FigGamingRoomStatisticsModel(" +
                "mGame='$mGame', " +
                "mGameName='$mGameName', " +
                "mIsMobileGame=$mIsMobileGame, " +
                "mGameType=$mGameType, " +
                "mRoomId='$mRoomId', " +
                "mTransferIp='$mTransferIp', " +
                "mServerIp='$mServerIp', " +
                "mServerVersion='$mServerVersion', " +
                "mPhoneId='$mPhoneId', " +
                "mStartTime=$mStartTime, " +
                "mRecovery=$mRecovery, " +
                "mOfferQueueStartTime=$mOfferQueueStartTime, " +
                "mOfferQueueSuccess=$mOfferQueueSuccess, " +
                "mOfferQueueEndTime=$mOfferQueueEndTime, " +
                "mQueueEndTime=$mQueueEndTime, " +
                "mPollQueueTime=$mPollQueueTime, " +
                "mStartGameTime=$mStartGameTime, " +
                "mConnectStartTime=$mConnectStartTime, " +
                "mConnectSuccess=$mConnectSuccess, " +
                "mConnectEndTime=$mConnectEndTime, " +
                "mSocketSuccess=$mSocketSuccess, " +
                "mSocketCompletedTime=$mSocketCompletedTime, " +
                "mLoginSigSuccessTime=$mLoginSigSuccessTime, " +
                "mConnectCloudTime=$mConnectCloudTime, " +
                "mConnectCloudSuccessTime=$mConnectCloudSuccessTime, " +
                "mSendStreamParamsTime=$mSendStreamParamsTime, " +
                "mSendStreamParamsSuccessTime=$mSendStreamParamsSuccessTime, " +
                "mPushStreamTime=$mPushStreamTime, " +
                "mPlayPreparedTime=$mPlayPreparedTime, " +
                "mStartPlayTime=$mStartPlayTime, " +
                "mPlayBeginTime=$mPlayBeginTime, " +
                "mFailTime=$mFailTime, " +
                "mStartSuccess=$mStartSuccess, " +
                "mEndTime=$mEndTime, " +
                "mSessionId=$mSessionId)"
    }
}
