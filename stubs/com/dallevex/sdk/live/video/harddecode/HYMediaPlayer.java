package com.dallevex.sdk.live.video.harddecode;

/**
 * Plain stand-in for the media SDK's decoder listener types (a renderer SDK, not rebuilt).
 */
public class HYMediaPlayer {
    public interface OnScreenshotListener {
        void onScreenshot(android.graphics.Bitmap bitmap);
    }

    public interface OnMonitorListener {
        void onFirstFrameRendering(int frameIndex, long time);
    }

    public interface OnVideoSizeListener {
        void onVideoSizeChanged(int width, int height);
    }

    public interface OnSeiDataListener {
        void onSeiDataAndType(byte[] seiData, int type, int offset, int size, int sessionId);

        void onSeiData(byte[] seiData, int type, int offset, int size, int sessionId);

        void onSeiDataEx(byte[] bytes);
    }
}
