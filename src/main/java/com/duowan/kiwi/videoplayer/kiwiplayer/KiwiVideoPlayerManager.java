/*
 * Keeps at most two video players, each in a PlayerHolder that holds a room id, a uid, a container
 * and sets of listeners, and hands one out per request. obtainPlayer reuses a holder whose ids
 * match. If none matches, it recycles one holder, keeping the frozen one or the one flagged
 * needsRestore, and releases the other. A lifecycle listener records the current activity on start
 * and resume. On resume, restoreFrozenPlayers reattaches a frozen holder tied to that activity, or
 * destroys frozen holders when the homepage comes up. Foreground changes and full-screen style
 * events are passed to both proxies.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.videoplayer.event.IVideoEvent;
import com.draviria.krouter.ActivityLifecycleAdapter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * 管理播放器
 */
public class KiwiVideoPlayerManager {

    /**
     * INSTANCE is created when this nested class is first loaded, which happens through
     * getInstance.
     */
    public static class KiwiMediaPlayerHolderInner{
        public static KiwiVideoPlayerManager INSTANCE = new KiwiVideoPlayerManager();
    }
    /**
     * needsRestore marks the holder in current use. obtainPlayer reads it to choose which holder
     * to recycle, and releasePlayer and destroy clear it.
     */
    public static class PlayerHolder {
        public KiwiVideoPlayerProxy proxy;
        public ViewGroup container;
        public long roomId;
        public long uid;
        /**
         * The listener sets live on the holder so they can be added back to the proxy after a
         * frozen player is restored; a HashSet drops duplicate listeners.
         */
        public Set<IVideoPlayer.IVideoProgressChangeListener> progressListeners = new HashSet<>();
        public Set<OnNetworkChangeListener> networkListeners = new HashSet<>();
        public Set<IVideoPlayer.IPlayStateChangeListener> playStateListeners = new HashSet<>();
        public boolean needsRestore;//标记后台播放器是否需要被恢复
        /**
         * The activity this holder was frozen in. It is checked against the manager's
         * current-activity reference.
         */
        public WeakReference<Activity> frozenActivityRef;
        public int frozenCount = 0;

        public PlayerHolder(Context context, long roomId, long uid) {
            this.roomId = roomId;
            this.uid = uid;
            this.proxy = new KiwiVideoPlayerProxy(context);
        }
        public void setNeedsRestore(boolean restore) {
            needsRestore = restore;
        }

        /**
         * restoreFrozenPlayers nulls the manager's slot right after this call, so a destroyed
         * holder is never handed out again.
         */
        public void destroy() {
            KLog.debug(TAG, "destroy");
            setNeedsRestore(false);
            container = null;
            proxy.destroy();
        }

        public ViewGroup getContainer() {
            return container;
        }

        public boolean isFrozen() {
            return frozenCount > 0;
        }

        /**
         * Compares the referents, so two different WeakReference objects to one activity match. If
         * both references have been cleared, both get() calls return null and the result is true.
         */
        public boolean isFrozenActivity(WeakReference<Activity> curActivity) {
            KLog.debug(TAG, "currentActivityRef[%b],mFrrezePlayerActivity[%b]", curActivity == null, frozenActivityRef == null);
            return curActivity != null && frozenActivityRef != null && curActivity.get() == frozenActivityRef.get();
        }

        /**
         * A positive requested room id or a positive requested uid equal to the holder's is
         * enough; for example (5, 42) matches a holder with room 7 and uid 42. Zero ids match only
         * a holder whose ids are also both zero.
         */
        public boolean matches(long roomId, long uid) {
            if (roomId > 0 && roomId == this.roomId) {
                return true;
            }
            if (uid > 0 && uid == this.uid) {
                return true;
            }
            return roomId == 0 && uid == 0 && this.roomId == 0 && this.uid == 0;
        }

        public void resetFrozen() {
            KLog.debug(TAG, "resetFrozen");
            frozenCount = 0;
        }

        /**
         * Used when a holder is recycled for another room: the player is released normally and
         * then a reset is queued.
         */
        public void resetPlayer() {
            proxy.releaseNormal();
            proxy.sendResetMessage();
        }

        /**
         * A frozen holder keeps its player and only hides its surface, so it can be restored
         * later; a holder that is not frozen is reset.
         */
        public void releasePlayer() {
            setNeedsRestore(false);
            if (isFrozen()) {
                proxy.setSurfaceVisible(false);
            } else {
                proxy.sendResetMessage();
            }
        }

        /**
         * Only unfreeze(false) decrements, and it has no floor at zero; unfreeze(true) clears the
         * count, so the holder is no longer frozen.
         */
        public void unfreeze(boolean clear) {
            if (clear) {
                frozenCount = 0;
            } else {
                frozenCount--;
            }
            KLog.debug(TAG, "unFreeze [%d]", frozenCount);
        }

        /**
         * Called during a restore after the container is set back, adding each stored listener to
         * the proxy again.
         */
        public final void reattachAllListeners() {
            for (OnNetworkChangeListener listener : networkListeners) {
                proxy.addNetworkChangeListener(listener);
            }

            for (IVideoPlayer.IPlayStateChangeListener listener : playStateListeners) {
                proxy.addPlayStateListener(listener);
            }

            for (IVideoPlayer.IVideoProgressChangeListener listener : progressListeners) {
                proxy.addProgressListener(listener);
            }
        }

        public static void reattachListeners(PlayerHolder holder) {
            holder.reattachAllListeners();
        }
    }

    private static final String TAG = "KiwiMediaPlayerManager";

    /**
     * Either slot may be null; after obtainPlayer returns, at least one is set.
     * restoreFrozenPlayers can null them again.
     */
    public PlayerHolder playerA;
    public PlayerHolder playerB;
    /**
     * The most recently started or resumed activity, not the frozen one.
     */
    public WeakReference<Activity> frozenActivityRef;
    public static KiwiVideoPlayerManager getInstance() {
        return KiwiMediaPlayerHolderInner.INSTANCE;
    }

    /**
     * Runs once through the nested holder and registers for lifecycle callbacks on the application
     * context.
     */
    private KiwiVideoPlayerManager() {
        ArkUtils.register(this);

        BaseApp.gContext.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                super.onActivityDestroyed(activity);

            }

            @Override
            public void onActivityPaused(Activity activity) {
                super.onActivityPaused(activity);
                KLog.debug(TAG, "onActivityPaused [%s]", activity);

            }

            @Override
            public void onActivityResumed(Activity activity) {
                super.onActivityResumed(activity);
                KLog.debug(TAG, "onActivityResumed [%s]", activity);

                //update current page info
                setCurrentActivityRef(new WeakReference<Activity>(activity));

                // The homepage is found by class name, so any activity whose class name contains
                // "homepage.Homepage" counts.
                boolean isHomepage = activity != null && activity.getClass().getName().contains("homepage.Homepage");
                setFrozenPlayersState(isHomepage);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                super.onActivitySaveInstanceState(activity, outState);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                super.onActivityStarted(activity);
                setCurrentActivityRef(new WeakReference<>(activity));
            }

            @Override
            public void onActivityStopped(Activity activity) {
                super.onActivityStopped(activity);
            }
        });
    }

    /**
     * Tells each existing proxy whether the app is in the background, then notifies
     * VideoBackgroundPlayManager.
     */
    public final void setAppForeground(boolean isForeground) {

        if (playerA != null) {
            playerA.proxy.setInBackground(!isForeground);
        }
        if (playerB != null) {

            playerB.proxy.setInBackground(!isForeground);
        }

        VideoBackgroundPlayManager.INSTANCE.handleForegroundChange(isForeground);
    }

    /**
     * synchronized serialises calls to this method over the two slots. Example: when A matches, A
     * is returned and B released. When neither matches and B is frozen, A is reset and bound to
     * the new ids, and B is hidden but kept.
     */
    public synchronized KiwiVideoPlayerProxy obtainPlayer(long roomId, long uid) {

        PlayerHolder result;
        if (playerA == null && playerB == null) {
             playerA = new PlayerHolder(BaseApp.gContext, roomId, uid);
            playerA.setNeedsRestore(true);
            result = playerA;
        } else {
            if (playerA == null) {
                if (playerB.matches(roomId, uid)) {
                    result = playerB;
                    result.setNeedsRestore(true);
                } else {
                    playerA = new PlayerHolder(BaseApp.gContext, roomId, uid);
                    playerA.setNeedsRestore(true);
                    result = playerA;
                    releaseHolder(playerB);
                }
            } else if (playerB == null) {
                if (playerA.matches(roomId, uid)) {
                    result = playerA;
                    result.setNeedsRestore(true);
                } else {
                    playerB = new PlayerHolder(BaseApp.gContext, roomId, uid);
                    playerB.setNeedsRestore(true);
                    result = playerB;
                    releaseHolder(playerA);
                }
            } else {
                if (playerA.matches(roomId, uid)) {
                    result = playerA;
                    result.setNeedsRestore(true);
                    releaseHolder(playerB);
                } else if (playerB.matches(roomId, uid)) {
                    result = playerB;
                    result.setNeedsRestore(true);
                    releaseHolder(playerA);
                } else {
                    // A frozen holder is kept for a later restore, so the other one is reused. If
                    // neither is frozen, the holder flagged needsRestore is kept: B is reused when
                    // A has the flag, and A otherwise.
                    if (playerA.isFrozen()) {
                        return reuseHolder(roomId, uid, playerB, playerA);
                    } else if (playerB.isFrozen()) {
                        return reuseHolder(roomId, uid, playerA, playerB);
                    } else if (playerA.needsRestore) {
                        return reuseHolder(roomId, uid, playerB, playerA);
                    } else {
                        return reuseHolder(roomId, uid, playerA, playerB);
                    }
                }
            }
        }
        return result.proxy;
    }
    /**
     * Releases the other holder first. Then it marks newHolder as in use, clears its freeze count
     * and resets its player before binding the new ids, so the returned proxy starts fresh for the
     * new room.
     */
    public final KiwiVideoPlayerProxy reuseHolder(long roomId, long uid, @NotNull PlayerHolder newHolder, @NotNull PlayerHolder releaseHolder) {
        releaseHolder(releaseHolder);
        PlayerHolder result = newHolder;
        result.setNeedsRestore(true);
        result.resetFrozen();
        result.resetPlayer();
        result.roomId = roomId;
        result.uid = uid;
        return result.proxy;
    }

    public final void releaseHolder(@NotNull PlayerHolder playerHolder) {
        playerHolder.releasePlayer();
    }

    private void setFrozenPlayersState(boolean isWrited) {
        restoreFrozenPlayers(isWrited);
    }

    private void setCurrentActivityRef(WeakReference<Activity> current) {
        frozenActivityRef = current;
    }

    /**
     * The argument is true when the resumed activity is the homepage. A frozen holder tied to the
     * current activity gets its container back, its listeners reattached and its freeze cleared.
     * Otherwise it is destroyed and its slot nulled, but only on the homepage. Holders that are
     * not frozen are left alone.
     */
    public final void restoreFrozenPlayers(boolean isWitted) {
        //第一个播放器

        if (playerA != null && playerA.isFrozen()) {
            //如果是本页面，下次进入恢复显示：
            if (playerA.isFrozenActivity(frozenActivityRef)) {
                playerA.proxy.setVideoContainer(playerA.container);
                PlayerHolder.reattachListeners(playerA);
                playerA.unfreeze(true);
                playerA.setNeedsRestore(true);
            } else if (isWitted) {
                playerA.destroy();
                playerA = null;
            }
        }
        //第二个播放器
        if (playerB != null) {
            if (playerB.isFrozen()) {
                if (playerB.isFrozenActivity(frozenActivityRef)) {
                    playerB.proxy.setVideoContainer(playerB.container);
                    PlayerHolder.reattachListeners(playerB);
                    playerB.unfreeze(true);
                    if (playerA != null) {
                        playerA.setNeedsRestore(true);
                    }
                } else if (isWitted) {
                    playerB.destroy();
                    playerB = null;
                }
            }
        }
    }
    /********************************************************* 事件 *********************************************************/

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAppGround(BaseApp.AppForeGround appForeGround) {

        KLog.debug(TAG, "onAppGround [%b]", appForeGround);

        setAppForeground(appForeGround.isForeGround);
    }

    /**
     * PostThread delivers the event on the posting thread, while onAppGround runs on the main
     * thread. The mode goes to both proxies.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onRequestFullScreen(IVideoEvent.RequestFullScreen event) {

        int screenStyle = event.mode;
        KLog.debug(TAG, "screenStyle: " + screenStyle);

        if (playerA != null)
            playerA.proxy.setScreenStyle(screenStyle);
        if (playerB != null)
            playerB.proxy.setScreenStyle(screenStyle);
    }

}
