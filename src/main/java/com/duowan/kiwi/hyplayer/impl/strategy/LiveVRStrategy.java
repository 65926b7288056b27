/*
 * Tracks the live player's play mode and notifies property listeners only when the mode changes.
 * The constructor registers a state listener under key 0L, and release resets the remembered mode.
 */
package com.duowan.kiwi.hyplayer.impl.strategy;

import com.duowan.kiwi.hyplayer.api.live.ILivePropertyListener;
import com.duowan.kiwi.hyplayer.api.strategy.ILiveVRStrategy;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.player.ILivePlayerListener;
import com.duowan.kiwi.player.ILivePlayerStateChangedListener;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 主播Vr策略
 * </p>
 *
 */
public class LiveVRStrategy  implements ILiveVRStrategy {
    public final List<ILivePropertyListener> propertyListeners = new ArrayList<>();
    public int currentState = -1;

    public ILivePlayerStateChangedListener stateListener = new ILivePlayerListener() {
        @Override
        public void onPlayModeChanged(int mode) {
            synchronized (propertyListeners) {
                // The check and the update happen under the list lock, so two threads reporting
                // the same new mode notify only once. Starting from -1, mode 2 notifies and a
                // repeated 2 does not; after release sets 0, a reported 0 is skipped.
                if (currentState != mode) {
                    currentState = mode;
                    for (ILivePropertyListener propertyListener : propertyListeners) {
                        propertyListener.onPropertyChanged(mode);
                    }
                }
            }
        }
    };

    public LiveVRStrategy() {
        ServiceCenter.getService(ILivePlayerComponent.class).getLivePlayerModule().addStateListener(0L, stateListener);
    }

    public void release() {
        currentState = 0;
    }

}
