/*
 * Sends one UDP broadcast datagram to the given port, then logs each reply, all on one background
 * thread. start() sets the run flag before launching the thread. The thread's runnable opens a
 * broadcast-enabled socket, sends the greeting, then blocks in the receive loop. close() clears
 * the flag and closes the socket, which unblocks the pending receive. startSocket() and close()
 * both lock on the instance, so a close that runs before the socket exists makes startSocket()
 * discard the new socket.
 */
package com.dallevex.fig.discovery.lan.broadcast

import com.dallevex.fig.FigLocalStreamLog
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

/**
 * 广播客户端，向 255.255.255.255 发送消息后监听回复。
 * 广播数据需要在应用层做验证和筛选
 */
class FigBroadcastClient(private val port: Int) {

    companion object {
        const val MAX_LEN = 2048
    }

    private var mSocket: DatagramSocket? = null
    @Volatile
    private var mThread: Thread? = null
    private var mRunFlag: Boolean = false

    /**
     * The socket must exist before send() and receive() use it; if startSocket() left mSocket
     * null, send() does nothing because of the null-safe call.
     */
    private val mRunnable = Runnable {
        startSocket()
        send()
        receive()
    }

    private fun receive() {
        FigLocalStreamLog.info("广播客户端开始监听消息")
        try {
            while (mRunFlag) {
                val byteArray = ByteArray(MAX_LEN)
                val packet = DatagramPacket(byteArray, MAX_LEN)
                mSocket?.receive(packet)
                // Decodes only the packet.length bytes this datagram filled, so a 12-byte reply
                // gives 12 characters, not 2048.
                val msg = String(byteArray, 0, packet.length)
                FigLocalStreamLog.info("广播客户端收到消息：[${packet.address.hostAddress}:${packet.port}], msg：$msg")
            }
        } catch (e: Exception) {
            // close() clears the flag before closing the socket, so the exception from a receive
            // ended by close is not logged as an error.
            if (mRunFlag) {
                FigLocalStreamLog.error("开启广播客户端监听异常 ", e)
            }
        }
    }

    private fun send() {
        val msg = "hello server"
        val byteArray = msg.toByteArray()
        val packet = DatagramPacket(byteArray, byteArray.size, InetAddress.getByName("255.255.255.255"), port)
        mSocket?.send(packet)
    }

    private fun startSocket() {
        try {
            val socket = DatagramSocket()
            socket.broadcast = true
            synchronized(this) {
                // Keeps the socket only if close() has not run yet; otherwise it is closed at
                // once, so it is not left open with no owner.
                if (mRunFlag) mSocket = socket else socket.close()
            }
        } catch (e: Exception) {
            FigLocalStreamLog.error("开启广播客户端异常 ", e)
        }
    }

    @Synchronized
    fun close() {
        FigLocalStreamLog.info("停止广播客户端")
        mRunFlag = false
        try {
            mThread?.interrupt()
            mSocket?.close()
        } catch (e: Exception) {
            FigLocalStreamLog.error("停止广播客户端异常 ", e)
        } finally {
            mSocket = null
        }
    }

    fun start() {
        FigLocalStreamLog.info("开启广播客户端")
        // 判断线程是否已经开启
        if (mThread?.isAlive == true) {
            return
        }
        // The flag is set before the thread starts, so the loop sees a running state; a second
        // start() while the thread is alive returns at the check above.
        mThread = Thread(mRunnable, "multicast_server" + System.currentTimeMillis())
        mRunFlag = true
        mThread?.start()
    }
}
