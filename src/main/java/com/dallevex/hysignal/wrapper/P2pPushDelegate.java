package com.dallevex.hysignal.wrapper;

import com.dallevex.hysignal.wrapper.listener.P2pPushListener;

/**
 * Starts and stops the signal-stream requests that P2P push asks for; the app hands one in through
 * IHal.setP2pPushDelegate.
 */
public interface P2pPushDelegate {

    void removeSignalStreamReq(String streamId);

    void addSignalStreamReq(String streamId, long timeoutSec, P2pPushListener listener);
}
