/*
 * Keeps one FigConnector per ip and port. Connect, disconnect, destroy, reconnect and send all run
 * on a single background HandlerThread, so list changes and socket calls happen in the order they
 * were posted. Callers name a connection only by its ip and port. Every payload is framed with a
 * four-byte big-endian length before it goes to the connector. A network-status listener
 * registered at startup disconnects or reconnects every listed connector as the status changes.
 */
package com.dallevex.fig.connection

import android.os.Handler
import android.os.HandlerThread

import com.duowan.CloudGame.LocalSocketPacket
import com.dallevex.fig.data.FigDataPacketizer
import com.dallevex.fig.gamingroom.impl.FigNetworkChangeReceiver
import com.dallevex.fig.gamingroom.impl.prompt.FigGamingRoomTips
import com.dallevex.fig.gamingroom.impl.utils.NetworkChangeManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.socket.ISocketListener

object FigConnectionManager {

    const val TAG = "FigConnectionManager"
    /**
     * Holds at most one connector per ip/port pair, since connect only adds one when find misses;
     * entries leave only through destroy.
     */
    private val mConnector = mutableListOf<FigConnector>()

    private val mNetworkStatusChangedListener = object : NetworkChangeManager.OnNetworkStatusChangedListener {
        override fun onChanged(oldStatus: Int, status: Int) {
            // Status 3 disconnects every connector and any other status reconnects them all; the
            // tip update runs at once on the caller's thread, while the socket work waits its turn
            // on the handler queue.
            if (status == 3) {
                mHandler?.post {
                    for (connector in mConnector) {
                        connector.disconnect()
                    }
                }
                FigGamingRoomTips.updateTips(3)
            } else {
                mHandler?.post {
                    for (connector in mConnector) {
                        connector.connect()
                    }
                }
                FigGamingRoomTips.updateTips(-3)
            }
        }
    }

    private var mHandlerThread: HandlerThread? = null
    private var mHandler: Handler? = null

    /**
     * Runs on first use of the object: it registers the network listener and starts the handler
     * thread whose looper backs mHandler, so every post below has a thread to run on.
     */
    init {
        FigNetworkChangeReceiver.addNetworkChangedListener(mNetworkStatusChangedListener)
        mHandlerThread = HandlerThread("socket_handle_thread${System.currentTimeMillis()}")
        mHandlerThread?.start()
        mHandler = Handler(mHandlerThread?.looper)
    }

    /**
     * Reuses an existing connector for the same ip and port and hands it the new listener, so a
     * second call does not open a second connection.
     */
    fun connect(ip: String, port: Int, listener: ISocketListener) {
        mHandler?.post {
            FigLogManager.info(TAG, "connect ip:$ip , port:$port")
            var connector = mConnector.find {
                it.ip == ip && it.port == port
            }
            if (connector == null) {
                connector = FigConnector(ip, port)
                mConnector.add(connector)
            }
            connector.connect(listener)
        }
    }

    /**
     * Unlike disconnect, this releases the socket and drops the entry, so isDestroyed then returns
     * true and neither network changes nor reconnect reach it again.
     */
    fun destroy(ip: String, port: Int) {
        mHandler?.post {
            FigLogManager.info(TAG, "destroy ip:$ip , port: $port")
            mConnector.removeAll {
                var result = false
                if (it.ip == ip && it.port == port) {
                    it.destroy()
                    result = true
                }
                result
            }
        }
    }

    /**
     * Releases the socket but keeps the connector listed, so reconnect or the network listener can
     * connect it again.
     */
    fun disconnect(ip: String, port: Int) {
        mHandler?.post {
            FigLogManager.info(TAG, "disconnect ip:$ip , port: $port")
            val connect = mConnector.find {
                it.ip == ip && it.port == port
            }
            connect?.disconnect()
        }
    }

    fun isConnected(ip: String, port: Int): Boolean {
        val connect = mConnector.find {
            it.ip == ip && it.port == port
        }
        return connect?.isConnected() == true
    }

    /**
     * True whenever no connector for the pair is listed, which includes a pair that was never
     * connected.
     */
    fun isDestroyed(ip: String, port: Int): Boolean {
        return mConnector.none {
            it.ip == ip && it.port == port
        }
    }

    /**
     * Calls connect with no listener, so no new listener is set; does nothing if the pair was
     * destroyed or never connected.
     */
    fun reconnect(ip: String, port: Int) {
        mHandler?.post {
            FigLogManager.info(TAG, "重连 ip:$ip , port: $port ,mConnector.size:${mConnector.size}")
            mConnector.find {
                it.ip == ip && it.port == port
            }?.connect()
        }
    }

    fun send(ip: String, port: Int, protocolId: Int, byteArray: ByteArray) {
        mHandler?.post {
            FigLogManager.info(TAG, "send 1 ip:$ip , port: $port")
            mConnector.find {
                it.ip == ip && it.port == port
            }?.let {
                // Packs protocolId with the payload first, so the length prefix counts the packed
                // bytes rather than byteArray alone.
                val data = FigDataPacketizer.pack(protocolId, byteArray).toByteArray()
                val size = data.size
                // 4-byte big-endian length prefix
                val dataLen = ByteArray(4)
                // Writes the highest byte first: i=0 shifts by 24 and i=3 by 0, so a 300-byte body
                // gives the prefix 0,0,1,44.
                for (i in dataLen.indices) {
                    dataLen[i] =
                        ((size shr ((4 - 1 - i) * 8)).toByte())
                }
                it.send(dataLen + data)
            }
        }
    }

    /**
     * Sends data as given and only adds the length prefix.
     */
    fun send(ip: String, port: Int, data: ByteArray) {
        mHandler?.post {
            FigLogManager.info(TAG, "send 2 ip:$ip , port: $port")
            mConnector.find {
                it.ip == ip && it.port == port
            }?.let {
                val size = data.size
                // 4-byte big-endian length prefix
                val dataLen = ByteArray(4)
                for (i in dataLen.indices) {
                    dataLen[i] =
                        ((size shr ((4 - 1 - i) * 8)).toByte())
                }
                it.send(dataLen + data)
            }
        }
    }

    /**
     * Serializes the packet and frames it with the same four-byte length as the other overloads.
     */
    fun send(ip: String, port: Int, packet: LocalSocketPacket) {
        mHandler?.post {
            FigLogManager.info(TAG, "send 3 ip:$ip , port: $port")
            mConnector.find {
                it.ip == ip && it.port == port
            }?.let {
                val data = packet.toByteArray()
                val size = data.size
                // 4-byte big-endian length prefix
                val dataLen = ByteArray(4)
                for (i in dataLen.indices) {
                    dataLen[i] =
                        ((size shr ((4 - 1 - i) * 8)).toByte())
                }
                it.send(dataLen + data)
            }
        }
    }
}
