package com.duowan.kiwi.hyplayer.api.strategy;

import com.duowan.kiwi.hyplayer.api.IHYPlayer;

/**
 * 接口播放器接口
 */
public interface IInterfaceStrategy extends IHYPlayer {
}
