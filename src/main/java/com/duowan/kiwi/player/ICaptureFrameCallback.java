/*
 * Callback that receives a single captured video frame as a Bitmap.
 */
package com.duowan.kiwi.player;

import android.graphics.Bitmap;

public interface ICaptureFrameCallback {
    void onCaptureFrame(Bitmap bitmap);
}
