/*
 * Watches one video player and turns its state changes and SDK statistics into analytics events
 * and monitoring reports. Once registerListeners hooks this object into the player,
 * notifyPlayStateChange passes each status to four handlers. They cover buffering quality,
 * black-screen and load-time tracking, watched-length accounting, and a heartbeat carrying
 * accumulated play time. onHyStatic routes rendering, error and SDK statistics callbacks to their
 * reporters. Shared state lives in timers, atomic counters and a delayed task on the app's startup
 * handler, and updatePlayData flushes pending totals before switching to a new video id.
 */
package com.duowan.kiwi.videoplayer.monitor;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.monitor.api.IMonitorCenter;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.kiwi.videoplayer.kiwiplayer.IKiwiVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.util.TimerTool;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.sdk.api.HYConstant;
import com.raldavex.collections.MapEx;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The player is held only through a weak reference, so most reporters first check hasPlayer or
 * isPlayerIdle before dereferencing it.
 */
public class VodReportMonitor implements IVideoPlayer.IPlayStateChangeListener,IVideoPlayer.IHyStaticListener{

    /**
     * Sent as the page argument of every analytics event this class emits.
     */
    public String pageName ;

    public WeakReference<IVideoPlayer> playerRef ;
    public VodReportBean playData ;

    /**
     * Set when PREPARING starts a load and cleared by whichever of PLAY, ERROR_IDLE or
     * noPictureTask comes first, so each load produces a single outcome report; loadStartTime
     * holds the wall-clock millis of that start.
     */
    public AtomicBoolean loadPending = new AtomicBoolean();
    public long loadStartTime ;

    /**
     * Delegates with a fixed default page name.
     */
    public VodReportMonitor(IVideoPlayer player, VodReportBean playData,long duration) {
        this(player,playData,duration,"视频详情页");
    }

    public VodReportMonitor(IVideoPlayer player, VodReportBean playData,long duration,String pageName) {
        this.pageName = pageName ;
        this.playerRef = new WeakReference<>(player);
        this.playData =  playData ;
        // Page-show goes out before the timers are built because it only needs player and data; it
        // is skipped if either is null.
        reportPageShow();
        blockTimer = new TimerTool();
        // The block timer measures buffering in windows of timer ticks, with counters that
        // resetCounters zeroes at every window start.
        blockTimerListener = new TimerTool.TimeListener() {
            @Override
            public void onTimeout() {
                // Ticks 1 to 20 raise elapsedSeconds from 0 to 20; the 21st tick wins this
                // compareAndSet, reports a 20-tick window, and reportBadQuality zeroes all three
                // counters for the next window.
                if (elapsedSeconds.compareAndSet(20, 0)) {
                    reportBadQuality(20, blockingTimes.get(), blockingDuration.get());
                } else {
                    elapsedSeconds.incrementAndGet();
                    // Only a live player accumulates here: blockingTimes is raised to at least 1
                    // and blockingDuration counts ticks, so 4 such ticks in a window give a ratio
                    // of 4/20 = 0.2.
                    if (hasPlayer() && playerRef.get().isLive()) {
                        blockingTimes.compareAndSet(0, 1);
                        blockingDuration.incrementAndGet();
                    }
                }
            }

            @Override
            public void onStart() {
                KLog.debug(TAG, "Loading Report onStart");
                resetCounters();
            }
        };
        heartBeatTimer = new TimerTool();
        // Each tick adds one to heartBeatCount, which reportHeartBeat later sends multiplied by
        // 1000.
        heartBeatListener = new TimerTool.TimeListener() {
            @Override
            public void onTimeout() {
                heartBeatCount.getAndIncrement();
            }

            @Override
            public void onStart() {

            }
        };

        // Registering listeners is left to registerListeners, so no state callbacks reach this
        // object until that is called.
        initTimers();
    }



    /**
     * False both before a player is given and after the weak reference has been cleared.
     */
    public final boolean hasPlayer(){
        return  playerRef!=null && playerRef.get() != null ;
    }
    public final boolean hasPlayData(){
        return playData != null ;
    }

    public TimerTool blockTimer;
    public TimerTool.TimeListener blockTimerListener;
    public TimerTool heartBeatTimer;
    public TimerTool.TimeListener heartBeatListener;
    public long lastPlayPosition =0 ;
    /**
     * Counters for the current block window; resetCounters always zeroes these three together.
     */
    public AtomicInteger elapsedSeconds = new AtomicInteger();
    public AtomicInteger blockingTimes = new AtomicInteger();
    public AtomicInteger blockingDuration = new AtomicInteger();
    /**
     * Starts at 1 and returns to 1 after each forced heartbeat, so a value of 1 means nothing has
     * accumulated since the last flush.
     */
    public AtomicLong heartBeatCount = new AtomicLong(1);
    /**
     * Ticks of the black-screen timer since the last check, cycling from 0 up to 9.
     */
    public AtomicInteger pendingBlockCount = new AtomicInteger();
    /**
     * Consecutive rendering callbacks with renderCount 0; blackScreenReportCount counts runs that
     * reached nine and is consumed by checkBlackScreen.
     */
    public AtomicInteger blackScreenCount = new AtomicInteger(0);
    public AtomicInteger blackScreenReportCount = new AtomicInteger(0);
    /**
     * Makes the first-load event a one-shot per vid; updatePlayData clears it when the vid
     * changes.
     */
    public boolean firstLoadReported = false ;

    /**
     * Called on PREPARING; every call updates VhuyaStats, but the first-load event is sent at most
     * once per video id.
     */
    public final void reportVideoLoading(){
        // A null bean or vid 0 is treated as no video, so nothing is reported.
        if(playData == null || playData.vid == 0){
            KLog.debug(TAG,"reportVideoLoading vid is zero");
            return ;
        }


        VhuyaStats.onVideoLoading(playData);

        if(!firstLoadReported) {
            ServiceCenter.getService(IReportModule.class).huyaVideoPlayEvent("sys/fisrtload/video", pageName, ServiceCenter.getService(IReportToolModule.class).getHuyaRefTracer().getCref(), playData.lineType, playData.vid, playData.updateTime, playData.channelId, 0, playData.sourceUrl);
            firstLoadReported = true;
        }
    }

    /**
     * Keys missing from the map fall back to -1 for both codes; the channel argument is 2 only for
     * one specific channel id and 1 otherwise, including null.
     */
    public final void reportPlayError(HashMap<String, Long> data){
        ServiceCenter.getService(IMonitorCenter.class).reportVodPlayError(String.valueOf(playData.vid),null == playData.channelId || !playData.channelId.equals("vhuyafans") ? 1 : 2, playerRef.get().getSourceUrl(), MapEx.getOrDefault(data,"errorCode",-1l),MapEx.getOrDefault(data,"stausCode",-1l), playerRef.get().getPlayerType());
    }
    /**
     * Emits the end-play event with the accumulated count; forceReport marks a flush point and
     * restarts the count.
     */
    public final void reportHeartBeat(long time,boolean forceReport){
        if(!hasPlayer() || !hasPlayData()){
            return ;
        }

        // A count of 5 or more always reports; a shorter count reports only if it reaches the
        // player's duration, so 3 on a 3-unit video is sent as 3000 but 3 on a longer one is
        // dropped.
        if(time >= 5 || time >= playerRef.get().getDuration()){
            KLog.info(TAG,"VodHeartBeat [%s],[%b]",time,forceReport);

            if(hasPlayer() && hasPlayData()){
                KLog.debug(TAG,"reportVodHeartBeat time [%s],[%s]",time*1000,playData.vid);

                ServiceCenter.getService(IReportModule.class).huyaVideoPlayEvent("sys/endplay/video",pageName,ServiceCenter.getService(IReportToolModule.class).getHuyaRefTracer().getCref(),playData.lineType,playData.vid,playData.updateTime,playData.channelId, (int) (time*1000),playData.sourceUrl);
            }
        }

        // Even a dropped short count is discarded on a forced flush, so it never carries into the
        // next video.
        if(forceReport) {
           heartBeatCount.set(1);
        }
    }

    /**
     * Reports how far playback advanced since the last sample; backward moves and advances under
     * 1000 are only logged.
     */
    public void reportPlayProgress(boolean forceReport){
        if(hasPlayer()){
            if(playerRef.get().getCurrentPosition()>=0){
                long progress = lastPlayPosition - playerRef.get().getCurrentPosition() ;
                // Example: last 2000 and current 5500 give progress -3500, so 3500 is reported; a
                // seek back to 1000 gives +1000 and is filtered.
                if(progress <0 && Math.abs(progress)>=1000){
                    reportPlayLength(-progress);
                }else{
                    KLog.debug(TAG,"reportPlayTime time filter[%s],[%s],[%s]",playerRef.get().getCurrentPosition(),lastPlayPosition,progress);
                }
                // The baseline moves even when nothing was reported, so a filtered seek never gets
                // counted later.
                lastPlayPosition = playerRef.get().getCurrentPosition();
            }
        }

        // A forced flush zeroes the baseline so the next video starts measuring from position 0.
        if(forceReport){
            lastPlayPosition = 0 ;
        }
    }

    /**
     * The length is narrowed to int for the event's value field.
     */
    public final void reportPlayLength(long length) {
        if(!hasPlayData()){
            return ;
        }
        ServiceCenter.getService(IReportModule.class).huyaVideoPlayEvent("hysp/videoplay/playtimelength", pageName, ServiceCenter.getService(IReportToolModule.class).getHuyaRefTracer().getCref(), playData.lineType, playData.vid, playData.updateTime, playData.channelId, (int) length, playData.sourceUrl);
        KLog.debug(TAG, "reportPlayTime time [%s],[%s]", length, playData.vid);
    }

    public final void reportPageShow(){
        if(hasPlayer() && hasPlayData()){
            ServiceCenter.getService(IReportModule.class).huyaVideoPlayEvent("sys/pageshow/videopage",pageName,ServiceCenter.getService(IReportToolModule.class).getHuyaRefTracer().getCref(),playData.lineType,playData.vid,playData.updateTime,playData.channelId, 0,playData.sourceUrl);
        }
    }

    /**
     * Ignores null or vid 0 input; a different vid closes out the old video, while the same vid
     * only merges fields into the current bean.
     */
    public void updatePlayData(VodReportBean newPlayData){
        if(newPlayData == null || newPlayData.vid == 0){
            KLog.debug(TAG,"updatePlayData playData is null or vid is zero");
            return ;
        }

        // The flushes must run before playData is replaced, because both reporters read the old
        // bean's vid, line and channel.
        if(newPlayData.vid != playData.vid){
            firstLoadReported = false ;
            reportPlayProgress(true);
            reportHeartBeat(heartBeatCount.get(),true);
            playData = newPlayData ;
            reportPageShow();
        }else{
            playData.mergeFrom(newPlayData);
        }
    }

    private static final String TAG = "VodReportMonitor";

    /**
     * Runs each time the black-screen timer completes ten ticks, and on stop or error rendering
     * states.
     */
    public final void checkBlackScreen(String tag) {
        KLog.debug(TAG, "checkReportBlackScreen tag=[%s],mBlckRenderReportCount.get()=[%s]", tag, blackScreenReportCount.get());
        // With no player, or an idle or error-idle one, checking stops until the timer is
        // restarted by PLAY or a rendering callback.
        if (isPlayerIdle()) {
            if (blackScreenTimer != null) blackScreenTimer.stop();
            KLog.error(TAG, "checkReportBlackScreen %s",playerRef == null ?  "" : playerRef.get());
            return;
        } else {
            // Any long run of empty renders since the last check is reported as no picture, with
            // the run count as its time value; otherwise a picture-present report is sent with
            // black time -1 and load time 0.
            if (blackScreenReportCount.get() > 0) {
                reportNoPicture(blackScreenReportCount.get(),"checkReportBlackScreen");
                blackScreenReportCount.set(0);
            } else {
                reportLoadTime(-1,0,"checkReportBlackScreen");
            }
        }
    }

    /**
     * Posted by scheduleNoPictureCheck; if PLAY has not cancelled it when the wait expires, the
     * load is reported as having produced no picture.
     */
    public Runnable noPictureTask = new Runnable() {
        @Override
        public void run() {
            if(hasPlayer() && hasPlayData()){
                IMonitorCenter monitorCenter = ServiceCenter.getService(IMonitorCenter.class);

                // A configured wait of 0 falls back to 10.
                long reportTime = monitorCenter.getVodNoPictureWaitTime() == 0 ? 10l : monitorCenter.getVodNoPictureWaitTime();


                monitorCenter.reportVodNoPicture(true, String.valueOf(playData.vid), null != playData.channelId && playData.channelId.equals("vhuyafans") ? 2 : 1, playerRef.get().getSourceUrl(), reportTime,1,-1, playerRef.get().getPlayerType());

                // Clearing the pending flag stops a later PLAY or ERROR_IDLE from reporting the
                // same load again.
                loadPending.set(false);
                loadStartTime = 0 ;
                KLog.info(TAG, "monitorCenter.reportVodNoPicture [%d],[%s],[%d]", playData.vid, playerRef.get().getSourceUrl(), reportTime);
            }

        }
    };

    /**
     * Sends the load duration plus a no-picture report with the flag false, so one call records a
     * load that showed a picture.
     */
    public final void reportLoadTime(int blackTime,int loadTime,String tag) {
        IMonitorCenter monitorCenter = ServiceCenter.getService(IMonitorCenter.class);
        if (monitorCenter != null) {
            KLog.info(TAG, "monitorCenter.reportVodLoadT [%s],[%s],[%d],[%s],%s", playData.vid, playerRef.get().getSourceUrl(), loadTime,tag,"haspic");
            monitorCenter.reportVodLoadTime(loadTime, String.valueOf(playData.vid),playerRef.get().getSourceUrl(),0,-1, (int) playerRef.get().getDuration(), playerRef.get().getPlayerType());

            monitorCenter.reportVodNoPicture(false, String.valueOf(playData.vid), null != playData.channelId && playData.channelId.equals("vhuyafans") ? 2 : 1, playerRef.get().getSourceUrl(), loadTime,0,blackTime, playerRef.get().getPlayerType());
        }
    }

    /**
     * Type 2 marks a no-picture caused by empty rendering or a load that ended in error, as
     * opposed to type 1 from the timeout task.
     */
    public final void reportNoPicture(int blackTime,String tag){
        IMonitorCenter monitorCenter = ServiceCenter.getService(IMonitorCenter.class);

        if (monitorCenter != null) {
            KLog.info(TAG, "monitorCenter.reportVodLoadT [%s],[%s],[%d],[%s] noPic", playData.vid, playerRef.get().getSourceUrl(), blackTime,tag);
            int errorCode = -1 ;
            // Without a network the error code becomes -2 instead of -1.
            if (!NetworkUtils.isNetworkAvailable()) {
                errorCode = -2;
            }

            monitorCenter.reportVodNoPicture(true, String.valueOf(playData.vid), null != playData.channelId && playData.channelId.equals("vhuyafans") ? 2 : 1, playerRef.get().getSourceUrl(), blackTime,2,errorCode, playerRef.get().getPlayerType());
        }

    }
    /**
     * Counters are zeroed here and again in the listener's onStart, so the window always opens
     * empty.
     */
    public final void startBlockTimer() {
        resetCounters();
        blockTimer.start(1000, blockTimerListener);
    }

    public final void resetCounters() {
        blockingTimes.set(0);
        elapsedSeconds.set(0);
        blockingDuration.set(0);
    }

    public TimerTool blackScreenTimer;
    public TimerTool.TimeListener blackScreenListener;

    /**
     * Ten ticks make one check: pendingBlockCount climbs 0 to 9 over nine ticks and the tenth
     * resets it and calls checkBlackScreen.
     */
    public final void initTimers() {
        blackScreenTimer = new TimerTool();
        blackScreenListener = new TimerTool.TimeListener() {
            @Override
            public void onTimeout() {
                String tag = "onIntervalArrive" + pendingBlockCount.get();
                if (pendingBlockCount.compareAndSet(9, 0)) {
                    checkBlackScreen(tag);
                } else {
                    pendingBlockCount.incrementAndGet();
                }

            }

            @Override
            public void onStart() {
                KLog.info("BlackScreen", "onStart mBlackCount %s", blackScreenCount.get());
                pendingBlockCount.set(0);
            }
        };
    }


    /**
     * Sends the count and the fraction of the window spent blocked, and always resets the counters
     * afterwards.
     */
    public final void reportBadQuality(int time , int blockingTimes , int blockingDurations) {

        KLog.info(TAG,"Loading Report doReport time=[%d],blockingTimes=[%d],blockingDurations=[%d]", time
                ,blockingTimes, blockingDurations);


        // A time of 0 is skipped, which keeps the division from producing an infinite or NaN
        // ratio.
        if (time != 0 && hasPlayData() && hasPlayer()) {
            ServiceCenter.getService(IMonitorCenter.class).reportVodBadQuality(blockingTimes, blockingDurations / (double) time,String.valueOf(playData.vid),playerRef.get().getSourceUrl(), playerRef.get().getPlayerType());
        }
        resetCounters();
    }

    /**
     * A missing player counts as idle, so callers stop black-screen checking rather than
     * dereference it.
     */
    public final boolean isPlayerIdle() {
        return playerRef == null || playerRef.get() == null || playerRef.get().getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.IDLE || playerRef.get().getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.ERROR_IDLE;
    }

    /**
     * Must be called for any state or statistics callbacks to arrive; does nothing if the player
     * is already gone.
     */
    public void registerListeners(){
        if(hasPlayer()){
            playerRef.get().addPlayStateListener(this);
            playerRef.get().setStaticListener(this);
        }
    }


    /**
     * The wait is given in seconds and posted in millis, so the default of 10 becomes 10000.
     */
    public final void scheduleNoPictureCheck(){
        long reportTime = ServiceCenter.getService(IMonitorCenter.class).getVodNoPictureWaitTime() == 0 ? 10l
                : ServiceCenter.getService(IMonitorCenter.class).getVodNoPictureWaitTime();

        BaseApp.gStartupHandler.postDelayed(noPictureTask,reportTime * 1000);
    }

    /**
     * Tracks one load from PREPARING to its outcome and keeps the black-screen timer running only
     * while playing.
     */
    public final void handleBlackScreenState(IVideoPlayerConstance.PlayerStatus playerStatus, int extra) {
        switch (playerStatus) {
            case PREPARING:
                KLog.info(TAG, "processBlackScreenReport PREPARING %s", extra);
                if(hasPlayData()){
                    reportVideoLoading();
                    // The flag and start time are set before the timeout task is posted, so the
                    // task always sees a pending load.
                    loadPending.set(true);
                    loadStartTime = System.currentTimeMillis();
                    scheduleNoPictureCheck();
                }

                break;
            case PLAY:

                if(hasPlayer() && hasPlayData()) {
                    if(loadPending.get()){
                        loadPending.set(false);
                        // extra is passed as the black time, and the load time is the millis since
                        // PREPARING.
                        reportLoadTime(extra,(int) (System.currentTimeMillis() - loadStartTime),"PLAY" + playerStatus.toString() + extra);
                    }
                    if (!blackScreenTimer.isRunning()) {
                        blackScreenTimer.start(1000, blackScreenListener);
                    }
                }

                // Removal is unconditional because the task is posted outside the PLAY branch's
                // checks.
                BaseApp.gStartupHandler. removeCallbacks(noPictureTask);

                break;
            // PAUSE falls through to COMPLETED: both cancel the timeout and stop the timer but
            // keep loadPending.
            case PAUSE:

            case COMPLETED:

                BaseApp.gStartupHandler.removeCallbacks(noPictureTask);
                blackScreenTimer.stop();
                break;
            case ERROR_IDLE:
                if(hasPlayer() && hasPlayData() && loadPending.get()){
                    loadPending.set(false);
                    // An error after PREPARING but before PLAY is reported as no picture, with the
                    // elapsed millis as its time.
                    reportNoPicture((int) (System.currentTimeMillis() - loadStartTime),"ERROR_IDLE:" + playerStatus.toString() + extra);
                }

                BaseApp.gStartupHandler.removeCallbacks(noPictureTask);
                blackScreenTimer.stop();
                break;
            case IDLE:
                blackScreenTimer.stop();
                break;
        }
    }


    /**
     * Counts buffering events into the current window and closes the window on PAUSE, ERROR_IDLE
     * or COMPLETED.
     */
    public final void handleBlockState(IVideoPlayerConstance.PlayerStatus playerStatus, int extra) {
        KLog.debug(TAG, "processBlockReport playerStatus:[%s],extra:[%d]", playerStatus, extra);
        // these extra codes end the current block measurement
        if (extra == 15
                || extra == 22) {
            // This check runs before the switch, so a PLAY carrying one of these codes reports and
            // stops, then restarts a fresh window.
            reportBadQuality(elapsedSeconds.get(), blockingTimes.get(), blockingDuration.get());
            blockTimer.stop();
        }
        switch (playerStatus) {

            // Each buffering status adds one block event to the open window.
            case BUFFERING_PLAY:
            case BUFFERING_PAUSE:
                blockingTimes.incrementAndGet();
                break;
            case PAUSE:
            case ERROR_IDLE:
            case COMPLETED:
                reportBadQuality(elapsedSeconds.get(), blockingTimes.get(), blockingDuration.get());
                blockTimer.stop();
                break;
            case PLAY:
                startBlockTimer();
                break;
        }
    }

    /**
     * The heartbeat timer runs only during PLAY; terminal states flush the count once.
     */
    public final void handleHeartBeatState(IVideoPlayerConstance.PlayerStatus playerStatus, int extra) {
        KLog.debug(TAG, "processHeartBeatReport playerStatus:[%s],extra:[%d]", playerStatus, extra);
        switch (playerStatus) {
            case PAUSE:
            case BUFFERING_PLAY:
            case BUFFERING_PAUSE:
                heartBeatTimer.stop();
                break;
            case PLAY:
                heartBeatTimer.start(1000, heartBeatListener);
                break;
            case ERROR_IDLE:
            case COMPLETED:
            case IDLE:
                heartBeatTimer.stop();
                // A count still at 1 means nothing accumulated, so no event is sent.
                if (heartBeatCount.get() != 1) reportHeartBeat(heartBeatCount.get(), true);
                break;
        }
    }

    /**
     * Samples position at pauses and buffering, flushes on terminal states, and resets the
     * baseline on PLAY so time before playback is not counted.
     */
    public final void reportPlayTime(IVideoPlayerConstance.PlayerStatus playerStatus, int extra) {
        KLog.debug(TAG, "reportPlayTime playerStatus[%s],extra[%s]", playerStatus, extra);
        switch (playerStatus) {

            case BUFFERING_PLAY:
            case BUFFERING_PAUSE:
            case PAUSE:
                if(hasPlayer()) {
                    reportPlayProgress(false);
                    // Taking the baseline again right after the sample means only advances made
                    // while playing are counted.
                    lastPlayPosition = playerRef.get().getCurrentPosition();
                }
                break;

            case COMPLETED:
            case ERROR_IDLE:
            case IDLE:
                if(hasPlayer()) {
                    reportPlayProgress(true);
                }
                break;
            case PLAY:
                if(hasPlayer() && hasPlayData()) {
                    VhuyaStats.onVideoPlaying(playData);
                    lastPlayPosition = playerRef.get().getCurrentPosition();
                }
                break;
        }
    }

    /**
     * Reads playState and renderCount from SDK rendering statistics and counts consecutive empty
     * renders.
     */
    public final void handleVodRendering(HashMap<String, Long> map){
        long state = (long) MapEx.getOrDefault(map,"playState",-1l);
        // States are compared by the ordinal of the SDK's play-state enum; a missing key gives -1,
        // which matches none of them.
        if (state == HYConstant.VodPlayState.Paused.ordinal()) {
            KLog.info("BlackScreen", "VodRending Paused %s,status %s", blackScreenCount.get(),state);
            blackScreenTimer.stop();
        } else if (state == HYConstant.VodPlayState.Stop.ordinal() || state == HYConstant.VodPlayState.Error.ordinal()) {
            KLog.info("BlackScreen", "VodRending Stop %s,status %s", blackScreenCount.get(),state);
            blackScreenTimer.stop();
            checkBlackScreen(String.valueOf(state));
        } else {

            // Playing or buffering restarts the black-screen timer if it was stopped by a pause.
            if (!blackScreenTimer.isRunning()
                    && (state == HYConstant.VodPlayState.Playing.ordinal() ||
                    state == HYConstant.VodPlayState.Buffering.ordinal())
                    ) {
                blackScreenTimer.start(1000, blackScreenListener);
            }

            long renderCount = (long) MapEx.getOrDefault(map,"renderCount",0l);
            // Nine consecutive empty renders become one report unit, and the run restarts from 0.
            if (blackScreenCount.get() >= 9) {
                blackScreenReportCount.getAndAdd(1);
                blackScreenCount.set(0);
            }
            KLog.debug("BlackScreen", "VodRending mBlckRenderReportCount= %s,mBlackRenderCount= %s,rendingCount=%s", blackScreenReportCount.get(), blackScreenCount.get(), renderCount);
            // Any nonzero render count breaks the run.
            if (renderCount == 0) {
                blackScreenCount.incrementAndGet();
            } else {
                blackScreenCount.set(0);
            }
        }
    }



    /**
     * Ignored without player, data or values; the business key, when present, takes precedence
     * over the SDK key.
     */
    @Override
    public void onHyStatic(HYConstant.VodStatisticsKey statisticsKey, IKiwiVideoPlayer.VodBsStatisticsKey bsStatisticsKey,HashMap<String,Long> values) {

        if(!hasPlayer() || !hasPlayData()){
            return ;
        }
        if(values == null){
            return ;
        }

        if (bsStatisticsKey != null) {

            KLog.info(TAG, "notifyHyVodStatic statisticsKey [%s]", bsStatisticsKey);
            switch (bsStatisticsKey) {

                case VodRending:
                    handleVodRendering(values);
                    break;
                case VodError:
                    reportPlayError(values);
                    break;
            }
        } else if(statisticsKey != null){
            notifyHyStatic(statisticsKey,values);
        }
    }
    /**
     * Forwards SDK-computed load time, smoothness and no-picture values to the monitor center for
     * the current vid.
     */
    public final void notifyHyStatic(HYConstant.VodStatisticsKey statisticsKey,HashMap<String ,Long> values){
        KLog.info(TAG, "notifyHyStatic statisticsKey [%s]", statisticsKey);
        IMonitorCenter monitorCenter = ServiceCenter.getService(IMonitorCenter.class);
        switch (statisticsKey) {

            // Values go through String.valueOf and Integer.valueOf, so 350L becomes 350, and a
            // value outside int range throws NumberFormatException.
            case VodVideoFirstDelta:

                //first loading
                monitorCenter.reportVodSdkLoadTime(Integer.valueOf(String.valueOf(MapEx.getOrDefault(values, "value", 0L))), String.valueOf(playData.vid), playerRef.get().getSourceUrl(), 0,-1, (int) playerRef.get().getDuration());
                break;
            case VodVideoSmoothness:
                int bq = Integer.valueOf(String.valueOf(MapEx.getOrDefault(values, "value", 0L)));

                //badquality
                monitorCenter.reportVodSdkBadQuality(bq, String.valueOf(playData.vid), playerRef.get().getSourceUrl());

                break;
            case VodVideoNoPicture:
                // The flag is true only when value equals exactly 100; timeInterval defaults to 0
                // if absent.
                boolean isBlackScreen = (long) MapEx.getOrDefault(values, "value", 0L) == 100;
                //black screen
                monitorCenter.reportVodSdkNoPicture(isBlackScreen, String.valueOf(playData.vid), null != playData.channelId && playData.channelId.equals("vhuyafans") ? 2 : 1, playerRef.get().getSourceUrl(), (long) MapEx.getOrDefault(values, "timeInterval", 0L), 1, -1);
                break;
        }
    }
    /**
     * Every status goes to all four handlers in this fixed order, which is also the order their
     * reports are sent.
     */
    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus playerStatus, int extra) {
        handleBlockState(playerStatus,extra);
        handleBlackScreenState(playerStatus,extra);
        reportPlayTime(playerStatus,extra);
        handleHeartBeatState(playerStatus,extra);
    }
}
