package com.dallevex.mtp.hycloudgame.base.websocket.client;

import java.nio.ByteBuffer;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Turns the events of one websocket into calls on its client. A close or failure of a socket the
 * client has already replaced is ignored.
 */
public class WebSocketHandler extends WebSocketListener {

    /**
     * Strips the transport framing from a received frame and returns the payload.
     */
    public interface OnMessageDispatchListener {
        byte[] unpack(ByteBuffer bytes);
    }

    private final WebSocketClient client;

    public WebSocketHandler(WebSocketClient client) {
        this.client = client;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        client.onOpen(webSocket);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        client.onMessage(webSocket, bytes.asByteBuffer());
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        client.onClosed(webSocket);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        client.onFailure(webSocket, response == null ? -1 : response.code(), t);
    }
}
