package com.duowan.kiwi.hyplayer.api.strategy;

import com.duowan.kiwi.hyplayer.api.IHYPlayer;

/**
 * 直播VR播放器接口
 */
public interface ILiveVRStrategy extends IHYPlayer {
}
