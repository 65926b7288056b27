/*
 * Runs a mobile cloud-game session through the GameBoxManager SDK instead of local stream
 * playback. startCloudGame either reuses an existing DeviceControl, connects by code, or launches
 * the game. When the SDK hands back a DeviceControl, mCallback decides on the main thread whether
 * to start play, resume from a queue, or fail. startGame runs the simulated progress ticker
 * mRunnable and attaches the remote screen to the room activity, and playSuccess then stops the
 * ticker, records bitrate and status and reports the result. mDeviceControl, mGameInfo and
 * isOutTime are shared by these callbacks, and clearBaidu resets them when the session ends.
 */
package com.dallevex.fig.gamingroom.impl

import android.app.Fragment
import android.content.Context
import android.content.DialogInterface
import android.view.MotionEvent
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.fig.baidu.FigBaiduGameHelper
import com.dallevex.fig.gamingroom.api.FigGamingRoomStartUpArgs
import com.dallevex.fig.gamingroom.api.FigGamingStatus
import com.dallevex.fig.gamingroom.impl.capture.FigGamingRoomAVCodec
import com.dallevex.fig.gamingroom.impl.player.FigGamingRoomPlayerParam
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomProcessor
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity
import com.dallevex.mtp.utils.FP
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.MapEx
import com.brivitor.playsdk.fragment.PlayFragment
import com.yd.yunapp.gameboxlib.APICallback
import com.yd.yunapp.gameboxlib.DeviceControl
import com.yd.yunapp.gameboxlib.GameBoxManager
import com.yd.yunapp.gameboxlib.GameInfo
import com.yd.yunapp.gameboxlib.QueueRankInfo
import yunapp.gamebox.k0

class FigGamingRoomBaiduModule : FigMobileGamingRoomModule() {
    /**
     * Set by mCallback from the SDK result, possibly null, and cleared only by clearBaidu; while
     * non-null, startCloudGame can reuse it instead of launching again.
     */
    var mDeviceControl: DeviceControl? = null
    /**
     * Built in startCloudGame from the helper's game entry and reused by the 1003 resume path in
     * mCallback.
     */
    var mGameInfo: GameInfo? = null
    /**
     * Index of the next fake loading stage for mRunnable, from 0 up to 9; reset to 0 before each
     * start so the sequence restarts at FigLoadingInit.
     */
    private var mUnrealProgress = 0
    /**
     * Set by the SDK's no-operation timeout; while true, exitPlay shows no failure, leaving the
     * idle dialog as the exit path. Reset by clearBaidu.
     */
    var isOutTime = false

    /**
     * Event name and property key used by reportResult.
     */
    private val SYS_BAIDU_RESULT = "sys/baidu/result"
    private val BAIDU_RESULT = "baidu_result"

    /**
     * Receives the DeviceControl from launchGame or connectByCode and stores it whatever the code
     * is; the decision is posted to the main thread because it reads the activity stack and drives
     * UI.
     */
    private val mCallback = object : APICallback<DeviceControl> {
        override fun onAPICallback(deviceControl: DeviceControl?, code: Int) {
            KLog.info("FigGamingRoomModule", "deviceControl %s", code)
            mDeviceControl = deviceControl
            BaseApp.runOnMainThread(object : Runnable {
                override fun run() {
                    // On 1000, play starts only if the room activity is still on top and not
                    // finishing; otherwise the device is shut down so a room that was left keeps
                    // no remote session.
                    if (code == 1000) {
                        val topActivity = BaseApp.gStack.getCurrentActivity()
                        if (topActivity is FigGamingRoomActivity && !topActivity.isFinishing) {
                            startGame()
                        } else {
                            mDeviceControl!!.shutdown()
                        }
                    } else if (code == 1003) {
                        // On 1003 the game is resumed with the saved mGameInfo and the argument
                        // 10; only a queue callback of 1007 starts the game, and any other queue
                        // code is ignored.
                        GameBoxManager.getInstance(BaseApp.gContext).resumeGame(mGameInfo, 10, object : APICallback<QueueRankInfo> {
                            override fun onAPICallback(info: QueueRankInfo?, i: Int) {
                                if (i == 1007) {
                                    startGame()
                                    GameBoxManager.getInstance(BaseApp.gContext).d()
                                }
                            }
                        })
                    } else {
                        // Any other code counts as failure: exitPlay reports the error unless a
                        // timeout is pending, and a failure event is sent.
                        exitPlay()
                        reportResult(false)
                    }
                }
            })

        }
    }

    // Advances the simulated loading progress every 500 ms until all stages are shown.
    private val mRunnable = object : Runnable {
        override fun run() {
            // Stages 0 to 8 map one-to-one onto loading states; after stage 8 the counter reaches
            // 9 and the chain stops, so the last stage appears about 8 × 500 = 4000 ms after the
            // first.
            when (mUnrealProgress) {
                0 -> FigGamingRoomStatusModule.updateProgress(FigGamingRoomStatusModule.FiGLoadingProgress.FigLoadingInit)
                1 -> FigGamingRoomStatusModule.updateProgress(FigGamingRoomStatusModule.FiGLoadingProgress.FigLoadingConnecting)
                2 -> FigGamingRoomStatusModule.updateProgress(FigGamingRoomStatusModule.FiGLoadingProgress.FigLoadingConnected)
                3 -> FigGamingRoomStatusModule.updateProgress(FigGamingRoomStatusModule.FiGLoadingProgress.FigLoadingSocketConnected)
                4 -> FigGamingRoomStatusModule.updateProgress(FigGamingRoomStatusModule.FiGLoadingProgress.FigLoadingUserLogin)
                5 -> FigGamingRoomStatusModule.updateProgress(FigGamingRoomStatusModule.FiGLoadingProgress.FigLoadingSendCodecParams)
                6 -> FigGamingRoomStatusModule.updateProgress(FigGamingRoomStatusModule.FiGLoadingProgress.FigLoadingPushStream)
                7 -> FigGamingRoomStatusModule.updateProgress(FigGamingRoomStatusModule.FiGLoadingProgress.FigLoadingStreamReady)
                8 -> FigGamingRoomStatusModule.updateProgress(FigGamingRoomStatusModule.FiGLoadingProgress.FigLoadingPullStream)
                else -> {
                }
            }
            mUnrealProgress++
            BaseApp.removeRunOnMainThread(this)
            if (mUnrealProgress < 9) {
                BaseApp.runOnMainThreadDelayed(this, 500)
            }
        }
    }

    val mListener: DeviceControl.PlayListener = object : DeviceControl.PlayListener {
        override fun onPingUpdate(ping: Int) {
            // Each ping value from the SDK feeds the player buffer parameter.
            FigGamingRoomPlayerParam.updateBuffer(ping)
        }

        // Capture and orientation events are received but ignored.
        override fun onScreenCapture(bytes: ByteArray?) {

        }

        override fun onScreenChange(orientation: Int) {

        }

        // Marks isOutTime so later failures stay silent, and only if the room activity is on top
        // shows a dialog whose confirm button releases the SDK session and leaves the room.
        // Returns true whether or not a dialog was shown.
        override fun onNoOpsTimeout(type: Int, timeout: Long): Boolean {
            KLog.info("FigGamingRoomModule", "百度云排队超时")
            isOutTime = true
            if (BaseApp.gStack.getCurrentActivity() is FigGamingRoomActivity) {
                val activity = BaseApp.gStack.getCurrentActivity()
                KiwiAlert.Builder(activity as Context).a(R.string.idle_time_title).b(R.string.idle_time_msg)
                        .d(R.string.idle_time_confirm).a(false)
                        .a(object : DialogInterface.OnClickListener {
                            override fun onClick(di: DialogInterface?, i: Int) {
                                clearBaidu()
                                mUI.exitGamingRoom()
                            }
                        }
                        )
                        .b()
            }
            return true
        }
    }

    /**
     * Three paths are tried in order: reuse an existing device when its b() check is false,
     * connect by code, or look up and launch the game. Each returns early, so only one runs per
     * call.
     */
    override fun startCloudGame(startUpArgs: FigGamingRoomStartUpArgs) {
        FigGamingStatusManager.onGamingStatusChanged(FigGamingStatus.Starting)
        if (mDeviceControl != null) {
            // The room activity may not be on top yet, so startGame is retried once after 1000 ms;
            // startGame itself skips attaching the screen if the activity is still absent.
            if (!mDeviceControl!!.b()) {
                mUnrealProgress = 0
                if (BaseApp.gStack.getCurrentActivity() is FigGamingRoomActivity) {
                    startGame()
                } else {
                    BaseApp.runOnMainThreadDelayed(object : Runnable {
                        override fun run() {
                            startGame()
                        }
                    }, 1000)
                }
                return
            }
        }

        // Connect-by-code path; if a device already exists, play is only reported as successful.
        if (!FP.empty("")) {
            if (mDeviceControl == null) {
                KLog.info("FigGamingRoomModule", "FigGamingRoomModule applyCloudDeviceWithToken")
                GameBoxManager.getInstance(BaseApp.gContext).connectByCode("", mCallback)
            } else {
                onPlaySuccess()
            }
            return
        }

        mUnrealProgress = 0
        // An unknown game id ends the attempt through exitPlay without contacting the SDK.
        val gameInfo = FigBaiduGameHelper.containsGameInfo(startUpArgs.mGameId)
        if (gameInfo == null) {
            exitPlay()
            return
        }

        // The SDK game descriptor takes the id and package from the helper entry; the outcome
        // arrives in mCallback.
        mGameInfo = GameInfo()
        mGameInfo!!.a = gameInfo.gid
        mGameInfo!!.b = gameInfo.gamePackage
        val mgr = GameBoxManager.getInstance(BaseApp.gContext)
        mgr.launchGame(mGameInfo!!, mCallback)
        FigGamingRoomStatusModule.updateProgress(FigGamingRoomStatusModule.FiGLoadingProgress.FigLoadingInit)
    }

    override fun onHandleTouchEvent(event: MotionEvent): Boolean {
        // Every touch resets the processor's idle timer before normal handling.
        FigGamingRoomProcessor.resetIdleTime()
        return super.onHandleTouchEvent(event)
    }

    /**
     * Restarts the progress ticker from mUnrealProgress and attaches the remote screen into
     * fig_player_holder of the room activity. A result of 1001 or 1002 installs mListener and
     * finishes start-up through playSuccess; any other code removes the listener and fails.
     */
    fun startGame() {
        if (mDeviceControl != null) {
            mDeviceControl!!.a(600L, 600L)
        }
        BaseApp.runOnMainThread(mRunnable)
        val topActivity = BaseApp.gStack.getCurrentActivity()
        if (topActivity is FigGamingRoomActivity && !topActivity.isFinishing) {
            mDeviceControl?.a(topActivity, R.id.fig_player_holder, object : APICallback<String> {
                override fun onAPICallback(msg: String?, code: Int) {
                    if (msg != null) {
                        KLog.info("FigGamingRoomModule", "apiResult = %s", msg)
                    }
                    if (code == 1001 || code == 1002) {
                        mDeviceControl?.setPlayListener(mListener)
                        playSuccess()
                    } else {
                        mDeviceControl?.setPlayListener(null as DeviceControl.PlayListener?)
                        exitPlay()
                    }
                }
            })
        }
    }

    /**
     * Reports a start failure with code -1 only while no idle timeout is pending.
     */
    fun exitPlay() {
        if (!isOutTime) {
            KLog.info("FigGamingRoomModule", "exitPlay")
            startGameFail(-1, "游戏出现异常了")
        }
    }

    /**
     * Releases the SDK session before the base class exits.
     */
    override fun exitGame() {
        KLog.info("FigGamingRoomModule", "百度云exit")
        clearBaidu()
        super.exitGame()
    }

    /**
     * Stops the ticker, then shuts down and drops the device and clears the timeout flag, so a
     * later startCloudGame does not reuse the old device.
     */
    fun clearBaidu() {
        BaseApp.removeRunOnMainThread(mRunnable)
        GameBoxManager.getInstance(BaseApp.gContext).d()
        if (mDeviceControl != null) {
            mDeviceControl!!.shutdown()
        }
        mDeviceControl = null
        isOutTime = false
    }

    /**
     * Acts only when the room activity is on top and the device is a k0. If the field holds no
     * PlayFragment, nothing happens; otherwise removal uses commitAllowingStateLoss, which does
     * not throw after the activity has saved its state.
     */
    override fun suspendCloudGame() {
        KLog.info("FigGamingRoomModule", "百度云挂起游戏")
        val context = BaseApp.gStack.getCurrentActivity()
        if (context is FigGamingRoomActivity && mDeviceControl is k0) {
            // The SDK keeps its play fragment in a private field; stop and detach it directly.
            val c = mDeviceControl?.javaClass
            val playFragment = c?.getDeclaredField("d")
            playFragment?.setAccessible(true)
            val objectD = playFragment?.get(mDeviceControl)
            if (objectD is PlayFragment) {
                objectD.stopPlay()

                context.fragmentManager.beginTransaction().remove(objectD as Fragment).commitAllowingStateLoss()
                KLog.info("FigGamingRoomModule", "objectD.stopPlay()")
            }
        }
    }

    /**
     * The SDK renders the stream itself, so no local pull playback is started.
     */
    override fun startPlay(streamName: String) {
        KLog.info("FigGamingRoomModule", "百度云方案，无需本地拉流播放")
    }

    /**
     * The ticker is removed before FigLoadingDone so a pending tick cannot replace Done with an
     * earlier stage. The device's quality name becomes a bitrate id for the codec, for example
     * GRADE_LEVEL_HD gives 1, before the status changes to Gaming.
     */
    private fun playSuccess() {
        KLog.info("FigGamingRoomModule", "playSuccess")
        BaseApp.removeRunOnMainThread(mRunnable)
        FigGamingRoomStatusModule.updateProgress(FigGamingRoomStatusModule.FiGLoadingProgress.FigLoadingDone)
        FigGamingRoomAVCodec.initBaiduBitrate(BaiduHelper.getBitrateInt(mDeviceControl?.getVideoQuality()))
        FigGamingStatusManager.onGamingStatusChanged(FigGamingStatus.Gaming)

        if (mDeviceControl != null) {
            mDeviceControl!!.a(true)
        }
        onPlaySuccess()
    }

    /**
     * Without a device only the log line runs; with one, bitrate 3 sets GRADE_LEVEL_LS on the
     * device and records 3 in the codec.
     */
    override fun switchBitrate(bitrate: Int, auto: Boolean) {
        if (mDeviceControl != null) {
            mDeviceControl!!.setVideoQuality(BaiduHelper.getBitrateName(bitrate))
            FigGamingRoomAVCodec.switchBaiduBitrate(bitrate)
        }
        KLog.debug("百度云清晰度切换为" + bitrate)
    }

    /**
     * Success here only sends the report event.
     */
    override fun onPlaySuccess() {
        reportResult(true)
    }

    /**
     * Sends one event whose single property is success or error.
     */
    private fun reportResult(success: Boolean) {
        val map = HashMap<String, String>()
        MapEx.put(map, BAIDU_RESULT, if (success) "success" else "error")
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(SYS_BAIDU_RESULT, map)

    }

    // Maps the SDK's quality level names to bitrate ids and back.
    object BaiduHelper {
        /**
         * A null or unknown name falls back to 2, the same as GRADE_LEVEL_ORDINARY, while
         * GRADE_LEVEL_AUTO maps to -1.
         */
        fun getBitrateInt(resolution: String?): Int {

            if ("GRADE_LEVEL_HD" == resolution) {
                return 1
            } else if ("GRADE_LEVEL_ORDINARY" == resolution) {

                return 2
            } else if ("GRADE_LEVEL_LS" == resolution) {
                return 3
            } else if ("GRADE_LEVEL_AUTO" == resolution) {
                return -1
            } else {
                return 2
            }
        }

        /**
         * Inverse of getBitrateInt for 1 to 3; any other id, including -1, gives GRADE_LEVEL_AUTO,
         * so auto round-trips through -1.
         */
        fun getBitrateName(bitrateType: Int): String {
            when (bitrateType) {
                3 -> return "GRADE_LEVEL_LS"
                2 -> return "GRADE_LEVEL_ORDINARY"
                1 -> return "GRADE_LEVEL_HD"
                else -> return "GRADE_LEVEL_AUTO"
            }
        }

    }
}
