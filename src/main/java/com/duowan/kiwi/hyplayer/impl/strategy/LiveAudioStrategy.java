/*
 * Bridges the mic player module to audio status and pause/resume listeners, and forwards playback
 * controls to it. The constructor registers one listener whose callbacks each lock the matching
 * list and call every entry in order. Control and query methods look the component up through
 * ServiceCenter on each call and keep no state of their own.
 */
package com.duowan.kiwi.hyplayer.impl.strategy;

import com.duowan.kiwi.hyplayer.api.audio.IAudioStatusListener;
import com.duowan.kiwi.hyplayer.api.base.IPauseResumeListener;
import com.duowan.kiwi.hyplayer.api.strategy.ILiveAudioStrategy;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.player.IMicPlayerStatusChangedListener;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 主播音频策略
 * </p>
 */
public class LiveAudioStrategy implements ILiveAudioStrategy {
    /**
     * Receives volume, mute and mic-user callbacks and is locked during each dispatch, so
     * additions or removals must lock the same list.
     */
    public List<IAudioStatusListener> audioStatusListeners = new ArrayList<>();
    /**
     * Pause and resume callbacks use this list's own lock, so audio status dispatch and
     * pause/resume dispatch never wait on each other's lock.
     */
    public List<IPauseResumeListener> pauseResumeListeners = new ArrayList<>();

    public LiveAudioStrategy() {

        ServiceCenter.getService(ILivePlayerComponent.class).getMicPlayerModule().addListener(new IMicPlayerStatusChangedListener() {
            @Override
            public void onMicVolume(long userId, int volume) {
                // A listener that changes this list from inside its callback on the same thread
                // gets past the lock, because Java locks are reentrant, and the loop then throws
                // ConcurrentModificationException.
                synchronized (audioStatusListeners) {
                    for (IAudioStatusListener audioOnlyListener : audioStatusListeners) {
                        // The user id and volume from the mic module are passed through unchanged
                        // as an audio frame event.
                        audioOnlyListener.onAudioFrame(userId, volume);
                    }
                }
            }

            @Override
            public void onMicStateChanged(String audioUrl, boolean paused) {
                synchronized (audioStatusListeners) {
                    for (IAudioStatusListener audioOnlyListener : audioStatusListeners) {
                        audioOnlyListener.onAudioMuteChanged(audioUrl, paused);
                    }
                }
            }

            @Override
            public void onMicUserChanged(String audioUrl, boolean paused) {
                synchronized (audioStatusListeners) {
                    for (IAudioStatusListener audioOnlyListener : audioStatusListeners) {
                        audioOnlyListener.onAudioStateChanged(audioUrl, paused);
                    }
                }
            }

            @Override
            public void onPause() {
                synchronized (pauseResumeListeners) {
                    for (IPauseResumeListener pauseResumeListener : pauseResumeListeners) {
                        pauseResumeListener.onPause();
                    }
                }
            }

            @Override
            public void onResume() {
                synchronized (pauseResumeListeners) {
                    for (IPauseResumeListener pauseResumeListener : pauseResumeListeners) {
                        pauseResumeListener.onResume();
                    }
                }
            }
        });
    }

    /**
     * Pausing stops mic playback and play resumes it, while isPaused and isPlaying ask the module
     * each time instead of reading a cached flag.
     */
    @Override
    public void pause() {
        ServiceCenter.getService(ILivePlayerComponent.class).getMicPlayerModule().stopPlay();
    }

    @Override
    public void play() {
        ServiceCenter.getService(ILivePlayerComponent.class).getMicPlayerModule().resumePlay();
    }

    @Override
    public boolean isPaused() {
        return ServiceCenter.getService(ILivePlayerComponent.class).getMicPlayerModule().isPaused();
    }

    @Override
    public boolean isPlaying() {
        return ServiceCenter.getService(ILivePlayerComponent.class).getMicPlayerModule().isPlaying();
    }

    @Override
    public void setMute(boolean mute) {
        ServiceCenter.getService(ILivePlayerComponent.class).getMicPlayerModule().setMute(mute);
    }
}
