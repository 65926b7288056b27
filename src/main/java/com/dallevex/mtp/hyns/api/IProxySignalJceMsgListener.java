/*
 * Receives raw message bytes together with a wupVersion number.
 */
package com.dallevex.mtp.hyns.api;

public interface IProxySignalJceMsgListener {
    void onMessage(int wupVersion, byte[] data);

}
