/*
 * Drives local game streaming to a discovered PC in LAN and WAN modes. It is a singleton that
 * registers itself, when first accessed, as both a gaming-room message listener and a local-stream
 * broadcast listener. In a LAN launch, the connect listener's replies reach onAuthorizeMessage:
 * the login reply 101 triggers a StartGame request 102, and its reply 103 carries the control
 * address and room id passed to GameConnectManager.onConnectSuccess. WAN launch and recovery wait
 * for PC broadcasts, which must match the room id held in mDeviceConnectSessionCache or
 * mDeviceRecoverySessionCache. Once connected, the control channel fetches the host's app list
 * (2034 then 2035) and launches an app (2036 then 2037).
 */
package com.dallevex.fig

import android.text.TextUtils
import com.duowan.CloudGame.LocalSocketPacket
import com.duowan.CloudGame.RoomInfo
import com.duowan.CloudGame.StartGame
import com.duowan.CloudGame.StartGameRes
import com.duowan.HUYA.AppLaunchResult
import com.duowan.HUYA.HostAppList
import com.duowan.HUYA.HostApplication
import com.duowan.taf.jce.JceStruct
import com.dallevex.fig.cgdiscovery.R
import com.dallevex.fig.connection.FigConnectionManager
import com.dallevex.fig.connection.FigLocalSocketItem
import com.dallevex.fig.discovery.FigDeviceData
import com.dallevex.fig.ex.lifecycleScopeLaunch
import com.dallevex.fig.gamingroom.IFigGamingRoomMessageListener
import com.dallevex.fig.gamingroom.IFigLocalStreamBroadcastListener
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.impl.FigControlConfigManager
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomLifeCircleEvent
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomStatistics
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomEventEnum
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.socket.FigGamingRoomSocket
import com.dallevex.fig.gamingroom.impl.startup.FigStartGameProcessor
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.utils.FigGamingProtocolUtil
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.impl.utils.UniqueIdUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * 本地串流
 */
object LocalStreamNetPresenter : IFigGamingRoomMessageListener, IFigLocalStreamBroadcastListener {

    /**
     * Caps the stop retries in stopWAN. Runs one to three each add one to mStopRetryCount and send
     * a stop request; the fourth run sees 3, removes the runnable and resets the count to 0.
     */
    const val MaxCount = 3
    /**
     * Delay in milliseconds before the stop runnable posts itself again. With an immediate first
     * run, the runs come at 0, 400 and 800 ms, and the run at 1200 ms ends the retries.
     */
    const val RetryInterval = 400L
    /**
     * Last host app list parsed from a 2035 reply. It stays null until the first reply arrives and
     * becomes null again if a reply fails to parse; getGameList and launchGame read it.
     */
    internal var mGameLists: List<HostApplication>? = null
    /**
     * Set to the matched app when a 2036 launch request is sent, before its 2037 reply arrives.
     */
    internal var mLaunchingGame: HostApplication? = null
    /**
     * Set by launchLocalGame. A protocol 4 broadcast is only acted on while this is non-null, and
     * it is the device passed to startReceivedAck.
     */
    private var mLaunchingDevice: FigDeviceData? = null
    /**
     * Volatile because it is reset both from launchLocalGame and from launchWAN's coroutine on
     * Dispatchers.Default.
     */
    @Volatile
    internal var mChangeProxyRetryCount = 0
    internal var mChangeProxyRunnable: Runnable? = null
    /**
     * Volatile because the stop runnable changes it on the main thread, while a stop reply
     * coroutine on Dispatchers.Default resets it.
     */
    @Volatile
    internal var mStopRetryCount = 0
    internal var mStopRunnable: Runnable? = null
    /**
     * Read by the protocol 4 broadcast. A room id mismatch returns early and leaves it set; it is
     * cleared only after a match or when there is no connect cache, and only while
     * mLaunchingDevice is non-null.
     */
    @Volatile
    var mDeviceConnectSessionCache: DeviceConnectSessionCache? = null

    /**
     * Read by the protocol 10 reconnect ack. It is cleared after handling unless the room id does
     * not match, in which case the early return keeps it for a later ack.
     */
    @Volatile
    var mDeviceRecoverySessionCache: DeviceRecoverySessionCache? = null

    /**
     * Runs once, on first access to the object, so both listener registrations happen before any
     * message can be delivered here.
     */
    init {
        FigGamingRoomComponent.registerGamingMessageListener(this)
        FigGamingRoomComponent.registerLocalStreamBroadcastListener(this)
    }

    /**
     * Maps each HostApplication to GameStartArgs, using processPath as the source. A null list
     * yields an empty mutable list, never null.
     */
    internal fun buildGameListArgs(gameList: List<HostApplication>?): MutableList<GameStartArgs> {
        val result = mutableListOf<GameStartArgs>()
        gameList?.forEach {
            val args = GameStartArgs()
            args.mGameId = it.gameId
            args.mGameName = it.name
            args.mSource = it.processPath
            result.add(args)
        }
        return result
    }

    /**
     * Returns false as soon as any signal entry has a non-empty server IP. It returns true when
     * vSignalInfo is null or empty, or when every entry's IP is empty; a list with one empty IP
     * and one non-empty IP gives false.
     */
    internal fun isInValidIp(device: FigDeviceData): Boolean {
        device.machine.vSignalInfo?.let {
            it.forEach {
                if (!TextUtils.isEmpty(it.sServerIP)) return false
            }
        }
        return true
    }

    /**
     * Connects to the device's own ip and port, not its control address. The login and StartGame
     * exchange then runs over this connection.
     */
    internal fun launchLAN(device: FigDeviceData) {
        FigLocalStreamLog.info("局域网模式启动: ${device.name()}, [${device.ip()}:${device.port()}]")
        FigConnectionManager.connect(
            device.ip(),
            device.port(),
            LaunchLanSocketListener(device)
        )
    }

    /**
     * Resets both retry counters and cancels any queued proxy-change or stop runnable, so retries
     * left over from an earlier session cannot fire during this launch.
     */
    private fun launchLocalGame(device: FigDeviceData) {
        mChangeProxyRetryCount = 0
        mStopRetryCount = 0
        mChangeProxyRunnable?.let {
            FigLifecycleManager.removeOnMainThread(it)
        }
        mStopRunnable?.let {
            FigLifecycleManager.removeOnMainThread(it)
        }
        FigLocalStreamLog.info("开始启动: ${device.name()}")
        mLaunchingDevice = device
        // The start-up args and listener are installed before resumeGame, so the resume runs with
        // this device's socket type.
        registerStartUpListener(device)
        FigStartGameProcessor.resumeGame()
    }

    internal fun launchWAN(device: FigDeviceData) {
        FigLocalStreamLog.info("公网模式启动: ${device.name()}, [${device.ip()}:${device.port()}]")
        FigLifecycleManager.gStack.topActivity().lifecycleScopeLaunch(Dispatchers.Default) {
            // A running game with a room id is resumed, stopped or restarted; any other device
            // asks the server to launch it, and the PC's START_RECEIVED (4) completes the connect.
            startWanLaunch(device, this)
            // Start-up args are installed only after startWanLaunch returns, still inside the same
            // coroutine.
            registerStartUpListener(device)
            // The counter is reset, then any queued copy of the runnable is removed before it is
            // posted, so only one instance waits on the main thread.
            mChangeProxyRetryCount = 0
            mChangeProxyRunnable?.let { runnable ->
                FigLifecycleManager.removeOnMainThread(runnable)
                FigLifecycleManager.runOnMainThread(runnable)
            }
        }
    }

    /**
     * Only LocalSocketPacket payloads are handled, and commands other than 101, 103 and 105 are
     * ignored. The command string goes through toInt, which throws NumberFormatException if it is
     * not numeric.
     */
    internal fun onAuthorizeMessage(
        device: FigDeviceData,
        command: String,
        jceStruct: JceStruct?
    ) {
        when (jceStruct) {
            is LocalSocketPacket -> {
                when (command.toInt()) {
                    101 -> {
                        //权限认证回包
                        FigLocalStreamLog.info("局域网模式登录回包, code=${jceStruct.iCode}")
                        FigGamingRoomStatistics.reportGamingRoomEvent(
                            FigGamingRoomLifeCircleEvent.LifeCircleEvent2004,
                            FigGamingRoomLifeCircleEvent.LifeCircleEvent2005
                        )
                        // iCode 0 means login accepted. The StartGame body carries the uid, the
                        // device token, an empty string and a unique id, and is sent as command
                        // 102 on the same connection.
                        if (jceStruct.iCode == 0) {
                            // 认证成功请求启动串流
                            val startGame: JceStruct = StartGame(
                                UserIdGenerator.getUid(),
                                device.token(),
                                "",
                                UniqueIdUtil.getUniqueId()
                            )
                            FigConnectionManager.send(
                                device.ip(),
                                device.port(),
                                102,
                                startGame.toByteArray()
                            )
                            FigGamingRoomStatistics.reportGamingRoomEvent(
                                FigGamingRoomLifeCircleEvent.LifeCircleEvent2005,
                                FigGamingRoomLifeCircleEvent.LifeCircleEvent2006
                            )
                        } else {
                            // A rejected login ends the attempt with an empty reason and code 0.
                            GameConnectManager.onConnectFail("", 0)
                        }

                    }
                    103 -> {
                        FigLocalStreamLog.info("局域网模式启动回包, code=${jceStruct.iCode}")
                        FigGamingRoomStatistics.reportGamingRoomEvent(
                            FigGamingRoomLifeCircleEvent.LifeCircleEvent2006,
                            FigGamingRoomLifeCircleEvent.LifeCircleEvent2070
                        )
                        // The vData of a successful 103 reply must parse as StartGameRes. A parse
                        // that returns null falls through to onConnectFail through the elvis
                        // branch.
                        if (jceStruct.iCode == 0) {
                            val startGameRes = FigGamingProtocolUtil.parseJceResponse(
                                jceStruct.vData, StartGameRes::class.java
                            )
                            FigLocalStreamLog.info("局域网模式启动回包, code=$startGameRes")
                            startGameRes?.let {
                                // 重新获取 口令 和 地址
                                device.updateControlAddress(it.sControlIP, it.iControlPort)
                                // The control socket item for this token is registered before
                                // success is reported, so it exists when the success handlers run.
                                registerSocketItem(device.token())
                                GameConnectManager.onConnectSuccess(
                                    it.sRoomId,
                                    it.sControlIP,
                                    it.iControlPort,
                                    null,
                                    device.token()
                                )
                            } ?: GameConnectManager.onConnectFail("", 0)
                        } else {
                            // Code 2 shows the too-many-players toast before failing; any other
                            // non-zero code only fails.
                            if (jceStruct.iCode == 2) {
                                startGameLimit()
                            }
                            GameConnectManager.onConnectFail("", 0)
                        }
                    }
                    // Both the device's connection and its control connection are destroyed
                    // whatever iCode says; disconnect success is reported only for code 0.
                    105 -> {
                        FigLocalStreamLog.info("局域网模式退出回包, code=${jceStruct.iCode}")
                        if (jceStruct.iCode == 0) {
                            // 退出成功调用回调
                            GameConnectManager.disconnectSuccess(GameConnectManager.getRoomId())
                        }
                        FigConnectionManager.destroy(device.ip(), device.port())
                        FigConnectionManager.destroy(device.controlIP, device.controlPort)
                    }
                }
            }
        }
    }

    /**
     * Binds an address-change callback for this device to the current gaming-room socket item. It
     * is called before each onConnectSuccess in onBroadcast.
     */
    private fun registerSocketAddressChanged(device: FigDeviceData) {
        FigGamingRoomSocket.getSocketItem().registerSocketAddressChanged(
            DeviceSocketAddressChangedCallback(device)
        )
    }

    private fun registerSocketItem(token: String) {
        FigGamingRoomSocket.registerSocketItem(FigLocalSocketItem(token))
    }

    /**
     * The game id starts as "default_game_id" until a successful 2037 reply overwrites mGameId.
     * Mobile mode is off and the control types list holds one entry.
     */
    private fun registerStartUpListener(device: FigDeviceData) {
        GameConnectManager.initStartUpArgs(
            GameStartArgs().apply {
                mGameId = "default_game_id"
                // 1 = WAN, 2 = LAN
                mSocketType =
                    if (device.isWANRunning()) 1 else 2
                mMobileGame = false
                mOPTypes = arrayListOf<String>().apply {
                    add("手柄")
                }
            },
            DeviceStartUpListener(device)
        )
    }

    /**
     * Sends 2034 with no body on the "control" channel; the list arrives as 2035 in onMessage.
     */
    private fun requestRemotePCGameList() {
        FigLocalStreamLog.info("本地串流启动成功，开始请求游戏列表")
        FigGamingRoomSocket.sendMsgPacket(
            "control",
            2034,
            null
        )
    }

    /**
     * Posts the toast to the main thread, since this is called from the socket reply path.
     */
    private fun startGameLimit() {
        FigLifecycleManager.runOnMainThread(
            object : Runnable {
                override fun run() {
                    ToastUtil.showStringResToast(R.string.too_many_players2)
                }
            }
        )
    }

    /**
     * Runs WanModelStartAction.startWan in the top activity's lifecycle scope on
     * Dispatchers.Default.
     */
    internal fun startWANModel(device: FigDeviceData) {
        FigLifecycleManager.gStack.topActivity().lifecycleScopeLaunch(Dispatchers.Default) {
            with(WanModelStartAction(device)) {
                startWan()
            }
        }
    }

    /**
     * All LAN stop work is delegated to LanStopAction for this room and device.
     */
    internal fun stopLAN(roomId: String?, device: FigDeviceData) {
        FigLocalStreamLog.info("退出局域网模式: ${device.name()}, [${device.ip()}:${device.port()}], $roomId")
        LanStopAction(roomId, device).stopLan()
    }

    /**
     * With a null roomId no runnable is built, the let is skipped, result is null and disconnect
     * success is reported at once. Otherwise the runnable is stored in mStopRunnable and posted,
     * and it keeps retrying until a reply arrives or MaxCount is reached.
     */
    internal fun stopWAN(roomId: String?, device: FigDeviceData) {
        FigLocalStreamLog.info("退出公网模式: ${device.name()}, [${device.ip()}:${device.port()}], $roomId")
        val runnable = if (roomId == null) null else
            object : Runnable {
                override fun run() {
                    if (mStopRetryCount >= MaxCount) {
                        mStopRunnable?.run {
                            FigLifecycleManager.removeOnMainThread(this)
                        }
                        mStopRetryCount = 0
                        return
                    }
                    mStopRetryCount++
                    CoroutineScope(Dispatchers.Default).launch {
                        val result = async {
                            stopWanJob(roomId, device)
                        }
                        FigLocalStreamLog.info("发起断开游戏请求")
                        val address = result.await()
                        FigLocalStreamLog.info("断开游戏请求返回 $address")
                        // A non-null address counts as success: it cancels the queued retry,
                        // resets the counter and reports disconnect for this room. A null address
                        // leaves the queued retry in place.
                        if (address != null) {
                            mStopRunnable?.let {
                                FigLifecycleManager.removeOnMainThread(it)
                            }
                            mStopRetryCount = 0
                            GameConnectManager.disconnectSuccess(roomId)
                        }
                    }
                    mStopRunnable?.let {
                        FigLifecycleManager.runOnMainThread(it,RetryInterval)
                    }
                }
            }
        runnable?.let {
            mStopRunnable = it
        }
        val result = runnable?.let {
            FigLifecycleManager.runOnMainThread(it)
        }
        if (result == null) {
            GameConnectManager.disconnectSuccess(roomId)
        }
    }

    /**
     * Returns whatever list is cached now, which is empty before any 2035 reply, and asks for a
     * fresh one. The fresh list reaches the UI later through showGameList.
     */
    override fun getGameList(): MutableList<GameStartArgs>? {
        val gameList = buildGameListArgs(mGameLists)
        requestRemotePCGameList()
        return gameList
    }

    /**
     * Both the game id and the process path must match a cached entry; with no match, or no cached
     * list, nothing is sent. The whole HostApplication is serialized as the 2036 body.
     */
    override fun launchGame(gameId: String, gamePath: String) {
        mGameLists?.find {
            it.gameId == gameId && it.processPath == gamePath
        }?.let {
            FigLocalStreamLog.info("启动游戏 $it")
            mLaunchingGame = it
            val byteArray = it.toByteArray()
            FigGamingRoomSocket.sendMsgPacket(
                "control",
                2036,
                byteArray
            )
        }
    }

    /**
     * Reports STATE_DISTANCE_LINK with status "1". is_LAN is "1" only when the start-up socket
     * type is 2, so null start-up args give "0".
     */
    override fun onLaunchSuccess() {
        requestRemotePCGameList()
        FigGamingRoomReport.onEvent(
            FigGamingRoomEventEnum.STATE_DISTANCE_LINK, HashMap<String, String>().apply {
                this["status"] = "1"
                this["is_LAN"] = if (GameConnectManager.mStartUpArgs?.mSocketType == 2) {
                    "1"
                } else {
                    "0"
                }
            }
        )
    }

    /**
     * Handles replies on the control channel: 2035 for the host app list and 2037 for an app
     * launch.
     */
    override fun onMessage(protocolId: Int, packetBytes: ByteArray?) {
        when (protocolId) {
            2035 -> {
                val hostAppList = FigGamingProtocolUtil.parseJceResponse(
                    packetBytes, HostAppList::class.java
                )
                // The field is overwritten even when parsing fails, which clears the cache to
                // null; the UI is updated on the main thread only for a parsed list.
                mGameLists = hostAppList?.appList
                FigLocalStreamLog.info("获取到游戏列表回包 $mGameLists")
                FigLifecycleManager.runOnMainThread(object : Runnable {
                    override fun run() {
                        hostAppList?.let {
                            showGameList(it)
                        }
                    }
                })
            }
            2037 -> {
                val appLaunchResult = FigGamingProtocolUtil.parseJceResponse(
                    packetBytes, AppLaunchResult::class.java
                )
                FigLocalStreamLog.info("启动游戏回包 $appLaunchResult")
                appLaunchResult?.run {
                    // Error code 1 means the app is missing and 2 means it failed to launch. Every
                    // other code is taken as success: the returned app's id goes into the start-up
                    // args and control configs are fetched for it.
                    when (errorCode) {
                        1 -> {
                            ToastUtil.showStringResToast(
                                R.string.launch_app_not_exist
                            )
                        }
                        2 -> {
                            ToastUtil.showStringResToast(R.string.launch_app_error)
                        }
                        else -> {
                            app?.let {
                                GameConnectManager.mStartUpArgs?.mGameId = it.gameId
                                GameConnectManager.gameId?.let { gameId ->
                                    FigControlConfigManager.getControlConfigs(
                                        gameId, it.gameId
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts a local launch for the device by resetting retry state and resuming the game.
     */
    fun start(device: FigDeviceData) {
        launchLocalGame(device)
    }

    /**
     * Leaves the game through the gaming room UI's exitGame.
     */
    fun stop(device: FigDeviceData) {
        FigGamingRoomComponent.gamingRoomUI.exitGame()
    }

    /**
     * Dispatches PC broadcasts by protocol id: 4 start received, 5 start failed, 6 and 7
     * controller errors, and 10 reconnect ack.
     */
    override fun onBroadcast(localSocketPacket: LocalSocketPacket) {
        FigLocalStreamLog.info("dbg** onBroadcast iProtocolId：${localSocketPacket.iProtocolId} iCode:${localSocketPacket.iCode}")
        when (localSocketPacket.iProtocolId) {
            4 -> {
                val roomInfo = FigGamingProtocolUtil.parseJceResponse(
                    localSocketPacket.vData,
                    RoomInfo::class.java
                )

                FigLocalStreamLog.info("收到 _LOCAL_INTERACT_START_RECEIVED roomId：${roomInfo?.sRoomId}")

                FigGamingRoomStatistics.reportGamingRoomEvent(
                    FigGamingRoomLifeCircleEvent.LifeCircleEvent2009,
                    FigGamingRoomLifeCircleEvent.LifeCircleEvent2010
                )

                // Protocol 4 completes a WAN launch. The room id and signal info come from the
                // cached launch response, with an empty control IP and port 0, and the ack is then
                // sent on a new Default-dispatcher coroutine.
                mLaunchingDevice?.let { launchingDevice ->
                    mDeviceConnectSessionCache?.let {
                        FigLocalStreamLog.info("收到 _LOCAL_INTERACT_START_RECEIVED device roomId：${it.device.machine.sRoomId}")
                        // TextUtils.equals treats two nulls as equal, so a missing room id on both
                        // sides still matches. A mismatch returns from onBroadcast and keeps the
                        // cache.
                        if (!TextUtils.equals(it.device.machine.sRoomId, roomInfo?.sRoomId)) {
                            FigLocalStreamLog.info("收到 _LOCAL_INTERACT_START_RECEIVED roomid 和当前roomid不匹配")
                            return
                        }

                        registerSocketAddressChanged(it.device)
                        GameConnectManager.onConnectSuccess(
                            it.launchUserOnlineMachineRsp.sRoomId,
                            "",
                            0,
                            it.launchUserOnlineMachineRsp.vSignalInfo,
                            it.device.token()
                        )
                        CoroutineScope(Dispatchers.Default).launch {
                            startReceivedAck(launchingDevice, this)
                        }
                    }
                    mDeviceConnectSessionCache = null
                }
            }

            5 -> {
                FigLocalStreamLog.error("_LOCAL_INTERACT_START_FAILED PC端启动游戏失败")
                // Code 10 reports category -4 and any other code -5. The event is 3999 if a game
                // is already running, otherwise 2999.
                val downLoadReportCateId = if(localSocketPacket.iCode == 10) -4 else -5
                if (FigGamingRoomComponent.getFigGamingStatus().isGaming){
                    FigGamingRoomStatistics.reportGamingRoomEvent(
                        FigGamingRoomLifeCircleEvent.LifeCircleEvent3999,
                        null,
                        downLoadReportCateId
                    )
                } else {
                    FigGamingRoomStatistics.reportGamingRoomEvent(
                        FigGamingRoomLifeCircleEvent.LifeCircleEvent2999,
                        null,
                        downLoadReportCateId
                    )
                }

                // Only code 10 also shows the controller error dialog on the top activity, if
                // there is one.
                if (localSocketPacket.iCode == 10) {
                    FigLifecycleManager.runOnMainThread(
                        object : Runnable {
                            override fun run() {
                                FigLifecycleManager.gStack.topActivity()
                                    ?.showDialog(
                                        string(R.string.controller_error),
                                        string(R.string.controller_error_content),
                                        string(R.string.menu_restart)
                                    ) {

                                    }
                            }

                        }
                    )
                }
            }

            // Protocols 7 and 6 show the same second controller error dialog on the main thread.
            7 -> {
                FigLifecycleManager.runOnMainThread(
                    object : Runnable {
                        override fun run() {
                            FigLifecycleManager.gStack.topActivity()
                                ?.showDialog(
                                    string(R.string.controller_error2),
                                    string(R.string.controller_error_content2),
                                    string(R.string.menu_restart)
                                ) {

                                }
                        }

                    }
                )
            }

            6 -> {
                FigLifecycleManager.runOnMainThread(
                    object : Runnable {
                        override fun run() {
                            FigLifecycleManager.gStack.topActivity()
                                ?.showDialog(
                                    string(R.string.controller_error2),
                                    string(R.string.controller_error_content2),
                                    string(R.string.menu_restart)
                                ) {

                                }
                        }

                    }
                )
            }

            // Protocol 10 answers a reconnect request. iCode 0 means the game still runs and can
            // be resumed; any other code restarts through launchWAN.
            10 -> {
                val roomInfo = FigGamingProtocolUtil.parseJceResponse(
                    localSocketPacket.vData, RoomInfo::class.java
                )
                FigGamingRoomStatistics.reportGamingRoomEvent(
                    FigGamingRoomLifeCircleEvent.LifeCircleEvent2012,
                    FigGamingRoomLifeCircleEvent.LifeCircleEvent2070
                )
                FigLocalStreamLog.info("_LOCAL_INTERACT_RECONNECT_REQURIE_ACK 收到PC端重连ack  roomid:${roomInfo?.sRoomId}  iCode：${localSocketPacket.iCode}")
                mDeviceRecoverySessionCache?.let {
                    FigLocalStreamLog.info("收到 _LOCAL_INTERACT_START_RECEIVED device roomId：${it.device.machine.sRoomId}")
                    if (!TextUtils.equals(it.device.machine.sRoomId, roomInfo?.sRoomId)) {
                        FigLocalStreamLog.info("收到 _LOCAL_INTERACT_START_RECEIVED roomid 和当前roomid不匹配")
                        return
                    }
                    when (localSocketPacket.iCode) {
                        0 -> {
                            FigLocalStreamLog.info("收到PC端重连ack，游戏运行中， 可以直接恢复游戏")
                            val signalInfoList =
                                arrayListOf<com.duowan.HUYA.CloudGameSignalInfo>()
                            // Copies each cached signal entry into a HUYA CloudGameSignalInfo with
                            // server IP, port, domain and location, in list order; a null list
                            // yields an empty one.
                            it.device.machine.vSignalInfo?.forEach {
                                signalInfoList.add(
                                    com.duowan.HUYA.CloudGameSignalInfo(
                                        it.sServerIP,
                                        it.iServerPort,
                                        it.sServerDomain,
                                        it.sLocation
                                    )
                                )
                            }
                            registerSocketAddressChanged(it.device)
                            GameConnectManager.onConnectSuccess(
                                it.device.machine.sRoomId, "", 0, signalInfoList,it.device.token()
                            )
                        }

                        else -> {
                            FigLocalStreamLog.info("_LOCAL_INTERACT_RECONNECT_REQURIE_ACK PC端处于不可重连状态,所以走重启流程  iCode：${localSocketPacket.iCode}")
                            // Clearing the room id and game type means launchWAN sees a device
                            // without a running room.
                            it.device.machine.sRoomId = ""
                            it.device.machine.gameType = 0
                            launchWAN(it.device)
                        }
                    }
                }

                // Cleared after every protocol 10 ack that got past the room id check, even when
                // the cache was already null.
                mDeviceRecoverySessionCache = null
            }
        }
    }

}
