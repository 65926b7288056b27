/*
 * Abstract callback base for WebSocket status events; every method has an empty body, so a
 * subclass overrides only the events it needs.
 */
package com.dallevex.mtp.hycloudgame.base.websocket.wsmanager.listener;

import okhttp3.Response;

import okio.ByteString;

public abstract class WsStatusListener {

    public void onOpen() {
    }


    public void onClosed(int code, String reason) {

    }

    public void onClosing(int code, String reason) {

    }

    public void onTextMessage(String text) {

    }

    /**
     * Binary payloads arrive as an okio ByteString, separate from the String form passed to
     * onTextMessage.
     */
    public void onBinaryMessage(ByteString bytes) {

    }

    public void onFailure(Throwable t,  Response response) {
    }

    public void onResponse(Response response) {

    }


}
