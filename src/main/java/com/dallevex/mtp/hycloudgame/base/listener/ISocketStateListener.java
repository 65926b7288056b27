package com.dallevex.mtp.hycloudgame.base.listener;

/**
 * Socket state changes. Init completes once the server has answered the login.
 */
public interface ISocketStateListener {
    void onSocketError(int errorCode, Throwable throwable);

    void onSocketConnected();

    void onSocketDisconnected();

    void onSocketInitCompleted();
}
