/*
 * Callbacks during player SDK setup: readiness with app id, user id and result code, login
 * verification, audio playback data, server time sync and missing VP info.
 */
package com.duowan.kiwi.player;

/**
 * 描述: 播放器初始化事件
 */
public interface IPlayerInitListener {

    void onMediaSdkReady(long appId, long userId, int resultCode);

    void onLoginVerify(int resultCode);

    void onAudioPlaybackData(int frameLength,long timeStamp, byte[] data);

    void onHYStreamServerTimeSync(long timeStamp, long elapseRealtime);

    void onNoAvailableVPInfo(int direction, long ip, long port, int spId);

}
