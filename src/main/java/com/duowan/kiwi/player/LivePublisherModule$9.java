package com.duowan.kiwi.player;

import com.dallevex.sdk.api.HYCameraPreViewLayout;
import com.dallevex.sdk.api.HYLivePublisher;
import com.dallevex.sdk.api.HYLivePublisherConfig;

/**
 * Creates and binds the publisher if needed. The config is applied before the preview starts and
 * before the video publish begins.
 */
public class LivePublisherModule$9 implements Runnable {
    public LivePublisherModule this$0;
    public HYLivePublisherConfig val$config;
    public HYCameraPreViewLayout val$layout;

    @Override
    public void run() {
        if(this.this$0.publisher == null) {
            this.this$0.publisher = HYLivePublisher.create();
            this.this$0.bindPublishListener();
        }

        this.this$0.publisher.setConfig(this.val$config);
        this.this$0.startCameraPreview(this.val$layout);
        this.this$0.publisher.startPublishVideo();
    }
}
