package com.duowan.kiwi.player;

/**
 * The volume is passed through unchecked; it is ignored when no publisher exists.
 */
public class LivePublisherModule$15 implements Runnable {
    public LivePublisherModule this$0;
    public int val$volume;

    @Override
    public void run() {
        if(this.this$0.publisher != null) {
            this.this$0.publisher.setBGMVolume(this.val$volume);
        }
    }
}
