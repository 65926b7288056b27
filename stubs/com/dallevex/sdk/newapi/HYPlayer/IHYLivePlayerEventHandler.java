package com.dallevex.sdk.newapi.HYPlayer;

/**
 * Plain stand-in for the media SDK's live player event types (a renderer SDK, not rebuilt).
 */
public interface IHYLivePlayerEventHandler {
    enum LanPlayerLoginStatus { LOGIN_SUCCESS, LOGIN_FAILED }
}
