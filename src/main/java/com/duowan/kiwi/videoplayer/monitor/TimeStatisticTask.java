/*
 * Runnable that passes its type, time, params and player to the owner's
 * updateVodPlayTimeStatistic, once its fields are assigned.
 */
package com.duowan.kiwi.videoplayer.monitor;

import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;

import java.util.HashMap;

class TimeStatisticTask implements  Runnable {

    int type;

    long time;

    HashMap params;

    IVideoPlayer player;

    VodJumpStepMonitor owner;

    @Override
    public void run() {
        owner.updateVodPlayTimeStatistic(type, time, params, player);
    }
}
