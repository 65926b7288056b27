package com.duowan.kiwi.hyplayer.api.strategy;

/**
 * 直播纯音频播放器接口
 */
public interface ILiveAudioStrategy extends IBaseStrategy {
}
