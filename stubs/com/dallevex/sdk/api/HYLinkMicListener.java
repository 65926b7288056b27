package com.dallevex.sdk.api;

/**
 * Plain stand-in for the media SDK's link-mic listener (a stream player SDK, not rebuilt): told of
 * each stream player the link-mic session creates.
 */
public interface HYLinkMicListener {
    void onLivePlayerCreated(String streamName, HYLivePlayer livePlayer);
}
