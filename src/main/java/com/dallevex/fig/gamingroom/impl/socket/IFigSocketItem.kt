package com.dallevex.fig.gamingroom.impl.socket

import com.duowan.HUYA.CloudGameSignalInfo

/**
 * Transport behind FigGamingRoomSocket. FigCloudGameSocket is the cloud one, and any other
 * implementation counts as local in isLocalSocket().
 */
interface IFigSocketItem {
    /**
     * The IP address representing a server
     */
    fun getServerIp() : String

    /**
     * 注册 socket 状态回调
     * @param listener
     */
    fun registerSocketMessage(listener: FigGamingRoomSocket.GamingRoomSocketCallback?)

    /**
     * 注册地址转化的回调
     * @param listener
     */
    fun registerSocketAddressChanged(listener: FigGamingRoomSocket.SocketAddressChangedCallback?)

    /**
     * 初始化
     */
    fun initCloudSocket()


    /**
     * 连接 socket
     * @param roomId
     * @param serverIP
     * @param serverPort
     * @param signalInfo
     */
    fun connect(roomId: String, serverIP: String, serverPort: Int, signalInfo: ArrayList<CloudGameSignalInfo>?)


    /**
     * 重连
     * */
    fun reConnect()

    /**
     * 断开
     * */
    fun disconnect()

    /**
     * 是否已经销毁
     * */
    fun isDestroyed(): Boolean

    /**
     * 销毁 socket
     * */
    fun destroy()


    /**
     * 网关切换成功的通知
     * @param ip
     * @param msg
     */
    fun notifyGatewayChangeSuccess(ip: String, msg: String)


    /**
     * 发送socket消息
     * @param msg
     */
    fun sendMsgPacket(msg: ByteArray)
}
