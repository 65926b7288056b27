package com.duowan.kiwi.hyplayer.api.publisher;

import com.duowan.kiwi.hyplayer.api.IHYPlayer;

/**
 * 推流播放器接口
 */
public interface IPublisherStrategy extends IHYPlayer {
}
