/*
 * Decodes received bytes as a CloudGamePacket, looks up the struct class for its command in
 * FigGamingRoomProtocolMapper, decodes the inner packetBytes as that class and hands the result to
 * the callback. A packet that fails to parse, has an unmapped command or maps to a class that is
 * not a JceStruct is dropped without notice. Control responses that carry a request id also report
 * their proxy and client timestamps to FigCloudProtocolManager before delivery.
 */
package com.dallevex.fig.gamingroom.impl.socket

import com.duowan.HUYA.CloudGamePacket
import com.duowan.taf.jce.JceStruct
import com.dallevex.fig.gamingroom.impl.utils.FigGamingProtocolUtil

object FigJceDataUnpacker {
    /**
     * 解包
     */
    fun unPack(
        byteArray: ByteArray,
        callback: FigGamingRoomSocket.GamingRoomSocketCallback?
    ) {
        val cloudGamePacket =
            FigGamingProtocolUtil.parseJceResponse(
                byteArray,
                CloudGamePacket::class.java
            )
        if (cloudGamePacket != null) {
            FigGamingRoomProtocolMapper.commandToClass(cloudGamePacket.sCommand)?.let {
                if (JceStruct::class.java.isAssignableFrom(it)) {
                    val jceStruct = FigGamingProtocolUtil.parseJceResponse(
                        cloudGamePacket.packetBytes,
                        it
                    )
                    val requestId = cloudGamePacket.sRequestId
                    // Timing is reported only for control commands, so other commands with a
                    // request id are delivered without it.
                    if (requestId.isNotEmpty()) {
                        val command = cloudGamePacket.sCommand
                        if (command == FigGamingRoomSocketCommand.csCommandControl) {
                            val proxySendTs = cloudGamePacket.lProxySendTs
                            val proxyBackTs = cloudGamePacket.lPorxyBackTs
                            val clientSendTs = cloudGamePacket.lClientSendTs
                            FigCloudProtocolManager.receiveMsg(
                                requestId,
                                proxySendTs,
                                proxyBackTs,
                                clientSendTs
                            )
                        }
                    }
                    callback?.onResponse(cloudGamePacket.sCommand, jceStruct as JceStruct)

                }
            }
        }
    }
}
