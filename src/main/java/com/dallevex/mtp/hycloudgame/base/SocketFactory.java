/*
 * Builds the client behind a cloud-game connection by always returning a websocket client.
 */
package com.dallevex.mtp.hycloudgame.base;

import android.content.Context;

import com.dallevex.mtp.hycloudgame.base.listener.ISocketClient;
import com.dallevex.mtp.hycloudgame.base.websocket.client.WebSocketClient;

/**
 * Creates the client behind a cloud-game socket.
 */
public final class SocketFactory {
    private SocketFactory() {
    }

    /**
     * Each call yields a new, unconnected client whose failed opens are retried up to retryCount
     * times.
     */
    public static ISocketClient createSocketClient(int retryCount, boolean serverLogin, Context context) {
        return new WebSocketClient(retryCount);
    }
}
