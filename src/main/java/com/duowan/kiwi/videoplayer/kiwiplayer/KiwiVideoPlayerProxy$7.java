package com.duowan.kiwi.videoplayer.kiwiplayer;

/**
 * Frame-capture task. Only a KiwiHYVideoPlayer can capture; any other or missing player answers a
 * non-null callback with null, so the caller still gets a reply.
 */
public class KiwiVideoPlayerProxy$7 implements Runnable {
    public ICaptureFrameCallback callback;
    public KiwiVideoPlayerProxy proxy;

    @Override
    public void run() {
        if (KiwiVideoPlayerProxy.getPlayer(proxy) != null && KiwiVideoPlayerProxy.getPlayer(proxy) instanceof KiwiHYVideoPlayer) {
            ((KiwiHYVideoPlayer) KiwiVideoPlayerProxy.getPlayer(proxy)).captureFrame(callback);
            return;
        }
        if (callback != null) {
            callback.onCaptureFrame(null);
        }
    }
}
