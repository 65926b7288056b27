package com.duowan.kiwi.player;

/**
 * Does nothing when no publisher exists, for example after a release.
 */
public class LivePublisherModule$16 implements Runnable {
    public LivePublisherModule this$0;

    @Override
    public void run() {
        if(this.this$0.publisher != null) {
            this.this$0.publisher.stopBGM();
        }
    }
}
