/*
 * Keeps one lazily created multicast client and one server, both on port 6543, and forwards start
 * and stop calls to them; a closed instance stays and is restarted by the next start call.
 */
package com.dallevex.fig.discovery.lan.multicast

// 组播发现，客户端和服务端都使用 6543 端口
object FigMulticastDiscovery {

    private var mServer: FigMulticastServer? = null
    private var mClient: FigMulticastClient? = null

    fun startClient() {
        if (mClient == null) {
            mClient = FigMulticastClient(6543)
        }
        mClient?.start()
    }

    fun startServer() {
        if (mServer == null) {
            mServer = FigMulticastServer(6543)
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
