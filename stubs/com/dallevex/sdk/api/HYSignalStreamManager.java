package com.dallevex.sdk.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plain stand-in for the media SDK's signal-stream manager (a stream SDK, not rebuilt): it keeps
 * the requested streams and their listeners; no stream data ever arrives.
 */
public class HYSignalStreamManager {
    private static final Map<String, HYSignalStreamManagerListenerAdapter> sRequests = new ConcurrentHashMap<>();

    public static void addSignalStreamReq(String streamId, long timeoutSec, HYSignalStreamManagerListenerAdapter listener) {
        sRequests.put(streamId, listener);
    }

    public static void removeSignalStreamReq(String streamId) {
        sRequests.remove(streamId);
    }
}
