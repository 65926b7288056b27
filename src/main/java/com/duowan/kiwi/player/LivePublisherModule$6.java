package com.duowan.kiwi.player;

import com.dallevex.sdk.api.HYSDK;

/**
 * The volume is applied through the SDK-wide instance, but only while a publisher exists.
 */
public class LivePublisherModule$6 implements Runnable {
    public LivePublisherModule this$0;
    public int val$volume;

    @Override
    public void run() {
        if(this.this$0.publisher != null) {
            HYSDK.getInstance().adjustMicVolume(this.val$volume);
        }
    }
}
