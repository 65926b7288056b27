package com.dallevex.mtp.hycloudgame.base.websocket;

import com.duowan.jce.wup.UniPacket;

/**
 * Receives the response to one WUP request sent over the socket.
 */
public interface WupResponseListener {
    void onResponse(UniPacket packet);
}
