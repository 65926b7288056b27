package com.duowan.kiwi.videoplayer.monitor;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.kiwi.videoplayer.kiwiplayer.KiwiVideoPlayerManager;
import com.duowan.kiwi.videoplayer.kiwiplayer.KiwiVideoPlayerProxy;
import com.raldavex.collections.MapEx;

import java.util.HashMap;

/**
 * Registers a newly obtained player for momId/vid under buildKey. It replaces any VodStat for that
 * player with a fresh one and creates or refreshes the player's VodReportMonitor.
 */
public class VodJumpStepMonitor$3 implements Runnable {
    public VodJumpStepMonitor monitor;
    public long momId;
    public long vid;
    public long time;
    public long updateTime;
    public String channelId;
    public String sourceUrl;
    public int lineType;
    public boolean keepPlaying;

    @Override
    public void run() {
        String key = monitor.buildKey(momId, vid);
        monitor.player = KiwiVideoPlayerManager.getInstance().obtainPlayer(momId, vid);
        // While activityCreated is false, records event 100 with time and attaches the root view
        // on the main thread.
        if(monitor.activityCreated.get()){
            KLog.error("VodJumpStepMonitor","ActivityHasCreated is true");
        } else {
            monitor.onPlayTime(100, time, new HashMap<String, String>(), monitor.player);
            KHandlerThread.runOnMainThread(monitor.rootViewRunnable);
        }

        if(monitor.player instanceof KiwiVideoPlayerProxy){
            ((KiwiVideoPlayerProxy)monitor.player).getPlayerConfig().setEnabled(true);
            ((KiwiVideoPlayerProxy) monitor.player).setHyPlayerEnabled(keepPlaying);
        }
        monitor.player.setPlayTimeStatistic(monitor);
        MapEx.put(monitor.playersByKey, key, monitor.player);
        // A new VodStat replaces any stat this player already had.
        VodStat vodStat = new VodStat();
        vodStat.setTimeRange(momId, vid);
        MapEx.put(monitor.statsByPlayer, monitor.player, vodStat);

        VodReportMonitor repoMonitor = MapEx.getOrDefault(monitor.reportMonitorsByPlayer, monitor.player, null);
        // A player with an existing report monitor only gets new play data; listeners are
        // registered once per player. The bean receives momId in its vid slot.
        if (null != repoMonitor) {
            repoMonitor.updatePlayData(new VodReportBean(momId, channelId, sourceUrl, lineType, updateTime));
        } else {
            VodReportBean reportBean = new VodReportBean(momId, channelId, sourceUrl, lineType, updateTime);
            repoMonitor = new VodReportMonitor(monitor.player, reportBean, vid);
            repoMonitor.registerListeners();
            MapEx.put(monitor.reportMonitorsByPlayer, monitor.player, repoMonitor);
        }

    }
}
