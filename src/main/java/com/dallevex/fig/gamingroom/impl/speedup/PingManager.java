package com.dallevex.fig.gamingroom.impl.speedup;

import com.dallevex.fig.gamingroom.log.FigLogManager;

/**
 * Network speed-up for a connected room: switched on once the room socket is connected and off
 * when the room is left.
 */
public class PingManager {
    private static final String TAG = "PingManager";
    private static final PingManager sInstance = new PingManager();

    private volatile boolean mSpeedUp = false;

    public static PingManager getInstance() {
        return sInstance;
    }

    public void speedUp() {
        mSpeedUp = true;
        FigLogManager.INSTANCE.info(TAG, "speedUp");
    }

    public void stop() {
        mSpeedUp = false;
        FigLogManager.INSTANCE.info(TAG, "stop");
    }
}
