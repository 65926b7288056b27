/*
 * Enumerates six constants, each passed an int from 0 to 5 in declaration order.
 */
package com.duowan.kiwi.hyplayer.api.constant;

public enum StrategyType {
    STREAM_LIVE(0),
    STREAM_LIVE_VR(1),//频道VR播放
    STREAM_LIVE_AUDIO(2),
    STREAM_VOD(3),//录播
    STREAM_INTERFACE(4),
    STREAM_PUBLISHER(5);

    StrategyType(int value) {
    }
}
