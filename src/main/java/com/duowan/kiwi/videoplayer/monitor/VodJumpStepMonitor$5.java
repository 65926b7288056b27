package com.duowan.kiwi.videoplayer.monitor;

import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;

import java.util.HashMap;

/**
 * Defers updatePlayTimeStatistic; params is passed as the extras map.
 */
public class VodJumpStepMonitor$5 implements Runnable {
    public VodJumpStepMonitor monitor;
    public int type;
    public long time;
    public HashMap params;
    public IVideoPlayer player;

    @Override
    public void run() {
        VodJumpStepMonitor.updateStatistic(monitor, type, time, params, player);
    }
}
