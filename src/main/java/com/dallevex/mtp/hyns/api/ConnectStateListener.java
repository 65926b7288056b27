/*
 * Notified as a socket connects, disconnects, finishes initialising or fails with a code.
 */
package com.dallevex.mtp.hyns.api;

public interface ConnectStateListener {

    void onSocketConnected();

    void onSocketDisconnected();

    void onSocketInitCompleted();

    void onSocketError(int errorCode);

}
