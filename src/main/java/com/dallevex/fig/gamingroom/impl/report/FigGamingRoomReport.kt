/*
 * Builds analytics events for a gaming room and hands them to FigGamingRoomReportProxy. The
 * singleton holds per-session state in public fields: game identity and entry source from onStart,
 * the queue session id from onStartQueue, and award values from the setters. Most report methods
 * read these fields, so those setters must run first for events to carry current values. Events
 * leave through the onEvent overloads. The string-keyed ones pass a map straight to the proxy. The
 * enum-keyed one layers caller parameters over base game fields and adds location, page and
 * foreground flags. Two private helpers build the base maps; they differ only in whether uid is
 * included.
 */
package com.dallevex.fig.gamingroom.impl.report

import android.annotation.SuppressLint

import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.socket.FigGamingRoomSocket
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.vip.FigGamingRoomVipManager
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.statistics.FigGamingRoomReportProxy

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

object FigGamingRoomReport {

    const val TAG = "FigGamingRoomReport"

    //start game
    @JvmField
    var mGame: String = ""
    /**
     * Together with mGame above, set by onStart and copied into every base map as game_id and
     * game_name.
     */
    @JvmField
    var mGameName: String = ""
    /**
     * Mapped to game_platform "Mobile" when true or "PC" when false in every base map.
     */
    @JvmField
    var mIsMobile: Boolean = false
    /**
     * Entry source: the value "crash_reconnect" makes reportStartGame and reportTrialStartGame
     * skip sending; otherwise it is sent as start_from or game_startfrom.
     */
    @JvmField
    var mSource: String = ""
    /**
     * Within this object only onRecordQueue writes it, and reportGotoGamingActivity reads it as
     * queue_status.
     */
    @JvmField
    var mIsQueue = false
    /**
     * Written by onStartQueue and echoed as session_id by the later queue events, so those events
     * report whatever id the last queue start stored.
     */
    @JvmField
    var mSessionId = ""
    /**
     * Award counters and label, set by the setters near the end and sent as award_receive,
     * award_surplus and award_name; mUnAWardNum starts at 3, not 0.
     */
    @JvmField
    var mAWardNum = 0
    @JvmField
    var mUnAWardNum = 3
    @JvmField
    var mAWardName = ""

    /**
     * Each action method here logs, then reports a fixed event id carrying only the base fields
     * through commonAction.
     */
    fun actionArchive() {
        FigLogManager.debug(TAG, "多存档功能点击人数")
        commonAction("usr/click/save/people")
    }

    fun actionBitrate() {
        FigLogManager.debug(TAG, "悬浮球调画质人数")
        commonAction("usr/click/pic-quality/people")
    }

    fun actionFirstFeedback() {
        FigLogManager.debug(TAG, "悬浮球一级菜单反馈点击人数")
        commonAction("usr/click/feedback-out/people")
    }

    fun actionKeyboard() {
        FigLogManager.debug(TAG, "悬浮球菜单键盘点击人数")
        commonAction("usr/click/keyboard/people")
    }

    fun actionReboot() {
        FigLogManager.debug(TAG, "重启功能点击人数")
        commonAction("usr/click/restart/people")
    }

    fun actionSecondFeedback() {
        FigLogManager.debug(TAG, "悬浮球二级菜单反馈点击人数")
        commonAction("usr/click/feedback-in/people")
    }

    fun actionShare() {
        FigLogManager.debug(TAG, "分享功能点击人数")
        commonAction("usr/click/share/people")
    }

    /**
     * The same map, base fields plus platform, is sent unchanged under two event ids.
     */
    fun clickCustomLayout() {
        FigLogManager.debug(TAG, "点击时上报自定义布局使用")
        val map = initBaseEvent()
        map["platform"] = "android"
        FigGamingRoomReport.onEvent("usr/control/press_button/diy", map)
        FigGamingRoomReport.onEvent("usr/control/press_button/diy_times", map)
    }

    /**
     * Shortcut that attaches only the base fields, including uid.
     */
    fun onEvent(event: String) {
        onEvent(event, initBaseEvent())
    }

    /**
     * Starts from a bare map instead of initBaseEvent. The enum overload of onEvent still adds
     * game_id, game_name and game_platform, but no uid is sent.
     */
    fun onExitQueue() {
        FigLogManager.debug(TAG, "主动退出排队")
        val map = HashMap<String, String>()
        map["platform"] = "android"
        // The timestamp pattern is read from a string resource through
        // FigLifecycleManager.mContext, so every queue event depends on that context being
        // available.
        map["queueout_confirm_time"] = SimpleDateFormat(
            FigLifecycleManager.mContext.resources.getString(
                R.string.fig_date_format)).format(
            Date(System.currentTimeMillis()))
        map["session_id"] = mSessionId
        map["award_receive"] = mAWardNum.toString()
        map["award_surplus"] = mUnAWardNum.toString()
        // is_vip is sent as "1" or "0".
        map["is_vip"] = (if (FigGamingRoomVipManager.isVipUser()) 1 else 0).toString()
        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_QUEUE_OUT_CONFIRM,
            map)
    }

    /**
     * duration is sent as its decimal string under time, for example 1500 becomes "1500", in
     * whatever unit the caller uses.
     */
    fun onFaceDetectEvent(duration: Long) {
        val basicMap = initBaseEvent()
        basicMap.also {
            it["time"] = duration.toString()
        }
        onEvent("usr/click/face-control--start/time", basicMap)
    }

    /**
     * Uses the same time key as onGiveUpEnterGame and reads mAWardName, so setAwardName should run
     * before this is reported.
     */
    fun onGetAwardDesc() {
        FigLogManager.debug(TAG, "获取奖励状态")
        val map = HashMap<String, String>().apply {
            this["platform"] = "android"
            this["queue_success_quitconfirm_time"] =
                SimpleDateFormat(
                    FigLifecycleManager.mContext.resources.getString(
                        R.string.fig_date_format)).format(Date(System.currentTimeMillis()))
            this["session_id"] = mSessionId
            this["award_name"] = mAWardName
        }
        onEvent(FigGamingRoomEventEnum.GAME_QUEUE_AWARD_STATUS, map)
    }

    /**
     * Sends award_surplus but not award_receive.
     */
    fun onGiveUpEnterGame() {
        FigLogManager.debug(TAG, "排队成功主动放弃")
        val map = HashMap<String, String>()
        map["platform"] = "android"
        map["queue_success_quitconfirm_time"] = SimpleDateFormat(
            FigLifecycleManager.mContext.resources.getString(
                R.string.fig_date_format)).format(
            Date(System.currentTimeMillis()))
        map["session_id"] = mSessionId
        map["award_surplus"] = mUnAWardNum.toString()
        map["is_vip"] = (if (FigGamingRoomVipManager.isVipUser()) 1 else 0).toString()
        onEvent(FigGamingRoomEventEnum.GAME_QUEUE_SUCCESS_CONFIRM_QUIT_GAME,
            map)
    }

    /**
     * Sends award_receive but not award_surplus, the reverse of onGiveUpEnterGame.
     */
    @SuppressLint("SimpleDateFormat")
    fun onQueueSuccessEnter() {
        FigLogManager.debug(TAG, "排队成功弹窗点击进入游戏")
        val map = HashMap<String, String>()
        map["platform"] = "android"
        map["queue_success_entergame_time"] =
            SimpleDateFormat(
                FigLifecycleManager.mContext.resources.getString(
                    R.string.fig_date_format)).format(Date(System.currentTimeMillis()))
        map["session_id"] = mSessionId
        map["award_receive"] = mAWardNum.toString()
        map["is_vip"] = (if (FigGamingRoomVipManager.isVipUser()) 1 else 0).toString()
        onEvent(FigGamingRoomEventEnum.GAME_QUEUE_SUCCESS, map)
    }

    /**
     * 记录排队
     */
    fun onRecordQueue() {
        // reportGotoGamingActivity reads this flag later to send queue_status "1".
        mIsQueue = true
        FigLogManager.debug(TAG, "记录onQueue")
    }

    /**
     * Goes through the string overload of onEvent, so unlike the enum-based queue events it
     * carries uid but no curlocation, curpage or isactive.
     */
    @SuppressLint("SimpleDateFormat")
    fun onShowRemainTimePanel() {
        FigLogManager.debug(TAG, "排队成功显示倒计时面板")
        val map = initBaseEvent()
        map["platform"] = "android"
        map["queue_success_time"] =
            SimpleDateFormat(
                FigLifecycleManager.mContext.resources.getString(
                    R.string.fig_date_format)).format(Date(System.currentTimeMillis()))
        map["session_id"] = mSessionId
        onEvent("sys/pageshow/queue_success/queue_popup", map)
    }

    /**
     * The enum overload's putAll copies this map's uid over the uid-free game base, so uid is
     * still sent.
     */
    fun onSpeedFailClick(buttonName: String) {
        FigLogManager.debug(TAG, "点击测速未通过弹框内按钮")
        val map = initBaseEvent()
        map["button_name"] = buttonName
        onEvent(FigGamingRoomEventEnum.GAME_SPEED_FAIL_CLICK, map)
    }

    fun onSpeedFailShow() {
        FigLogManager.debug(TAG, "测速未通过弹框曝光")
        val map = initBaseEvent()
        onEvent(FigGamingRoomEventEnum.GAME_SPEED_FAIL_SHOW, map)
    }

    /**
     * Stores the identity read by every base map; reports made before this call carry the initial
     * field values.
     */
    fun onStart(game: String, gameName: String, mobile: Boolean, source: String) {
        mGame = game
        mGameName = gameName
        mIsMobile = mobile
        mSource = source
    }

    fun onStartGame() {
        FigLogManager.debug(TAG, "启动游戏(包括登录状态和未登录状态)")
        val event = initBaseEvent()
        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_START, event)
    }

    /**
     * 启动游戏状态
     */
    fun onStartGameStatus(status: String) {
        // status is passed through unchanged.
        FigLogManager.debug(TAG, "启动游戏状态")
        val map = initBaseEvent()
        map["status"] = status
        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_LOAD_STATUS, map)
    }

    /**
     * Sets mSessionId before building the map, so this event and every later queue event share the
     * given id.
     */
    @SuppressLint("SimpleDateFormat")
    fun onStartQueue(queueSessionId: String) {
        FigLogManager.debug(TAG, "首次显示排队弹窗")
        mSessionId = queueSessionId
        val map = HashMap<String, String>()
        map["platform"] = "android"
        map["queuestart_time"] = SimpleDateFormat(
            FigLifecycleManager.mContext.resources.getString(
                R.string.fig_date_format)).format(
            Date(System.currentTimeMillis()))
        map["session_id"] = mSessionId
        map["award_surplus"] = mUnAWardNum.toString()
        map["is_vip"] = (if (FigGamingRoomVipManager.isVipUser()) 1 else 0).toString()
        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_QUEUE_SHOW, map)
    }

    /**
     * Uses initBaseGameEvent, so no uid is sent; speedup_cnt is passed through as given.
     */
    fun reportClickAdvertSpeedup(speedup_cnt: String) {
        val map = initBaseGameEvent()
        map["speedup_cnt"] = speedup_cnt
        onEvent(FigGamingRoomEventEnum.CLICK_ADVERT_SPEEDUP, map)
    }

    fun reportClickMember() {
        val map = initBaseGameEvent()
        onEvent(FigGamingRoomEventEnum.CLICK_MEMBER, map)
    }

    /**
     * 点击开始游戏
     */
    fun reportClickStartGame(gameId: String, gameName: String, isMobile: Boolean, source: String, isTrial: Boolean = false) {
        // Uses its arguments rather than the stored fields, so it works before onStart. uid comes
        // from string templating, so a missing user id is sent as the text "null".
        FigLogManager.debug(TAG, "reportClickStartGame")
        val map = HashMap<String, String>()
        map["uid"] = "${UserIdGenerator.getUserId()?.lUid}"
        map["game_id"] = gameId
        map["game_name"] = gameName
        map["game_platform"] = if (isMobile) "Mobile" else "PC"
        map["start_from"] = source
        onEvent("usr/click/start-game/client", map)
        // For trials, the same map is reported a second time under the freegame event.
        if (isTrial){
            onEvent("usr/click/freegame/people", map)
        }
    }

    fun reportGotoGamingActivity() {
        // queue_status is "1" once onRecordQueue has run and "0" otherwise.
        FigLogManager.debug(TAG, "排队成功进入云游戏房间，isQueue:%s", mIsQueue)
        val map = initBaseEvent()
        map["start_from"] = mSource
        map["queue_status"] = if (mIsQueue) "1" else "0"
        onEvent("usr/click/load-game/client", map)
    }

    fun reportHitBuyEnd() {
        val map = initBaseEvent()
        onEvent("usr/click/purchase-after/people", map)
    }

    fun reportHitBuyInner() {
        val map = initBaseEvent()
        onEvent("usr/click/purchase-in/people", map)
    }

    fun reportHitBuyOuter() {
        val map = initBaseEvent()
        onEvent("usr/click/purchase-out/people", map)
    }

    fun reportHitRemainTime() {
        val map = initBaseEvent()
        onEvent("usr/click/time-left/people", map)
    }

    fun reportPageShowGpsPromptApp() {
        FigLogManager.debug(TAG, "提示弹窗出现")
        val map = initBaseEvent()
        onEvent("sys/pageshow/gps-prompt/app", map)
    }

    @SuppressLint("SimpleDateFormat")
    fun reportQueueOutTime() {
        // Reported as a pagehide event, while the other queue popup event here, from
        // onShowRemainTimePanel, is a pageshow.
        FigLogManager.debug(TAG, "用户提示排队成功但超时未进入游戏时上报")
        val map = initBaseEvent()
        map["platform"] = "android"
        map["queue_success_timeout_time"] =
            SimpleDateFormat(
                FigLifecycleManager.mContext.resources.getString(
                    R.string.fig_date_format)).format(Date(System.currentTimeMillis()))
        map["session_id"] = mSessionId
        onEvent("sys/pagehide/queue_success_timeout/queue_popup", map)
    }

    /**
     * 上报启动游戏，崩溃重连时不上报
     */
    @SuppressLint("SimpleDateFormat")
    fun reportStartGame() {
        // On a crash reconnect only a log line is written and nothing is sent.
        if ("crash_reconnect" == mSource) {
            FigLogManager.info(TAG, "reportStartGame crash_reconnect")
        } else {
            FigLogManager.info(TAG, "reportStartGame common")
            // Builds its map directly instead of using initBaseEvent. It adds the startup time,
            // the server ip of the current socket item and the room id.
            val map = HashMap<String, String>()
            map["game_id"] = mGame
            map["game_name"] = mGameName
            map["game_startup_time"] = SimpleDateFormat(
                FigLifecycleManager.mContext.resources.getString(
                    R.string.fig_date_format)).format(
                Date(System.currentTimeMillis()))
            map["game_startfrom"] = mSource
            map["server_ip"] = FigGamingRoomSocket.getSocketItem().getServerIp()
            map["game_platform"] = if (mIsMobile) "Mobile" else "PC"
            // uid, guid, ua and platform are added only when a user id exists; otherwise those
            // keys are absent from the event.
            UserIdGenerator.getUserId()?.also {
                map["uid"] = it.lUid.toString()
                map["guid"] = it.sGuid
                map["ua"] = it.sHuYaUA
                map["platform"] = "android"
            }
            map["room_id"] = GameConnectManager.getRoomId().toString() + ""
            FigGamingRoomReport.onEvent("usr/status/game/start-up", map)
        }
    }

    fun reportSysDownloadEndFileSpeedTest(success: Boolean, speed: String,
                                          measureTime: String) {
        // success maps to test_result "success" or "failed"; speed and measureTime are sent as
        // given, and net_env comes from NetworkUtils.
        FigLogManager.debug(TAG, "测速结束success: %s, speed: %s, measureTime: %s", success, speed, measureTime)
        val map = initBaseEvent()
        map["net_env"] = NetworkUtils.getNetWorkType()
        map["test_result"] = if (success) "success" else "failed"
        map["test_time"] = measureTime
        map["test_speed"] = speed
        FigGamingRoomReport.onEvent("sys/downloadend/file/speed-test", map)
    }

    /**
     * 用户开始测速
     */
    fun reportSysDownloadStartFileSpeedTest() {
        FigLogManager.debug(TAG, "用户开始测速")
        val map = initBaseEvent()
        map["net_env"] = NetworkUtils.getNetWorkType()
        FigGamingRoomReport.onEvent("sys/downloadstart/file/speed-test", map)
    }

    fun reportSysReceiveSuccessGpsPrompt() {
        FigLogManager.debug(TAG, "用户开启位置权限成功")
        val map = initBaseEvent()
        onEvent("sys/receive/success/gps-prompt", map)
    }

    fun reportTencentJudgeAction(showNext: Boolean) {
        // showNext true sends click_button "knowed", and false sends "nomore".
        FigLogManager.debug(TAG, "显示腾讯弹窗showNext:%s", showNext)
        val map = initBaseEvent()
        map["uid"] = "${UserIdGenerator.getUserId()?.lUid}"
        map["click_button"] = if (showNext) "knowed" else "nomore"
        FigGamingRoomReport.onEvent("usr/click/qq-prompt/client", map)
    }

    fun reportTencentJudgeShow() {
        FigLogManager.debug(TAG, "显示腾讯弹窗")
        val map = initBaseEvent()
        map["uid"] = "${UserIdGenerator.getUserId()?.lUid}"
        FigGamingRoomReport.onEvent("sys/pageshow/qq-prompt/client", map)
    }

    /**
     *  此处只上报试玩打点，崩溃重连时不上报
     */
    fun reportTrialStartGame() {
        // Same crash_reconnect guard as reportStartGame; otherwise the trial event carries only
        // base fields.
        if ("crash_reconnect" == mSource) {
            FigLogManager.info(TAG, "reportStartGame crash_reconnect")
        } else {
            onEvent("usr/click/freegame/people", initBaseEvent())
        }
    }

    fun reportUsrClickOpenGpsPrompt() {
        FigLogManager.debug(TAG, "弹窗点击开启位置权限")
        val map = initBaseEvent()
        onEvent("usr/click/open/gps-prompt", map)
    }

    /**
     * Stores a label, not a number: setAwardName(30) gives "30分钟", which onGetAwardDesc later
     * sends as award_name.
     */
    fun setAwardName(aWardName: Int) {
        mAWardName = "${aWardName}分钟"
    }

    fun setAwardNum(aWardNum: Int) {
        mAWardNum = aWardNum
    }

    fun setUnAwardNum(unAWardNum: Int) {
        mUnAWardNum = unAWardNum
    }

    /**
     * 带参数上报事件
     *
     * @param event 事件ID
     * @param params 参数
     */
    fun onEvent(event: String, params: HashMap<String, String>) {
        // Every string-keyed report ends here, and the map is handed to the proxy as built.
        FigGamingRoomReportProxy.reportEvent(event, params)
    }

    /**
     * Passes a separate basicMap to the proxy alongside params.
     */
    fun onEvent(event: String, params: HashMap<String, String>, basicMap: HashMap<String, String>) {
        FigGamingRoomReportProxy.reportEvent(event, params, basicMap)
    }

    /**
     * Merge order decides which value wins. Base game fields go in first, then params overwrite
     * any equal keys, and then curlocation, curpage and isactive overwrite those. A null params
     * sends just the base plus these three fields. For example, params from initBaseEvent yield
     * uid, the game fields, the event's location and page ids, and isactive "1" while in the
     * foreground.
     */
    fun onEvent(event: FigGamingRoomEventEnum, params: HashMap<String, String>?) {
        val basicMap = initBaseGameEvent()
        params?.also {
            basicMap.putAll(it)
        }
        basicMap["curlocation"] = event.locationId
        basicMap["curpage"] = event.pageId
        basicMap["isactive"] = if (FigLifecycleManager.isForeGround()) "1" else "0"
        FigGamingRoomReport.onEvent(event.eventId, basicMap)
    }

    private fun commonAction(action: String) {
        FigGamingRoomReport.onEvent(action, initBaseEvent())
    }

    /**
     * uid comes from toString on a nullable value, so with no user id the string "null" is sent.
     */
    private fun initBaseEvent() : HashMap<String, String> {
        return HashMap<String, String>().apply {
            this["uid"] = UserIdGenerator.getUserId()?.lUid.toString()
            this["game_id"] = mGame
            this["game_name"] = mGameName
            this["game_platform"] = if (mIsMobile) "Mobile" else "PC"
        }
    }

    /**
     * Same as initBaseEvent but without uid; the enum overload of onEvent starts from this map.
     */
    private fun initBaseGameEvent() : HashMap<String, String> {
        return HashMap<String,String>().apply {
            this["game_id"] = mGame
            this["game_name"] = mGameName
            this["game_platform"] =  if (mIsMobile) "Mobile" else "PC"
        }
    }
}
