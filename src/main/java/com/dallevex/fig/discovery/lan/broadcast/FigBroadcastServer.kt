/*
 * Listens for UDP datagrams on a fixed port and answers each one, sent back to its sender, with
 * "hello " followed by the received text. start() sets the run flag and launches a thread that
 * binds the socket and then loops in receive(). close() clears the flag and closes the socket to
 * end the blocking receive. The flag is volatile so the worker sees close() promptly.
 */
package com.dallevex.fig.discovery.lan.broadcast

import com.dallevex.fig.FigLocalStreamLog
import java.net.DatagramPacket
import java.net.DatagramSocket

class FigBroadcastServer(private val port: Int) {

    companion object {
        const val MAX_LEN = 2048
    }

    private var mSocket: DatagramSocket? = null
    @Volatile
    private var mThread: Thread? = null
    @Volatile
    private var mRunFlag: Boolean = false
    private val mByteArray: ByteArray = ByteArray(MAX_LEN)

    private val mRunnable = Runnable {
        startSocket()
        receive()
    }

    private fun receive() {
        FigLocalStreamLog.info("广播服务端开始监听消息 ${mSocket?.broadcast}")
        try {
            while (mRunFlag) {
                val byteArray = ByteArray(MAX_LEN)
                val packet = DatagramPacket(byteArray, MAX_LEN)
                mSocket?.receive(packet)
                // Only the packet.length bytes this datagram filled are decoded; the client's
                // "hello server" gives 12 characters.
                val msg = String(byteArray, 0, packet.length)
                FigLocalStreamLog.info("广播服务端收到消息：[${packet.address.hostAddress}:${packet.port}], msg：$msg")
                val msgBack = "hello $msg"
                val byteArrayBack = msgBack.toByteArray()
                // The reply goes to packet.socketAddress, the sender's address and port, so a
                // client on an ephemeral port still gets it; "hello server" comes back as "hello
                // hello server".
                val packetBack = DatagramPacket(byteArrayBack, byteArrayBack.size, packet.socketAddress)
                mSocket?.send(packetBack)
            }
        } catch (e: Exception) {
            if (mRunFlag) {
                FigLocalStreamLog.error("开启广播服务端监听异常 ", e)
            }
        }
    }

    private fun startSocket() {
        try {
            val socket = DatagramSocket(port)
            mSocket = socket
            // close() may have run before the socket existed; release the port in that case.
            if (!mRunFlag) {
                socket.close()
            }
        } catch (e: Exception) {
            FigLocalStreamLog.error("开启广播服务端异常 ", e)
        }
    }

    fun close() {
        FigLocalStreamLog.info("停止广播服务端")
        mRunFlag = false
        try {
            mThread?.interrupt()
            mSocket?.close()
        } catch (e: Exception) {
            FigLocalStreamLog.error("停止广播服务端异常 ", e)
        } finally {
            mSocket = null
        }
    }

    fun start() {
        FigLocalStreamLog.info("开启广播服务端")
        // 判断线程是否已经开启
        if (mThread?.isAlive == true) {
            return
        }
        mThread = Thread(mRunnable, "multicast_server" + System.currentTimeMillis())
        mRunFlag = true
        mThread?.start()
    }
}
