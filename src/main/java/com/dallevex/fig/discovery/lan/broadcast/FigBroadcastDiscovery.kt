/*
 * Holds one lazily created broadcast client and one server, both on port 6543, and forwards start
 * and stop calls to them; a closed instance is kept and reused by the next start call.
 */
package com.dallevex.fig.discovery.lan.broadcast

/**
 * 广播发现，客户端和服务端都使用 6543 端口
 */
object FigBroadcastDiscovery {

    private var mServer: FigBroadcastServer? = null
    private var mClient: FigBroadcastClient? = null

    fun startClient() {
        if (mClient == null) {
            mClient = FigBroadcastClient(6543)
        }
        mClient?.start()
    }

    fun startServer() {
        if (mServer == null) {
            mServer = FigBroadcastServer(6543)
        }
        mServer?.start()
    }

    fun stopClient() {
        mClient?.close()
    }

    fun stopServer() {
        mServer?.close()
    }
}
