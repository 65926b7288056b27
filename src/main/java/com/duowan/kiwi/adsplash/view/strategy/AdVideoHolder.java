/*
 * Plays a splash ad as a muted, auto-playing video. tryAddViewToContainer builds a
 * KiwiVideoPlayerProxy bound to the container, registers an AdVideoPlayStateChangeListener, sets
 * the screen style from the parsed scale type, mutes the player and calls retry. startLoadAd then
 * gives the player the cached video file's path, or dismisses the splash when there is no file.
 * The listener turns PLAY into onLoadFinish(3) and ERROR_IDLE into dismissWhenError. All lifecycle
 * methods use player, so tryAddViewToContainer must run first.
 */
package com.duowan.kiwi.adsplash.view.strategy;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.adsplash.controller.SplashResourceHelper;
import com.duowan.kiwi.adsplash.entity.AdDisplayConfig;
import com.duowan.kiwi.adsplash.entity.SplashConfig;
import com.duowan.kiwi.adsplash.impl.R;
import com.duowan.kiwi.adsplash.view.ISplashView;
import com.duowan.kiwi.adsplash.view.SplashScaleTypeParser;
import com.duowan.kiwi.adsplash.view.widget.VideoScaleTypeHelper;
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.kiwiplayer.KiwiVideoPlayerProxy;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.io.File;
import java.lang.ref.WeakReference;

public class AdVideoHolder implements IAdHolder {

    private static final String TAG = "AdVideoHolder";

    @NonNull
    public Activity activity;

    @NonNull
    public ISplashView splashView;

    /**
     * Created only in tryAddViewToContainer. The lifecycle methods, startLoadAd and the volume
     * click all use it without a null check.
     */
    public IVideoPlayer player;
    /**
     * Starts true to match the player.mute(true) in tryAddViewToContainer, so the toggle's first
     * icon shows sound off.
     */
    public boolean muted = true;
    /**
     * Kept so destroyHolder can remove the same instance that was added.
     */
    public AdVideoPlayStateChangeListener playStateListener;

    public AdVideoHolder(@NonNull Activity activity, @NonNull ISplashView splashView) {
        this.activity = activity;
        this.splashView = splashView;
    }

    @Override
    public void onPreFinish() {
        player.mute(true);
    }

    @Override
    public void onVisibleToUser() {
        // Play is called again only when the player is buffering as the splash becomes visible;
        // other states are left alone.
        if (player.isBuffering()) {
            player.play();
        }
    }

    @Override
    public void onInvisibleToUser() {
        player.setSurfaceVisible(false);
    }

    @Override
    public void destroyHolder() {
        // The listener is removed before destroy, so no later state change reaches the splash
        // view.
        player.removePlayStateListener(playStateListener);
        player.destroy();
    }

    @Override
    public void startLoadAd(@NonNull SplashConfig config, @Nullable AdDisplayConfig displayConfig) {
        File videoFile = SplashResourceHelper.INSTANCE.getVideoResourceFile(config);
        if (videoFile != null) {
            // No play call follows, because the player was built with auto-play enabled.
            player.setPlayerType(videoFile.getAbsolutePath());
        } else {
            KLog.error(TAG, "startLoadAd,image uri is empty");
            // A missing video file closes the splash at once.
            splashView.dismissWhenError();
        }
    }

    @Override
    public boolean tryAddViewToContainer(@NonNull FrameLayout container, @Nullable AdDisplayConfig displayConfig) {
        IPlayerConfig.PlayerConfigBuilder playerConfigBuilder = new IPlayerConfig.PlayerConfigBuilder();
        playerConfigBuilder.setAutoPlay(true);
        IPlayerConfig.PlayerConfig playerConfig = playerConfigBuilder.build();
        player = new KiwiVideoPlayerProxy(activity, playerConfig);
        player.setVideoContainer(container);
        playStateListener = new AdVideoPlayStateChangeListener(splashView);
        player.addPlayStateListener(playStateListener);
        ImageView.ScaleType scaleType = SplashScaleTypeParser.getScaleType(activity, displayConfig);
        // Converts the ImageView scale type into the player's integer screen style; both are
        // logged below.
        int screenStyle = VideoScaleTypeHelper.toScreenStyle(scaleType);
        player.setScreenStyle(screenStyle);
        player.mute(true);
        player.retry();
        KLog.debug(TAG, "scala type:%s,video scale type:%s", scaleType.name(), screenStyle);
        // Always returns true, because nothing in this method catches or reports a failure.
        return true;
    }

    @NonNull
    @Override
    public String getDescription() {
        return "AdVideoHolder";
    }

    /**
     * Holds the splash view weakly. Statuses other than PLAY and ERROR_IDLE are only logged.
     */
    public static class AdVideoPlayStateChangeListener implements IVideoPlayer.IPlayStateChangeListener {

        public WeakReference<ISplashView> viewRef;

        public AdVideoPlayStateChangeListener(ISplashView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus playerStatus, int position) {
            KLog.info(TAG, "notifyPlayStateChange,status:" + playerStatus.name());
            if (playerStatus == IVideoPlayerConstance.PlayerStatus.PLAY) {
                // 3 is this holder's finish code, sent on entering PLAY.
                if (viewRef.get() != null) viewRef.get().onLoadFinish(3);
            } else if (playerStatus == IVideoPlayerConstance.PlayerStatus.ERROR_IDLE) {
                if (viewRef.get() != null) viewRef.get().dismissWhenError();
            }
        }
    }

    /**
     * Sets the icon from the current muted state. Each click then flips the player's mute, the
     * icon and the flag, and reports a VoiceOpen or VoiceClose event. The click uses player, so
     * bind after tryAddViewToContainer.
     */
    public void bindVolumeToggle(final ImageView imageView) {
        if (muted) {
            imageView.setImageResource(R.drawable.ad_splash_volome_close);
        } else {
            imageView.setImageResource(R.drawable.ad_splash_volume_open);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches on the flag, not on the player. A mute change made elsewhere, such as
                // in onPreFinish, does not update muted.
                if (muted) {
                    player.mute(false);
                    imageView.setImageResource(R.drawable.ad_splash_volume_open);
                    muted = false;
                    ServiceCenter.getService(IReportModule.class).event("Click/SplashScreen/VoiceOpen");
                } else {
                    player.mute(true);
                    imageView.setImageResource(R.drawable.ad_splash_volome_close);
                    muted = true;
                    ServiceCenter.getService(IReportModule.class).event("Click/SplashScreen/VoiceClose");
                }
            }
        });
    }


}
