/*
 * Hosts the banner as an infinite loop pager and lets its FigBannerAdapter drive timing and video.
 * The dwell time for each page comes from the adapter, page turns are held back while a video
 * plays, and visibility changes from the base class are forwarded to the adapter. The adapter
 * registers mStatusListener on the shared VOD player when a video starts and removes it when the
 * video stops. On end or error, the listener stops the timer, then turns the page and restarts the
 * timer on the main thread.
 */
package com.dallevex.fig.home.widget.game;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.hyplayer.api.vod.IVodPlayStatusListener;
import com.dallevex.fig.video.FigListPlayerHelper;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class FigBannerViewPager extends FigInfiniteLoopViewPager implements FigListPlayerHelper.IFigBannerVideoController {

    public static final String TAG = "FigBannerViewPager";

    public FigBannerViewPager(Context context) {
        this(context, null);
    }

    public FigBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * 按当前页类型取等待时间
     */
    @Override
    public long getPagerWaitTime() {
        // Adapters other than FigBannerAdapter fall back to the base class's wait time.
        PagerAdapter adapter = this.mAdapter;
        if (adapter instanceof FigBannerAdapter) {
            return ((FigBannerAdapter) adapter).getWaitTime(getCurrentItem());
        }
        return super.getPagerWaitTime();
    }

    /**
     * 判断下，是否能够跳下一页
     */
    @Override
    public void gotoNextItem(boolean onInterval, boolean userStart) {
        // Interval-driven turns are skipped while the primary video plays. User-started turns,
        // which the end and error callbacks also use, are skipped only by the landscape check.
        if (onInterval && mAdapter instanceof FigBannerAdapter && ((FigBannerAdapter) mAdapter).isVideoPlaying()) {
            KLog.debug(TAG, "gotoNextItem 正在播放视频，不能跳下一页");
            return;
        }
        if (userStart && mAdapter instanceof FigBannerAdapter && ((FigBannerAdapter) mAdapter).isVideoLandscape()) {
            KLog.debug(TAG, "gotoNextItem 当前视频横屏，不能跳下一页");
            return;
        }
        super.gotoNextItem(onInterval, userStart);
    }


    /**
     * 接管父类的visible通知
     */
    @Override
    public void onVisible() {
        super.onVisible();
        // mVisible is read after super.onVisible, so the adapter is told only when the base class
        // has left the pager visible.
        if (mVisible) {
            if (mAdapter instanceof FigBannerAdapter) {
                ((FigBannerAdapter) mAdapter).onAdapterVisible();
            }
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Likewise forwarded only when the base class has left the pager invisible.
        if (!mVisible) {
            if (mAdapter instanceof FigBannerAdapter) {
                ((FigBannerAdapter) mAdapter).onAdapterInvisible();
            }
        }
    }

    /**
     * 设置视频播放的可见性
     */
    @Override
    public void setVideoEnable(boolean visible, int filterPosition) {
        // Forwarded unchanged; the adapter ignores it until onAdapterVisible has run.
        if (mAdapter instanceof FigBannerAdapter) {
            ((FigBannerAdapter) mAdapter).setVideoEnable(visible, filterPosition);
        }
    }

    public void unRegisterVideoStateListener() {
        ServiceCenter.getService(IHYPlayerComponent.class).getVodPlayer().removePlayStatusListener(mStatusListener);
    }

    public void registerVideoStateListener() {
        // This removes the listener as unRegisterVideoStateListener does before adding it. Repeated
        // registration from play taps and startVideo therefore ends with one attached listener.
        ServiceCenter.getService(IHYPlayerComponent.class).getVodPlayer().removePlayStatusListener(mStatusListener);
        ServiceCenter.getService(IHYPlayerComponent.class).getVodPlayer().addPlayStatusListener(mStatusListener);
    }

    public IVodPlayStatusListener mStatusListener = new IVodPlayStatusListener() {

        @Override
        public void onLoadedMetadata(long currentPosition) {

        }

        @Override
        public void onCanPlay() {

        }

        @Override
        public void onPlaying() {

        }

        @Override
        public void onWaiting() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onEnded() {
            // The timer stops at once on the callback's thread, while the page turn and timer
            // restart run later on the main thread, where view changes must happen.
            stopTimer();
            BaseApp.runOnMainThread(() -> {
                KLog.debug(TAG, "视频播放结束");
                gotoNextItem(false, true);
                restartTimer();
            });

        }

        @Override
        public void onError() {
            // An error takes the same path as an end: stop the timer, turn the page, then restart
            // the timer.
            stopTimer();
            BaseApp.runOnMainThread(() -> {
                KLog.debug(TAG, "视频播放错误，直接跳下一页");
                gotoNextItem(false, true);
                restartTimer();
            });
        }

        @Override
        public void onTimeUpdate(long l, long l1) {

        }
    };


}
