/*
 * Wraps one SocketClient for a fixed ip and port. FigConnectionManager creates, connects, releases
 * and feeds it bytes on its handler thread.
 */
package com.dallevex.fig.connection

import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.socket.ISocketListener
import com.dallevex.fig.socket.SocketClient

class FigConnector(val ip: String, val port: Int) {

    companion object {
        const val TAG = "FigConnector"
    }

    private var socketClient: SocketClient? = SocketClient("Connector")

    fun connect(listener: ISocketListener? = null) {
        FigLogManager.info(TAG, "开始连接0")
        // Set before connecting: the socket's thread may report its result at once.
        listener?.let {
            socketClient?.setListener(it)
        }
        // When already connected, no new connect is started and the listener gets onConnected
        // directly.
        if (!isConnected()) {
            FigLogManager.info(TAG, "开始连接1")
            socketClient?.connect(ip, port)
        } else {
            FigLogManager.info(TAG, "开始连接2")
            listener?.onConnected()
        }
    }

    /**
     * Does the same release as disconnect; the two differ only in whether the manager keeps this
     * connector listed.
     */
    fun destroy() {
        FigLogManager.info(TAG, "销毁连接")
        socketClient?.release()
    }

    fun disconnect() {
        FigLogManager.info(TAG, "断开连接")
        socketClient?.release()
    }

    fun isConnected(): Boolean {
        return socketClient?.isConnected() == true
    }

    /**
     * Bytes sent while not connected are dropped without any error.
     */
    fun send(byteArray: ByteArray) {
        if (isConnected()) {
            socketClient?.send(byteArray)
        }
    }
}
