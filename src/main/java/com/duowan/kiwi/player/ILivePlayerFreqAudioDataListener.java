package com.duowan.kiwi.player;

/**
 * 音频数据回调
 */
public interface ILivePlayerFreqAudioDataListener {
}
