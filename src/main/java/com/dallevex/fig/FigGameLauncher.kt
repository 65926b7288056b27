/*
 * Starts and stops a game stream on a discovered device, trying a direct LAN socket first and
 * falling back to the WAN request path if that socket errors. start() installs a startup listener
 * and resumes the startup flow, whose onConnect picks launchLAN or launchWAN. On LAN, a login
 * (100), login reply (101), StartGame (102) and start reply (103) exchange runs through
 * onAuthorizeMessage before success or failure goes to FigCloudGameStartUp. As a gaming-room
 * message listener, the object also fetches and caches the host's game list after launch and sends
 * launch requests for entries in it. The launching device and cached list live in this singleton
 * and are cleared on connect or disconnect.
 */
package com.dallevex.fig

import android.content.DialogInterface
import com.duowan.CloudGame.ChangeProxyInfo
import com.duowan.CloudGame.LocalLogin
import com.duowan.CloudGame.LocalSocketPacket
import com.duowan.CloudGame.StartGame
import com.duowan.CloudGame.StartGameRes
import com.duowan.CloudGame.StopGame
import com.duowan.HUYA.AppLaunchResult
import com.duowan.HUYA.CloudGameSignalInfo
import com.duowan.HUYA.HostAppList
import com.duowan.HUYA.HostApplication
import com.duowan.taf.jce.JceStruct
import com.dallevex.fig.cgdiscovery.R
import com.dallevex.fig.connection.FigConnectionManager
import com.dallevex.fig.connection.FigLocalSocketItem
import com.dallevex.fig.data.FigDataPacketizer
import com.dallevex.fig.data.FigDataUnpacker
import com.dallevex.fig.discovery.FigDeviceData
import com.dallevex.fig.discovery.FigDeviceDataManager
import com.dallevex.fig.ex.lifecycleScopeLaunch
import com.dallevex.fig.gamingroom.IFigGamingRoomMessageListener
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.FigGamingRoomControlModule
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomEventEnum
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.socket.FigGamingRoomSocket
import com.dallevex.fig.gamingroom.impl.startup.FigCloudGameStartUp
import com.dallevex.fig.gamingroom.impl.startup.FigStartGameProcessor
import com.dallevex.fig.gamingroom.impl.startup.IFigCloudGameStartUp
import com.dallevex.fig.gamingroom.impl.utils.FigGamingProtocolUtil
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.fig.socket.ISocketListener
import com.dallevex.fig.wan.FigWireGameRequest
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The init block registers this singleton as a gaming-room message listener the first time any
 * member of the object is accessed.
 */
object FigGameLauncher : IFigGamingRoomMessageListener {

    /**
     * Guards against overlapping starts: it is set in launchLocalGame and cleared in onConnect, so
     * a second start() while one is pending does nothing.
     */
    private var mLaunchingDevice: FigDeviceData? = null

    private var mLaunchingGame: HostApplication? = null

    /**
     * Game list from the latest 2035 reply. It is null until that reply arrives and is reset on
     * disconnect. While null, launchGame does nothing and buildGameListArgs returns an empty list.
     */
    private var mGameLists: List<HostApplication>? = null

    init {
        FigGamingRoomComponent.registerGamingMessageListener(this)
    }

    /**
     * Maps each cached HostApplication to GameStartArgs, copying id, name and processPath and
     * keeping list order. For example, two cached apps give two args; no cache gives an empty
     * list.
     */
    internal fun buildGameListArgs(): List<GameStartArgs> {
        val argsList = ArrayList<GameStartArgs>()
        mGameLists?.forEach {
            GameStartArgs().apply {
                mGameId = it.gameId
                mGameName = it.name
                mSource = it.processPath
            }.let { args ->
                argsList.add(args)
            }
        }
        return argsList
    }

    /**
     * Sends the request without waiting; the reply comes back later through dispatchMessage as
     * protocol 2035.
     */
    private fun getHostApplications() {
        FigLocalStreamLog.info("本地串流启动成功，开始请求游戏列表")
        FigGamingRoomSocket.sendMsgPacket(
            "control",
            2034,
            null
        )
    }

    /**
     * Opens a direct socket to the device's own address. Incoming bytes are unpacked and routed to
     * onAuthorizeMessage, which carries on the login and start exchange.
     */
    internal fun launchLAN(device: FigDeviceData) {
        FigLocalStreamLog.info("局域网模式启动: ${device.name()}, [${device.ip()}:${device.port()}]")
        FigConnectionManager.connect(device.ip(), device.port(), object : ISocketListener {
            override fun onConnected() {
                FigLocalStreamLog.info("局域网模式连接成功: ${device.name()}, [${device.ip()}:${device.port()}]")
                // Log in only while no room is active
                if (FigCloudGameStartUp.roomId.isNullOrEmpty()) {
                    // Marks the device as LAN-reachable, then sends the login as command 100; its
                    // reply is handled as 101.
                    FigDeviceDataManager.updateLANParam(device.id, true)
                    val loginPack = LocalLogin(UserIdGenerator.uid, device.id, device.token())
                    FigConnectionManager.send(
                        device.ip(), device.port(),
                        100, loginPack.toByteArray()
                    )
                }
            }

            override fun onDisconnected() {
                FigLocalStreamLog.info("局域网模式连接断开: ${device.name()}, [${device.ip()}:${device.port()}]")
            }

            // Any socket error drops LAN for this attempt. It clears the LAN flag, destroys the
            // socket, reinitialises the cloud socket and sets socket type 1, the WAN value, before
            // retrying through launchWAN. With type 1 set, onLaunchSuccess reports is_LAN as "0".
            override fun onError(ex: Exception?) {
                FigLocalStreamLog.error("局域网模式连接错误: ${device.name()}, [${device.ip()}:${device.port()}] ", ex)
                FigDeviceDataManager.updateLANParam(device.id, false)
                FigConnectionManager.destroy(device.ip(), device.port())
                FigGamingRoomSocket.initCloudSocket()
                FigCloudGameStartUp.mStartUpArgs?.mSocketType = 1
                launchWAN(device)
            }

            override fun onMessage(byteBuffer: ByteBuffer) {
                FigDataUnpacker.unPackLocal(
                    byteBuffer,
                    object : FigGamingRoomSocket.GamingRoomSocketCallback {
                        override fun onResponse(command: String, jceStruct: JceStruct) =
                            onAuthorizeMessage(device, command, jceStruct)
                    })
            }
        })
    }

    /**
     * Only the first call takes effect until onConnect clears mLaunchingDevice. The listener is
     * registered before resumeGame so the connect callback can reach this device.
     */
    private fun launchLocalGame(device: FigDeviceData) {
        if (mLaunchingDevice != null) return
        mLaunchingDevice = device
        registerStartUpListener(device)
        FigStartGameProcessor.resumeGame()
    }

    /**
     * Runs on a background coroutine tied to the top activity. If the device already has a running
     * session with a room id, that session is resumed directly; otherwise the server is asked to
     * launch the machine.
     */
    internal fun launchWAN(device: FigDeviceData) {
        FigLocalStreamLog.info("公网模式启动: ${device.name()}, [${device.ip()}:${device.port()}]")
        FigLifecycleManager.gStack.topActivity().lifecycleScopeLaunch(Dispatchers.Default) {
            if (device.isLocalRunning && !device.machine.sRoomId.isNullOrEmpty()) {
                FigLocalStreamLog.info("游戏运行中， 直接恢复游戏")
                // Copies the machine's signal entries field by field into the HUYA
                // CloudGameSignalInfo type that is passed to onConnectSuccess.
                val signalList = ArrayList<CloudGameSignalInfo>()
                device.machine.vSignalInfo?.forEach { signalInfo ->
                    signalList.add(
                        CloudGameSignalInfo(
                            signalInfo.sServerIP, signalInfo.iServerPort,
                            signalInfo.sServerDomain, signalInfo.sLocation
                        )
                    )
                }
                // Registered before onConnectSuccess, so the address-change callback is in place
                // once the session is reported live.
                registerSocketAddressChanged(device)
                FigCloudGameStartUp.onConnectSuccess(
                    device.machine.sRoomId, "",
                    0, signalList, device.token()
                )
            } else {
                // The async call followed at once by await just runs the request in a child
                // coroutine. A null response is reported as a connect failure with an empty
                // address and port 0.
                val job = async {
                    FigWireGameRequest.launchUserOnlineMachine(device.id, null)
                }
                FigLocalStreamLog.info("发起启动游戏请求")
                val rsp = job.await()
                FigLocalStreamLog.info("启动游戏请求返回 $rsp")
                rsp?.run {
                    registerSocketAddressChanged(device)
                    FigCloudGameStartUp.onConnectSuccess(
                        sRoomId, "", 0,
                        vSignalInfo, device.token()
                    )
                } ?: run {
                    FigCloudGameStartUp.onConnectFail("", 0)
                }
            }
        }
    }

    /**
     * Handles replies on the local socket. Structs other than LocalSocketPacket are dropped, and
     * the command is parsed with toInt, so it must be numeric.
     */
    internal fun onAuthorizeMessage(
        device: FigDeviceData,
        command: String,
        jceStruct: JceStruct
    ) {
        if (jceStruct !is LocalSocketPacket) return
        when (command.toInt()) {
            // Login reply: code 0 goes on to send StartGame as command 102, and any other code
            // fails the connection.
            101 -> {
                FigLocalStreamLog.info("局域网模式登录回包, code=${jceStruct.iCode}")
                if (jceStruct.iCode == 0) {
                    StartGame(
                        UserIdGenerator.uid, device.token(), "",
                        UserIdGenerator.guid
                    ).let {
                        FigConnectionManager.send(
                            device.ip(), device.port(),
                            102, it.toByteArray()
                        )
                    }
                } else {
                    FigCloudGameStartUp.onConnectFail("", 0)
                }
            }
            // Start reply: on code 0, vData is decoded as StartGameRes. Its control address is
            // stored on the device and a FigLocalSocketItem is registered before success is
            // reported. If decoding returns null, the connection fails.
            103 -> {
                FigLocalStreamLog.info("局域网模式启动回包, code=${jceStruct.iCode}")
                if (jceStruct.iCode == 0) {
                    val result = FigGamingProtocolUtil.parseJceResponse(
                        jceStruct.vData,
                        StartGameRes::class.java
                    )
                    FigLocalStreamLog.info("局域网模式启动回包, code=$result")
                    result?.run {
                        device.updateControlAddress(sControlIP, iControlPort)
                        registerSocketItem(device.token())
                        FigCloudGameStartUp.onConnectSuccess(
                            sRoomId, sControlIP, iControlPort, null, device.token()
                        )
                    } ?: run {
                        FigCloudGameStartUp.onConnectFail("", 0)
                    }
                } else {
                    // Code 2 also shows the other-device-connecting dialog; every non-zero code
                    // still ends in onConnectFail.
                    if (jceStruct.iCode == 2) {
                        startGameLimit()
                    }
                    FigCloudGameStartUp.onConnectFail("", 0)
                }
            }
            // Exit reply: code 0 confirms the disconnect for the current room. Both the device
            // socket and the control socket are destroyed whatever the code.
            105 -> {
                FigLocalStreamLog.info("局域网模式退出回包, code=${jceStruct.iCode}")
                if (jceStruct.iCode == 0) {
                    FigCloudGameStartUp.disconnectSuccess(FigCloudGameStartUp.roomId)
                }
                FigConnectionManager.destroy(device.ip(), device.port())
                FigConnectionManager.destroy(device.getControlIP(), device.getControlPort())
            }
        }
    }

    /**
     * When the gaming socket switches gateway, the signal list is rebuilt in the CloudGame type
     * and the entry whose IP equals the new ip becomes the main signal. ChangeProxyInfo is then
     * packed as type 2 with port and ip and delivered to the server for this device.
     */
    internal fun registerSocketAddressChanged(device: FigDeviceData) {
        FigGamingRoomSocket.socketItem.registerSocketAddressChanged(object : FigGamingRoomSocket.SocketAddressChangedCallback {
            override fun onChanged(ip: String, port: Int, signalInfo: List<CloudGameSignalInfo>) {
                FigLifecycleManager.gStack.topActivity()?.lifecycleScopeLaunch(Dispatchers.Default) {
                    val map = async {
                        val signalList = ArrayList<com.duowan.CloudGame.CloudGameSignalInfo>()
                        val mainSignal = com.duowan.CloudGame.CloudGameSignalInfo()
                        signalInfo.forEach {
                            signalList.add(com.duowan.CloudGame.CloudGameSignalInfo(
                                it.sServerIP, it.iServerPort, it.sServerDomain, it.sLocation
                            ))
                            if (it.sServerIP == ip) {
                                mainSignal.iServerPort = it.iServerPort
                                mainSignal.sServerIP = it.sServerIP
                                mainSignal.sServerDomain = it.sServerDomain
                                mainSignal.sLocation = it.sLocation
                            }
                        }
                        ChangeProxyInfo(mainSignal, signalList).let {
                            FigDataPacketizer.pack(
                                2,
                                it.toByteArray(), port, ip
                            ).let { packet ->
                                FigLocalStreamLog.info("通知云端切换节点 $it")
                                FigWireGameRequest.deliverUserInteractData(device.id, packet.toByteArray())
                            }

                        }
                    }
                    // A null delivery result is only logged; a non-null result is passed to
                    // notifyGatewayChangeSuccess together with the new ip.
                    val packetStr = map.await()
                    if (packetStr == null) {
                        FigLocalStreamLog.info("通知云端切换节点失败 ip=$ip")
                    } else {
                        FigGamingRoomSocket.socketItem.notifyGatewayChangeSuccess(ip, packetStr)
                    }
                }
            }
        })
    }

    private fun registerSocketItem(token: String) {
        FigGamingRoomSocket.registerSocketItem(FigLocalSocketItem(token))
    }

    /**
     * Sets the startup args before resumeGame: socket type 1 when WAN is running, else 2, and a
     * non-mobile game. The placeholder game id is replaced later from the 2037 reply.
     */
    private fun registerStartUpListener(device: FigDeviceData) {
        val startUpArgs = GameStartArgs().apply {
            mGameId = "default_game_id"
            mSocketType = if (device.isWANRunning) 1 else 2
            mMobileGame = false
        }
        FigCloudGameStartUp.initStartUpArgs(startUpArgs, object : IFigCloudGameStartUp {
            override fun onConnect() {
                if (device.isWANRunning) launchWAN(device)
                else launchLAN(device)
                mLaunchingDevice = null
            }

            // Chooses the stop path by isLANDevice, then clears the cached game list and the
            // launching game, so a later getGameList starts empty.
            override fun onDisconnect(roomId: String?) {
                if (device.isLANDevice) stopLAN(roomId, device)
                else stopWAN(roomId, device)
                mGameLists = null
                mLaunchingGame = null
            }
        })
    }

    /**
     * Builds the dialog on the main thread over the top activity. Only the positive button exits
     * the game, through gamingRoomUI.exitGame(true).
     */
    private fun startGameLimit() {
        FigLifecycleManager.runOnMainThread {
            FigKiwiAlert.Builder(FigLifecycleManager.gStack.topActivity()).run {
                s(R.string.other_device_connecting_title)
                e(R.string.other_device_connecting_desc)
                n(R.string.fig_gaming_desc_ok)
                a(false)
                l { dialog, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        FigGamingRoomComponent.gamingRoomUI.exitGame(true)
                    }
                }
                r()
            }
        }
    }

    /**
     * With a room id and a live LAN socket, StopGame is sent as command 104, and cleanup waits for
     * the 105 reply in onAuthorizeMessage. If the socket is gone, it falls back to stopWAN. With a
     * null room id, the disconnect is reported at once and both sockets are destroyed.
     */
    internal fun stopLAN(roomId: String?, device: FigDeviceData) {
        FigLocalStreamLog.info("退出局域网模式: ${device.name()}, [${device.ip()}:${device.port()}], $roomId")
        CoroutineScope(Dispatchers.Default).launch {
            roomId?.run {
                if (FigConnectionManager.isConnected(device.ip(), device.port())) {
                    StopGame(UserIdGenerator.uid, device.token(), roomId).let {
                        FigConnectionManager.send(
                            device.ip(), device.port(),
                            104, it.toByteArray()
                        )
                    }
                } else {
                    stopWAN(roomId, device)
                }
            } ?: run {
                FigCloudGameStartUp.disconnectSuccess(roomId)
                FigConnectionManager.destroy(device.ip(), device.port())
                FigConnectionManager.destroy(device.getControlIP(), device.getControlPort())
            }
        }
    }

    /**
     * The if checks whether roomId?.let returned null. Since launch always returns a Job, the
     * branch runs only when roomId is null and then reports the disconnect directly. Otherwise
     * StopGame is packed as type 1 and delivered, and disconnectSuccess runs only when the reply
     * is non-null.
     */
    internal fun stopWAN(roomId: String?, device: FigDeviceData) {
        FigLocalStreamLog.info("退出公网模式: ${device.name()}, [${device.ip()}:${device.port()}], $roomId")
        if (roomId?.let {
                CoroutineScope(Dispatchers.Default).launch {
                    val map = async {
                        StopGame(UserIdGenerator.uid, device.token(), roomId).let {
                            FigDataPacketizer.pack(
                                1,
                                it.toByteArray()
                            ).let { packet ->
                                FigWireGameRequest.deliverUserInteractData(device.id, packet.toByteArray())
                            }
                        }
                    }
                    FigLocalStreamLog.info("发起断开游戏请求")
                    val packetStr = map.await()
                    FigLocalStreamLog.info("断开游戏请求返回 $packetStr")
                    if (packetStr != null) FigCloudGameStartUp.disconnectSuccess(roomId)
                }
            } == null) {
            FigCloudGameStartUp.disconnectSuccess(roomId)
        }
    }

    /**
     * Handles gaming-room protocol replies. For 2035, a failed HostAppList parse sets mGameLists
     * to null, and an empty list is still pushed to FigConfigTransfer on the main thread.
     */
    override fun dispatchMessage(protocolId: Int, packetBytes: ByteArray?) {
        when (protocolId) {
            2035 -> {
                FigGamingProtocolUtil.parseJceResponse(packetBytes, HostAppList::class.java)
                    .run {
                        mGameLists = this?.appList
                        FigLocalStreamLog.info("获取到游戏列表回包 $mGameLists")
                        FigLifecycleManager.runOnMainThread {
                            FigConfigTransfer.onGameListChanged(buildGameListArgs())
                        }
                    }
            }
            // Handles 2037 as an AppLaunchResult. Error codes 1 and 2 show toasts. Any other code,
            // or a null result, updates the startup game id and requests control config, but only
            // when an app is present.
            2037 -> {
                val result =
                    FigGamingProtocolUtil.parseJceResponse(packetBytes, AppLaunchResult::class.java)
                FigLocalStreamLog.info("启动游戏回包 $result")
                when (result?.errorCode) {
                    1 -> {
                        ToastUtil.showStringResToast(R.string.launch_app_not_exist)
                    }
                    2 -> {
                        ToastUtil.showStringResToast(R.string.launch_app_error)
                    }
                    else -> {
                        result?.app?.run {
                            FigCloudGameStartUp.mStartUpArgs?.mGameId = gameId
                            FigGamingRoomControlModule.reqControlConfig(gameId, name)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the cached list at once and asks for a refresh. The fresh list arrives later through
     * 2035 and onGameListChanged, so the result is empty before the first reply.
     */
    override fun getGameList(): List<GameStartArgs>? {
        return buildGameListArgs().also {
            getHostApplications()
        }
    }

    /**
     * Launches only an entry whose gameId and processPath both match a cached one, and otherwise
     * returns quietly. The HostApplication is sent as 2036, and the outcome arrives as 2037.
     */
    override fun launchGame(gameId: String, gamePath: String) {
        val launched = mGameLists?.firstOrNull { it.gameId == gameId && it.processPath == gamePath }
            ?: return
        FigLocalStreamLog.info("启动游戏 $launched")
        mLaunchingGame = launched
        FigGamingRoomSocket.sendMsgPacket(
            "control",
            2036, launched.toByteArray()
        )
    }

    /**
     * Refreshes the game list, then reports the link event with status "1". is_LAN is "1" only
     * when the startup socket type is 2.
     */
    override fun onLaunchSuccess() {
        getHostApplications()
        HashMap<String, String>().apply {
            put("status", "1")
            put("is_LAN", if (FigCloudGameStartUp.mStartUpArgs?.mSocketType == 2) "1" else "0")
        }.let {
            FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.STATE_DISTANCE_LINK, it)
        }
    }

    /**
     * Does nothing when the device already reports a running cloud game.
     */
    fun start(device: FigDeviceData) {
        if (!device.isCloudGameRunning) launchLocalGame(device)
    }

    /**
     * Ends the session through the gaming-room UI instead of closing sockets here.
     */
    fun stop(device: FigDeviceData) {
        FigGamingRoomComponent.gamingRoomUI.exitGame()
    }

}
