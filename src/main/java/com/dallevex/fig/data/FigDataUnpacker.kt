/*
 * Decodes received socket buffers on a dedicated handler thread and passes the results to a
 * GamingRoomSocketCallback. Both entry points post work to that thread, so decoding runs off the
 * caller's thread in post order.
 */
package com.dallevex.fig.data

import android.os.Handler
import com.duowan.CloudGame.LocalSocketPacket
import com.dallevex.fig.gamingroom.FigThreadManager
import com.dallevex.fig.gamingroom.impl.socket.FigGamingRoomSocket.GamingRoomSocketCallback
import com.dallevex.fig.gamingroom.impl.socket.FigJceDataUnpacker
import com.dallevex.fig.gamingroom.impl.utils.FigGamingProtocolUtil
import java.nio.ByteBuffer

@Suppress("MemberVisibilityCanBePrivate")
object FigDataUnpacker {
    private val mHandler: Handler = FigThreadManager.newThreadHandler("FigDataUnpacker")

    /**
     * array() hands over the whole backing array and ignores position and limit.
     */
    fun unPack(byteBuffer: ByteBuffer, callback: GamingRoomSocketCallback?) {
        mHandler.post {
            FigJceDataUnpacker.unPack(byteBuffer.array(), callback)
        }
    }

    fun unPackLocal(byteBuffer: ByteBuffer, callback: GamingRoomSocketCallback?) {
        mHandler.post {
            // A null parse result is dropped. Otherwise the command string is the decimal protocol
            // id, for example "7".
            FigGamingProtocolUtil.parseJceResponse(byteBuffer.array(), LocalSocketPacket::class.java)?.let {
                callback?.onResponse(it.iProtocolId.toString(), it)
            }
        }
    }
}
