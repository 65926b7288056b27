/*
 * Measures how long on-demand videos take to load, per player, and reports it. ObtainPlayerTask
 * gets a player for a momId and vid pair, makes this monitor its play-time listener, stores it
 * under a "momId_vid" key, and attaches a new VodStat and a VodReportMonitor. Playback events come
 * in through onPlayTime, directly or through updatePlayTimeStatistic, which can find the player
 * from ids in the extras. They are recorded on one background handler thread, and once a stat is
 * stopped and holds event 100, reportStat sends the time between events 100 and 103 and removes
 * the player's entries. updateSourceInner swaps the data source of a tracked player, and the plain
 * HashMaps are reached both from the handler thread and from whatever threads run the tasks.
 */
package com.duowan.kiwi.videoplayer.monitor;

import android.os.Handler;
import android.view.ViewGroup;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.base.report.monitor.api.IMonitorCenter;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.KUrl;
import com.duowan.kiwi.videoplayer.util.VodWmMgr;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.kiwi.videoplayer.kiwiplayer.KiwiVideoPlayerManager;
import com.duowan.kiwi.videoplayer.kiwiplayer.KiwiVideoPlayerProxy;
import com.raldavex.collections.MapEx;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class VodJumpStepMonitor implements IVideoPlayer.IVodPlayTimeStatistic {
    public IVideoPlayer player;

    /**
     * Receives true when the source is replaced and false on each rejection path of
     * updateSourceInner; it is not called when the stat already holds a positive event-110 time.
     */
    public interface UpdateSourceCallBack{
        void onUpdateResult(boolean isValid);
    }

    public static class VodJumpStepMonitorHolderInner {
        static {
            new VodJumpStepMonitor();
        }
    }

    /**
     * Keys come from buildKey ("momId_vid"); findExistKey also probes keys that have "0" in either
     * position.
     */
    public HashMap<String, IVideoPlayer> playersByKey = new HashMap<>();

    /**
     * One stat per player, replaced each time ObtainPlayerTask runs for that player; onPlayTime
     * ignores players with no entry here.
     */
    public HashMap<IVideoPlayer, VodStat> statsByPlayer = new HashMap<>();

    /**
     * Dedicated background thread; the runnables from onPlayTime run here one at a time, in the
     * order they were posted.
     */
    public Handler handler = KHandlerThread.newThreadHandler("VodJumpStepMonitor");

    /**
     * removePlayer does not clear this map, so a player obtained again gets updatePlayData instead
     * of a second set of listeners.
     */
    public HashMap<IVideoPlayer, VodReportMonitor> reportMonitorsByPlayer = new HashMap<>();

    /**
     * When true, ObtainPlayerTask skips recording event 100 and attaching the player to the root
     * view.
     */
    public AtomicBoolean activityCreated = new AtomicBoolean(false);

    // Static entry points used by the runnables that work on this monitor
    public static void updateSource(VodJumpStepMonitor monitor, long momId, long vid, KUrl playeUrl, UpdateSourceCallBack callBack, boolean isListFrom, long playPosition) {
        monitor.updateSourceInner(momId, vid, playeUrl, callBack, isListFrom, playPosition);
    }

    public static IVideoPlayer getPlayer(VodJumpStepMonitor monitor) {
        return monitor.player;
    }

    public static IVideoPlayer setPlayer(VodJumpStepMonitor monitor, IVideoPlayer player) {
        monitor.player = player;
        return player;
    }

    public static HashMap getPlayersByKey(VodJumpStepMonitor monitor) {
        return monitor.playersByKey;
    }

    public static HashMap getStatsByPlayer(VodJumpStepMonitor monitor) {
        return monitor.statsByPlayer;
    }

    public static HashMap getReportMonitorsByPlayer(VodJumpStepMonitor monitor) {
        return monitor.reportMonitorsByPlayer;
    }

    public static void reportStatOf(VodJumpStepMonitor monitor, VodStat vodStat) {
        monitor.reportStat(vodStat);
    }

    public static void updateStatistic(VodJumpStepMonitor monitor, int eventType, long time, HashMap extra, IVideoPlayer player) {
        monitor.updatePlayTimeStatistic(eventType, time, extra, player);
    }

    /**
     * Returns false when no network is available at all; otherwise returns whether Wi-Fi is the
     * active network.
     */
    public boolean isWifiNetwork() {
        if (!ArkUtils.networkAvailable()) {
            KLog.debug("VodJumpStepMonitor", "video player net unavailable");
            return false;
        }

        boolean isWifi = ArkUtils.networkAvailable() ? NetworkUtils.isWifiActive() : false;
        return isWifi;
    }

    /**
     * For example, momId 7 and vid 9 give "7_9".
     */
    public String buildKey(long momId, long vid) {
        return momId + "_" + vid;
    }

    /**
     * Probes three keys and keeps the first one present: "0_"+momId, then vid+"_0", then
     * vid+"_"+momId, with the first argument as the first segment. For "7" and "9" it tries "0_9",
     * "7_0", "7_9"; it returns null when none of them is stored.
     */
    public final String findExistKey(final String vid, final String momId){
        String existKey = "0_" + momId;
        if (MapEx.getOrDefault(playersByKey, existKey, null) == null) {
            existKey = vid + "_0";
        }
        if (MapEx.getOrDefault(playersByKey, existKey, null) == null) {
            existKey = vid + "_" + momId;
        }
        if (MapEx.getOrDefault(playersByKey, existKey, null) != null) {
            KLog.debug("VodJumpStepMonitor", "iteratorFindKey key %s", existKey);
        } else {
            existKey = null;
        }
        return existKey;
    }

    /**
     * Detaches this monitor as the player's play-time listener so its events stop arriving, then
     * drops the key and the stat; the report monitor is kept.
     */
    public void removePlayer(long momId, long vid) {
        String existKey = findExistKey(String.valueOf(momId), String.valueOf(vid));
        if (null == existKey) {
            return;
        }
        IVideoPlayer videoPlayer = MapEx.getOrDefault(playersByKey, existKey, null);
        if (videoPlayer != null) {
            videoPlayer.removePlayTimeStatistic(this);
        }
        MapEx.remove(playersByKey, existKey);
        MapEx.remove(statsByPlayer, videoPlayer);
    }

    /**
     * Sends the load time only when a monitor center exists and the stat is not cancelled. The
     * time is timestamp 103 minus timestamp 100, with a missing one counted as 0; for example, 100
     * at 1000 and 103 at 4500 give 3500 ms, which is reported.
     */
    public final void reportStat(VodStat vodStat) {
        IMonitorCenter monitorCenter = ServiceCenter.getService(IMonitorCenter.class);
        if (monitorCenter != null && null != vodStat && !vodStat.isCancelled()) {
            int time = ((Long)MapEx.getOrDefault(vodStat.getTimestamps(), 103, 0L)).intValue() - ((Long)MapEx.getOrDefault(vodStat.getTimestamps(), 100, 0L)).intValue();
            // Times of 10000 ms or more are discarded: the stat is reset and the method returns
            // before removePlayer, so the player stays tracked.
            if (time < 10000) {
                KLog.debug("VodJumpStepMonitor", "VodStat == %d", time);
                String memoryPlay = vodStat.getExtra("vod_memory_play_key");
                // Memory play is sent as "0" when the stat holds no value for it.
                if (FP.empty(memoryPlay)) {
                    memoryPlay = "0";
                }
                String selfAdaptation = vodStat.getExtra("vod_self_adaptation");
                String fromList = String.valueOf(MapEx.getOrDefault(vodStat.buildReport(), "vod_from_list_key", 0));
                KLog.debug("VodJumpStepMonitor", "VodStat memoryPlay== %s selfAdaptation = %s fromList = %s", memoryPlay, selfAdaptation, fromList);
                // Sends only on Wi-Fi unless the dynamic config flag key_vod_not_wifi_force_report
                // is true, and that flag defaults to false.
                if (isWifiNetwork() || ServiceCenter.getService(IDynamicConfigModule.class).getBoolean("key_vod_not_wifi_force_report", false)) {
                    // The duration is parsed as an int and becomes 0 when it is absent or cannot
                    // be parsed.
                    monitorCenter.reportTxVodLoadTime(time, String.valueOf(vodStat.getStartTime()), vodStat.getExtra("vod_url"), 0, -1, DecimalUtils.safelyParseInt(vodStat.getExtra("vod_duration"), 0), vodStat.getExtra("vod_play_type"), memoryPlay, selfAdaptation, fromList);
                    monitorCenter.reportVodLoadDetailTime(String.valueOf(vodStat.getStartTime()), vodStat.getExtra("vod_url"), vodStat.getSource(), vodStat.getExtra("vod_duration"), vodStat.buildReport(), memoryPlay, selfAdaptation);

                } else {
                    KLog.info("VodJumpStepMonitor", "can not play return report");
                }
            } else {
                vodStat.reset();
                KLog.error("VodJumpStepMonitor", "reportStat time is too long");
                return;
            }
        }
        // Also reached when the report was skipped for a cancelled stat or a missing monitor
        // center, so those stats are reset and their players removed too.
        if (vodStat != null) {
            vodStat.reset();
            // The stat's start and end times hold the ids stored by setTimeRange and are used here
            // to find the key to remove.
            removePlayer(vodStat.getStartTime(), vodStat.getEndTime());
        }
    }

    /**
     * Needs a non-empty base URL and vod_player_config equal to 2 (its default). The swap happens
     * only while the stat has no positive event-110 time, and recording 110 here means a stat gets
     * at most one swap until that time is cleared.
     */
    public final void updateSourceInner(long momId, long vid, KUrl playeUrl, UpdateSourceCallBack callBack, boolean isListFrom, long playPosition) {
        if (playeUrl != null && !FP.empty(playeUrl.getBaseUrl()) && ServiceCenter.getService(IDynamicConfigModule.class).getInt("vod_player_config", 2) == 2) {
            String vidStr = String.valueOf(vid);
            String momIdString = String.valueOf(momId);
            String existKey = findExistKey(momIdString, vidStr);
            if (existKey != null) {
                IVideoPlayer videoPlayer = MapEx.getOrDefault(playersByKey, existKey, null);
                if (videoPlayer != null) {
                    VodStat vodStat = MapEx.getOrDefault(statsByPlayer, videoPlayer, null);
                    if (vodStat != null && (MapEx.getOrDefault(vodStat.getTimestamps(), 110, null) == null || ((Long) MapEx.getOrDefault(vodStat.getTimestamps(), 110, null)).longValue() <= 0)) {
                        KLog.info("VodJumpStepMonitor", "VodStat updateSource momId %s,vid %s,url %s,time %s", Long.valueOf(momId), Long.valueOf(vid), playeUrl, Long.valueOf(System.currentTimeMillis()));
                        if (callBack != null) {
                            callBack.onUpdateResult(true);
                        }
                        // Stores the ids in the order (vid, momId).
                        vodStat.setTimeRange(vid, momId);
                        vodStat.setFromList(isListFrom);
                        vodStat.setSource(playeUrl.getTag());
                        vodStat.recordEvent(110, System.currentTimeMillis());
                        playeUrl.setLastModified(playPosition);
                        // A nonzero URL duration means memory play: playback then starts from that
                        // duration, and otherwise from the player's current position.
                        boolean useMemoryPlay = playeUrl.getDuration() != 0;
                        HashMap<String, String> extra = new HashMap<>();
                        extra.put("vod_memory_play_key", useMemoryPlay ? "1" : "0");
                        vodStat.setExtras(extra);
                        videoPlayer.setDataSource(playeUrl, useMemoryPlay ? playeUrl.getDuration() : videoPlayer.getCurrentPosition());
                    }
                } else {
                    KLog.error("VodJumpStepMonitor", "VodStat updateSource videoPlayer null momId %s,vid %s,time %s", Long.valueOf(momId), Long.valueOf(vid));
                    if (callBack != null) {
                        callBack.onUpdateResult(false);
                    }
                }
            } else {
                KLog.error("VodJumpStepMonitor", "VodStat updateSource existKey null momId %s,vid %s", Long.valueOf(momId), Long.valueOf(vid));
                if (callBack != null) {
                    callBack.onUpdateResult(false);
                }
            }
        } else {
            if (playeUrl == null || FP.empty(playeUrl.getBaseUrl())) {
                KLog.error("VodJumpStepMonitor", "updateSourceInner playeUrl empty [%s],[%s]", Long.valueOf(momId), Long.valueOf(vid));

            } else {
                KLog.error("VodJumpStepMonitor", "updateSourceInner not hyPlayer [%s],[%s]", Long.valueOf(momId), Long.valueOf(vid));
            }
            if (callBack != null) {
                callBack.onUpdateResult(false);
            }
        }
    }

    public final void updatePlayTimeStatistic(int eventType, long time, HashMap<String, String> extra, IVideoPlayer player) {
        // When a player is given, or the extras are null, the call passes straight through; a null
        // player is then logged and dropped in onPlayTime.
        if (null != player || extra == null) {
            onPlayTime(eventType, time, extra, player);
            return;
        }
        // Without a player, the ids in the vod_vid and vod_momId extras are used to find the
        // tracked player.
        String existKey = findExistKey(MapEx.getOrDefault(extra, "vod_vid", null), MapEx.getOrDefault(extra, "vod_momId", null));
        if (existKey == null) {
            KLog.error("VodJumpStepMonitor", "VodStat updateVodPlayTimeStatistic playerNull");
            return;
        }
        onPlayTime(eventType, time, extra, MapEx.getOrDefault(playersByKey, existKey, null));
    }

    @Override
    public void onPlayTime(final int eventType, final long time, final HashMap<String, String> extra, final IVideoPlayer player) {
        if (null == player) {
            KLog.error("VodJumpStepMonitor", "VodStat onVodPlayTimeStatistic IVideoPlayer  null");
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                VodStat vodStat = MapEx.getOrDefault(statsByPlayer, player, null);

                if (vodStat == null) {
                    return;
                }
                KLog.debug("VodJumpStepMonitor", "VodStat onVodPlayTimeStatistic vodStatKey %s,time %s,%s", vodStat.eventName(eventType), System.currentTimeMillis(), player);
                vodStat.recordEvent(eventType, time);
                // Extras are merged on every event, so later events can add to or change the
                // values that the report reads.
                vodStat.setExtras(extra);
                // A report needs both a stopped stat and a recorded start event 100.
                if (vodStat.isStopped() && MapEx.containsKey(vodStat.getTimestamps(), 100, false)) {
                    reportStat(vodStat);
                }
            }
        });
    }

    /**
     * Posted to the main thread; it attaches the player held at run time to the window's root
     * view, when one exists.
     */
    public Runnable rootViewRunnable = new Runnable() {
        @Override
        public void run() {
            ViewGroup rootView = VodWmMgr.Companion.getRootView(BaseApp.gContext);
            if (rootView != null) {
                KLog.info("VodJumpStepMonitor", "VodRootView:%s", rootView);
                player.setVideoContainer(rootView);
            }
        }
    };

    /**
     * The caller fills the fields before run: flag becomes isListFrom and startPosition becomes
     * playPosition.
     */
    public static class UpdateSourceTask implements Runnable {
        public VodJumpStepMonitor monitor;
        public long momId;
        public long vid;
        public KUrl url;
        public VodJumpStepMonitor.UpdateSourceCallBack callBack;
        public boolean flag;
        public long startPosition;

        @Override
        public void run() {
            VodJumpStepMonitor.updateSource(monitor, momId, vid, url,
                    callBack, flag, startPosition);
        }
    }

    /**
     * In order, it obtains the player, may record event 100 at time and schedule the view attach,
     * configures a proxy player, registers the listener, indexes the player, then gives it a new
     * stat and a report monitor.
     */
    public static class ObtainPlayerTask implements Runnable {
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
            if(monitor.activityCreated.get()){
                KLog.error("VodJumpStepMonitor","ActivityHasCreated is true");
            } else {
                monitor.onPlayTime(100, time, new HashMap<String, String>(), monitor.player);
                KHandlerThread.runOnMainThread(monitor.rootViewRunnable);
            }

            // Only proxy players get their config enabled and the keepPlaying flag applied.
            if(monitor.player instanceof KiwiVideoPlayerProxy){
                ((KiwiVideoPlayerProxy)monitor.player).getPlayerConfig().setEnabled(true);
                ((KiwiVideoPlayerProxy) monitor.player).setHyPlayerEnabled(keepPlaying);
            }
            monitor.player.setPlayTimeStatistic(monitor);
            MapEx.put(monitor.playersByKey, key, monitor.player);
            VodStat vodStat = new VodStat();
            // Stores (momId, vid) so that reportStat's removePlayer can rebuild this entry's key.
            vodStat.setTimeRange(momId, vid);
            MapEx.put(monitor.statsByPlayer, monitor.player, vodStat);

            // An existing report monitor gets the new data; otherwise a new one is created and its
            // listeners are registered once.
            VodReportMonitor repoMonitor = MapEx.getOrDefault(monitor.reportMonitorsByPlayer, monitor.player, null);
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

    public static class UpdateStatisticTask implements Runnable {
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
}
