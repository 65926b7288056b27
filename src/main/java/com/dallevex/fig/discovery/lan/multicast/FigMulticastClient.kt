/*
 * Sends one UDP datagram to the group address from MulticastGroup on the given port, then logs
 * each reply on a background thread. start() sets the run flag and starts the thread. The thread's
 * runnable creates a MulticastSocket, sends the greeting and blocks in receive(). close() clears
 * the flag, then closes the socket, so the blocked receive throws. Because the flag is already
 * cleared, that exception is not logged as an error.
 */
package com.dallevex.fig.discovery.lan.multicast

import com.dallevex.fig.FigLocalStreamLog
import java.net.DatagramPacket
import java.net.MulticastSocket

// 组播客户端，向组播地址发送消息后监听回复
class FigMulticastClient(private val port: Int) {

    companion object {
        const val MAX_LEN = 2048
    }

    private var mSocket: MulticastSocket? = null
    @Volatile
    private var mThread: Thread? = null
    private var mRunFlag: Boolean = false

    /**
     * The socket must be created before send() and receive() use it. Because it is created without
     * a port, replies arrive on the local port the system assigned.
     */
    private val mRunnable = Runnable {
        startSocket()
        send()
        receive()
    }

    private fun receive() {
        FigLocalStreamLog.info("组播客户端开始监听消息")
        try {
            while (mRunFlag) {
                val byteArray = ByteArray(MAX_LEN)
                val packet = DatagramPacket(byteArray, MAX_LEN)
                mSocket?.receive(packet)
                // packet.offset is 0 for a packet built without an offset, so this reads only the
                // packet.length bytes that arrived, as the other receivers do.
                val msg = String(byteArray, packet.offset, packet.length)
                FigLocalStreamLog.info("组播客户端收到消息：[${packet.address.hostAddress}:${packet.port}], msg：$msg")
            }
        } catch (e: Exception) {
            if (mRunFlag) {
                FigLocalStreamLog.error("开启组播客户端监听异常 ", e)
            }
        }
    }

    private fun send() {
        val msg = "hello server"
        val byteArray = msg.toByteArray()
        val packet = DatagramPacket(byteArray, byteArray.size, MulticastGroup.groupAddress, port)
        mSocket?.send(packet)
    }

    private fun startSocket() {
        try {
            mSocket = MulticastSocket()
        } catch (e: Exception) {
            FigLocalStreamLog.error("开启组播客户端异常 ", e)
        }
    }

    fun close() {
        FigLocalStreamLog.info("停止组播客户端")
        mRunFlag = false
        try {
            mThread?.interrupt()
            mSocket?.close()
        } catch (e: Exception) {
            FigLocalStreamLog.error("停止组播客户端异常 ", e)
        } finally {
            mSocket = null
        }
    }

    fun start() {
        FigLocalStreamLog.info("开启组播客户端")
        // 判断线程是否已经开启
        if (mThread?.isAlive == true) {
            return
        }
        mThread = Thread(mRunnable, "multicast_server" + System.currentTimeMillis())
        mRunFlag = true
        mThread?.start()
    }
}
