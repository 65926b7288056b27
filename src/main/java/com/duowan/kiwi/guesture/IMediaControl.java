/*
 * Declares what a gesture layer asks of a media player: tap and long-press handling, permission
 * checks for seeking and brightness or volume, position queries and seeking.
 */
package com.duowan.kiwi.guesture;

import android.view.ViewGroup;

/**
 * 控制操作
 */
public interface IMediaControl {

    boolean onSingleTap();

    boolean onDoubleTap();

    boolean canSeek();

    /**
     * 是否允许手势调节亮度和音量
     */
    boolean canBrightVolume();

    long currentPosition();

    void onLongPress();

    long duration();

    /**
     * 拖动进度条，滑动设置进度
     */
    void setGlobalSeekPosition(long position);

    IMediaProgressListener getIMediaProgressListener();

    ViewGroup getBrightnessVolumeParent();

}
