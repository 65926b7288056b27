package com.duowan.kiwi.player;

/**
 * Skips the camera switch when no publisher exists, for example after a release.
 */
public class LivePublisherModule$11 implements Runnable {
    public LivePublisherModule this$0;

    @Override
    public void run() {
        if(this.this$0.publisher != null) {
            this.this$0.publisher.switchCamera();
        }
    }
}
