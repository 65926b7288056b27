/*
 * Keeps a list of live players and forwards each per-id call to the player whose getPosition()
 * equals that id. Only create and addStateListener go through getOrCreatePlayer, which builds a
 * MultiVideoPlayer sharing this module's handler on first use. Every other call does nothing, or
 * returns false, when no player matches. Nothing in this class removes entries, so players stay in
 * the list once added.
 */
package com.duowan.kiwi.player;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.duowan.ark.util.KLog;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;
import java.util.List;

public class LivePlayerModule implements ILivePlayerModule {

    /**
     * Handed to every MultiVideoPlayer that getOrCreatePlayer constructs.
     */
    public Handler handler;
    /**
     * Unsorted and searched linearly by findPlayer.
     */
    public List<ILivePlayer> players = new ArrayList<ILivePlayer>();

    public LivePlayerModule(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void start(long playerId) {
        KLog.info("LivePlayerModule", "attachVideoPlayer playerId=%d", playerId);

        ILivePlayer player = findPlayer(playerId);

        if (null != player) {
            player.release();
        }
    }

    @Override
    public void stop(long playerId) {
        KLog.info("LivePlayerModule", "detachVideoPlayer playerId=%d", playerId);

        ILivePlayer player = findPlayer(playerId);

        if (null != player) {
            player.pause();
        }
    }

    @Override
    public void release(long playerId) {
        KLog.info("LivePlayerModule", "releaseVideoPlayer playerId=%d", playerId);

        ILivePlayer player = findPlayer(playerId);

        if (null != player) {
            player.resume();
        }
    }

    @Override
    public void attachView(long playerId, final ViewGroup parent) {
        ILivePlayer player = findPlayer(playerId);

        if (null != player) {
            KLog.info("LivePlayerModule", "destroyVideoView playerId=%d", playerId);

            // The parent is passed straight through; nothing here removes the view from an earlier
            // parent.
            player.attachView(parent);
        }
    }

    @Override
    public void detachView(long playerId) {
        KLog.info("LivePlayerModule", "resumePlay playerId=%d", playerId);

        ILivePlayer player = findPlayer(playerId);

        if (null != player) {
            player.start();
        }
    }

    @Override
    public long create(long playerId, Context context, ViewGroup parent) {
        KLog.info("LivePlayerModule", "createVideoView playerId=%d", playerId);
        // A repeated create for the same id reuses the existing player and calls its create again.
        // The returned id is always the one passed in.
        getOrCreatePlayer(playerId).create(context, parent);
        return playerId;
    }

    @Override
    public void pause(long playerId) {
        KLog.info("LivePlayerModule", "onPlayerCreated playerId=%d", playerId);

        ILivePlayer player = findPlayer(playerId);

        if (null != player) {
            player.stop();
        }
    }

    @Override
    public void setMute(long playerId, boolean mute) {
        KLog.info("LivePlayerModule", "setMute playerId=%d, mute=%b", playerId, mute);

        ILivePlayer player = findPlayer(playerId);

        if (null != player) {
            player.setMute(mute);
        }
    }

    @Override
    public void addStateListener(long playerId, ILivePlayerStateChangedListener listener) {
        KLog.info("LivePlayerModule", "addLivePlayerStateChangedListener playerId=%d", playerId);

        // Unlike the other calls, this one creates the player when it is missing, so listeners can
        // be registered before create.
        ILivePlayer player = getOrCreatePlayer(playerId);

        if (null != player) {
            player.addStateListener(listener);
        }
    }

    @Override
    public void setScaleMode(long playerId, int mode) {
        KLog.info("LivePlayerModule", "switchPrivateScaleMode playerId=%d, mode=%d", playerId, mode);

        ILivePlayer player = findPlayer(playerId);

        if (null != player) {
            player.setScaleMode(mode);
        }
    }

    @Override
    public void setAutoRestart(long playerId, boolean autoRestart) {
        // Forwards to setLooping on the player.
        KLog.info("LivePlayerModule", "stopPlay playerId=%d, release=%s", playerId, autoRestart);

        ILivePlayer player = findPlayer(playerId);

        if (null != player) {
            player.setLooping(autoRestart);
        }
    }

    @Override
    public boolean isPlaying(long playerId) {

        // An unknown id reads as not playing, just as isPaused reads as not paused.
        ILivePlayer player = findPlayer(playerId);

        if (null != player) {
            return player.isPlaying();
        }

        return false;
    }

    @Override
    public boolean isPaused(long playerId) {
        ILivePlayer player = findPlayer(playerId);

        if (null != player) {
            return player.isPaused();
        }

        return false;
    }

    /**
     * Checks the list first, so a second call with an id that findPlayer already matches returns
     * the existing player instead of appending another.
     */
    public final ILivePlayer getOrCreatePlayer(long playerId) {
        ILivePlayer player = findPlayer(playerId);

        if (null == player) {
            player = new MultiVideoPlayer(playerId, handler);
            ListEx.add(players, player);
        }

        return player;
    }

    /**
     * Returns the first player whose getPosition() equals the id, or null. Each caller above
     * treats null as having nothing to act on.
     */
    public final ILivePlayer findPlayer(long playerId) {

        for (ILivePlayer player : players) {

            if (player.getPosition() == playerId) {
                return player;
            }
        }

        return null;
    }
}
