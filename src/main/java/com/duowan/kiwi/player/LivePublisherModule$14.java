package com.duowan.kiwi.player;

/**
 * The path is passed through unchecked; it is ignored when no publisher exists.
 */
public class LivePublisherModule$14 implements Runnable {
    public LivePublisherModule this$0;
    public String val$path;

    @Override
    public void run() {
        if(this.this$0.publisher != null) {
            this.this$0.publisher.playBGM(this.val$path);
        }
    }
}
