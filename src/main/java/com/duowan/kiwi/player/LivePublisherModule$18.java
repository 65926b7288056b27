package com.duowan.kiwi.player;

import com.raldavex.collections.ListEx;

/**
 * Edits the same listener list that the module changes only inside handler runnables.
 */
public class LivePublisherModule$18 implements Runnable {
    public LivePublisherModule this$0;
    public ILivePublishListener val$listener;

    @Override
    public void run() {
        ListEx.remove(this.this$0.listeners, this.val$listener);
    }
}
