/*
 * Measures download bandwidth by streaming a file over HTTP, then decides whether the average
 * speed meets a phone or PC threshold. startMeasure reads limits in initState and posts download
 * to a worker thread. download feeds cumulative byte counts to onProgress, which tracks the speed
 * of each sample and the running total. Alongside, measureTimer samples signal strength every 800
 * ms, can shorten the run when a sample is fast, and ends it on time-out or on a long gap without
 * progress. Completion, failure and timer endings meet in onMeasureCompleted, which computes the
 * average, tells the listener and sends reports; stopMeasure makes the read loop cancel.
 */
package com.dallevex.fig.gamingroom.impl

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.CountDownTimer
import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.Field
import com.dallevex.fig.gamingroom.FigThreadManager
import com.dallevex.fig.gamingroom.api.IFigNetSpeedMeasureModule
import com.dallevex.fig.gamingroom.impl.player.FigLivePlayerComponent
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.util.SystemInfoUtils
import com.dallevex.mtp.utils.Config
import com.dallevex.mtp.utils.NetworkUtils
import java.io.InputStream
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.max
import kotlin.math.min

/**
 * A single shared instance holds every field, so only one measurement's state exists at a time and
 * each startMeasure resets it through initState.
 */
object FigNetSpeedMeasureModule : IFigNetSpeedMeasureModule {

    const val TAG = "FigNetSpeedMeasureModule"

    // 是否允许自动测速
    const val NET_SPEED_MEASURE_CLOSE = "net_speed_measure_close"

    // 测速限制速度/时间
    const val NET_SPEED_MEASURE_PER_ADD_TIME = "net_speed_measure_per_add_time"
    const val NET_SPEED_MEASURE_PER_ADD_TIME_SPEED =
        "net_speed_measure_per_add_time_require_speed"
    const val NET_SPEED_MEASURE_MAX_TIME = "net_speed_measure_max_time"

    // 测速达标速度
    const val NET_SPEED_MEASURE_PHONE_REQUIRE_SPEED =
        "net_speed_measure_phone_require_speed"
    const val NET_SPEED_MEASURE_PC_REQUIRE_SPEED = "net_speed_measure_pc_require_speed"
    /**
     * Config key for the longest allowed gap between progress samples, in seconds; initState
     * multiplies it by 1000.
     */
    const val NET_SPEED_MEASURE_MAX_EMPTY_SECOND = "net_speed_measure_max_empty_second"

    // 测速下载地址
    const val DEFAULT_DOWNLOAD_URL = "https://speedtest-files.example/cgspeedtest"

    /**
     * Config key for the download address; startMeasure falls back to DEFAULT_DOWNLOAD_URL when
     * the callback is missing or returns null.
     */
    const val NET_SPEED_MEASURE_DOWNLOAD_URL = "net_speed_measure_download_url"

    /**
     * 是否在测速
     */
    private var mIsDownloading: Boolean = false

    /**
     * Receives progress and the final state; stopMeasure clears it, so the safe calls drop any
     * callback made after a stop.
     */
    private var mListener: IFigNetSpeedMeasureModule.OnNetSpeedMeasureListener? = null

    /**
     * 每次加权缩短的测速时间 ms
     */
    private var mAddTime = 1000L

    /**
     * 每秒增加时测速要达标速度 byte
     */
    private var mAddTimeRequireSpeed = 1024 * 1280L

    /**
     * 最大测速时间 ms
     */
    private var mMaxMeasureTime = 1000L * 10

    /**
     * 手机达标速度 byte
     */
    private var mPhoneLimit = 1024 * 100

    /**
     * PC达标速度 byte
     */
    private var mPCLimit = 1024 * 100

    /**
     * 上次进度已下载字节数
     */
    private var mMeasureLastFinish = 0L

    /**
     * 上次进度时间
     */
    private var mMeasureLastTime = 0L

    /**
     * 单次测速开始时间
     */
    private var mMeasureStartTime = 0L

    /**
     * 实际开始时间
     */
    private var mMeasureStartConstTime = 0L

    /**
     * 累计速度 byte
     */
    private var mMeasureTotal = 0L

    /**
     * 单秒最大速度 byte
     */
    private var mSecondMaxSpeedByte = 0

    /**
     * 平均速度 byte
     */
    private var mAverageSpeedByte = 0

    /**
     * 测速关闭标识, 1关闭 其他开启
     */
    private var mNetSpeedMeasureClose = 0

    /**
     * 进度
     */
    private var mProgress = 0

    /**
     * 最大空档期
     */
    private var mMaxEmptySecond = 1000 * 5

    /**
     * Filled from indices 2 and 3 of networkSignalStrengths on each tick, then averaged and listed
     * in reportDownLoadMeasure; initState clears both.
     */
    private var mRssis = mutableListOf<Int>()
    private var mRsrps = mutableListOf<Int>()

    /**
     * The countdown length is read from mMaxMeasureTime once, when the object is created; each
     * tick also compares elapsed time against the current mMaxMeasureTime, so either one can end a
     * run.
     */
    val measureTimer = object : CountDownTimer(mMaxMeasureTime, 800) {
        override fun onFinish() {
            onMeasureCompleted()
            stopMeasure()
        }

        override fun onTick(millisUntilFinished: Long) {
            val signalStrengths = FigLivePlayerComponent.networkSignalStrengths
            mRssis.add(signalStrengths[2])
            mRsrps.add(signalStrengths[3])

            val ctime = System.currentTimeMillis()
            // Weighting: if a sample since the last weighting beat mAddTimeRequireSpeed, the start
            // is moved back. With defaults, a 2 MB/s sample moves it back 1000 ms, so costTime
            // grows by an extra second and the run ends sooner.
            if (millisUntilFinished != 0L && isMeasureSuccess(false)) {
                mSecondMaxSpeedByte = 0
                mMeasureStartTime -= mAddTime
                FigLogManager.debug(TAG, "加权%s，thread=%s", mAddTime, Thread.currentThread())
            }
            // mMeasureStartTime may already have been moved back, so costTime counts weighted
            // seconds as well as real ones.
            val costTime = ctime - mMeasureStartTime
            if (costTime >= mMaxMeasureTime) {
                cancel()
                // onFinish runs 500 ms later on the main thread; it completes the run first and
                // only then clears the listener.
                FigLifecycleManager.runOnMainThread({ onFinish() }, 500)
            } else if (ctime - mMeasureLastTime > mMaxEmptySecond) {
                cancel()
                onMeasureCompleted()
                stopMeasure()
            } else {
                // Time share of the maximum, e.g. 4000 ms of 10000 gives 40; the next line keeps
                // it from dropping below the byte share in mProgress.
                val targetProgress = ((min(
                    costTime,
                    mMaxMeasureTime
                )) * 100f / mMaxMeasureTime).toInt()
                val progress = max(targetProgress, mProgress)
                mListener?.onProgress(progress)
            }
        }
    }

    /**
     * Runs on the worker thread posted by startMeasure and reads the body in 10 KB chunks. Every
     * path ends in exactly one of onCompleted, onCanceled or onFailed, except reaching end of
     * stream without a positive length.
     */
    private fun download(path: String) {
        var conn: HttpURLConnection? = null
        var inputStream: InputStream? = null
        try {
            // onStart runs before connecting, so the start times and the timer also cover
            // connection time.
            onStart()
            val url = URL(path)
            conn = url.openConnection() as HttpURLConnection
            conn.connectTimeout = 5000
            conn.requestMethod = "GET"

            // Only a 200 response is read; any other code skips the loop and reaches onFailed.
            if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                // contentLength is -1 when the server sends no length.
                val fileSize = conn.contentLength
                FigLogManager.info(TAG, "文件大小 $fileSize")
                inputStream = conn.inputStream
                val buffer = ByteArray(1024 * 10)
                var len: Int
                var total = 0
                var pre = System.currentTimeMillis()
                while (true) {
                    len = inputStream.read(buffer)
                    if (len == -1) {
                        break
                    }
                    // Checked once per chunk. stopMeasure or a timer ending clears it, and the
                    // next chunk read turns into onCanceled.
                    if (mIsDownloading) {
                        total += len
                        val curr = System.currentTimeMillis()

                        // Samples are taken at most every 500 ms, plus at the last chunk; with
                        // fileSize -1 the second test holds for every chunk.
                        if (curr - pre >= 500 || total >= fileSize) {
                            FigLogManager.debug(TAG, "download progress $total")
                            onProgress(total.toLong())
                            pre = System.currentTimeMillis()
                        }

                        // Byte share of the file, e.g. 3 MB of 10 MB gives 30; with fileSize -1 it
                        // is negative, so the max below keeps the time share.
                        mProgress = (total * 100f / fileSize).toInt()
                        val targetProgress = ((min(
                            (System.currentTimeMillis() - mMeasureStartTime),
                            mMaxMeasureTime
                        )) * 100f / mMaxMeasureTime).toInt()
                        val progress = max(targetProgress, mProgress)
                        mListener?.onProgress(progress)

                        // Without a positive length, end of stream only breaks the loop, and the
                        // timer has to end the run.
                        if (fileSize > 0 && total >= fileSize) {
                            onCompleted()
                        }
                    } else {
                        onCanceled()
                        break
                    }
                }
                try {
                    inputStream.close()
                    conn.disconnect()
                } catch (e: Exception) {
                    FigLogManager.error(TAG, "download disconnect error ", e)
                }
                // The return still runs the finally block, which closes the same stream and
                // connection again inside its own try.
                return
            }
            // Reached for any non-200 response.
            onFailed()
        } catch (e: Exception) {
            FigLogManager.error(TAG, "download error ", e)
            onFailed()
        } finally {
            try {
                inputStream?.close()
                conn?.disconnect()
            } catch (e: Exception) {
                FigLogManager.error(TAG, "download disconnect error ", e)
            }
        }
    }

    /**
     * Bytes per second between two samples, e.g. 512000 bytes over 500 ms gives 0.5 s and 1024000.
     */
    private fun getSpeedByte(lastFinished: Long, nowFinished: Long, lastTime: Long, nowTime: Long): Int {
        var speedByte = 0
        // A sample that goes backward in bytes or time gives 0 instead of a negative speed; zero
        // bytes or zero elapsed time also give 0.
        if (lastFinished > nowFinished || lastTime > nowTime) {

        } else {

            val currentTime = nowTime
            val lastTimeTemp = lastTime
            val lastFinishedTemp = lastFinished
            val finished = nowFinished
            val byteSpeed = finished - lastFinishedTemp
            val timeSpeed = (currentTime - lastTimeTemp).toFloat() / 1000
            val finishedByte = byteSpeed.toFloat()
            if (finishedByte != 0.0f && timeSpeed != 0.0f) {
                speedByte = (finishedByte / timeSpeed).toInt()
            }
        }
        return speedByte
    }

    /**
     * Formats bytes per second for the log, e.g. 1572864 is 1536 KB, so it prints 1.5MB/s.
     */
    private fun getSpeedByte(speedByte: Int): String {
        return if (speedByte == 0) {
            "0KB/s"
        } else {
            val speedKb = speedByte / 1024f
            if (speedKb < 1024f) "${speedKb}KB/s" else {
                val speedMb = speedKb / 1024f
                "${speedMb}MB/s"
            }
        }
    }

    /**
     * Returns 0 below API 30, when the manager or connection info is null, or when the call fails.
     */
    private fun getWifiStandard(): Int {
        var wifiStandard = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                val context = FigLifecycleManager.mContext.applicationContext
                val wifiManager =
                    context.getSystemService(Context.WIFI_SERVICE) as WifiManager?
                if (wifiManager != null) {
                    val connectionInfo: WifiInfo? = SystemInfoUtils.getConnectionInfo(wifiManager)
                    if (connectionInfo != null) {
                        // Looked up and called by reflection on the WifiInfo instance; a lookup,
                        // invoke or cast failure is caught and leaves 0.
                        val method: Method = connectionInfo.javaClass.getDeclaredMethod(
                            "getWifiStandard"
                        )
                        method.isAccessible = true
                        wifiStandard = method.invoke(connectionInfo) as Int
                    }
                }
            } catch (e: Exception) {
                FigLogManager.error(TAG, "getWifiStandard error ", e)
            }
        }
        return wifiStandard
    }

    /**
     * Resets per-run state and reloads tuning values, converting config seconds to ms and config
     * KB to bytes.
     */
    private fun initState() {
        // This clears the listener and the download flag, so startMeasure must set them again
        // after this call.
        stopMeasure()
        mAverageSpeedByte = 0
        mMeasureTotal = 0

        var callback = FigGamingRoomComponent.mCallback
        // Without a callback, the values from the previous run or the field defaults stay in
        // force.
        callback?.run {
            mNetSpeedMeasureClose =
                getIntConfig(NET_SPEED_MEASURE_CLOSE, 0)
            mAddTime = getIntConfig(
                NET_SPEED_MEASURE_PER_ADD_TIME,
                1
            ) * 1000L
            // A config value of 1280 becomes 1310720 bytes per second.
            mAddTimeRequireSpeed = 1024L * getIntConfig(
                NET_SPEED_MEASURE_PER_ADD_TIME_SPEED, 1280
            )
            mMaxMeasureTime =
                1000L * getIntConfig(NET_SPEED_MEASURE_MAX_TIME, 10)
            mPhoneLimit = 1024 * getIntConfig(
                NET_SPEED_MEASURE_PHONE_REQUIRE_SPEED,
                100
            )
            mPCLimit = 1024 * getIntConfig(
                NET_SPEED_MEASURE_PC_REQUIRE_SPEED, 100
            )
            mMaxEmptySecond =
                1000 * getIntConfig(NET_SPEED_MEASURE_MAX_EMPTY_SECOND, 5)
        }

        mRssis.clear()
        mRsrps.clear()
    }

    /**
     * 测速取消
     */
    private fun onCanceled() {
        measureTimer.cancel()
        FigLogManager.info(TAG, "测速取消")
        mMeasureTotal = 0
    }

    /**
     * 测速完成
     */
    private fun onCompleted() {
        FigLogManager.info(TAG, "测速完成")
        measureTimer.cancel()
        onMeasureCompleted()
        mMeasureTotal = 0
    }

    /**
     * 测速失败
     */
    private fun onFailed() {
        measureTimer.cancel()
        onMeasureCompleted()
        FigLogManager.info(TAG, "测速失败")
        mMeasureTotal = 0
    }

    /**
     * Shared by completion, failure, the timer's end and the empty-gap check.
     */
    private fun onMeasureCompleted() {
        // Must run first, since it recomputes the mAverageSpeedByte that the log and both reports
        // read next.
        val isSuccess = isMeasureSuccess(true)
        val averageSpeedKb =
            mAverageSpeedByte / 1024
        val costS = (System.currentTimeMillis() - mMeasureStartConstTime) / 1000F
        FigLogManager.info(
            TAG,
            "测速完成, 平均网速=${averageSpeedKb}KB/s, " + "测试时间=${costS}秒, " + "网速是否达标=$isSuccess"
        )
        if (isSuccess) {
            mListener?.onMeasureDone(IFigNetSpeedMeasureModule.MeasureState.success)
        } else {
            mListener?.onMeasureDone(IFigNetSpeedMeasureModule.MeasureState.fail)
        }

        FigGamingRoomReport.reportSysDownloadEndFileSpeedTest(
            isSuccess,
            "{" + averageSpeedKb + "}KB/s",
            "{" + costS + "}秒"
        )

        reportDownLoadMeasure(averageSpeedKb)
    }

    /**
     * 记录下载进度并计算当前速度
     */
    private fun onProgress(finished: Long) {
        val currentTime = System.currentTimeMillis()
        val speedByte =
            getSpeedByte(mMeasureLastFinish, finished, mMeasureLastTime, currentTime)
        // This sums downloaded bytes, and the average divides that sum by seconds.
        mMeasureTotal += finished - mMeasureLastFinish
        FigLogManager.info(
            TAG,
            "当前速度：" + getSpeedByte(speedByte) + ", byte速度：" + speedByte
        )
        // Keeps the fastest sample since the timer last applied weighting; only that weighting
        // sets it back to 0.
        if (mSecondMaxSpeedByte < speedByte) {
            mSecondMaxSpeedByte = speedByte
        }
        mMeasureLastFinish = finished
        mMeasureLastTime = currentTime
    }

    /**
     * Start times and the last-sample time share one timestamp, so the first onProgress measures
     * from the start of the run.
     */
    private fun onStart() {
        FigLogManager.info(TAG, "开始测速")
        mMeasureLastFinish = 0L
        mMeasureStartTime = System.currentTimeMillis()
        mMeasureStartConstTime = mMeasureStartTime
        mMeasureLastTime = mMeasureStartTime
        measureTimer.start()
    }

    /**
     * 上报测速结果及信号强度
     */
    private fun reportDownLoadMeasure(avgSpeed: Int) {
        val signalStrengths = FigLivePlayerComponent.networkSignalStrengths
        val list = ArrayList<Dimension>()
        var networkType = NetworkUtils.getNetWorkType()
        if ("wifi" == networkType) {
            // For Wi-Fi the standard is appended, giving wifi_0 when it cannot be read.
            networkType = "${networkType}_${getWifiStandard()}"
        }
        list.add(Dimension("networktype", networkType))
        list.add(Dimension("appId", FigLivePlayerComponent.appKey.toString()))
        // "1" when GameConnectManager.isMobile() is true, otherwise "0".
        list.add(Dimension("game_type", if (GameConnectManager.isMobile()) "1" else "0"))

        // average() of an empty list is NaN, e.g. when the run ended before the first tick.
        val avgrssi = mRssis.average()
        val avgrsrp = mRsrps.average()
        val rssilist = mRssis.toString()
        val rsrplist = mRsrps.toString()
        list.add(Dimension("rssilist", rssilist))
        list.add(Dimension("rsrplist", rsrplist))

        val fields = ArrayList<Field>()
        // Current readings at report time, sent alongside the per-tick averages.
        fields.add(Field("wififrequency", signalStrengths[0].toDouble()))
        fields.add(Field("wifilinkspeed", signalStrengths[1].toDouble()))
        fields.add(Field("rssi", signalStrengths[2].toDouble()))
        fields.add(Field("avgrssi", avgrssi))
        fields.add(Field("rsrp", signalStrengths[3].toDouble()))
        fields.add(Field("avgrsrp", avgrsrp))
        fields.add(Field("sinr", signalStrengths[4].toDouble()))
        fields.add(Field("sinrtype", signalStrengths[5].toDouble()))
        fields.add(Field("value", avgSpeed.toDouble()))
        val metricDetail = MonitorSDK.createMetricDetail(
            "cloudgame", "net_speed_measure_strengths"
        )
        metricDetail.vFiled = fields
        metricDetail.vDimension = list
        MonitorSDK.request(metricDetail)
        FigLogManager.debug(TAG, "reportDownLoadMeasure $metricDetail")
    }

    /**
     * 测速返回 kb
     */
    fun getMeasuredSpeed(): Int {
        return mAverageSpeedByte / 1024
    }

    /**
     * 测速是否达标
     */
    override fun isMeasureSuccess(): Boolean {
        return if (GameConnectManager.isMobile()) {
            mAverageSpeedByte >= mPhoneLimit
        } else {
            mAverageSpeedByte >= mPCLimit
        }
    }

    /**
     * Always 0.
     */
    override fun getSuitableBitrate(): Int {
        return 0
    }

    /**
     * 是否需要测速
     */
    override fun isNeedMeasure(): Boolean {
        FigLogManager.info(
            TAG,
            "isNeedMeasure isMobile: " + GameConnectManager.isMobile() + ", mNetSpeedMeasureClose: " + mNetSpeedMeasureClose
        )
        if (mNetSpeedMeasureClose == 1) {
            return false
        }
        val localCloseNetSpeedTest =
            Config.getInstance(FigLifecycleManager.mContext).getBoolean("close_net_speed_measure", false)
        FigLogManager.info(TAG, "isNeedMeasure localCloseNetSpeedTest: $localCloseNetSpeedTest")
        // The local switch counts only in debuggable builds.
        if (FigLifecycleManager.mDebuggable && localCloseNetSpeedTest) {
            return false
        }
        // After a completed run has met the limit this returns false, until the average is reset.
        return if (GameConnectManager.isMobile()) {
            mAverageSpeedByte < mPhoneLimit
        } else {
            mAverageSpeedByte < mPCLimit
        }
    }

    /**
     * 清空测速缓存
     */
    fun resetMeasuredSpeed() {
        FigLogManager.info(TAG, "resetMeasuredSpeed")
        mAverageSpeedByte = 0
    }

    /**
     * Order matters: the start report is sent, then initState runs, and only after that are the
     * listener and flag set, because initState clears them.
     */
    override fun startMeasure(listener: IFigNetSpeedMeasureModule.OnNetSpeedMeasureListener) {
        FigGamingRoomReport.reportSysDownloadStartFileSpeedTest()

        initState()

        mListener = listener
        mIsDownloading = true

        // The download runs on FigThreadManager's handler, so this method returns at once and
        // results arrive through the listener.
        FigThreadManager.getThreadHandler().post {
            download(
                FigGamingRoomComponent.mCallback?.getStringConfig(
                    NET_SPEED_MEASURE_DOWNLOAD_URL, DEFAULT_DOWNLOAD_URL
                ) ?: DEFAULT_DOWNLOAD_URL
            )
        }
    }

    /**
     * Does not cancel the timer or the connection itself; the read loop notices the flag at its
     * next chunk.
     */
    override fun stopMeasure() {
        mIsDownloading = false
        mListener = null
    }

    /**
     * 测速是否达标
     *
     * @param isEnd true:结束时间是否达标  false:单秒是否达标
     * @return boolean
     */
    private fun isMeasureSuccess(isEnd: Boolean): Boolean {
        return if (isEnd) { // 平均速度达标
            if (mMeasureTotal <= 0) {
                return false
            }
            // Divides by time since mMeasureStartTime, which includes seconds added by weighting;
            // e.g. 6 MB over 4 real seconds plus 2 weighted seconds gives 1 MB/s.
            val time = ((System.currentTimeMillis() - mMeasureStartTime) / 1000f)
            mAverageSpeedByte = (mMeasureTotal / time).toInt()
            FigLogManager.info(TAG,
                "平均网速为:%sbyte==%sM,测速实际耗时:%s秒,消耗总流量：%sM",
                mAverageSpeedByte,
                mAverageSpeedByte / 1024f / 1024f,
                (System.currentTimeMillis() - mMeasureStartConstTime) / 1000,
                mMeasureLastFinish / 1024f / 1024f
            )
            if (GameConnectManager.isMobile()) {
                mAverageSpeedByte >= mPhoneLimit
            } else {
                mAverageSpeedByte >= mPCLimit
            }
        } else if (mSecondMaxSpeedByte > mAddTimeRequireSpeed) {
            true
        } else {
            false
        }
    }
}
