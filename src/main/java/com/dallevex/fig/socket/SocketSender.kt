/*
 * Writes byte arrays to an output stream through a handler, so send only queues the data and
 * returns. send puts the array in a message bundle under the "input" key. The handler takes it
 * out, writes it and flushes, and logs any failure. close closes the stream, drops pending
 * messages, quits the looper and then nulls the handler.
 */
package com.dallevex.fig.socket

import android.os.Bundle
import android.os.Handler
import android.os.Message

import com.dallevex.fig.FigLocalStreamLog
import com.dallevex.fig.gamingroom.FigThreadManager

import java.io.DataOutputStream

class SocketSender(private val mOutputStream: DataOutputStream) : ISocketTransceiver {

    private var mHandler: Handler? = FigThreadManager.newThreadHandler("SocketSender${System.currentTimeMillis()}") {
        try {
            val data = it.data.getByteArray("input")
            if (data != null) {
                sendData(data)
            }
        } catch (e: Exception) {
            FigLocalStreamLog.error("发送数据包异常 ", e)
        }
        true
    }

    /**
     * Returns false after logging a failure; the handler ignores the result.
     */
    private fun sendData(data: ByteArray): Boolean {
        try {
            mOutputStream.write(data)
            mOutputStream.flush()
            return true
        } catch (e: Exception) {
            FigLocalStreamLog.error("发送数据包异常 ", e)
        }
        return false
    }

    override fun close() {
        try {
            mOutputStream.close()
            mHandler?.run {
                // Queued sends are dropped rather than written, since the stream has just been
                // closed.
                removeCallbacksAndMessages(null)
                looper.quitSafely()
            }
        } catch (e: Exception) {
            FigLocalStreamLog.error("关闭发送数据包异常 ", e)
        } finally {
            mHandler = null
        }
    }

    /**
     * After close the handler is null, so the data is silently dropped.
     */
    fun send(data: ByteArray) {
        val bundle = Bundle()
        bundle.putByteArray("input", data)
        mHandler?.sendMessage(Message().apply {
            this.data = bundle
        })
    }
}
