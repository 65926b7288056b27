/*
 * Reads an input stream on its own thread and hands each chunk of bytes to the subclass callbacks.
 * start creates the thread and sets the run flag and the logging flag. The loop reads into one
 * shared buffer and copies each chunk before it calls onReceive. close clears the run flag, closes
 * the stream and interrupts the thread. An error while running calls close before onReceiveError,
 * so the subclass is told only after the loop has already been stopped.
 */
package com.dallevex.fig.socket

import com.dallevex.fig.FigLocalStreamLog

import java.io.DataInputStream
import java.io.EOFException
import java.net.SocketAddress
import java.net.SocketException

/**
 * 监听线程
 */
abstract class SocketReceiver(
        private val mInetAddress: SocketAddress,
        private val mInputStream: DataInputStream) : ISocketTransceiver {

    @Volatile
    private var mThread: Thread? = null
    @Volatile
    private var mRunFlag = false
    /**
     * Limits socket error logging to once per start: start sets it, and the first logged error
     * clears it.
     */
    private var mLogFlag = false

    /**
     * Read buffer that only the receive thread uses; each delivery gets a fresh copy, because the
     * next read overwrites this buffer.
     */
    private val mByteArray = ByteArray(MAX_LEN)

    abstract fun onReceive(data: ByteArray, length: Int)

    abstract fun onReceiveError(e: Exception)

    private val mRunnable: () -> Unit = {
        while (mRunFlag) {
            try {
                val len = mInputStream.read(mByteArray, 0, mByteArray.size)
                // End of stream stops the loop and is reported while running.
                if (len < 0) {
                    if (mRunFlag) {
                        close()
                        onReceiveError(EOFException("end of stream InetAddress=$mInetAddress"))
                    }
                    break
                }
                // A zero count or a stop request skips delivery and reads again.
                if (len == 0 || !mRunFlag) {
                    continue
                }
                if (len > MAX_LEN) {
                    FigLocalStreamLog.error("数据包异常 size:${len} > $MAX_LEN")
                    continue
                }
                val byteArray = ByteArray(len)
                System.arraycopy(mByteArray, 0, byteArray, 0, len)
                onReceive(byteArray, len)
            } catch (e: SocketException) {
                if (mRunFlag) {
                    if (mLogFlag) {
                        mLogFlag = false
                        FigLocalStreamLog.error("接收数据包Socket异常 InetAddress=$mInetAddress ", e)
                    }
                    // A socket error while running stops the loop and is reported.
                    close()
                    onReceiveError(e)
                }
            } catch (e: Exception) {
                FigLocalStreamLog.error("接收数据包异常 InetAddress=$mInetAddress ", e)
            }
        }
    }

    fun start() {
        FigLocalStreamLog.info("开始接收数据包")
        // A live thread means receiving is already running, so a second start is ignored.
        if (mThread?.isAlive == true) return
        mThread = Thread(mRunnable, "receive_${System.currentTimeMillis()}")
        // The flag must be true before the thread starts, or the loop would exit at once.
        mRunFlag = true
        mLogFlag = true
        mThread?.start()
    }

    override fun close() {
        FigLocalStreamLog.info("停止接收数据包")
        // Clearing the flag first makes the loop's error paths skip close and onReceiveError when
        // the stop was requested.
        mRunFlag = false
        try {
            mInputStream.close()
            mThread?.interrupt()
        } catch (e: Exception) {
            FigLocalStreamLog.error("停止接收数据包异常 ", e)
        }
    }

    companion object {
        /**
         * Buffer size in bytes, which is the largest chunk that one read can return.
         */
        const val MAX_LEN = 2048
    }
}
