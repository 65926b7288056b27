/*
 * Declares a nested enum of five history categories; the outer class holds no state.
 */
package com.duowan.kiwi.base;

public class DataBaseEvent {
    public static enum LiveHistoryType {
        /** 游戏直播历史 */
        GameLiving,
        /** 手机直播历史 */
        PhoneLiving,
        /** 视频直播历史*/
        VideoLiving,
        /** 手机视频历史*/
        PhoneVideo,
        /** 游戏回放历史*/
        GameReplay
    }
}
