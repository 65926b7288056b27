/*
 * Wraps one SDK video-on-demand player behind the Kiwi player interface. It builds the SDK player
 * from dynamic config and its own fields, forwards SDK callbacks to the inherited notify methods,
 * and on a playback error may rebuild the player and retry over https. It also picks a local cache
 * length from the video's duration, using a rule table, and attaches or detaches the video layout
 * on the main thread. vodPlayer is replaced by release() followed by createPlayer(), so mute,
 * render, speed, loop and layout state live in fields and are reapplied to each new player.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.DebugConfig;
import com.duowan.kiwi.player.IPlayerModule;
import com.duowan.kiwi.videoplayer.dns.VodHttpDns;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYPlayerInitParam;
import com.dallevex.sdk.api.HYVODPlayer;
import com.dallevex.sdk.api.HYVODPlayerConfig;
import com.dallevex.sdk.api.HYVodPlayerListenerAdapter;
import com.dallevex.sdk.api.HyVodPlayerTsInfo;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.raldavex.collections.ArrayEx;
import com.raldavex.collections.MapEx;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Pattern;

public class KiwiHYVideoPlayer extends AbstractKiwiVideoPlayer {
    private static final String TAG = "KiwiHYVideoPlayer";
    /**
     * Static, so it is shared by every instance. onError sets it after a hardware decode or codec
     * error, and from then on createPlayer builds software-decoding players for all instances; no
     * shown code sets it back to false.
     */
    public static boolean hardDecodeFailed = false;
    /**
     * Both values are reloaded from dynamic config by updateConfig. retryHttpsCount is the
     * remaining budget of https retries: startPlay(true) lowers it by one, and handlePlayError
     * retries only while it is above zero.
     */
    public boolean forceUseHttps;
    public int retryHttpsCount;
    public HYVODPlayer vodPlayer;
    public HYMVideoLayout videoLayout;
    public Context context;
    /**
     * Set by updateDns: true once resolved IPs are applied, and false when resolution returns
     * null.
     */
    public boolean bingoDnsHit = false;
    public boolean hardDecode;
    /**
     * startPlay rebuilds the SDK player when this differs from hardDecode, because the decoder
     * choice is fixed at creation.
     */
    public boolean previousHardDecode;
    public HYMVideoLayout uiLayout;
    /**
     * Default of 150 ms, replaced by the "vod_cache_time" config in updateConfig before each
     * player is created.
     */
    public int minCacheTimeInMs = 150;
    /**
     * Kept so the speed can be reapplied when a rebuilt player reaches Start or Ready.
     */
    public double trickPlaySpeed = 1d;
    public boolean loopPlayFlag;
    public boolean audioMuted;
    public boolean videoRenderEnabled = true;
    public final boolean useTextureView;
    public int videoWidth = 0;
    public int videoHeight = 0;
    /**
     * Key is the cache length in minutes, or -1 meaning "the whole duration". The value is an
     * inclusive (from, to) range of video duration in minutes. It is filled lazily by
     * initDefaultCacheTimes.
     */
    public SparseArray<Pair<Integer, Integer>> cacheTimeConfigs = new SparseArray<>();
    public boolean liveVodMode = false;
    public long seekPosition = 0;

    public KiwiHYVideoPlayer(Context context, boolean userTextureView, boolean hardDecode, boolean loopPlay, boolean liveVodMode, long seekPosition)
    {
        this.context = context;
        this.previousHardDecode = hardDecode;
        this.hardDecode = hardDecode;
        this.useTextureView = userTextureView;
        this.loopPlayFlag = loopPlay;
        this.liveVodMode = liveVodMode;
        this.seekPosition = seekPosition;
        // updateConfig must run first, because createPlayer copies minCacheTimeInMs into the SDK
        // config.
        updateConfig();
        createPlayer();
    }

    /**
     * Parses rules of the form "from,to:cache" joined by ';'. For example "0,1:-1;2,5:1" gives
     * {-1:(0,1), 1:(2,5)}. Any missing part defaults to "0", and a repeated cache key keeps the
     * later range.
     */
    public final SparseArray<Pair<Integer, Integer>> parseCacheTimeConfig(String str) {
        SparseArray<Pair<Integer, Integer>> result = new SparseArray<>();
        try {
            Pattern pattern = Pattern.compile("\\;");
            String[] configList = pattern.split(str.trim());
            for (int i =0; i< configList.length; i++) {
                String value = ArrayEx.getString(configList, i, "");
                pattern = Pattern.compile(":");
                String[] config = pattern.split(value.trim());
                if(FP.empty(config)) {
                    continue;
                }
                Pattern timesPattern = Pattern.compile(",");
                String[] times = timesPattern.split(ArrayEx.getString(config, 0, "0"));
                int cacheTimeKey = Integer.valueOf(ArrayEx.getString(config, 1, "0"));
                result.put(cacheTimeKey, new Pair<>(Integer.valueOf(ArrayEx.getString(times, 0, "0")), Integer.valueOf(ArrayEx.getString(times, 1, "0"))));
            }
        } catch (Exception e) {
            // a malformed config keeps only the entries parsed so far
        }
        return result;
    }

    /**
     * Remembers the layout so reset and the Start/Ready callback can attach it again to a rebuilt
     * player. In debuggable builds a debug switch can leave it unattached.
     */
    public void addVideoLayout(Context context, HYMVideoLayout videoLayout) {
        KLog.info(TAG, "addVideoLayout layout[%s],[%s]]", videoLayout, this);
        try {
            this.videoLayout = videoLayout;
            if(ArkValue.debuggable()) {
                if(!DebugConfig.isHysdkLayoutRemove()) {
                    addVideoLayoutOnUi(context, this.videoLayout);
                }
            }else{
                addVideoLayoutOnUi(context, this.videoLayout);
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    /**
     * The attach is posted to the main thread, and vodPlayer is read when the task runs. A video
     * view is added only to a layout with no children, so a layout that already holds a view gets
     * no second one.
     */
    public final void addVideoLayoutOnUi(final Context context, final HYMVideoLayout layout) {
        KLog.info(TAG, "addVideoLayoutOnUI,layout[%s], [%s]", layout, this);
        if (layout != null) {
            KHandlerThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    KLog.info(TAG, "addVideoLayoutOnUI [%s]", KiwiHYVideoPlayer.this);
                    try {
                        if (uiLayout != layout) {
                            uiLayout = layout;
                        }
                        if (layout.getChildCount() == 0) {
                            vodPlayer.addVideoView(context, layout);
                        } else {
                            KLog.info(TAG, "addVideoLayoutOnUI error");
                        }
                    } catch (Exception e) {
                        KLog.error(TAG, e);
                    }
                }
            });
        }
    }

    /**
     * With a player, the bitmap arrives asynchronously through the SDK listener. Without one, the
     * callback is answered at once with null.
     */
    public void captureFrame(final ICaptureFrameCallback captureCallback) {
        if (vodPlayer != null) {
            vodPlayer.getScreenshot(new HYMediaPlayer.OnScreenshotListener(){
                @Override
                public void onScreenshot(Bitmap bitmap) {
                    if(captureCallback!=null){
                        captureCallback.onCaptureFrame(bitmap);
                    }
                }
            });
        } else {
            if(captureCallback!=null){
                captureCallback.onCaptureFrame(null);
            }
        }
    }

    /**
     * playTime is in seconds, and range bounds in minutes are multiplied by 60, inclusive.
     * SparseArray iterates keys in ascending order, so with overlapping ranges the smallest key
     * wins. With the default table, 45 s matches (0,1) under key -1 and returns 45000 ms; 200 s
     * matches (2,5) and returns 60000 ms; 90 s falls in the 61–119 s gap and returns the 30000 ms
     * fallback.
     */
    public final long findCacheTime(long playTime, SparseArray<Pair<Integer, Integer>> cacheTimeConfigs) {
        for (int i = 0; i < cacheTimeConfigs.size(); i++) {
            int cacheTime = cacheTimeConfigs.keyAt(i);
            Pair<Integer, Integer> rangeTime = cacheTimeConfigs.get(cacheTime);
            if (rangeTime != null && playTime <= rangeTime.second*60 && playTime >= rangeTime.first*60) {
                if (cacheTime == -1) {
                    return playTime * 1000;
                }
                return cacheTime * 60 * 1000L;
            }
        }
        return 30 * 1000;
    }

    public final String getRealPlayUrl(boolean forceUseHttps, String urlString) {
        try {
            URL url = new URL(urlString);
            if(shouldUseHttps(forceUseHttps) && !FP.empty(url.getProtocol())) {
                urlString = urlString.replaceFirst(url.getProtocol(),"https");
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
        KLog.debug(TAG, "getRealPlayUrl=%s", urlString);
        return urlString;
    }

    public final String getPlayUrl(boolean forceUseHttps) {
        return getRealPlayUrl(forceUseHttps, url.getBaseUrl());
    }

    public final void createPlayer() {
        // hardware decoding only when allowed, never failed before and requested for this player
        boolean hardCode = DebugConfig.isHysdkHardCode() &&
                !hardDecodeFailed &&
                hardDecode;

        KLog.info(TAG, "new KiwiHYVideoPlayer hardCode=%b,  %s", hardCode, this);
        final HYVODPlayerConfig config = new HYVODPlayerConfig();
        config.minCacheTimeInMs = minCacheTimeInMs;
        config.setForceIpv6(ServiceCenter.getService(IPlayerModule.class).isForceIPV6PullStream());
        config.setLiveVodMode(liveVodMode);
        config.setSeekPosition(seekPosition);
        KLog.info(TAG, "VodStat config cacheTime %s forceIpv6:%s", minCacheTimeInMs, config.isForceIpv6());
        KLog.info(TAG, "VodStat config %s", config);
        HYPlayerInitParam param = new HYPlayerInitParam();
        param.enableHardwareDecoder = hardCode;
        param.enableHevcHardwareDecoder = hardCode;
        param.viewType = (useTextureView ? HYConstant.PlayerViewType.TextureView : HYConstant.PlayerViewType.SurfaceView);

        vodPlayer = HYVODPlayer.create(param);
        vodPlayer.setConfig(config);
        // Render, listener and mute state are copied from fields, so a player rebuilt by reset or
        // startPlay keeps them. Loop play is applied later, by prepareSource.
        vodPlayer.enableVideoRender(videoRenderEnabled);
        vodPlayer.setPlayerListener(playerListener);
        vodPlayer.setAudioMute(audioMuted);
        KLog.info(TAG, "create HYMVODPlayer %s,%s", vodPlayer, this);
    }

    public boolean isBingoDns() {
        return bingoDnsHit;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    public boolean isPlaybackEnded() {
        return vodPlayer !=null && vodPlayer.getPlaybackState() == HYConstant.VodPlayState.Ended;
    }
    @Override
    public void setStartPosition(long position) throws IllegalStateException {
        KLog.info(TAG, "start position[%s],%s,%s", position, vodPlayer.getPlaybackState(), this);
        KLog.info("TestVideoPlayer", "rePlay , url=%s , pos=%s", url.getBaseUrl(), position);
        // The source is re-prepared, with a non-retry URL choice, before rePlay restarts the
        // stream at the given position.
        prepareSource(false);
        vodPlayer.rePlay(url.getBaseUrl(), position);
    }

    /**
     * Example: with forceUseHttps false and retryHttpsCount 1, a retry play uses https, and
     * startPlay then lowers the count to 0.
     */
    public final boolean shouldUseHttps(boolean isRetryPlay) {
        return forceUseHttps ||( isRetryPlay && retryHttpsCount >0);
    }
    /**
     * Only http and https count. Other protocols and malformed URLs give false, so handlePlayError
     * never retries such sources.
     */
    public final boolean isHttpUrl() {
        try {
            URL url = new URL(this.url.getBaseUrl());
            if (!FP.empty(url.getProtocol())) {
                if (url.getProtocol().equals("http") || url.getProtocol().equals("https")) {
                    return true;
                }else {
                    return false;
                }
            }else{
                return false;
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
            return false;
        }
    }
    public final void reportPlayError() {
        HashMap<String, Long> item = new HashMap<>();
        // The play state is reported as the ordinal of Error under the rendering statistics key.
        MapEx.put(item, "playState", (long) HYConstant.VodPlayState.Error.ordinal());
        notifyHyStatic(null, IKiwiVideoPlayer.VodBsStatisticsKey.VodRending,item);
    }

    /**
     * playTime is in milliseconds and is turned into seconds for findCacheTime. If the config
     * string yields no rules, the built-in table is used.
     */
    public final long getCacheTimeFromConfig(String cacheTimeConfig, long playTime){
        SparseArray<Pair<Integer, Integer>> cacheTimeConfigs = parseCacheTimeConfig(cacheTimeConfig);
        if(cacheTimeConfigs.size() == 0) {
            return getDefaultCacheTime(playTime);
        }
        long cacheTime = findCacheTime(playTime/1000, cacheTimeConfigs);
        KLog.debug(TAG, "cacheTimeConfig parseConfig:%s,%s", cacheTime, playTime);
        return cacheTime;
    }
    /**
     * Fills the shared table on first use, then looks up the duration in it.
     */
    public final long getDefaultCacheTime(long playTime){
        initDefaultCacheTimes();
        long cacheTime = findCacheTime(playTime/1000, cacheTimeConfigs);
        KLog.debug(TAG, "cacheTimeConfig :%s,%s", cacheTime, playTime);
        return cacheTime;
    }

    /**
     * A retry needs four things: the network is up, https is not already forced, the retry budget
     * is not used up, and the URL is http(s). The retry rebuilds the player while keeping the URL,
     * then plays with the retry flag, which switches to https. Example: with a budget of 1, the
     * first error retries and the second is notified. reportError runs on every path.
     */
    public final void handlePlayError(int what, int extra) {
        KLog.info(TAG, "preNotifyError  mForceUseHttps=%s,mRetryHttpsCount=%s",forceUseHttps,retryHttpsCount);
        if (NetworkUtils.isNetworkAvailable()){
            // reset(false) keeps url; reset(true) would clear it before startPlay reads it.
            if (!forceUseHttps &&(retryHttpsCount >0) && isHttpUrl()) {
                    KLog.info(TAG, "go retry");
                    reset(false);
                    startPlay(true);
            }else{
                notifyError(what, extra);
                reportPlayError();
            }
        } else{
            //网络异常直接上报
            notifyError(what, extra);
            reportPlayError();
        }
        reportError(what, extra);
    }

    /**
     * Runs on the main thread; clearing uiLayout lets a later attach record the layout again.
     */
    public void removeVideoLayout(final HYMVideoLayout videoLayout) {
        if(videoLayout != null){
            try {
                KHandlerThread.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        KLog.info(TAG, "removeVideoLayout [%s]", KiwiHYVideoPlayer.this);
                        vodPlayer.removeVideoView(videoLayout);
                        uiLayout = null;
                    }
                });
            }catch (Exception e){
                KLog.error(TAG, e);
            }
        }
    }

    @Override
    public long getCurrentPosition() {
        // Any exception, including one from a missing player, reads as position 0.
        try {
            return vodPlayer.getPlaybackTime();
        } catch (Exception e) {
            return 0L;
        }
    }

    @Override
    public KUrl getDataSource() {
        return url;
    }

    @Override
    public long getDuration() {
        // Any exception reads as a duration of 0, so cache resolution then uses a duration of 0.
        try {
            return vodPlayer.getTotalTime();
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Sent under the VodError statistics key with the map keys spelled as shown.
     */
    public final void reportError(long error, long status) {
        HashMap<String, Long> item = new HashMap<>();
        MapEx.put(item, "errorCode", error);
        MapEx.put(item, "stausCode", status);
        notifyHyStatic(null, IKiwiVideoPlayer.VodBsStatisticsKey.VodError, item);
    }

    public final void reportRender(long renderCount, long playState){
        // Logged only when renderCount is zero; every call is still reported.
        if(renderCount == 0) {
            KLog.info(TAG, "onPlayRenderInfo renderCount%s,%s", renderCount, playState);
        }
        HashMap<String, Long> item = new HashMap<>();
        MapEx.put(item, "renderCount", renderCount);
        MapEx.put(item, "playState", playState);
        notifyHyStatic(null, IKiwiVideoPlayer.VodBsStatisticsKey.VodRending,item);
    }

    /**
     * Forwards SDK events to the inherited notify methods. Start/Ready also restore speed and
     * layout and subscribe this player to the event bus.
     */
    public HYVodPlayerListenerAdapter playerListener = new HYVodPlayerListenerAdapter(){
        @Override
        public void onError(HYVODPlayer player, HYConstant.VodErrorCode errorCode, int modulecode){
            KLog.info(TAG, "onError [%s],[%s],[%s]", errorCode, modulecode, vodPlayer);
            // Hardware or codec errors mark hardware decoding as failed before the error is
            // handled, so any rebuild during the retry already uses software decoding.
            if(errorCode.equals(HYConstant.VodErrorCode.HardwareDecode)
                || errorCode.equals(HYConstant.VodErrorCode.CodecException)){
                hardDecodeFailed = true;
            }
            handlePlayError(errorCode.ordinal(), modulecode);
        }

        @Override
        public void onVideoSizeChanged(HYVODPlayer player, final int width, final int height) {
            videoWidth = width;
            videoHeight = height;
            notifyVideoSizeChanged(width, height);
        }

        @Override
        public void onStateChanged(HYVODPlayer player, HYConstant.VodPlayState state) {
            KLog.info(TAG, "onStateChanged [%s],[%s],[%s]", state, vodPlayer, this);
            switch (state) {
                case Start:
                case Ready:
                    // Start and Ready pass fixed codes to notifyInfo, reapply the stored speed and
                    // attach the layout. They also register for events such as network changes,
                    // which release() undoes.
                    notifyInfo(701, 1);
                    setTrickPlaySpeed(trickPlaySpeed);
                    if (videoLayout != null && context != null) {
                        addVideoLayout(context, videoLayout);
                    }
                    ArkUtils.register(KiwiHYVideoPlayer.this);
                    break;
                case Paused:
                    notifyInfo(-17, 0);
                    break;
                case Ended:
                    notifyCompletion();
                    break;
                case Playing:
                    notifyInfo(-18, 0);
                    // Refreshing config here also resets retryHttpsCount to its configured value,
                    // so a stream that reaches Playing regains its full https retry budget.
                    updateConfig();
                    reportRender(25, state.ordinal());
                    break;
                case Buffering:
                    notifyInfo(701, 0);
                    break;
            }
        }
        @Override
        public void onBufferingChanged(HYVODPlayer player, int progress) {
            notifyBufferingUpdate(progress);
        }

        @Override
        public void onPlaybackTotalTime(HYVODPlayer player, long totalTime) {
            // The total time, in milliseconds, selects the cache length. It is cast to int before
            // it is handed to the SDK.
            applyMaxCacheTime((int)resolveCacheTime(totalTime));
            notifyPlaybackTimeChanged(totalTime);
        }

        @Override
        public void onPlaybackTimeChanged(HYVODPlayer player, long position) {
            notifyPlaybackTimeUpdate(vodPlayer.getTotalTime(), position);
        }

        @Override
        public void onRenderStart(HYVODPlayer player){
            KLog.debug(TAG, "onRenderStart time = %s", System.currentTimeMillis());
            notifyRenderStart();
        }

        @Override
        public void onPlayRenderInfo(HYVODPlayer player, int renderCount) {
            super.onPlayRenderInfo(player, renderCount);
            // -1 stands in for the state when no player is held.
            reportRender(renderCount, vodPlayer != null ? vodPlayer.getPlaybackState().ordinal() : -1);
        }

        @Override
        public void onPlayerExitInfo(HYVODPlayer player, int playedTime, HyVodPlayerTsInfo vodPlayerTsInfo) {
            super.onPlayerExitInfo(player, playedTime,vodPlayerTsInfo);
            KLog.debug(TAG, "onPlayerExitInfo playedTime %s info %s", playedTime,
                    vodPlayerTsInfo);
        }

        @Override
        public void onStatistic(HYConstant.VodStatisticsKey key, HashMap<String, Long> value) {
            notifyHyStatic(key, null, value);
        }

        @Override
        public void onCacheTimeChanged(HYVODPlayer player, long time) {

        }

        @Override
        public void onCacheRomTime(int time) {
            super.onCacheRomTime(time);
            KLog.debug(TAG, "onCacheRomTime %s", time);
            // Reports the cache change together with the current position and total time read from
            // the SDK player.
            notifyCacheTimeChange(time, vodPlayer.getPlaybackTime(), vodPlayer.getTotalTime());
        }

        @Override
        public void onPlayerFirstRenderTime(HYVODPlayer player,long renderTime) {
            KLog.debug(TAG, "onPlayerFirstRenderTime renderTime %s currentTime= %s", renderTime, System.currentTimeMillis());
        }

        @Override
        public void onNeedUpdateM3u8(HYVODPlayer player, HYConstant.VodLiveM3u8UpdateDuration vodlive_update_duration) {
            KLog.info(TAG, "onNeedUpdateM3u8 %s", vodlive_update_duration.toString());
            // FULL maps to FULL; any other duration maps to APPEND.
            notifyHyUpdateM3u8(vodlive_update_duration == HYConstant.VodLiveM3u8UpdateDuration.VODLIVE_UPDATE_FULL ? IVideoPlayerConstance.LiveVodUpdateDurationType.FULL : IVideoPlayerConstance.LiveVodUpdateDurationType.APPEND);
        }
    };

    /**
     * With isSwitchDns the URL is cleared. The player is rebuilt only when it is not in Stop
     * state, and the layout is attached again when one was set. Event-bus registration returns at
     * the next Start/Ready.
     */
    public final void reset(final boolean isSwitchDns){
        KLog.info(TAG, "reset mHYVODPlayer:%s,%s", vodPlayer,this);
        try {
            if(isSwitchDns){
                url = new KUrl("");
                urlString="";
            }
            if(vodPlayer != null) {
                if(vodPlayer.getPlaybackState() != HYConstant.VodPlayState.Stop) {
                    release();
                    createPlayer();
                    if(videoLayout != null) {
                        addVideoLayout(context, videoLayout);
                    }
                }
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    public void setHardDecode(boolean hardDecode){
        // Only records the change; startPlay performs the rebuild on its next call.
        previousHardDecode = this.hardDecode;
        this.hardDecode = hardDecode;
    }

    public void setTrickPlaySpeed(double speed) {
        KLog.debug(TAG, "setTrickPlaySpeed [%s],[%s]", speed, this);
        trickPlaySpeed = speed;
        // Unlisted speeds map to the normal rate, so 0.75 plays at 100.
        int speedV2 = speedToPlayRate(speed);
        vodPlayer.setTrickPlaySpeed(speedV2);
    }

    public void setVideoScaleMode(HYMVideoLayout videoLayout, HYConstant.ScaleMode scaleMode) {
        try {
            vodPlayer.setVideoScaleMode(videoLayout, scaleMode);
        } catch (Exception e) {
            KLog.error(TAG, e);
        }

    }

    @Override
    public void mute(boolean mute) {
        // Skips repeated calls. The field is stored before the SDK call so a rebuilt player picks
        // up the new state.
        if (this.audioMuted == mute) {
            KLog.info(TAG, "mute state not change mMute[%s],[%s]", this.audioMuted, this);
            return;
        }

        this.audioMuted = mute;

        try {
            vodPlayer.setAudioMute(mute);

        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    public final void startPlay(boolean isRetryPlay){
        KLog.info(TAG, "start %s,%s", vodPlayer,this);
        // Decoder choice can change only by building a new player.
        if(previousHardDecode != hardDecode){//重新创建播放器
            previousHardDecode = hardDecode;
            release();
            createPlayer();
        }
        try {
            // From Ended or Stop, the source is prepared and playback restarted from the chosen
            // URL, and mute is applied again. Any other state just resumes.
            if (vodPlayer.getPlaybackState() == HYConstant.VodPlayState.Ended
                    || vodPlayer.getPlaybackState() == HYConstant.VodPlayState.Stop) {
                prepareSource(isRetryPlay);
                vodPlayer.stopPlay();
                vodPlayer.startPlay(getPlayUrl(isRetryPlay));
                vodPlayer.setAudioMute(audioMuted);
            } else {
                vodPlayer.resume();
            }
            // The budget is lowered on the resume path as well.
            if(isRetryPlay){
                retryHttpsCount--;
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }

    }
    /**
     * Defaults: up to 1 minute caches the whole duration, 2–5 minutes caches 1 minute, and 6–10000
     * minutes caches 2 minutes. Durations between 1 and 2 minutes match no rule and get 30 s.
     */
    public final void initDefaultCacheTimes() {
        if (cacheTimeConfigs.size() == 0) {
            cacheTimeConfigs.put(-1, new Pair<>(0, 1));
            cacheTimeConfigs.put(1, new Pair<>(2, 5));
            cacheTimeConfigs.put(2, new Pair<>(6, 10000));
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onNetworkAvailable(ArkProperties.NetworkAvailableSet<Boolean> event) {
        KLog.info(TAG, "on network available change, current %b", event.newValue);
        if (event.newValue) {
            applyMaxCacheTime((int)resolveCacheTime(getDuration()));
        }
    }

    public final long resolveCacheTime(long totalTime) {
        long cacheTime;
        // Any non-empty "key_vod_cache_time_setting" string replaces the built-in table, using the
        // parseCacheTimeConfig format.
        String configValue = ServiceCenter.getService(IDynamicConfigModule.class).getString("key_vod_cache_time_setting", null);
        if(FP.empty(configValue)){
            cacheTime = getDefaultCacheTime(totalTime);
        }else{
            cacheTime = getCacheTimeFromConfig(configValue, totalTime);
        }
        return cacheTime;
    }

    @Override
    public void pause() throws IllegalStateException {
        try {
            KLog.info(TAG, "pause %s,%s", vodPlayer, this);
            vodPlayer.pause();
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    @Override
    public void play() {
        try {
            KLog.info(TAG, "play %s,%s", vodPlayer, this);
            // Resumes the existing stream rather than starting a new one.
            vodPlayer.resume();
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        KLog.info(TAG, "prepareAsync");
        // Goes straight into a non-retry start; no separate prepare step exists.
        start();
    }

    public final void updateConfig(){
        forceUseHttps = ServiceCenter.getService(IDynamicConfigModule.class).getBoolean("vod_stream_use_https", false);
        retryHttpsCount = ServiceCenter.getService(IDynamicConfigModule.class).getInt("vod_stream_retry_https", 0);
        minCacheTimeInMs = ServiceCenter.getService(IDynamicConfigModule.class).getInt("vod_cache_time",150);
        KLog.debug(TAG, "updateConfig mForceUseHttps=%s,mRetryHttpsCount=%s,mMinCacheTimeInMs=%s",forceUseHttps,retryHttpsCount,minCacheTimeInMs);
    }

    /**
     * Sets the start time, IP list and loop flag on the current player's config, before startPlay
     * or rePlay opens the URL.
     */
    public final void prepareSource(boolean isRetryPlay){
        updateTlsConfig(isRetryPlay);
        updateDns();
        applyLoopPlay();
    }
    public final void updateDns(){
        // Host lookup runs synchronously on the calling thread.
        final boolean enableDns = ServiceCenter.getService(IDynamicConfigModule.class).getBoolean("enable_video_dns", true);
        try {
            URL url = new URL(this.url.getBaseUrl());
            String[] ips = VodHttpDns.getInstance().getIpsSync(url.getHost());
            KLog.debug(TAG, "enableDns=%s,host=%s",enableDns, url.getHost());
            // When IPs resolve but DNS is disabled, bingoDnsHit keeps its previous value and the
            // IP list is emptied. A malformed URL leaves the list untouched.
            if (ips != null && enableDns) {
                KLog.info(TAG, "mBingoDns,host=%s,ips=%s", url.getHost(), ips);
                bingoDnsHit = true;
                vodPlayer.getConfig().setIpList(Arrays.asList(ips));
            }else {
                if(ips == null) {
                    bingoDnsHit = false;
                }
                KLog.info(TAG, "BingoDns is false ,host=%s", url.getHost());
                vodPlayer.getConfig().setIpList(new ArrayList<String>());
            }
        } catch (MalformedURLException e) {
            KLog.error(TAG, e);
        }
    }


    @Override
    public void release() {
        KLog.info(TAG, "release mHYVODPlayer:%s,%s", vodPlayer,this);
        // Unregisters from the event bus and detaches the layout before the SDK player is
        // released. The vodPlayer field still holds the released player until createPlayer
        // replaces it.
        ArkUtils.unregister(this);
        removeVideoLayout(videoLayout);
        try {
            vodPlayer.release();
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    @Override
    public void reset() {
        // The interface reset clears the URL; error retries use reset(false) instead.
        reset(true);
    }

    @Override
    public void seekTo(long position) throws IllegalStateException {
        // Negative positions and a missing player are ignored.
        if (position < 0 || vodPlayer == null) {
            KLog.debug(TAG, "seekTo fail position[%s] invalidate,%s", position, this);
            return;
        }

        try {
            KLog.debug(TAG, "seekTo [%s],[%s],[%s]", position, vodPlayer.getPlaybackState(), this);
            // In Stop, Error or Start the stream is not seekable, so seeking restarts playback
            // from the position; other states seek within the stream.
            if (vodPlayer.getPlaybackState() == HYConstant.VodPlayState.Stop
                    || vodPlayer.getPlaybackState() == HYConstant.VodPlayState.Error
                    || vodPlayer.getPlaybackState() == HYConstant.VodPlayState.Start) {
                setStartPosition(position);
            } else {
                vodPlayer.seekTo(position);
            }

            KLog.debug(TAG, "seekTo [%s],total[%s],current[%s]", position, getDuration(), getCurrentPosition());
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    @Override
    public void start() throws IllegalStateException {
        startPlay(false);
    }

    @Override
    public void stop() throws IllegalStateException {
        try {
            KLog.info(TAG, "stop %s,%s", vodPlayer,this);
            // Leaves the player in a stopped state; the next startPlay sees Stop and prepares the
            // source again.
            vodPlayer.stopPlay();
        } catch (Exception e) {
            KLog.error(TAG,e);
        }
    }

    /**
     * Ignores an empty URL or a missing player; the second SDK argument is always passed empty.
     */
    public void updateLiveVodUrl(String vodUrl){
        if(TextUtils.isEmpty(vodUrl)){
            KLog.warn(TAG, "updateLiveVodUrl url is null!");
            return;
        }
        if(vodPlayer == null){
            KLog.warn(TAG, "updateLiveVodUrl mHYVODPlayer is null!");
            return;
        }
        vodPlayer.updateLiveVodUrl(vodUrl,"");
    }

    public void setLoopPlay(boolean loopPlay) {
        // Stored so prepareSource applies it again before each new start.
        loopPlayFlag = loopPlay;
        applyLoopPlay();
    }

    public final void applyLoopPlay() {
        if (vodPlayer != null) {
            try {
                vodPlayer.setLoopPlay(loopPlayFlag);
            } catch (Exception e) {
                // Failures are reported through crashIfDebug rather than thrown to the caller.
                ArkUtils.crashIfDebug(TAG, e);
            }
        }
    }
    /**
     * With no network nothing changes. Off Wi-Fi the cache is capped at a fixed 30000 regardless
     * of duration.
     */
    public final void applyMaxCacheTime(int time) {
        if (NetworkUtils.isNetworkAvailable()) {
            if (NetworkUtils.isWifiActive()) {
                vodPlayer.setMaxCacheRomTime(time);
            } else {
                vodPlayer.setMaxCacheRomTime(30000);
            }
        }
    }


    /**
     * The only setting written is the start time taken from the URL's last-modified value. The
     * source and backup checks only log.
     */
    public final void updateTlsConfig(boolean isRetryPlay) {

        if (vodPlayer == null || url == null) {
            KLog.error(TAG, "updateTlsConfig mHYVODPlayer ==" +
                    " null :%s", vodPlayer == null);
            return;
        }
        try {
            HYVODPlayerConfig config = vodPlayer.getConfig();

            if (url.hasSource()) {
                KLog.info(TAG, "has last tls = %s",url.getSourceUrl());

            } else if (url.hasBackup()) {
                KLog.info(TAG, "has first tls");
            }
            KLog.debug(TAG, "updateTlsConfig startTime = %s", url.getLastModified());

            config.setStartTime(url.getLastModified());
        } catch (Exception e) {
            ArkUtils.crashIfDebug(TAG, new Object[]{"updateTlsConfig", e});
        }
    }

    /**
     * Exact double comparisons, so only 1.25, 1.5 and 2.0 map to faster rates; every other value
     * gives 100.
     */
    public final int speedToPlayRate(double speed) {
        int playRate = 100;
        if (speed == 1.25) {
            playRate = 125;
        }
        else if (speed == 1.5) {
            playRate = 150;
        }else if(speed == 2.0){
            playRate = 200;
        }
        return playRate;
    }
}
