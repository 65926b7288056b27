/*
 * Runs a full-screen cloud game session inside an HmcpVideoView. The companion's startHaimaGame
 * packs a HaimaGameStartParam into intent extras and launches the activity, and onCreate rebuilds
 * that param, fixes the orientation and calls startPlay, which clears cached cid preferences and
 * hands the SDK a Bundle of play settings. JSON status strings arriving in
 * HmcpPlayerStatusCallback drive the loading view's progress. Once status 102 arrives, the loading
 * view is hidden, a floating fragment is shown and a 3-second latency poll starts on a main-thread
 * handler. Lifecycle events are forwarded to the video view, and exitGame releases the player,
 * clears the shared mCurrentCouldId and resets the gaming status.
 */
package com.dallevex.fig.gamingroom.haimacloudgame

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.haima.hmcp.HmcpManager
import com.haima.hmcp.beans.ResolutionInfo
import com.haima.hmcp.beans.UserInfo
import com.haima.hmcp.enums.CloudPlayerKeyboardStatus
import com.haima.hmcp.enums.ErrorType
import com.haima.hmcp.enums.NetWorkState
import com.haima.hmcp.enums.ScreenOrientation
import com.haima.hmcp.listeners.HmcpPlayerListener
import com.haima.hmcp.utils.StatusCallbackUtil
import com.haima.hmcp.widgets.HmcpVideoView
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.api.FigGamingStatus
import com.dallevex.fig.gamingroom.impl.FigGamingStatusManager
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.player.FigGamingRoomPlayerParam
import com.dallevex.fig.gamingroom.impl.prompt.FigGamingRoomTips
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.ui.FigGameFloatViewFragment
import com.dallevex.fig.gamingroom.impl.ui.widget.FigLoadingView
import com.dallevex.fig.gamingroom.impl.utils.NetworkChangeManager
import com.dallevex.fig.gamingroom.impl.utils.NotchAdapter
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.umeng.analytics.MobclickAgent
import java.security.InvalidParameterException
import java.util.HashMap
import org.json.JSONException

/**
 * The activity is both the player listener and the system UI visibility listener, so both callback
 * streams land here; initStatusBar registers it with the decor view.
 */
class HaimaGameActivity : AppCompatActivity(), HmcpPlayerListener,
    View.OnSystemUiVisibilityChangeListener {

    companion object {

        const val TAG = "HaimaGameActivity1"

        /**
         * Extra keys written by startHaimaGame and read back in onCreate; both sides must use the
         * same constants or onCreate falls back to empty strings.
         */
        const val KEY_GAME_ID = "keyGameId"
        const val KEY_APP_PACKAGE_NAME = "keyAppPackageName"
        const val KEY_CTOKEN = "keyCToken"
        const val KEY_USER_ID = "userId"
        const val KEY_USER_TOKEN = "userToken"
        const val KEY_CHANNLE_ID = "keyChannelId"
        const val KEY_BID = "keyBid"
        const val KEY_PROTO_DATA = "keyProtoData"
        const val KEY_IS_PORTRAIT = "keyIsPortrait"

        /**
         * Companion state, so it is shared across activity instances; it is set from HmcpManager
         * once status 102 arrives and emptied again by exitGame.
         */
        var mCurrentCouldId = ""

        /**
         * 从海马云sp文件中清理历史cid信息，避免使用缓存的cid
         */
        private fun clearCacheGameCidForFixHaiMaYunBug(context: Context) {
            // Removes both cid keys from the SDK preference file and writes with commit, which
            // finishes the write before startPlay goes on to call play, so the new session cannot
            // pick up a cid stored by an earlier one.
            val config = context.getSharedPreferences("saas_sdk_preferences", Context.MODE_PRIVATE)
            val edit = config.edit()
            edit.remove("HMCP_CID_VALUE")
            edit.remove("HMCP_CID")
            edit.commit()
        }

        /**
         * A single companion-level object, so onCreate registers and onDestroy unregisters the
         * same reference; a new status of 3 maps to tip 3 and any other status to tip -3.
         */
        private val mNetChangedListener = object : NetworkChangeManager.OnNetworkStatusChangedListener {
            override fun onChanged(oldStatus: Int, status: Int) {
                if (status == 3) {
                    FigGamingRoomTips.updateTips(3)
                } else {
                    FigGamingRoomTips.updateTips(-3)
                }
            }
        }

        fun startHaimaGame(haimaGameStartParam: HaimaGameStartParam) {

            // Prefers the topmost tracked activity as the launch context and falls back to the
            // application context when none is tracked.
            var context: Context? = FigLifecycleManager.gStack.topActivity()
            if (context == null) {
                context = FigLifecycleManager.mContext.applicationContext
            }

            val map = HashMap<String, Any>()
            map["game_id"] = haimaGameStartParam.gameId
            // Reports an analytics event carrying the game id before the activity is started.
            MobclickAgent.onEventObject(context, "start_game_haima", map)

            val intent = Intent(context, HaimaGameActivity::class.java).apply {
                putExtra(KEY_GAME_ID, haimaGameStartParam.gameId)
                putExtra(KEY_APP_PACKAGE_NAME, haimaGameStartParam.gamePackageName)
                putExtra(KEY_CHANNLE_ID, haimaGameStartParam.channelId)
                putExtra(KEY_CTOKEN, haimaGameStartParam.cToken)
                putExtra(KEY_USER_ID, haimaGameStartParam.userId)
                putExtra(KEY_USER_TOKEN, haimaGameStartParam.userToken)
                putExtra(KEY_IS_PORTRAIT, haimaGameStartParam.isPortrait)
                putExtra(KEY_BID, haimaGameStartParam.bId)
                putExtra(KEY_PROTO_DATA, haimaGameStartParam.protoData)
                // NEW_TASK is needed because the context may be the application context, which
                // cannot start an activity without it.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Message code shared by the polling handler and showDelayInfo.
     */
    private val UPDATE_DELAY_INFO = 10

    /**
     * Bound to the main looper so the video view is only touched on the UI thread. Each
     * UPDATE_DELAY_INFO message reads latency, pushes delayTime to the player params and schedules
     * the next message 3000 ms later. The chain ends on its own when the view or the latency info
     * is null.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == UPDATE_DELAY_INFO) {
                this@HaimaGameActivity.hmcpVideoView?.let {
                    val info = it.getClockDiffVideoLatencyInfo()
                    if (info != null) {
                        FigGamingRoomPlayerParam.updateBuffer(info.delayTime)
                        val message = obtainMessage(UPDATE_DELAY_INFO)
                        sendMessageDelayed(message, 3000)
                    }
                }
            }
        }
    }

    /**
     * Orientation constant chosen in onCreate and reapplied in onActivityResult after another
     * activity returns.
     */
    private var mCurrentOrientation: Int = 0
    private var mLoadingView: FigLoadingView? = null

    private var mStartParam: HaimaGameStartParam? = null

    var hmcpVideoView: HmcpVideoView? = null

    // 用于更新加载进度的海马播放状态码
    val eventsForUpdateProgress =
        listOf(1, 33, 8, 44, 14, 2, 102)

    /**
     * Turns a listed status code into a percentage, for example 33 gives 20, 14 gives 60 and 102
     * gives 100, which handleStatusForLoadingView treats as loading finished. Codes outside the
     * list throw, so callers must filter with eventsForUpdateProgress first.
     */
    private fun eventForProgressValue(event: Int): Int {
        if (!eventsForUpdateProgress.contains(event)) {
            throw InvalidParameterException("$TAG invalid progress event")
        }
        return when (event) {
            33 -> 20
            8 -> 30
            1 -> 0
            102 -> 100
            44 -> 40
            14 -> 60
            2 -> 80
            else -> {
                throw InvalidParameterException("$TAG invalid progress event")
            }
        }
    }

    /**
     * super is not called, so Back never closes the game directly; a non-cancelable dialog is
     * shown, and only its positive button leads to exitGame.
     */
    override fun onBackPressed() {

        FigKiwiAlert.Builder(this).run {
            setTitle(R.string.exit_game_title)
            setMessage(R.string.exit_game_msg)
            setPositive(R.string.exit_game_confirm)
            setNegative(R.string.exit_game_cancel)
            setCancelable(false)
            setClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    exitGame()
                }
            }
            show()
        }
    }

    fun switchResolution(resolutionInfo: ResolutionInfo) {
        // The SDK call receives the chosen ResolutionInfo with 0 for both of its other arguments.
        hmcpVideoView?.onSwitchResolution(0, resolutionInfo, 0)
    }

    /**
     * Releases the player, then finishes the activity, clears the shared cloud id, reports Invalid
     * status and disconnects. Called from Back, scene stop handling and statuses 29 and 42.
     */
    fun exitGame() {
        hmcpVideoView?.release()
        finish()
        mCurrentCouldId = ""
        FigGamingStatusManager.onGamingStatusChanged(FigGamingStatus.Invalid)
        GameConnectManager.disconnect(true, null)
    }

    override fun finish() {
        FigLogManager.info(TAG, "finish invoke")
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setRequestedOrientation(mCurrentOrientation)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        FigLogManager.info(TAG, "onConfigurationChanged  $newConfig")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen on for the whole session.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        NotchAdapter.adapterLayoutInDisplayCutoutMode(this, true)
        // Missing string extras become empty strings and a missing portrait flag becomes false;
        // with no extras at all mStartParam stays null, and the layout still inflates but
        // startPlay is skipped.
        intent.extras?.let {
            val gameInfo = HaimaGameStartParam(
                gameId = it.getString(KEY_GAME_ID) ?: "",
                gamePackageName = it.getString(KEY_APP_PACKAGE_NAME) ?: "",
                cToken = it.getString(KEY_CTOKEN) ?: "",
                userId = it.getString(KEY_USER_ID) ?: "",
                userToken = it.getString(KEY_USER_TOKEN) ?: "",
                channelId = it.getString(KEY_CHANNLE_ID) ?: "",
                bId = it.getString(KEY_BID) ?: "",
                isPortrait = it.getBoolean(KEY_IS_PORTRAIT),
                protoData = it.getString(KEY_PROTO_DATA) ?: "",
            )
            mStartParam = gameInfo
        }
        // Portrait locks to portrait; anything else, including a null param, uses sensor-driven
        // landscape.
        mCurrentOrientation = if (mStartParam?.isPortrait == true) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        requestedOrientation = mCurrentOrientation
        // Must run before setContentView, because requestWindowFeature has to be called before
        // content is added.
        initStatusBar()
        setContentView(R.layout.fig_haima_play_activity)
        // The cast throws if the gameView in the layout is not an HmcpVideoView.
        hmcpVideoView = findViewById<View>(R.id.gameView) as HmcpVideoView
        mLoadingView = findViewById(R.id.haima_loading_view)
        mStartParam?.let { startPlay(it) }

        NetworkChangeManager.registerNetStateListener(mNetChangedListener)
    }

    override fun onDestroy() {
        // Drops queued latency polls first, so no message reaches the video view after it is
        // released below.
        mHandler.removeCallbacksAndMessages(null)
        NetworkChangeManager.unRegisterNetStateListener(mNetChangedListener)
        // The view gets onDestroy first and release second.
        hmcpVideoView?.onDestroy()
        hmcpVideoView?.release()
        FigLogManager.info(TAG, "onDestroy")
        FigLogManager.info(TAG, "hmcpVideoView?.onDestroy()")
        FigLogManager.info(TAG, "hmcpVideoView?.release()")
        super.onDestroy()
    }

    override fun onExitQueue() {
        FigLogManager.info(TAG, "onExitQueue")
        // Finishes without exitGame, so the shared cloud id and gaming status are left unchanged
        // here.
        finish()
    }

    override fun onInputDevice(type: Int, value: Int) {

    }

    override fun onInputMessage(message: String) {
    }

    override fun onInterceptIntent(intentData: String) {
        FigLogManager.info(TAG, "onInterceptIntent")
    }

    override fun onMessage(message: com.haima.hmcp.beans.Message) {
        FigLogManager.info(TAG, "onMessage: ${message.payload}")
    }

    override fun onNetworkChanged(netWorkState: NetWorkState) {
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        FigLogManager.info(TAG, "onNewIntent")
    }

    override fun onPause() {
        // Each lifecycle override forwards the same event to the video view; onRestart passes -1.
        hmcpVideoView?.onPause()
        FigLogManager.info(TAG, "onPause")
        FigLogManager.info(TAG, "hmcpVideoView?.onPause()")
        super.onPause()
    }

    override fun onPermissionNotGranted(permission: String) {
        FigLogManager.info(TAG, "onPermissionNotGranted $permission")
    }

    override fun onPlayStatus(status: Int, value: Long, data: String) {
        FigLogManager.info(TAG, "onPlayStatus i: $status  l: $value  s: $data")
    }

    override fun onPlayerError(error: String, message: String) {
        FigLogManager.info(TAG, "onPlayerError")
    }

    override fun onRestart() {
        hmcpVideoView?.onRestart(-1)
        FigLogManager.info(TAG, "onRestart")
        FigLogManager.info(TAG, " hmcpVideoView?.onRestart(-1)")
        super.onRestart()
    }

    override fun onResume() {
        FigLogManager.info(TAG, "onResume")
        FigLogManager.info(TAG, "hmcpVideoView?.onResume()")
        hmcpVideoView?.onResume()
        super.onResume()

    }

    override fun onSceneChanged(s: String) {
        FigLogManager.error(TAG, "onSceneChanged: uid: ${mStartParam?.userId}   cloudId:  ${HmcpManager.getInstance().cloudId} " + " message:" + s)
        // Expects a JSON object with sceneId and extraInfo; a parse error or an unexpected shape
        // is caught and logged, so a bad payload does not crash the activity.
        try{
            val jsonObject = JSON.parseObject(s)
            handleScenneChange(jsonObject.getString("sceneId"),jsonObject.getJSONObject("extraInfo"))
        } catch (e:Exception) {
            FigLogManager.error(TAG, "parse onSceneChange error message: $s" , e)
        }
    }

    override fun onCloudDeviceStatus(s: String) {
        FigLogManager.info(TAG, "onCloudDeviceStatus $s")
    }

    override fun onCloudPlayerKeyboardStatusChanged(cloudPlayerKeyboardStatus: CloudPlayerKeyboardStatus) {
        FigLogManager.info(TAG, "onCloudPlayerKeyboardStatusChanged")
    }

    override fun onStart() {
        hmcpVideoView?.onStart()
        FigLogManager.info(TAG, "onStart")
        FigLogManager.info(TAG, "hmcpVideoView?.onStart()")
        super.onStart()
    }

    override fun onStop() {
        hmcpVideoView?.onStop()
        FigLogManager.info(TAG, "onStop")
        FigLogManager.info(TAG, "hmcpVideoView?.onStop()")
        super.onStop()
    }

    override fun onSuccess() {
        FigLogManager.info(TAG, "onSuccess")
    }

    override fun onError(errorType: ErrorType, message: String) {
    }

    override fun onSystemUiVisibilityChange(visibility: Int) {
        // Reapplies the hide flags every time visibility changes, for example when the navigation
        // bar is swiped back into view.
        setHideVirtualKey()
    }

    /**
     * Only the stop scene is acted on, and every other scene id is ignored. For stop, network_off
     * does nothing, no_operation shows a dialog where any button exits, and any other reason,
     * including a null one, exits at once.
     */
    private fun handleScenneChange(sceneId: String?, extraInfo: JSONObject?) {
        when(sceneId){
            "stop" -> {
                val reason = extraInfo?.get("reason")
                when(reason) {
                    "network_off" -> {
                        // 网络断开导致的，不弹窗
                    }
                    "no_operation" -> {
                        FigKiwiAlert.Builder(this).run {
                            setMessage("\u957f\u65f6\u95f4\u65e0\u64cd\u4f5c\uff0c\u5df2\u65ad\u5f00\u6e38\u620f\u8fde\u63a5")
                            setPositive("\u77e5\u9053\u4e86")
                            setClickListener { _, _ -> exitGame() }
                            show()
                        }
                    }
                    else -> {
                        exitGame()
                    }
                }
            }
        }
    }

    /**
     * Unlisted codes return early, which also keeps eventForProgressValue from throwing. At 100
     * the view is hidden, the float view is shown and polling starts. Otherwise progress is
     * updated only while the view is still visible, so codes arriving after completion do not
     * bring it back.
     */
    private fun handleStatusForLoadingView(statusCode: Int) {
        if(!eventsForUpdateProgress.contains(statusCode)) {
            return
        }
        mLoadingView?.let { view ->
            if (eventForProgressValue(statusCode) == 100) {
                view.visibility = View.GONE
                showFloatView()
                showDelayInfo(true)

            } else if (view.visibility == View.VISIBLE) {
                view.updateProgress(eventForProgressValue(statusCode))
            }
        }
    }

    private fun initStatusBar() {
        // Removes the title, sets fullscreen flags, hides navigation and registers this activity
        // for visibility changes.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window.decorView.setOnSystemUiVisibilityChangeListener(this)
    }

    // 隐藏导航栏，保持全屏沉浸
    private fun setHideVirtualKey() {
        // Picks one of two flag sets by SDK level and writes it to the decor view.
        val uiOptions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) 5894
            else 1799
        window.decorView.systemUiVisibility = uiOptions
    }

    /**
     * Looks the fragment up by tag and creates it through getInstance(false) only when none
     * exists. It is then shown if already added, or added to float_view_container otherwise, so
     * repeated calls never stack duplicates. commitNowAllowingStateLoss runs synchronously and
     * does not throw after state has been saved.
     */
    private fun showFloatView() {
        var tag = "HaimaGameActivity1"
        var currentFragment = supportFragmentManager.findFragmentByTag(tag)
        if (currentFragment == null) {
            currentFragment = FigGameFloatViewFragment.getInstance(false)
        }
        val ft = supportFragmentManager.beginTransaction()
        if (currentFragment.isAdded) {
            ft.show(currentFragment)
        } else {
            ft.add(R.id.float_view_container, currentFragment, tag)
        }
        ft.commitNowAllowingStateLoss()
    }

    /**
     * True posts one immediate message that starts the self-rescheduling poll; false removes any
     * pending poll message.
     */
    fun showDelayInfo(isShow: Boolean) {
        if (isShow) {
            mHandler.sendMessage(mHandler.obtainMessage(UPDATE_DELAY_INFO))
        } else {
            mHandler.removeMessages(UPDATE_DELAY_INFO)
        }
    }

    /**
     * The loading view becomes visible even when hmcpVideoView is null, but in that case play is
     * never called.
     */
    private fun startPlay(startParam: HaimaGameStartParam) {

        // Must come before play so the SDK starts without a cached cid.
        clearCacheGameCidForFixHaiMaYunBug(this)

        mLoadingView?.visibility = View.VISIBLE

        hmcpVideoView?.let {
            FigLogManager.info(TAG, "startPlay  startParam: $startParam")

            val userInfo = UserInfo().apply {
                userId = startParam.userId
                userToken = startParam.userToken
            }
            it.setUserInfo(userInfo)
            it.setConfigInfo("");

            val extras = Bundle()
            // The orientation passed to the SDK follows isPortrait from the start param.
            extras.putSerializable("orientation",
                if (startParam.isPortrait) ScreenOrientation.PORTRAIT else ScreenOrientation.LANDSCAPE)
            // Play time and priority are both sent as 0, and the stream type as 1.
            extras.putInt("playTime", 0)
            extras.putString("GAME_BID", startParam.bId)
            extras.putInt("priority", 0)
            extras.putString(HmcpManager.CHANNEL_ID, startParam.channelId)
            extras.putString("appName", startParam.gamePackageName)
            extras.putString("appChannel", "huya")
            extras.putString("cToken", startParam.cToken)
            extras.putString("extraId", HaimaConstant.extraIdKey)
            extras.putInt("streamType", 1)
            extras.putString("protoData", startParam.protoData)

            FigLogManager.info(TAG, "HmcpVideoView.PRIORITY:0   " +
                    "HmcpVideoView.PLAY_TIME:0  " +
                    "HmcpVideoView.ORIENTATION:LANDSCAPE  " +
                    "GAME_BID:${startParam.bId} " +
                    "HmcpManager.CHANNEL_ID:${startParam.channelId}" +
                    " HmcpVideoView.APP_NAME: ${startParam.gamePackageName}" +
                    "  HmcpVideoView.APP_CHANNEL:huya     " +
                    "HmcpVideoView.EXTRA_ID: ${HaimaConstant.extraIdKey}" +
                    " HmcpVideoView.STREAM_TYPE: 1  " +
                    "HmcpVideoView.PAY_PROTO_DATA:protoData")

            FigLogManager.info(TAG,"hmcpVideoView.play")

            // play takes the whole extras Bundle; progress then comes back through
            // HmcpPlayerStatusCallback.
            it.play(extras)
        }
    }

    /**
     * Reads the integer status from the JSON string and updates the loading view first. A missing
     * status key also raises JSONException and is caught, which skips the rest of the handling.
     */
    override fun HmcpPlayerStatusCallback(s: String) {
        try {
            val jsonObject = org.json.JSONObject(s)
            val status = jsonObject.getInt(StatusCallbackUtil.STATUS)
            FigLogManager.info(TAG, "uid: ${mStartParam?.userId}  cid: ${HmcpManager.getInstance().cloudId}  HmcpPlayerStatusCallback: $s  ")
            handleStatusForLoadingView(status)
            // 102 is the status that eventForProgressValue maps to 100; here the cloud id is
            // stored in the companion and the available resolutions are logged.
            if (status == 102) {
                mCurrentCouldId = HmcpManager.getInstance().cloudId
                FigLogManager.info(TAG, " cloudid  ======${mCurrentCouldId}")

                val resolutionDatas = HmcpManager.getInstance().resolutionDatas
                for (resolutionInfo in resolutionDatas) {
                    FigLogManager.info(TAG, "resolutionInfo: $resolutionInfo")
                }
            }
            when (status) {
                11 -> {
                    FigLogManager.error(TAG, "HmcpPlayerStatusCallback: STATUS_TOAST_NO_INPUT :$s")
                }
                // Status 1 calls play again with no arguments, unlike the Bundle form used in
                // startPlay.
                1 -> {
                    FigLogManager.error(TAG, "HmcpPlayerStatusCallback: STATUS_PLAY_INTERNAL")
                    hmcpVideoView?.play()
                }
                // Statuses 29 and 42 both end the session through exitGame after logging the
                // payload.
                29 -> {
                    FigLogManager.error(TAG, "HmcpPlayerStatusCallback: STATUS_OPERATION_HMCP_ERROR :$s")
                    exitGame()
                }
                42 -> {
                    FigLogManager.error(TAG, "HmcpPlayerStatusCallback: STATUS_OPERATION_STATE_CHANGE_REASON :$s")
                    exitGame()
                }
                else -> {
                    FigLogManager.error(TAG, "HmcpPlayerStatusCallback: :$s")
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
