/*
 * Relays push-stream events from the live publisher module to the audio publisher listeners held
 * in a shared list. The constructor registers one anonymous listener with the module, and each of
 * its callbacks locks the list and forwards to every entry in order. A reconnect is reported as an
 * error, and a URL change is reported as a start.
 */
package com.duowan.kiwi.hyplayer.impl.publisher;

import com.duowan.kiwi.hyplayer.api.publisher.IAudioPublisherListener;
import com.duowan.kiwi.hyplayer.api.publisher.IPublisherStrategy;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.player.ILivePublishListener;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 推流相关的策略
 * </p>
 */
public class PublisherStrategy implements IPublisherStrategy {
    /**
     * Locked during every dispatch, so code that adds or removes entries must lock this same list,
     * or a concurrent change can make the loop throw.
     */
    public List<IAudioPublisherListener> audioPublisherListeners = new ArrayList<>();

    public PublisherStrategy() {

        ServiceCenter.getService(ILivePlayerComponent.class).getLivePublisherModule().addPublishListener(new ILivePublishListener() {
            @Override
            public void onPublishReconnect(String url, int code) {
                synchronized (audioPublisherListeners) {
                    for (IAudioPublisherListener audioPublisherListener : audioPublisherListeners) {
                        // The reconnect url and code are passed through unchanged to
                        // onPublishError.
                        audioPublisherListener.onPublishError(url, code);
                    }
                }
            }

            @Override
            public void onPublishUrlChanged(String newPublishUrl) {
                synchronized (audioPublisherListeners) {
                    for (IAudioPublisherListener audioPublisherListener : audioPublisherListeners) {
                        audioPublisherListener.onPublishStarted(newPublishUrl);
                    }
                }
            }


            @Override
            public void onPublishStatus(String url, int flag) {
                synchronized (audioPublisherListeners) {
                    for (IAudioPublisherListener audioPublisherListener : audioPublisherListeners) {
                        audioPublisherListener.onPublishStatus(url, flag);
                    }
                }
            }
        });
    }
}
