package com.dallevex.mtp.hyns.miniprogram.utils;

import com.dallevex.mtp.hyns.miniprogram.data.ProxySignalSocketData;
import com.dallevex.mtp.hyns.miniprogram.jce.WsProxyPacket;

public class ProxySignalSocketHelper {


    /**
     * Wraps the payload and its command into a WsProxyPacket and serialises it as socket data.
     *
     * @param vData payload
     * @param uri command of the packet
     * @return socket data holding the serialised packet
     */
    public static ProxySignalSocketData buildSocketData(byte[] vData,  int uri) {
        // The command goes into iCommand and the payload into vData. The whole packet is
        // serialised into the socket data, not just the payload.
        WsProxyPacket wsProxyPacket = new WsProxyPacket();
        wsProxyPacket.iCommand = uri;
        wsProxyPacket.vData = vData;

        ProxySignalSocketData socketData = new ProxySignalSocketData();
        socketData.data = wsProxyPacket.toByteArray();
        return socketData;
    }
}
