/*
 * Binds a MulticastSocket to the given port, joins the group through MulticastGroup, and answers
 * each datagram, sent back to its sender, with "hello " plus the received text. start() sets the
 * volatile run flag and launches a worker thread that opens the socket and then loops in
 * receive(). close() clears the flag, interrupts the thread, leaves the group and closes the
 * socket. Closing the socket makes the blocked receive throw, which ends the loop.
 */
package com.dallevex.fig.discovery.lan.multicast

import com.dallevex.fig.FigLocalStreamLog
import java.net.DatagramPacket
import java.net.MulticastSocket

// 组播服务端，加入组播组后回复收到的消息
class FigMulticastServer(private val port: Int) {

    companion object {
        const val MAX_LEN = 2048
    }

    @Volatile
    private var mSocket: MulticastSocket? = null
    @Volatile
    private var mThread: Thread? = null
    @Volatile
    private var mRunFlag: Boolean = false
    private val mByteArray: ByteArray = ByteArray(MAX_LEN)

    private val mRunnable = Runnable {
        startSocket()
        // If close() ran before the socket existed, it found nothing to close, so the worker
        // closes the new socket here; receive() then skips its loop because the flag is already
        // false.
        if (!mRunFlag) {
            mSocket?.close()
        }
        receive()
    }

    private fun receive() {
        FigLocalStreamLog.info("组播服务端开始监听消息")
        try {
            while (mRunFlag) {
                val byteArray = ByteArray(MAX_LEN)
                val packet = DatagramPacket(byteArray, MAX_LEN)
                mSocket?.receive(packet)
                val msg = String(byteArray, 0, packet.length)
                FigLocalStreamLog.info("组播服务端收到消息：[${packet.address.hostAddress}:${packet.port}], msg：$msg")
                val msgBack = "hello $msg"
                val byteArrayBack = msgBack.toByteArray()
                val packetBack = DatagramPacket(byteArrayBack, byteArrayBack.size, packet.socketAddress)
                mSocket?.send(packetBack)
            }
        } catch (e: Exception) {
            FigLocalStreamLog.error("开启组播服务端监听异常 ", e)
        }
    }

    private fun startSocket() {
        try {
            mSocket = MulticastSocket(port)
            // The non-null assertion holds because mSocket was assigned on the line above, and no
            // other thread assigns it in between.
            MulticastGroup.joinGroup(mSocket!!)
        } catch (e: Exception) {
            FigLocalStreamLog.error("开启组播服务端异常 ", e)
        }
    }

    fun close() {
        FigLocalStreamLog.info("停止组播服务端")
        mRunFlag = false
        try {
            mThread?.interrupt()
            mSocket?.apply {
                try {
                    // Close sits in a finally block, so the socket is closed even when leaving the
                    // group throws; that exception then reaches the outer catch and is logged.
                    MulticastGroup.leaveGroup(this)
                } finally {
                    this.close()
                }
            }
        } catch (e: Exception) {
            FigLocalStreamLog.error("停止组播服务端异常 ", e)
        } finally {
            mSocket = null
        }
    }

    fun start() {
        FigLocalStreamLog.info("开启组播服务端")
        // 判断线程是否已经开启
        if (mThread?.isAlive == true) {
            return
        }
        mThread = Thread(mRunnable, "multicast_server" + System.currentTimeMillis())
        mRunFlag = true
        mThread?.start()
    }
}
