/*
 * Lists the integer play states tracked by the dynamic background player. Source retention means
 * the annotation exists only at compile time, and the constants are plain ints.
 */
package com.duowan.kiwi.filter.bg;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The values are distinct but not ordered by lifecycle: STOP is 264, between PAUSE at 262 and
 * BUFFERING at 265, so compare states only for equality.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveDynamicPlayState {
    /**
     * playset初始状态
     */
    int PLAY_STATE_IDLE = 257;
    /**
     * playset准备状态
     */
    int PLAY_STATE_PREPARED = 258;
    /**
     * playset开启状态
     */
    int PLAY_STATE_STARTED = 260;
    /**
     * playset播放状态
     */
    int PLAY_STATE_PLAYING = 261;
    /**
     * playset暂停状态
     */
    int PLAY_STATE_PAUSE = 262;
    /**
     * playset缓冲状态
     */
    int PLAY_STATE_BUFFERING = 265;
    /**
     * playset缓冲完
     */
    int PLAY_STATE_BUFFEREND = 272;
    /**
     * playset播放结束
     */
    int PLAY_STATE_END = 273;
    /**
     * playset停止状态
     */
    int PLAY_STATE_STOP = 264;
    /**
     * playset错误状态
     */
    int PLAY_STATE_ERROR = 274;
    /**
     * 窗口销毁
     */
    int PLAY_STATE_SURFACEDESTROY = 263;

}
