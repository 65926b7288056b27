/*
 * Represents one LAN-mode control connection and routes each of its operations through
 * FigConnectionManager, keyed by the server address stored on connect. Incoming bytes are handed
 * to FigDataUnpacker, and decoded commands reach the registered GamingRoomSocketCallback. A close
 * triggers a reconnect, and an error calls destroy and then reconnect for the same address.
 */
package com.dallevex.fig.connection

import com.duowan.CloudGame.LocalSocketPacket
import com.duowan.HUYA.CloudGameSignalInfo
import com.duowan.taf.jce.JceStruct
import com.dallevex.fig.FigLocalStreamLog
import com.dallevex.fig.data.FigDataUnpacker
import com.dallevex.fig.gamingroom.impl.socket.FigGamingRoomSocket.GamingRoomSocketCallback
import com.dallevex.fig.gamingroom.impl.socket.FigGamingRoomSocket.SocketAddressChangedCallback
import com.dallevex.fig.gamingroom.impl.socket.IFigSocketItem
import com.dallevex.fig.socket.ISocketListener
import java.nio.ByteBuffer

class FigLocalSocketItem(val token: String) : IFigSocketItem {

    /**
     * Set by registerSocketMessage and cleared by destroy. Every event delivery reads it with a
     * null check.
     */
    private var mListener: GamingRoomSocketCallback? = null

    /**
     * Together with mServerPort, this is the key for every FigConnectionManager call. It stays ""
     * and 0 until connect runs.
     */
    private var mServerIP: String = ""

    private var mServerPort: Int = 0

    /**
     * Only command and jceStruct are forwarded. The listener is read again at call time.
     */
    private fun onControlMessage(ip: String, port: Int, token: String, command: String, jceStruct: JceStruct) {
        mListener?.onResponse(command, jceStruct)
    }

    /**
     * The address is stored before connecting, so reConnect, disconnect, destroy, send and
     * isDestroyed all use the same key.
     */
    override fun connect(roomId: String, serverIP: String, serverPort: Int, signalInfo: ArrayList<CloudGameSignalInfo>?) {
        this.mServerIP = serverIP
        this.mServerPort = serverPort
        connect(serverIP, serverPort, token)
    }

    override fun getServerIp(): String {
        return mServerIP
    }

    override fun reConnect() {
        FigConnectionManager.reconnect(mServerIP, mServerPort)
    }

    override fun disconnect() {
        FigConnectionManager.disconnect(mServerIP, mServerPort)
    }

    /**
     * The listener is cleared first, so connection events that arrive afterwards are not delivered
     * to it.
     */
    override fun destroy() {
        mListener = null
        FigConnectionManager.destroy(mServerIP, mServerPort)
    }

    override fun sendMsgPacket(msg: ByteArray) {
        FigConnectionManager.send(mServerIP, mServerPort, msg)
    }

    override fun isDestroyed(): Boolean {
        return FigConnectionManager.isDestroyed(mServerIP, mServerPort)
    }

    override fun registerSocketMessage(listener: GamingRoomSocketCallback?) {
        this.mListener = listener
    }

    override fun initCloudSocket() {

    }

    override fun registerSocketAddressChanged(listener: SocketAddressChangedCallback?) {

    }

    override fun notifyGatewayChangeSuccess(ip: String, msg: String) {

    }

    private fun connect(ip: String, port: Int, token: String) {
        FigLocalStreamLog.info("局域网模式操控连接开始: [$ip:$port]")
        FigConnectionManager.connect(ip, port, object : ISocketListener {
            override fun onConnected() {
                FigLocalStreamLog.info("局域网模式操控连接成功: [$ip:$port]")
                // A synthetic "socket_connected" command with an empty LocalSocketPacket tells the
                // listener that the link is up.
                mListener?.onResponse("socket_connected", LocalSocketPacket())
            }

            override fun onMessage(byteBuffer: ByteBuffer) {
                // If no listener is registered when bytes arrive, a wrapper is passed instead. The
                // wrapper forwards through onControlMessage, which checks mListener again.
                FigDataUnpacker.unPack(byteBuffer, mListener ?: object : GamingRoomSocketCallback {
                    override fun onResponse(command: String, jceStruct: JceStruct) {
                        onControlMessage(ip, port, token, command, jceStruct)
                    }
                })
            }

            override fun onClose(code: Int, reason: String, remote: Boolean) {
                FigLocalStreamLog.info("局域网模式操控连接断开: [$ip:$port]")
                // A reconnect is requested on every close, whether the local or the remote side
                // closed.
                FigConnectionManager.reconnect(ip, port)
            }

            override fun onError(ex: Throwable?) {
                FigLocalStreamLog.error("局域网模式操控连接错误: [$ip:$port], ", ex)
                FigConnectionManager.destroy(ip, port)
                FigConnectionManager.reconnect(ip, port)
            }
        })
    }
}
