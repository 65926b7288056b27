package com.dallevex.sdk.api;

import java.util.Vector;

/**
 * Plain stand-in for the media SDK's signal-stream listener (a stream SDK, not rebuilt): every
 * callback does nothing unless overridden.
 */
public class HYSignalStreamManagerListenerAdapter {
    public void onSignalStreamData(String streamId, long ts, Vector<byte[]> data, int lossCount) {
    }

    public void onSignalStreamReqStatus(String streamId, long timeoutSec, int status) {
    }
}
