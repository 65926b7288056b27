/*
 * Callbacks for proxy signal errors, with a result code, and socket connects and disconnects.
 */
package com.dallevex.mtp.hyns.api;

public interface IProxySignalListener {

    void onError(int resCode, Throwable t);

    void onSocketConnected();

    void onSocketDisconnected();
}
