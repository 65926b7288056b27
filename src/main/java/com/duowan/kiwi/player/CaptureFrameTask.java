/*
 * Reports a still frame from a MultiVideoPlayer to the callback. When a main player exists and
 * isPaused() is true (the STATE_RENDERING bit), it asks for a screenshot and passes the bitmap on
 * later, from the screenshot listener. Otherwise it reports null at once. Both fields must be set
 * before run, and a null callback drops the result.
 */
package com.duowan.kiwi.player;

import android.graphics.Bitmap;

import com.duowan.ark.util.KLog;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;

public class CaptureFrameTask implements Runnable{

    public MultiVideoPlayer player;
    public ICaptureFrameCallback callback;

    @Override
    public void run() {
        if (player.mMainPlayer != null && player.isPaused()) {
            player.mMainPlayer.getScreenshot(new HYMediaPlayer.OnScreenshotListener() {
                @Override
                public void onScreenshot(Bitmap bitmap) {
                    KLog.info(MultiVideoPlayer.TAG, "onCaptureFrame %s", bitmap);
                    if (callback != null) {
                        callback.onCaptureFrame(bitmap);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onCaptureFrame(null);
            }
        }
    }
}
