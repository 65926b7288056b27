/*
 * Lists the playback states sent by the video conversion code, each with the integer that
 * sendVideoStateRequests uses as event_type; STATE_RESUME_PLAY's -1 is never sent.
 */
package com.dallevex.adbusiness.toolbox.video;

public enum AdVideoStateEnum {
    /**
     * 视频播放开始
     */
    STATE_START_PLAY(4),
    /**
     * 视频播放中断
     */
    STATE_BREAK_PLAY(5),
    /**
     * 视频播放完成
     */
    STATE_FINISH_PLAY(6),
    /**
     * 视频恢复播放
     */
    STATE_RESUME_PLAY(-1);

    public int stateCode;

    AdVideoStateEnum(int i) {
        this.stateCode = i;
    }

    public int getStateCode() {
        return stateCode;
    }
}
