/*
 * Plays a video inside a banner container and keeps its overlay in step with the player. startPlay
 * needs a usable network (Wi-Fi or a free SIM card), a playable flag, a non-empty title and a
 * container; it then moves a lazily built ListLivePlayView into the container and hands title to
 * the player proxy as its source. Player state events switch the loading, playing and error views,
 * report to statusCallback and arm a buffering timeout. Completion restarts through
 * startPlay(true) for streamType 2 and releases for any other type, while size changes choose
 * screen style 5 or 2 from the aspect ratio.
 */
package com.duowan.kiwi.videoplayer.wrapper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.utils.UIUtils;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.videoplayer.R;
import com.duowan.kiwi.videoplayer.kiwiplayer.AbstractKiwiVideoPlayerProxy;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.kiwiplayer.KiwiVideoPlayerProxy;
import com.duowan.kiwi.videoplayer.wrapper.view.ListLivePlayView;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.lang.ref.WeakReference;

public class BannerAutoPlayHelper implements IVideoPlayer.IPlayStateChangeListener, IVideoPlayer.IVideoSizeChangeListener {

    /**
     * Posted on the main handler while buffering and cancelled by every state event, so it runs
     * only when buffering lasts delay milliseconds with no newer event.
     */
    Runnable timeoutRunnable;
    KiwiVideoPlayerProxy playerProxy;
    /**
     * A value of 2 makes completion restart playback and a timeout show the error view instead of
     * releasing; release resets it to 0.
     */
    int streamType;
    private Context context;
    private ListLivePlayView playView;
    private ViewGroup container;
    private WeakReference<AbstractKiwiVideoPlayerProxy.OnAttachCallBack> attachCallback;
    private StatusCallback statusCallback;
    private boolean playable;
    /**
     * Passed to the player as its source, so an empty value counts as missing data in startPlay.
     */
    private String title;
    private int displayStyle;
    private int delay;

    /**
     * Lets StartPlayTask call the private startPlay.
     */
    static void access$5200(BannerAutoPlayHelper helper, boolean needDelay) {
        helper.startPlay(needDelay);
    }

    @Override
    public void onVideoSizeChange(int width, int height) {
        updateDisplayStyle();
    }

    private void updateDisplayStyle() {
        if (isPlayerReleased()) {
            return;
        }
        KLog.debug("BannerAutoPlayHelper", "releasLandscapePlayView   width = %d, height= %d", playerProxy.getVideoHeight(), playerProxy.getVideoWidth());
        // A zero width would leave the ratio below undefined, so the current style is kept.
        if (playerProxy.getVideoWidth() == 0) {
            return;
        }
        // Height over width below 1.2 picks style 5, otherwise 2: 1280x720 gives 0.56 and style 5,
        // 720x1280 gives 1.78 and style 2. The style is only set when it differs from the current
        // one.
        if ((playerProxy.getVideoHeight() * 1.0f / playerProxy.getVideoWidth()) < 1.2) {
            if (displayStyle != 5) {
                setDisplayStyle(5);
            }
        } else {
            if (displayStyle != 2) {
                setDisplayStyle(2);
            }
        }
    }

    private synchronized boolean isPlayerReleased() {
        return playerProxy == null;
    }

    private void startPlay(boolean needDelay) {
        // Without a usable network it returns and leaves any current playback in place, whereas
        // missing data below leads to a full release.
        if (!isNetworkPlayable()) {
            KLog.info("BannerAutoPlayHelper", "[needPlay] net disabled");
            return;
        }
        if (!playable || FP.empty(title) || container == null) {
            KLog.info("BannerAutoPlayHelper", "[needPlay] data is null");
            release();
            return;
        }
        ListLivePlayView playView = getPlayView();
        try {
            // The view is detached and removed from any parent first, since an Android view can
            // have only one parent and addView would throw otherwise; if any step fails, the rest
            // are skipped and the failure is only logged.
            playerProxy.requestDetach();
            UIUtils.removeFromParent(playView);
            if (attachCallback != null) {
                playerProxy.setAttachCallBack(attachCallback.get());
            }

            container.addView(playView);
            playerProxy.setContainer(playView.getVideoLayout());
            playView.setKeepScreenOn(true);
            playView.setVisibility(View.VISIBLE);
            showLoadingView();
            // needDelay is true only on the restart after completion, which goes through
            // updateSourceAndPlayAt instead of setUrlString.
            if (needDelay) {
                playerProxy.updateSourceAndPlayAt(title, 1L);
            } else {
                playerProxy.setUrlString(title);
            }
            KLog.info("BannerAutoPlayHelper", "title:%s", title);
        } catch (Exception e) {
            KLog.info("BannerAutoPlayHelper", "need play detachFromContainer is error");
        }
    }

    private ListLivePlayView getPlayView() {
        if (playView == null) {
            playView = new ListLivePlayView(context);
            // The replay button restarts the player only when canPlay allows it.
            playView.setOnReplayClickListener(() -> {
                if (canPlay()) {
                    playerProxy.start();
                }
            });
        }
        return playView;
    }

    private boolean canPlay() {
        // Only a total loss of network shows a toast; a mobile network without a free SIM card
        // fails silently.
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.b(R.string.no_network);
            return false;
        }
        if (!isNetworkPlayable()) {
            return false;
        }
        return playerProxy != null && !FP.empty(playerProxy.getCurrentUrl());
    }

    public void release() {
        try {
            // container is cleared below, so it serves as the released marker and makes a second
            // call a no-op.
            if (container == null) {
                return;
            }
            KLog.debug("BannerAutoPlayHelper", "releasePlayer");
            playerProxy.requestDetach();
            UIUtils.removeFromParent(getPlayView());
            title = null;
            container = null;
            streamType = 0;
            playerProxy.release2();
        } catch (Exception e) {
            KLog.info("BannerAutoPlayHelper", "releasePlayer is error");
        }
    }

    private boolean isNetworkPlayable() {
        return NetworkUtils.isNetworkAvailable() && (NetworkUtils.isWifiActive() || ServiceCenter.getService(IFreeFlowModule.class).isFreeSimCard());

    }

    private void showPlayingView() {
        getPlayView().showTextureView();
        getPlayView().showVideo(true);
    }

    final void showErrorView() {
        getPlayView().showError();
        getPlayView().showVideo(false);
    }

    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus playerStatus, int extra) {
        KLog.info("BannerAutoPlayHelper", "[notifyVideoEvent] playerStatus:%s, extra:%s", playerStatus, extra);
        // Every event cancels the pending timeout; only the two buffering states post it again.
        BaseApp.gMainHandler.removeCallbacks(timeoutRunnable);
        switch (playerStatus) {
            case BUFFERING_PLAY:
            case BUFFERING_PAUSE:
                if (statusCallback != null) {
                    statusCallback.onBuffering();
                }
                BaseApp.gMainHandler.postDelayed(timeoutRunnable, delay);
                showLoadingView();
                break;
            case PLAY:
                if (statusCallback != null) {
                    statusCallback.onPlaying();
                }
                showPlayingView();
                break;
            case ERROR_IDLE:
                // Error and completion also report onBuffering, so the callback only ever sees
                // these two states.
                if (statusCallback != null) {
                    statusCallback.onBuffering();
                }
                showErrorView();
                break;
            case COMPLETED:
                if (statusCallback != null) {
                    statusCallback.onBuffering();
                }
                KLog.info("BannerAutoPlayHelper", "streamType == " + streamType);
                if (streamType == 2) {
                    startPlay(true);
                } else {
                    release();
                }
                break;
        }
    }


    private void showLoadingView() {
        getPlayView().showVideo(false);
        getPlayView().showLoading();
    }

    /**
     * Needs a non-null playerProxy; updateDisplayStyle checks this before calling.
     */
    public void setDisplayStyle(int style) {
        KLog.debug("BannerAutoPlayHelper", "updateVideoDisplayScreenStyle:" + style);
        displayStyle = style;
        playerProxy.setScreenStyle(displayStyle);
    }

    public interface StatusCallback {
        void onBuffering();

        void onPlaying();
    }

    /**
     * Starts playback without needDelay, going through the static accessor because startPlay is
     * private.
     */
    static class StartPlayTask
      implements Runnable
    {
      BannerAutoPlayHelper helper;

      public void run()
      {
        BannerAutoPlayHelper.access$5200(this.helper, false);
      }
    }

    /**
     * Handles a buffering timeout: it releases the player, then for streamType 2 only shows the
     * error view and keeps the container, while any other type gets a full release.
     */
    static class TimeoutReleaseTask
      implements Runnable
    {
      BannerAutoPlayHelper helper;

      public void run()
      {
        try
        {
          // A failed player release is logged and does not stop the view handling below.
          this.helper.playerProxy.release2();
        }
        catch (Exception e)
        {
          KLog.info("BannerAutoPlayHelper", "Timeout releasePlayer is error");
        }
        if (this.helper.streamType == 2)
          this.helper.showErrorView();
        else
          this.helper.release();
      }
    }
}
