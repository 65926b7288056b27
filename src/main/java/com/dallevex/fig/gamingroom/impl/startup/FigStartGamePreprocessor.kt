/*
 * Runs the checks that come before a cloud game can start, then hands off to FigStartGameProcessor
 * to queue, resume or switch. A start fetches the game's base info by id, then checks the network,
 * whether the user already runs a game, whether they are already queuing, and login. Location is
 * checked only through verifyLocation, and real-name checks through teenagerIntercept.
 * mStartUpArgs holds the pending start: it is set while info is fetched or while login or location
 * permission is outstanding, and it is cleared on success, failure or a dialog's close button.
 * onLoginResult, onVerifyLocationResult and onLocationServiceResult pick the flow up again when
 * those outside steps return.
 */
package com.dallevex.fig.gamingroom.impl.startup

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.provider.Settings
import com.duowan.HUYA.CloudGameBaseInfo
import com.duowan.HUYA.GetCloudGameBaseInfoByIdReq
import com.duowan.HUYA.GetCloudGameBaseInfoByIdRsp
import com.duowan.HUYA.GetUserRunningGameReq
import com.duowan.HUYA.GetUserRunningGameRsp
import com.dallevex.fig.floating.FloatingWindowManager
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.api.FigGamingRoomSourceEnum
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.api.utils.FigGamingParamsUtil
import com.dallevex.fig.gamingroom.impl.FigActivityResultRegistry
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.FigGamingStatusManager
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.permission.FigGamingRoomPermissionUI
import com.dallevex.fig.gamingroom.impl.permission.FigGamingRoomSetting
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomStatistics
import com.dallevex.fig.gamingroom.impl.protocol.CloudGameUI
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.utils.ClickInterval
import com.dallevex.fig.gamingroom.impl.utils.FigLocationUtil
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.utils.NetworkUtils

internal object FigStartGamePreprocessor {
    const val TAG = "FigStartGamePreprocessor"

    /**
     * Non-null means a start is in flight or is parked waiting for login or location permission.
     * startGame stores only the game id here, while verifyLogin and verifyLocation store full args
     * to be used later. isStarting and resetStatistics read it.
     */
    @JvmField
    var mStartUpArgs: GameStartArgs? = null

    /**
     * Gates both startGame overloads through verifyStartGameFrequency. A refused call returns
     * before mStartUpArgs is touched, so an in-flight start keeps its args.
     */
    @JvmField
    val mStartGameInterval = ClickInterval(1000, 257)

    /**
     * Runs on the main thread after a 500 ms delay. It queues the parked args only if login
     * succeeded and the top of the stack is an Activity. mStartUpArgs is cleared in every case, so
     * a failed login drops the pending start.
     */
    fun onLoginResult(isLogin: Boolean) {
        FigLifecycleManager.runOnMainThread({
            FigLogManager.info(TAG, "登录返回, 是否登录成功=$isLogin")
            if (isLogin && FigLifecycleManager.gStack.topActivity() is Activity) {
                mStartUpArgs?.let {
                    FigGamingRoomReport.onStartGame()
                    FigStartGameProcessor.startQueuing(it)
                }
            }
            mStartUpArgs = null
        }, 500)
    }

    /**
     * Only fetches a location when the system service is now on. It does not resume a start, and
     * verifyLocation's settings branch parks no args anyway.
     */
    fun onLocationServiceResult() {
        if(FigLocationUtil.isLocationEnabled()) { // 打开 gps 服务成功后直接开始定位
            FigLocationUtil.getLocation()
        }
    }

    /**
     * Asks for a location at once, then evaluates the permission outcome 500 ms later on the main
     * thread.
     */
    fun onVerifyLocationResult() {
        FigLogManager.info(TAG, "开启位置权限返回")
        FigLocationUtil.getLocation()
        FigLifecycleManager.runOnMainThread({
            onGrantLocationPermissionResult()
        }, 500)
    }

    /**
     * Does nothing unless args were parked by verifyLocation. With permission granted,
     * mStartUpArgs is cleared before the location is read, so a second callback cannot queue the
     * same start twice.
     */
    private fun onGrantLocationPermissionResult() {
        mStartUpArgs?.let { startUpArgs ->
            if(FigLocationUtil.isLocateAllowed()) {
                FigLogManager.info(TAG, "开启定位权限成功")

                mStartUpArgs = null
                val location = FigLocationUtil.getLocation()
                if (location != null) {
                    FigGamingRoomPermissionUI.hideGrantPermissionFragment(3)
                    verifyLocationSuccess(startUpArgs, location)
                } else {
                    // No fix yet, so it retries once after 500 ms. If that also fails, it shows a
                    // toast and the start is lost, because the args were already cleared above.
                    FigLifecycleManager.runOnMainThread({
                        FigLocationUtil.getLocation()?.let { location ->
                            FigGamingRoomPermissionUI.hideGrantPermissionFragment(3)
                            verifyLocationSuccess(startUpArgs, location)
                        } ?: run {
                            ToastUtil.showStringResToast(R.string.location_fail)
                        }
                    }, 500)
                }
                // Reported whenever permission is granted, whether or not a location was obtained.
                FigGamingRoomReport.reportSysReceiveSuccessGpsPrompt()
            } else {
                // mStartUpArgs stays set here. The dialog's close button clears it, while its
                // retry button opens app settings and leaves it parked.
                FigGamingRoomPermissionUI.hideGrantPermissionFragment(3)
                showGrantLocationPermissionFailDialog()
            }
        }
    }

    /**
     * Shown only when the top of the stack is an Activity. Otherwise nothing happens and the
     * parked args remain.
     */
    private fun showGrantLocationPermissionFailDialog() {
        FigLogManager.info(TAG, "开启定位功能失败")
        val topActivity = FigLifecycleManager.gStack.topActivity()
        if (topActivity is Activity) {
            FigKiwiAlert.Builder(topActivity)
                .setTitle(R.string.grant_location_permission_fail)
                .setPositive(R.string.grant_location_permission_fail_retry)
                .setNegative(R.string.grant_location_permission_fail_close)
                .setClickListener { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        FigGamingRoomSetting.startAppSettingActivity(topActivity)
                    } else {
                        mStartUpArgs = null
                    }
                }
                .show()
        }
    }

    /**
     * Delegates with an empty machineType. The id-only args mark the start as pending and let the
     * info response reject a stale reply.
     */
    fun startGame(activity: Activity, gameId: String) {
        FigLogManager.info(TAG, "启动游戏, gameId=$gameId")
        if(verifyStartGameFrequency()) {
            mStartUpArgs = GameStartArgs().apply {
                mGameId = gameId
            }
            fetchStartArgsAndStartGame(activity, gameId, "")
        }
    }

    /**
     * Same as the two-argument overload, but machineType is passed into the built GameStartArgs
     * instead of an empty string.
     */
    fun startGame(activity: Activity, gameId: String, machineType: String) {
        FigLogManager.info(TAG, "启动游戏, gameId=$gameId")
        if(verifyStartGameFrequency()) {
            mStartUpArgs = GameStartArgs().apply {
                mGameId = gameId
            }
            fetchStartArgsAndStartGame(activity, gameId, machineType)
        }
    }

    // 获取游戏启动参数并启动游戏
    private fun fetchStartArgsAndStartGame(activity: Activity, gameId: String, machineType: String) {
        FigLogManager.info(TAG,"获取游戏信息 gameId=$gameId")
        FigLogManager.info("HAIMA_GAME_FLOW","start request game info  gameId:$gameId")
        val getCloudGameBaseInfoByIdReq = GetCloudGameBaseInfoByIdReq(UserIdGenerator.getUserId(), gameId)
        NS.get(CloudGameUI::class.java).getCloudGameBaseInfoById(getCloudGameBaseInfoByIdReq).enqueue(object:
            NSCallback<GetCloudGameBaseInfoByIdRsp> {
            override fun onResponse(
                response: NSResponse<GetCloudGameBaseInfoByIdRsp>
            ) {
                // A null data object or a null tInfo both count as failure and clear the pending
                // start.
                val tInfo: CloudGameBaseInfo? = response.data?.tInfo
                if (tInfo == null) {
                    FigLogManager.error(TAG,"获取游戏信息出错")
                    stopGame()
                } else {
                    FigLogManager.info(TAG,"获取游戏信息成功 gameId=${tInfo.sGamePackage}")
                    // Drops a reply whose package differs from the latest requested id. For
                    // example, startGame("a") then startGame("b"): the reply for "a" sees mGameId
                    // "b" and calls stopGame. If mStartUpArgs is already null, the reply is
                    // accepted.
                    if (null != mStartUpArgs && tInfo.sGamePackage != mStartUpArgs?.mGameId) {
                        stopGame()
                        return
                    }
                    // Arguments are positional. The source is always YOWA_DEFAULT, and machineType
                    // comes from the caller rather than the response.
                    val gameStartArgs = GameStartArgs(
                        tInfo.sGamePackage,
                        tInfo.sGameName,
                        tInfo.sMainCover,
                        tInfo.sMobilePic,
                        tInfo.sWebPic,
                        tInfo.iGameType == 2,
                        !tInfo.bIsVertical, // 横屏取 bIsVertical 的反值
                        tInfo.vOpType,
                        tInfo.vLoginType,
                        FigGamingRoomSourceEnum.YOWA_DEFAULT.source,
                        tInfo.iCodeRateType,
                        tInfo.iTrialType,
                        tInfo.sTrialGuideAction,
                        tInfo.iAIType,
                        machineType,
                        tInfo.vAIUIInfo,
                        tInfo.tHaiMaInfo
                    )
                    // Cleared before the checks run, so it is set again only if login or location
                    // later has to park the args.
                    mStartUpArgs = null
                    FigLogManager.info("HAIMA_GAME_FLOW","request game info success  isHaimaGame:${gameStartArgs.mIsHaimaGame}")
                    startGameInner(activity, gameStartArgs)
                }
            }
            override fun onCancelled() {
                stopGame()
            }

            override fun onError(exception: NSException) {
                FigLogManager.error(TAG,"获取游戏信息出错 error ", exception)
                stopGame()
            }
        })
    }

    // 用户点击启动游戏
    private fun startGameInner(activity: Activity, startUpArgs: GameStartArgs) {
        // Checked before the click report, so an offline click is neither reported nor sent to the
        // server.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showStringResToast(R.string.fig_no_network)
            return
        }

        val trialGame = FigGamingParamsUtil.isTrialGame(startUpArgs.mTrialType)
        FigGamingRoomReport.reportClickStartGame(startUpArgs.mGameId, startUpArgs.mGameName, startUpArgs.mMobileGame, startUpArgs.mSource, trialGame)

        FigLogManager.info(TAG, "校验是否在游戏中")
        NS.get(CloudGameUI::class.java).getUserRunningGame(GetUserRunningGameReq().apply {
            tId = UserIdGenerator.getUserId()
        }).enqueue(object: NSCallback<GetUserRunningGameRsp> {
            // A null response or null data returns silently, with no toast and no further step.
            override fun onResponse(response: NSResponse<GetUserRunningGameRsp>?) {
                if (response == null) {
                    return
                }
                val runningGameRsp = response.data ?: return
                FigLogManager.info(TAG, "校验是否在游戏中返回")
                // A missing tId counts as "no running game" even when a game id is present.
                if (runningGameRsp.sGameId.isNullOrEmpty() || runningGameRsp.tId == null) {
                    // 没有游戏在运行
                    if (verifyQueuing(activity, startUpArgs)) { // 校验通过，也就是当前并未排队
                        // Order matters: queue state, then network, then login. If verifyLogin
                        // fails it parks the args, and onLoginResult then starts queuing.
                        if (verifyNetwork()) {
                            if (verifyLogin(startUpArgs)) {
                                FigGamingRoomReport.onStartGame()
                                FigStartGameProcessor.startQueuing(startUpArgs)
                            }
                        } else {
                            ToastUtil.showStringResToast(R.string.fig_no_network)
                        }
                    }
                } else {
                    if (startUpArgs.mGameId == runningGameRsp.sGameId) { // 直接续玩
                        FigStartGameProcessor.resumeGame()
                    } else{
                        // A null setting compares unequal to "1", so a missing key gives the plain
                        // switch message.
                        val handingGame =
                            runningGameRsp.mpGameSetting.get("server_machine_hanging") == "1"
                        if (handingGame) {
                            switchGameConfirm(activity, startUpArgs, true)
                        } else {
                            switchGameConfirm(activity, startUpArgs, false)
                        }
                    }
                }
            }

            // A cancelled check only logs: no toast, and nothing is retried.
            override fun onCancelled() {
                FigLogManager.info(TAG, "取消校验是否在游戏中接口")
            }

            override fun onError(exception: NSException?) {
                FigLogManager.error(TAG, "校验是否在游戏中 onError")
                ToastUtil.showStringResToast(R.string.signal_error_alert_msg)
            }
        })
    }

    /**
     * Returns true only when not queuing. When queuing, it handles the case itself by resuming the
     * same game's queue or asking to switch, so the caller must go no further. The match is made
     * against GameConnectManager's args, not this object's.
     */
    private fun verifyQueuing(activity: Activity, startUpArgs: GameStartArgs): Boolean {
        FigLogManager.info(TAG, "校验是否在排队")

        val isQueuing = FigGamingStatusManager.isQueuing()
        if (isQueuing) {
            FigLogManager.info(TAG, "正在排队, args=${GameConnectManager.mStartUpArgs}")
            if (startUpArgs.mGameId == GameConnectManager.mStartUpArgs?.mGameId) { // 直接续排
                FigStartGameProcessor.resumeQueue()
            } else {
                switchQueueConfirm(activity, startUpArgs)
            }
        }
        return !isQueuing
    }

    private fun verifyStartGameFrequency(): Boolean {
        val verifyResult = mStartGameInterval.isClickAllowed()
        if (!verifyResult) {
            FigLogManager.info(TAG, "启动游戏频率限制")
        }
        return verifyResult
    }

    /**
     * isHanding only picks the message text. Only the positive button acts, switching to
     * startUpArgs, and cancelling leaves every state unchanged.
     */
    private fun switchGameConfirm(activity: Activity, startUpArgs: GameStartArgs, isHanding: Boolean = false) {
        FigLogManager.info(TAG, "游戏中切换游戏弹窗确认")
        val messageRes: Int = if (isHanding) {
            R.string.switch_handing_game_msg
        } else {
            R.string.switch_game_msg
        }
        FigKiwiAlert.Builder(activity)
            .setTitle(R.string.switch_game_title)
            .setMessage(messageRes)
            .setPositive(R.string.switch_game_confirm)
            .setNegative(R.string.switch_game_cancel)
            .setFloating(FloatingWindowManager.getInstance().isShowing())
            .setClickListener { _, which ->
                if(which == DialogInterface.BUTTON_POSITIVE) {
                    FigStartGameProcessor.switchGame(startUpArgs)
                }
            }
            .show()
    }

    /**
     * Like switchGameConfirm, but confirming replaces the current queue entry through switchQueue.
     */
    private fun switchQueueConfirm(activity: Activity, startUpArgs: GameStartArgs) {
        FigLogManager.info(TAG, "排队中切换游戏弹窗确认")
        FigKiwiAlert.Builder(activity)
            .setTitle(R.string.queue_exchange_title)
            .setMessage(R.string.queue_exchange_content)
            .setPositive(R.string.switch_game_confirm)
            .setNegative(R.string.switch_game_cancel)
            .setFloating(FloatingWindowManager.getInstance().isShowing())
            .setClickListener { _, which ->
                if(which == DialogInterface.BUTTON_POSITIVE) {
                    FigStartGameProcessor.switchQueue(startUpArgs)
                }
            }
            .show()
    }

    /**
     * Falls back to mContext when no activity is on the stack. It has only a positive button,
     * which switches to the game held in GameConnectManager. If none is held, nothing happens.
     */
    fun switchCloudConfirm() {
        FigLogManager.info(TAG, "切换主机重启游戏弹窗确认")
        val context = FigLifecycleManager.gStack.topActivity() ?: FigLifecycleManager.mContext

        val messageRes = R.string.game_archive_load_fail
        FigKiwiAlert.Builder(context)
            .setMessage(messageRes)
            .setPositive(R.string.idle_time_confirm)
            .setFloating(FloatingWindowManager.getInstance().isShowing())
            .setClickListener { _, which ->
                if(which == DialogInterface.BUTTON_POSITIVE) {
                    GameConnectManager.mStartUpArgs?.let { FigStartGameProcessor.switchGame(it) }
                }
            }
            .show()
    }

    private fun verifyNetwork(): Boolean {
        FigLogManager.info(TAG, "网络检查")
        return NetworkUtils.isNetworkAvailable()
    }

    /**
     * Experience mode passes without parking args. A null callback counts as not logged in, and in
     * that case the args are parked for onLoginResult.
     */
    private fun verifyLogin(startUpArgs: GameStartArgs): Boolean {
        FigLogManager.info(TAG, "检查登录状态")

        if(FigGamingRoomComponent.isExperienceMode()) {
            return true
        }

        val validLogin = (FigGamingRoomComponent.mCallback?.validLogin() == true)
        if (!validLogin) { // 当前未登录，为登录成功设置相应标记位
            mStartUpArgs = startUpArgs
        }

        return validLogin
    }

    /**
     * Writes the coordinates into the caller's args object, then queues with it.
     */
    private fun verifyLocationSuccess(startUpArgs: GameStartArgs, location: Location) {
        startUpArgs.mLatitude = location.latitude
        startUpArgs.mLongitude = location.longitude
        FigStartGameProcessor.startQueuing(startUpArgs)
    }

    /**
     * Three outcomes: the location service is on and permission is granted, so queue with a fix;
     * the service is on but permission is missing, so park the args and ask; the service is off,
     * so offer the system settings.
     */
    fun verifyLocation(startUpArgs: GameStartArgs) {
        FigLogManager.info(TAG, "获取位置信息")
        if(FigLocationUtil.isLocationEnabled()) { // 系统 gps 服务开启
            if(FigLocationUtil.isLocateAllowed()) {
                // A null location ends the start with a toast, with nothing parked and nothing
                // retried.
                FigLocationUtil.getLocation()?.let {
                    verifyLocationSuccess(startUpArgs, it)
                } ?: kotlin.run {
                    ToastUtil.showStringResToast(R.string.location_fail)
                }
            } else {
                // Parked here so that onGrantLocationPermissionResult can finish the start once
                // the user answers the permission fragment shown next, which uses id 3.
                mStartUpArgs = startUpArgs
                FigLogManager.info(TAG, "没有定位权限，弹窗让用户开启权限")
                // 没有定位权限，弹窗让用户开启权限
                FigGamingRoomPermissionUI.showGrantPermissionFragment(3)
            }
        } else {
            // No args are parked in this branch, so returning from settings does not restart the
            // flow by itself.
            val topActivity = FigLifecycleManager.gStack.topActivity()
            if (topActivity is Activity) {
                FigKiwiAlert.Builder(FigLifecycleManager.gStack.topActivity())
                    .setTitle(R.string.grant_location_service)
                    .setMessage(R.string.grant_location_permission_msg)
                    .setPositive(R.string.grant_permission_start)
                    .setNegative(R.string.grant_location_permission_fail_close)
                    .setClickListener { _, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Falls back to the general settings screen if building the
                            // location-source intent throws.
                            val intent = try {
                                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            } catch (e: Exception) {
                                Intent(Settings.ACTION_SETTINGS)
                            }
                            // Launched through FigActivityResultRegistry with request code 9005 so
                            // that the result comes back to this app.
                            FigActivityResultRegistry.launch(topActivity, 9005, intent)
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * Queues the given args once the interceptor calls back. Nothing here clears or sets
     * mStartUpArgs.
     */
    fun teenagerIntercept(activity: Activity, startUpArgs: GameStartArgs) {
        FigLogManager.info(TAG, "开始实名认证")
        FigTeenagerInterceptor.onVerify(activity, startUpArgs, object : IFigTeenagerInterceptorCallback {
            override fun onInterceptorResult() {
                FigStartGameProcessor.startQueuing(startUpArgs)
            }
        })
    }

    /**
     * Drops any pending start. Callers include every failure path of the info request.
     */
    fun stopGame() {
        mStartUpArgs = null
    }

    val isStarting: Boolean
        get() = (mStartUpArgs != null)

    /**
     * Statistics are reset only when no start is pending, so a parked login or location start
     * keeps its session numbers.
     */
    fun resetStatistics() {
        if (mStartUpArgs == null) { // 当前没有启动的游戏，则重置本次会话的统计数据
            FigGamingRoomStatistics.onStop()
        }
    }
}
