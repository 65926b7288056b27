/*
 * Keeps the cloud-game signalling connection, taking one of two paths each time
 * FigCloudGameSocketConfig.isNewSignal() is read: a CLOUD_GAME_LONG_LINK long link driven through
 * the NS APIs, or an NSCloudGameApi.ICloudSocketItem socket. initCloudSocket attaches the
 * listeners first. connect then supplies the signal servers, incoming messages flow through those
 * listeners into the registered GamingRoomSocketCallback, and sendMsgPacket sends outgoing bytes.
 * When the long link lands on a new IP, the address-change callback gets the new IP, or else a
 * NotifyGatewayChangeReq is sent, and "socket_connected" is reported only after that. destroy
 * clears the shared state (mSignalIP, mSignalInfos and both callbacks).
 */
package com.dallevex.fig.gamingroom.impl.socket

import com.duowan.HUYA.CloudGamePing
import com.duowan.HUYA.CloudGameSignalInfo
import com.duowan.HUYA.NotifyGatewayChangeReq
import com.duowan.HUYA.NotifyGatewayChangeRsp
import com.duowan.HUYA.ProtocolPacket
import com.dallevex.fig.gamingroom.FigThreadManager
import com.dallevex.fig.gamingroom.impl.FigGamingRoomServerInfo
import com.dallevex.fig.gamingroom.impl.player.FigLivePlayerComponent
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomLifeCircleEvent
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomStatistics
import com.dallevex.fig.gamingroom.impl.protocol.CloudGameUI
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.statistics.FigGamingRoomSignalDelayStatistics
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.hyns.LinkType
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.NSSettings
import com.dallevex.mtp.hyns.api.ConnectStateListener
import com.dallevex.mtp.hyns.api.GameJceMsgListener
import com.dallevex.mtp.hyns.api.NSCloudGameApi
import com.dallevex.mtp.hyns.api.NSLongLinkApi
import com.dallevex.mtp.hyns.api.NSNetUtilApi
import com.dallevex.mtp.hyns.api.Request
import com.dallevex.mtp.hyns.api.SocketPacket

/**
 * Each public method branches on isNewSignal() at call time, so the flag must not change between
 * initCloudSocket, connect and destroy, or listeners get added on one path and removed on the
 * other.
 */
class FigCloudGameSocket : IFigSocketItem {


    //socket连接监听器
    private val mConnectStateListener = object : ConnectStateListener {
        // Old-path success reports the same event pair as an unchanged-IP reconnect in
        // onSignalEndChanged.
        override fun onSocketConnected() {
            FigLogManager.info(TAG, "socket连接成功")
            FigGamingRoomStatistics.onSocketCompleted(true)
            FigGamingRoomStatistics.reportGamingRoomEvent(
                FigGamingRoomLifeCircleEvent.LifeCircleEvent2080,
                FigGamingRoomLifeCircleEvent.LifeCircleEvent2090
            )
        }

        override fun onSocketDisconnected() {
            FigLogManager.info(TAG, "socket连接断开")
        }

        // Old-socket errors take the same disconnect path as a long-link drop, which tells
        // FigGamingRoomPing and the statistics.
        override fun onSocketError(errorCode: Int) {
            FigLogManager.info(TAG, "socket连接错误，errorCode=%$errorCode")
            onDisconnected()
        }

        // Registers ProtocolPacket under "control" and CloudGamePing under "ping" with
        // NSCloudGameApi once the handshake completes.
        override fun onSocketInitCompleted() {
            FigLogManager.info(TAG, "socket连接握手完成")
            NS.get(NSCloudGameApi::class.java).register("control", ProtocolPacket::class.java)
            NS.get(NSCloudGameApi::class.java).register("ping", CloudGamePing::class.java)
        }
    }

    /**
     * Only events for CLOUD_GAME_LONG_LINK count. A connected event with null info is only logged,
     * since onSignalEndChanged needs an IP and a port.
     */
    private val mNewConnectStateListener =
        NSNetUtilApi.LinkStatusInfoListener { type, connected, info ->
            if (type == LinkType.CLOUD_GAME_LONG_LINK) {
                FigLogManager.info(
                    TAG,
                    "socket连接状态变化 connected=$connected, ip=${info?.ip}, port=${info?.port}"
                )
                if (connected) {
                    info?.let {
                        onSignalEndChanged(it.ip, it.port)
                    }
                } else {
                    onDisconnected()
                }
            }
        }

    //信令接收消息监听器
    private val mMsgListener = GameJceMsgListener { iCmdId, jceStruct ->
        mSocketCallback?.onResponse(iCmdId, jceStruct)
    }

    /**
     * mSocketCallback is read when each push arrives, so pushes after destroy are unpacked with a
     * null callback.
     */
    private val mNewMsgListener = NSLongLinkApi.PushDataListener {
        FigJceDataUnpacker.unPack(it.sMsg, mSocketCallback)
    }

    //游戏信令socket
    private var mSocketItem: NSCloudGameApi.ICloudSocketItem? = null

    //游戏信令socket回调
    private var mSocketCallback: FigGamingRoomSocket.GamingRoomSocketCallback? = null

    //信令连接的IP
    private var mSignalIP: String = "";

    /**
     * When set, notifyGatewayChange hands the new address to this callback and sends no gateway
     * request itself.
     */
    private var mAddressCallback: FigGamingRoomSocket.SocketAddressChangedCallback? = null;

    /**
     * The last non-empty IP list and port given to setCustomIPList by initCustomIP; an empty list
     * leaves both unchanged.
     */
    private var mIps: MutableList<String>? = null
    private var mPort: Int = 0

    /**
     * Only entries with a non-empty sServerIP, in server order; passed to the address callback and
     * searched for a province in notifyGatewayChangeSuccess.
     */
    private val mSignalInfos: MutableList<CloudGameSignalInfo> = mutableListOf()


    private fun onDisconnected() {
        FigGamingRoomPing.onSignalDisconnect()
        FigGamingRoomStatistics.onSocketCompleted(false)
        FigGamingRoomStatistics.reportGamingRoomEvent(
            FigGamingRoomLifeCircleEvent.LifeCircleEvent2071,
            FigGamingRoomLifeCircleEvent.LifeCircleEvent2080
        )
    }

    private fun onSignalEndChanged(endPoint: String, port: Int) {
        FigLogManager.info(TAG, "信令节点变化 oldIP=$mSignalIP, newIP=$endPoint, port=$port")
        // The socket counts as completed in both branches, before the IP comparison.
        FigGamingRoomStatistics.onSocketCompleted(true)
        if (mSignalIP != endPoint) {
            mSignalIP = endPoint;

            FigGamingRoomStatistics.updateTransferIp(endPoint)
            FigGamingRoomStatistics.reportGamingRoomEvent(
                FigGamingRoomLifeCircleEvent.LifeCircleEvent2080,
                FigGamingRoomLifeCircleEvent.LifeCircleEvent2081
            )

            // With no room id the new IP is still recorded but nothing is sent, so no
            // "socket_connected" follows until a later event.
            val roomId = GameConnectManager.getRoomId()
            if (roomId != null) {
                FigGamingRoomPing.onSignalEndChanged()
                notifyGatewayChange(endPoint, port, roomId);
            }
            //清空网络信息
            FigGamingRoomServerInfo.updateServerInfo(null)
        } else {
            FigGamingRoomStatistics.reportGamingRoomEvent(
                FigGamingRoomLifeCircleEvent.LifeCircleEvent2080,
                FigGamingRoomLifeCircleEvent.LifeCircleEvent2090
            )
            mSocketCallback?.onResponse(
                "socket_connected",
                ProtocolPacket()
            )
        }
    }

    /**
     * Asks the NS long-link state on the new path, and the socket item on the old one, where a
     * missing item counts as disconnected.
     */
    private fun isConnected(): Boolean {
        return if (FigCloudGameSocketConfig.isNewSignal()) {
            val api = NS.get(NSNetUtilApi::class.java);
            api.isLongLinkConnected(LinkType.CLOUD_GAME_LONG_LINK);
        } else {
            mSocketItem?.isConnected ?: false
        }
    }

    /**
     * 通知云端地址发生变化
     */
    private fun notifyGatewayChange(ip: String, port: Int, roomId: String) {
        // Reports the start event here; the matching success event is reported in
        // notifyGatewayChangeSuccess.
        FigLogManager.info(TAG, "通知云端切换节点 ip=$ip, roomId=${roomId}")
        FigGamingRoomStatistics.reportGamingRoomEvent(
            FigGamingRoomLifeCircleEvent.LifeCircleEvent2081,
            FigGamingRoomLifeCircleEvent.LifeCircleEvent2082
        )

        // Copied to a local so the null check and the call use the same reference.
        val changeCallback = mAddressCallback;
        if (changeCallback != null) {
            changeCallback.onChanged(ip, port, mSignalInfos)
            return;
        }

        //构造切换节点请求
        val addBullet = NotifyGatewayChangeReq(
            // 玩家id
            UserIdGenerator.getUserId(),
            // 业务标识 appKey
            FigLivePlayerComponent.appKey.toString(),
            // 房间id
            roomId,
            // 信令节点IP
            ip
        )

        //构造请求相关参数
        val requestParam = NSSettings.newBuilder()
            //是否进行业务消息加密
            .setEncrypted(false)
            //  最大重试次数
            .setMaxRetries(3)
            //  超时时间，单位ms
            .setTimeout(5 * 1000)
            .build()


        //发起请求
        NS.get(CloudGameUI::class.java).notifyGatewayChange(addBullet)
            .enqueue(object : NSCallback<NotifyGatewayChangeRsp> {
                override fun onResponse(response: NSResponse<NotifyGatewayChangeRsp>?) {
                    // The response may arrive after destroy or after a move to another room. The
                    // captured roomId is compared with the current one so that a stale reply does
                    // not mark the new connection as ready.
                    if (isDestroyed() || GameConnectManager.getRoomId() != roomId) {
                        //房间已经关闭或者房间已经发生变化
                        FigLogManager.info(TAG, "通知云端切换节点取消")
                        return
                    }
                    val data = response?.data
                    if (data != null) {
                        // Only a non-null data body counts as success; its sMsg is logged there.
                        notifyGatewayChangeSuccess(ip, data.sMsg)
                    } else {
                        FigLogManager.info(TAG, "通知云端切换节点失败 ip=$ip")
                    }
                }

                override fun onError(e: NSException?) {
                    FigLogManager.info(TAG, "通知云端切换节点失败 ip=$ip, error=$e")
                }

                override fun onCancelled() {

                }
            }, requestParam)
    }

    private fun testDisconnect() {
        FigThreadManager.getThreadHandler().postDelayed({ disconnect() }, 10000L)
    }

    private fun testReConnect() {
        mIps?.let {
            it.reverse()
            NS.get(NSLongLinkApi::class.java)
                .setCustomIPList(LinkType.CLOUD_GAME_LONG_LINK, it.toTypedArray(), mPort)
        }
        reConnect()
    }

    private fun initCustomIP(signalInfo: ArrayList<CloudGameSignalInfo>?) {
        FigLogManager.info(TAG, "设置自定义IP列表: $signalInfo")
        val ips = mutableListOf<String>()
        var port = 0
        // Cleared even when the new list turns out empty, so a later IP change passes an empty
        // list to the address callback.
        mSignalInfos.clear()
        signalInfo?.forEach {
            if (!it.sServerIP.isNullOrEmpty()) {
                ips.add(it.sServerIP)
                mSignalInfos.add(it)
                if (port <= 0) {
                    port = it.iServerPort
                }
            }
        }

        // Under SSL the port is forced to 0, and createCldLink then receives true for port == 0.
        if (FigCloudGameSocketConfig.isSSLSignal()) {
            port = 0
        }

        // Link creation happens only with at least one IP; otherwise the previous custom list
        // stays in NS.
        if (ips.isNotEmpty()) {
            NS.get(NSLongLinkApi::class.java)
                .setCustomIPList(
                    LinkType.CLOUD_GAME_LONG_LINK,
                    ips.toTypedArray(),
                    port
                )
            NS.get(NSLongLinkApi::class.java)
                .createCldLink(port == 0, TIMEOUT_INTERVAL);
            mPort = port
            mIps = ips
        }
    }

    /**
     * On the new path, removes the exact listener instances added in initCloudSocket, so they must
     * stay the same objects.
     */
    override fun destroy() {
        FigLogManager.info(TAG, "注销socket连接")
        if (FigCloudGameSocketConfig.isNewSignal()) {
            NS.get(NSLongLinkApi::class.java).disconnectLongLink(LinkType.CLOUD_GAME_LONG_LINK)
            NS.get(NSNetUtilApi::class.java)
                .removeConnStateChangeListener(
                    LinkType.CLOUD_GAME_LONG_LINK,
                    mNewConnectStateListener
                )
            NS.get(NSLongLinkApi::class.java)
                .removePushListener(LinkType.CLOUD_GAME_LONG_LINK, mNewMsgListener)
        } else {
            mSocketItem?.removeJceMsgListener(mMsgListener)
            mSocketItem?.addConnectStateListener(mConnectStateListener)
            mSocketItem?.destroy()
            mSocketItem = null
        }

        // Clearing the message callback makes isDestroyed() true, which in-flight gateway
        // responses and sendMsgPacket check.
        mSocketCallback = null
        mAddressCallback = null
        mSignalIP = ""
        mSignalInfos.clear()
    }

    override fun disconnect() {
        FigLogManager.info(TAG, "断开socket连接")
        if (FigCloudGameSocketConfig.isNewSignal()) {
            // Drops the long link; the drop then arrives through mNewConnectStateListener, which
            // calls onDisconnected.
            NS.get(NSLongLinkApi::class.java).disconnectLongLink(LinkType.CLOUD_GAME_LONG_LINK)
        } else {
            mSocketItem?.connect()
        }
    }

    /**
     * roomId, serverIP and serverPort are used only on the old path; the new path reads the room
     * id from GameConnectManager when the IP changes.
     */
    override fun connect(
        roomId: String,
        serverIP: String,
        serverPort: Int,
        signalInfo: ArrayList<CloudGameSignalInfo>?
    ) {
        FigLogManager.info(TAG, "开始连接socket")
        FigGamingRoomStatistics.reportGamingRoomEvent(
            FigGamingRoomLifeCircleEvent.LifeCircleEvent2070,
            FigGamingRoomLifeCircleEvent.LifeCircleEvent2080
        )
        if (FigCloudGameSocketConfig.isNewSignal()) {
            //初始化IP列表
            initCustomIP(signalInfo)
            val info = NS.get(NSNetUtilApi::class.java)
                .getLinkInfo(LinkType.CLOUD_GAME_LONG_LINK)
            // If the link already has an endpoint, it is handled now, since no new connected event
            // may follow; otherwise the listener handles it once makeSureLinkConnect succeeds.
            if (info != null && !info.ip.isNullOrEmpty()) {
                onSignalEndChanged(info.ip, info.port)
            } else {
                FigLogManager.info(TAG, "等待socket连接")
                NS.get(NSLongLinkApi::class.java)
                    .makeSureLinkConnect(LinkType.CLOUD_GAME_LONG_LINK);
            }
        } else {
            // On the old path the given server IP becomes the signal IP directly, with no change
            // check or gateway notice.
            mSignalIP = serverIP
            FigGamingRoomStatistics.updateTransferIp(serverIP)
            mSocketItem?.sendCommand(serverIP, serverPort.toString(), roomId)
            mSocketItem?.removeConnectStateListener(mConnectStateListener)
        }
    }

    override fun getServerIp(): String {
        return mSignalIP;
    }

    /**
     * The new path adds listeners on every call without a guard, so a second call before destroy
     * would add them twice. The old path creates its socket only once.
     */
    override fun initCloudSocket() {
        FigLogManager.info(TAG, "初始化socket")
        if (FigCloudGameSocketConfig.isNewSignal()) {
            NS.get(NSNetUtilApi::class.java).addConnStateChangeListener(
                LinkType.CLOUD_GAME_LONG_LINK,
                mNewConnectStateListener
            )
            NS.get(NSLongLinkApi::class.java)
                .addPushListener(LinkType.CLOUD_GAME_LONG_LINK, mNewMsgListener)
        } else {
            if (mSocketItem != null) {
                return
            }
            //获取云游戏SDK服务
            val socketItem = NS.get(NSCloudGameApi::class.java)
            val initParam = NSCloudGameApi.InitParam.Builder()
                .setLogEnabled(false) //内部日志是否开启
                .setPoolSize(1) // 长连接数量
                .setHeartbeatTimeout(1000) //心跳超时
                .build()

            //创建云游戏信令socket
            mSocketItem = socketItem.newCloudSocket(initParam)
            mSocketItem?.addJceMsgListener(mMsgListener)
        }
    }

    /**
     * Destroyed means only that no message callback is registered; the socket may still be
     * connected.
     */
    override fun isDestroyed(): Boolean {
        return mSocketCallback == null
    }

    /**
     * Called from the gateway response handler. It reports the end of the change sequence and then
     * tells the callback the socket is usable.
     */
    override fun notifyGatewayChangeSuccess(ip: String, msg: String) {
        FigLogManager.info(TAG, "通知云端切换节点成功 ip=$ip, msg=$msg")
        FigGamingRoomStatistics.reportGamingRoomEvent(
            FigGamingRoomLifeCircleEvent.LifeCircleEvent2082,
            FigGamingRoomLifeCircleEvent.LifeCircleEvent2090
        )
        //通知成功后，回调socket已连接消息
        mSocketCallback?.onResponse(
            "socket_connected",
            ProtocolPacket()
        )

        // The province comes from the signal info whose IP matches the new one; with no match or a
        // null sLocation the method simply ends.
        mSignalInfos.firstOrNull { it.sServerIP == ip }?.let {
            FigGamingRoomSignalDelayStatistics.updateSignalProvince(it.sLocation ?: return)
        }
    }

    /**
     * Does nothing while connected, so repeated calls do not restart a working link.
     */
    override fun reConnect() {
        if (isConnected()) {
            return;
        }
        FigLogManager.info(TAG, "重新连接socket")
        if (FigCloudGameSocketConfig.isNewSignal()) {
            NS.get(NSLongLinkApi::class.java)
                .makeSureLinkConnect(LinkType.CLOUD_GAME_LONG_LINK);
        } else {
            mSocketItem?.disconnect()
        }
    }

    /**
     * Passing null restores the default of sending NotifyGatewayChangeReq from this class.
     */
    override fun registerSocketAddressChanged(callback: FigGamingRoomSocket.SocketAddressChangedCallback?) {
        mAddressCallback = callback
    }

    /**
     * Must be called before sendMsgPacket, which drops messages while no callback is set.
     */
    override fun registerSocketMessage(callback: FigGamingRoomSocket.GamingRoomSocketCallback?) {
        mSocketCallback = callback
    }

    /**
     * Messages are dropped, only logged, when no callback is registered, even if the link is up.
     */
    override fun sendMsgPacket(msg: ByteArray) {
        if (isDestroyed()) {
            FigLogManager.info(TAG, "socket连接未初始化，发送消息失败")
            return
        }
        // A send-only request on the long-link channel; its result is only logged, at debug level
        // for type 0 and at info level otherwise.
        if (FigCloudGameSocketConfig.isNewSignal()) {
            //构建请求数据
            val request = Request.Builder()
                //通道
                .setChannel(LinkType.CLOUD_GAME_LONG_LINK.id)
                //是否只发送
                .setSendOnly(true)
                //发送命令id
                .setCmdId(37)
                //设置是否为网络敏感型请求
                .setNetworkStatusSensitive(true)
                //消息体
                .setBody(msg)
                .build()

            //发起请求
            NS.get(NSLongLinkApi::class.java).newCall(request)
                .enqueue { data, type, code ->
                    if (type == 0) {
                        FigLogManager.debug(
                            TAG,
                            "sendMsgPacket response, datalen=${data?.size}, type=${type}, code=${code}"
                        )
                    } else {
                        FigLogManager.info(
                            TAG,
                            "sendMsgPacket response, datalen=${data?.size}, type=${type}, code=${code}"
                        )
                    }
                }
        } else {
            // On the old path the raw bytes are wrapped in a SocketPacket; if the socket item is
            // null, nothing is sent.
            val msgPacket = SocketPacket().apply {
                data = msg
            }
            mSocketItem?.sendPacket(msgPacket)
        }
    }


    companion object {
        const val TAG = "FigGamingRoomSocket"
        /**
         * Passed to createCldLink in initCustomIP.
         */
        const val TIMEOUT_INTERVAL = 20000L;

    }
}
