/*
 * Obtains a player for one vid/momId pair and wires it into the owning VodJumpStepMonitor. It sets
 * the owner's current player, records it in the owner's playersByKey, statsByPlayer and
 * reportMonitors maps, and attaches the owner as the player's time-statistic listener. The fields
 * have no constructor, so the caller must assign them, especially owner, before run.
 */
package com.duowan.kiwi.videoplayer.monitor;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.KiwiVideoPlayerManager;
import com.duowan.kiwi.videoplayer.kiwiplayer.KiwiVideoPlayerProxy;
import com.raldavex.collections.MapEx;

import java.util.HashMap;

class PlaybackStartTask implements Runnable {

    VodJumpStepMonitor owner;

    long vid;

    long momId;

    long time;

    boolean textureViewFlag;

    String channelId;

    int sourceType;

    String playUrl;

    long timestamp;

    @Override
    public void run() {
        String key = owner.buildKey(vid, momId);
        IVideoPlayer newPlayer = KiwiVideoPlayerManager.getInstance().obtainPlayer(vid, momId);


        owner.player = newPlayer;
        // When activityCreated is already true, the step-100 statistic and the main-thread
        // rootViewAttacher post are both skipped and only an error is logged.
        if (owner.activityCreated.get()) {
            KLog.error("VodJumpStepMonitor","ActivityHasCreated is true");
        } else {
            owner.onStatistic(100, time, new HashMap(), owner.player);
            KHandlerThread.runOnMainThread(owner.rootViewAttacher);
        }
        // Only KiwiVideoPlayerProxy players get their config enabled and the texture-view flag
        // applied.
        if (newPlayer instanceof KiwiVideoPlayerProxy) {
            ((KiwiVideoPlayerProxy)newPlayer).getPlayerConfig().setEnabled(true);
            ((KiwiVideoPlayerProxy)newPlayer).updateTextureViewFlag(textureViewFlag);
        }

        newPlayer.setVodPlayTimeStatistic(owner);
        // The key comes from owner.buildKey(vid, momId), so the same pair maps to one player
        // entry.
        MapEx.putSafely(owner.playersByKey,key,newPlayer);
        VodStat vodStat = new VodStat();
        vodStat.setTimes(vid,momId);
        MapEx.putSafely(owner.statsByPlayer,newPlayer,vodStat);

        // A report monitor already held for this player is reused with fresh play data. Otherwise
        // a new one is built, its listeners are registered, and it is stored under the player.
        VodReportMonitor monitor = MapEx.getSafely(owner.reportMonitors,newPlayer,null);
        if (monitor != null) {
            monitor.updatePlayData(new VodReportBean(vid, channelId, playUrl, sourceType, timestamp));
        } else {
            VodReportMonitor reportMonitor = new VodReportMonitor(owner.player, new VodReportBean(vid, channelId, playUrl, sourceType, timestamp),momId);
            reportMonitor.registerListeners();
            MapEx.putSafely(owner.reportMonitors,newPlayer,reportMonitor);
        }
    }
}
