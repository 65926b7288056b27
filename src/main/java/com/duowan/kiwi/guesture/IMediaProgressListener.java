package com.duowan.kiwi.guesture;

/**
 * 播放器进度回调
 */
public interface IMediaProgressListener {
    /**
     * 手势结束
     */
    void onGestureEnd();

    /**
     * 拖动进度
     */
    void onSeekStart(boolean backout, long position);

    /**
     * 声音调整
     */
    void onVolumeChanged(int progress);

    /**
     * 亮度调整
     */
    void onBrightnessChanged(int progress);

    /**
     * 隐藏加减速提示
     */
    void hideTrickSpeedTipView();
}
