package com.dallevex.fig.data

import com.duowan.CloudGame.LocalSocketPacket
import com.dallevex.fig.gamingroom.impl.utils.UniqueIdUtil
import java.nio.ByteBuffer

object FigDataPacketizer {
    fun pack(protocolId: Int, byteArray: ByteArray, code: Int = 0, msg: String = ""): LocalSocketPacket {
        // The packet id comes from UniqueIdUtil.getUniqueId(). The status code in the packet is 0.
        return LocalSocketPacket(protocolId, byteArray, 0, msg, UniqueIdUtil.getUniqueId())
    }

    fun pack(protocolId: Int, byteBuffer: ByteBuffer): LocalSocketPacket {
        // array() needs a writable, array-backed buffer and returns the whole backing array,
        // ignoring position and limit.
        return pack(protocolId, byteBuffer.array())
    }
}
