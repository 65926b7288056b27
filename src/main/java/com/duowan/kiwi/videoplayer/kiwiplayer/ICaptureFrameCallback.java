/*
 * Single-method callback that hands a captured video frame over as a Bitmap.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

import android.graphics.Bitmap;

public interface ICaptureFrameCallback{
    /**
     * 返回截取图片
     *
     * @param bitmap
     */
    void onCaptureFrame(final Bitmap bitmap);
}
