package com.duowan.kiwi.hyplayer.api.strategy;

/**
 * 直播播放器接口
 */
public interface ILiveStrategy extends IPlayerStrategy {
}
