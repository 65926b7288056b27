/*
 * Creates player strategies, caches them in a map keyed by StrategyType ordinal, and tracks in
 * mStrategyType whether live or VOD is the current mode. Getters go through getOrCreatePlayer, so
 * each type is built once and then reused. The switch methods all follow the same steps: fetch the
 * current player, change mStrategyType, fetch or create the target player, then link it to the
 * previous one. Most getters log mStrategyType.name(), so onStart or getPlayer must have set
 * mStrategyType before those getters run.
 */
package com.duowan.kiwi.hyplayer.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.hyplayer.api.IHYPlayer;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.hyplayer.api.constant.StrategyType;
import com.duowan.kiwi.hyplayer.api.publisher.IPublisherStrategy;
import com.duowan.kiwi.hyplayer.api.strategy.ILiveAudioStrategy;
import com.duowan.kiwi.hyplayer.api.strategy.ILiveStrategy;
import com.duowan.kiwi.hyplayer.api.strategy.ILiveVRStrategy;
import com.duowan.kiwi.hyplayer.api.strategy.IPlayerStrategy;
import com.duowan.kiwi.hyplayer.api.strategy.IVodStrategy;
import com.duowan.kiwi.hyplayer.impl.publisher.PublisherStrategy;
import com.duowan.kiwi.hyplayer.impl.strategy.LiveAudioStrategy;
import com.duowan.kiwi.hyplayer.impl.strategy.LiveStrategy;
import com.duowan.kiwi.hyplayer.impl.strategy.LiveVRStrategy;
import com.duowan.kiwi.hyplayer.impl.strategy.PlayerStrategy;
import com.duowan.kiwi.hyplayer.impl.strategy.VodStrategy;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.raldavex.collections.MapEx;

import java.util.HashMap;
import java.util.Map;

public class HYPlayerComponent extends AbsXService implements IHYPlayerComponent {

    public static final String TAG = "HYPlayerComponent";
    /**
     * Current mode; null until onStart or getPlayer runs, and this class only ever assigns
     * STREAM_LIVE or STREAM_VOD to it.
     */
    public StrategyType mStrategyType;
    /**
     * Keyed by StrategyType ordinal, so there is one cached instance per type; createPlayer
     * overwrites any existing entry for its type.
     */
    public Map<Integer, IHYPlayer> mPlayers = new HashMap<>();


    /**
     * Builds a fresh instance on every call, replacing any cached one; a type with no matching
     * branch returns null and caches nothing.
     */
    public final IHYPlayer createPlayer(StrategyType type) {
        KLog.info(TAG, "createStrategy type=%s", type);
        IHYPlayer player = null;
        if (type == StrategyType.STREAM_LIVE) {
            player = new LiveStrategy();
        } else if (type == StrategyType.STREAM_LIVE_AUDIO) {
            player = new LiveAudioStrategy();
        } else if (type == StrategyType.STREAM_LIVE_VR) {
            LiveVRStrategy liveVRStrategy = new LiveVRStrategy();
            player = liveVRStrategy;
            // When the current mode is live and a live player is already cached, the new VR
            // strategy is handed to it.
            if (mStrategyType == StrategyType.STREAM_LIVE) {
                LiveStrategy liveStrategy = (LiveStrategy) getCachedPlayer(StrategyType.STREAM_LIVE);
                if (liveStrategy != null) {
                    liveStrategy.setLiveVRStrategy(liveVRStrategy);
                }
            }
        } else if (type == StrategyType.STREAM_VOD) {
            player = new VodStrategy();
        } else if (type == StrategyType.STREAM_PUBLISHER) {
            player = new PublisherStrategy();
        }

        if (player != null) {
            mPlayers.put(type.ordinal(), player);
        }
        return player;
    }

    /**
     * Returns the cached player for the type, or creates and caches one when the map has no entry
     * or holds null.
     */
    public final IHYPlayer getOrCreatePlayer(StrategyType type) {
        IHYPlayer player = MapEx.getOrDefault(mPlayers, type.ordinal(), null);
        if (player == null) {
            player = createPlayer(type);
        }
        return player;
    }

    /**
     * Lookup only: returns null instead of creating a player.
     */
    public final IHYPlayer getCachedPlayer(StrategyType type) {
        return MapEx.getOrDefault(mPlayers, type.ordinal(), null);
    }

    // Toggles between the VOD and live strategies, attaching the new one to the given container
    public final PlayerStrategy switchToVodPlayer(Context context, ViewGroup container) {
        PlayerStrategy oldPlayer = (PlayerStrategy) getOrCreatePlayer(mStrategyType);
        if (mStrategyType == StrategyType.STREAM_VOD) {
            mStrategyType = StrategyType.STREAM_LIVE;
        } else {
            mStrategyType = StrategyType.STREAM_VOD;
        }
        KLog.info(TAG, "switchPlayer type=%s", mStrategyType);
        PlayerStrategy newPlayer = (PlayerStrategy) getOrCreatePlayer(mStrategyType);
        newPlayer.linkStrategyWithFallback(oldPlayer, context, container);
        return newPlayer;
    }

    /**
     * Sets the mode from isLive and links the target player to the one it replaces using plain
     * linkStrategy, with no view container.
     */
    public final PlayerStrategy switchStrategy(boolean isLive) {
        PlayerStrategy oldPlayer = (PlayerStrategy) getOrCreatePlayer(mStrategyType);
        if (isLive) {
            mStrategyType = StrategyType.STREAM_LIVE;
        } else {
            mStrategyType = StrategyType.STREAM_VOD;
        }
        KLog.info(TAG, "switchPlayer type=%s", mStrategyType);
        PlayerStrategy newPlayer = (PlayerStrategy) getOrCreatePlayer(mStrategyType);
        newPlayer.linkStrategy(oldPlayer);
        return newPlayer;
    }

    public ILiveAudioStrategy getLiveAudioStrategy() {
        ILiveAudioStrategy audioOnlyStrategy = (ILiveAudioStrategy) getOrCreatePlayer(StrategyType.STREAM_LIVE_AUDIO);
        KLog.info(TAG, "getLiveAudioStrategy final strategy:" + mStrategyType.name());
        return audioOnlyStrategy;
    }

    public ILiveStrategy getLivePlayer() {
        ILiveStrategy baseLiveStrategy = (ILiveStrategy) getOrCreatePlayer(StrategyType.STREAM_LIVE);
        KLog.info(TAG, "getLivePlayer final strategy:" + mStrategyType.name());
        return baseLiveStrategy;
    }

    public ILiveVRStrategy getLiveVRStrategy() {
        ILiveVRStrategy liveVRStrategy = (ILiveVRStrategy) getOrCreatePlayer(StrategyType.STREAM_LIVE_VR);
        KLog.info(TAG, "getLiveVRStrategy final strategy:" + mStrategyType.name());
        return liveVRStrategy;
    }

    @Override
    public IPlayerStrategy getPlayer() {
        // Falls back to live mode when nothing has set the mode yet, so this getter works even
        // before onStart.
        if (mStrategyType == null) {
            mStrategyType = StrategyType.STREAM_LIVE;
        }
        IPlayerStrategy strategy = (IPlayerStrategy) getOrCreatePlayer(mStrategyType);
        KLog.info(TAG, "getPlayer final strategy:" + mStrategyType.name());
        return strategy;
    }

    public IPublisherStrategy getPublisherStrategy() {
        IPublisherStrategy publisherStrategy = (IPublisherStrategy) getOrCreatePlayer(StrategyType.STREAM_PUBLISHER);
        KLog.info(TAG, "getPublisherStrategy final strategy:" + mStrategyType.name());
        return publisherStrategy;
    }

    @Override
    public IVodStrategy getVodPlayer() {
        IVodStrategy vodStrategy = (IVodStrategy) getOrCreatePlayer(StrategyType.STREAM_VOD);
        KLog.info(TAG, "getVodPlayer final strategy:" + mStrategyType.name());
        return vodStrategy;
    }

    public boolean isVodPlaying() {
        return mStrategyType == StrategyType.STREAM_VOD;
    }

    @Override
    public void onStart() {
        mStrategyType = StrategyType.STREAM_LIVE;
        createPlayer(mStrategyType);
    }

    @Override
    public void onStop() {

    }

    /**
     * Releases the cached VOD player but keeps it in the map, so a later VOD switch reuses the
     * same instance; the mode returns to live without any linking step.
     */
    public void resetPlayer() {
        IHYPlayer player = getCachedPlayer(StrategyType.STREAM_VOD);
        if (player instanceof IVodStrategy) {
            ((IVodStrategy) player).release();
        }
        mStrategyType = StrategyType.STREAM_LIVE;
        KLog.info(TAG, "resetPlayer final strategy:" + mStrategyType.name());
    }

    /**
     * Returns false and does nothing when already live; otherwise switches and applies the scale
     * mode to the live player that becomes current.
     */
    public boolean switchToLive(int adaptRatio) {
        KLog.info(TAG, "switchToLive scaleMode=%d", adaptRatio);
        if (mStrategyType == StrategyType.STREAM_LIVE) {
            KLog.info(TAG, "switchToLive return final strategy:" + mStrategyType.name());
            return false;
        }

        LiveStrategy liveStrategy = (LiveStrategy) switchStrategy(true);
        liveStrategy.setScaleMode(adaptRatio);
        KLog.info(TAG, "switchToLive final strategy:" + mStrategyType.name());
        return true;
    }

    public void switchToLiveVod(String url, long offset, int scaleMode) {
        KLog.info(TAG, "switchToLiveVod url=%s, position=%d, scaleMode=%d", url, offset, scaleMode);
        VodStrategy vodStrategy;
        // From live mode, switchStrategy creates the link; if already in VOD, the link is added
        // below only when it is missing and a live player is cached.
        if (mStrategyType != StrategyType.STREAM_VOD) {
            vodStrategy = (VodStrategy) switchStrategy(false);
        } else {
            vodStrategy = (VodStrategy) getOrCreatePlayer(mStrategyType);
            if (!vodStrategy.hasLinkedStrategy()) {
                PlayerStrategy liveStrategy = (PlayerStrategy) getCachedPlayer(StrategyType.STREAM_LIVE);
                if (liveStrategy != null) {
                    vodStrategy.linkStrategy(liveStrategy);
                }
            }
        }

        // Same URL and not loading only seeks. A different URL, or the same URL while still
        // loading, reopens the stream at the offset and reapplies the scale mode.
        if (TextUtils.equals(url, vodStrategy.getSourceUrl()) && !vodStrategy.isLoading()) {
            vodStrategy.seekTo(offset);
        } else {
            vodStrategy.playUrlWithOffset(url, offset, true);
            vodStrategy.setScaleMode(scaleMode);
        }
        KLog.info(TAG, "switchToLiveVod final strategy:" + mStrategyType.name());
    }

    /**
     * Because only live or VOD can be current and live returns early, the toggle in
     * switchToVodPlayer always lands on live here, so the returned player is the live strategy.
     */
    @Override
    public void switchToLive(Context context, ViewGroup container, int adaptRatio) {
        KLog.info(TAG, "switchToLive context=$%s scaleMode=%d", context, adaptRatio);
        if (mStrategyType == StrategyType.STREAM_LIVE) {
            KLog.info(TAG, "switchToLive return final strategy:" + mStrategyType.name());
            return;
        }

        PlayerStrategy oldPlayer = switchToVodPlayer(context, container);
        LiveStrategy liveStrategy = (LiveStrategy) oldPlayer;
        liveStrategy.setScaleMode(adaptRatio);
        KLog.info(TAG, "switchToLive final strategy:" + mStrategyType.name());
    }

    @Override
    public void switchToLiveVod(Context context, ViewGroup container, String url, long offset, int scaleMode) {
        KLog.info(TAG, "switchToLiveVod context%s url=%s, position=%d, scaleMode=%d", context, url, offset, scaleMode);
        VodStrategy vodStrategy;
        // Leaving live mode uses plain linkStrategy; the linkStrategyWithFallback path with
        // context and container is used only when already in VOD with no link yet.
        if (mStrategyType != StrategyType.STREAM_VOD) {
            vodStrategy = (VodStrategy) switchStrategy(false);
        } else {
            vodStrategy = (VodStrategy) getOrCreatePlayer(mStrategyType);
            if (!vodStrategy.hasLinkedStrategy()) {
                PlayerStrategy liveStrategy = (PlayerStrategy) getCachedPlayer(StrategyType.STREAM_LIVE);
                if (liveStrategy != null) {
                    vodStrategy.linkStrategyWithFallback(liveStrategy, context, container);
                }
            }
        }

        // Compares against the source URL of the cached VOD player; unlike the overload without a
        // context, the loading state is not checked, so a matching URL always seeks.
        if (!TextUtils.equals(url, ((VodStrategy) getOrCreatePlayer(mStrategyType)).getSourceUrl())) {
            vodStrategy.playUrlWithOffset(url, offset, true);
            vodStrategy.setScaleMode(scaleMode);
        } else {
            vodStrategy.seekTo(offset);
        }
        KLog.info(TAG, "switchToLiveVod final strategy:" + mStrategyType.name());
    }

    /**
     * Same link handling as switchToLiveVod, but the playWhenReady flag chooses how a new URL is
     * opened; the method returns true on every path.
     */
    public boolean switchToVod(String url, long offset, int scaleMode, boolean playWhenReady) {
        KLog.info(TAG, "switchToVod url=%s, position=%d, scaleMode=%d, playNow=%b", url, offset, scaleMode, playWhenReady);
        VodStrategy vodStrategy;
        if (mStrategyType != StrategyType.STREAM_VOD) {
            vodStrategy = (VodStrategy) switchStrategy(false);
        } else {
            vodStrategy = (VodStrategy) getOrCreatePlayer(mStrategyType);
            if (!vodStrategy.hasLinkedStrategy()) {
                PlayerStrategy liveStrategy = (PlayerStrategy) getCachedPlayer(StrategyType.STREAM_LIVE);
                if (liveStrategy != null) {
                    vodStrategy.linkStrategy(liveStrategy);
                }
            }
        }

        // mStrategyType is VOD at this point, so this returns the same instance as vodStrategy.
        VodStrategy strategy = (VodStrategy) getOrCreatePlayer(mStrategyType);
        if (!TextUtils.equals(url, strategy.getSourceUrl())) {
            // When playWhenReady is true, the URL opens at the offset and the scale mode is then
            // set; when it is false, the scale mode is passed into playUrlFromPosition.
            if (playWhenReady) {
                vodStrategy.playUrlAtTime(url, offset);
                vodStrategy.setScaleMode(scaleMode);
            } else {
                vodStrategy.playUrlFromPosition(url, offset, scaleMode);
            }
        } else {
            vodStrategy.seekTo(offset);
        }
        return true;
    }
}
