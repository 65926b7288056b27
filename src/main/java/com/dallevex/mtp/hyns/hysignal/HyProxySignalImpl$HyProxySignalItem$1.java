/*
 * Relays socket-state callbacks to an IProxySignalListener. Errors, connects and disconnects are
 * forwarded only when a listener is set and are dropped otherwise. Init completion is never passed
 * on.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.dallevex.mtp.hycloudgame.base.listener.ISocketStateListener;
import com.dallevex.mtp.hyns.api.IProxySignalListener;

public class HyProxySignalImpl$HyProxySignalItem$1 implements ISocketStateListener {
    public IProxySignalListener listener;

    @Override
    public void onSocketError(int errorCode, Throwable reason) {
        if (this.listener != null) {
            this.listener.onError(errorCode, reason);
        }
    }

    @Override
    public void onSocketInitCompleted() {
    }

    @Override
    public void onSocketConnected() {
        if (this.listener != null) {
            this.listener.onSocketConnected();
        }
    }

    @Override
    public void onSocketDisconnected() {
        if (this.listener != null) {
            this.listener.onSocketDisconnected();
        }
    }
}
