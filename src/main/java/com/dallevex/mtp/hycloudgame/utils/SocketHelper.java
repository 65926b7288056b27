/*
 * Serializes a request struct into a command envelope and wraps the envelope's bytes in a socket
 * packet. The request is encoded first and stored as the envelope's payload; a null request leaves
 * the payload unset, so only the command is carried.
 */
package com.dallevex.mtp.hycloudgame.utils;

import com.duowan.HUYA.CloudGamePacket;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.hyns.api.SocketPacket;

public class SocketHelper {
    public static SocketPacket buildPacket(JceStruct request, String commond) {
        SocketPacket packet = new SocketPacket();
        CloudGamePacket cloudGamePacket = new CloudGamePacket();
        cloudGamePacket.sCommand = commond;
        if (request != null) {
            JceOutputStream oss = new JceOutputStream(0);
            request.writeTo(oss);
            cloudGamePacket.packetBytes = oss.toByteArray();
        }
        JceOutputStream oss = new JceOutputStream(0);
        cloudGamePacket.writeTo(oss);
        packet.data = oss.toByteArray();
        return packet;
    }
}
